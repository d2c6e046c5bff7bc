package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.controls.URLPickerPanel;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;

import org.w3c.dom.Node;

/**
 * navigation rule creation panel.
 */
public class NewNavigationRulePanel extends AbstractNewPanel {
  /**
   * Constructs a new <tt>NewNavigationRulePanel</tt> instance.
   */
  public NewNavigationRulePanel() {
    super();
  }

  /**
   * Create a NewNavigationRulePanel
   * @param context the context
   */
  public NewNavigationRulePanel(JDevXmlContext context) {
    super(context);
  }

  protected String getHelpTopicID() {
    return "f1_sfconfig_navigationrule_new_html";
  }

  /**
   * Creates the new child node(s).
   * The implementation of this method is not allowed to propagate edits
   * into the model it must be modifying.
   * <p>
   * @param node allows derived classes to repurpose the current node.  prevents
   *             the need for a deletion followed by creation.
   * @return created XML node or <code>null</code> to cancel the create dialog.
   */
  protected Node createNode(Node node) {
    String id = _id.getURL();
    // This is an identity comparison. It matches only when the picker hands back the very _global
    // instance given to it. Text typed with the same content is not treated as global.
    if(_global == id)
      id = "";

    String ns = "http://java.sun.com/JSF/Configuration";
    // An empty id means a global rule, which is written without a from-view-id element.
    if (!"".equals(id)) 
      node.appendChild
        (DomUtils.createNode(node, ns, "from-view-id", id));
    return node;
  }

  /**
   * Validate attributes that are required.
   */
  protected void validateRequiredAttributes 
    (PropertyChangeEvent e)
    throws PropertyVetoException {
  }

  /**
   * Validate attributes that are supposed to be unique 
   */
  protected void validateUniqueAttributes 
    (PropertyChangeEvent e)
    throws PropertyVetoException {
  }

  protected String getDialogTitle() {
    return getTranslatedString("NEW_NAVIGATION_RULE_TITLE");
  }

  /**
   * Create new navigation rule via user interaction.
   * @param parent the dialog parent
   * @param fce editor instance
   * @return created navigation rule or <code>null<code> if canceled.
   */
  public static NavigationRule createNavigationRule(Component parent, 
                                              FacesConfigEditor fce) {
    NewNavigationRulePanel nrp = new NewNavigationRulePanel
      (fce.getJDevXmlContext());

    if(nrp.runDialog(parent, nrp)) {
      String id = nrp._id.getURL();
      // This repeats the identity check from createNode, so both paths treat only the _global
      // instance as "no view id".
      if(nrp._global == id)
        id = "";
      NavigationRule rule = fce.getFacesConfig().createNavigationRule();
      // A global rule is created with no from-view-id set.
      if (!"".equals(id)) {
        rule.setFromViewId(id);
      }
      return rule;
    }

    return null;
  }

  protected void initLayout() {
    Container container = UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout(0, 5));
    add(BorderLayout.CENTER, container);

    JLabel label;

    // VIEW ID
    String text = getTranslatedString("LABEL_FROM_VIEW_ID");
    label = new JLabel(StringUtils.stripMnemonic(text));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));

    // The JSP node class is loaded by name on first use and cached in the static field.
    Class[] types = { 
      jspSourceNodeClass != null
      ? jspSourceNodeClass 
      : (jspSourceNodeClass = loadClass
         ("oracle.jdeveloper.model.JspSourceNode"))
    };
    // The label text is kept so the same String instance is both offered by the picker and
    // compared in createNode and createNavigationRule.
    _global = getTranslatedString("GLOBAL_NAVIGATION_RULE");
    URLPickerPanel panel =
      new URLPickerPanel
      (getProject(), types, true, 
       getTranslatedString("NAVIGATION_FILTER_DESC"),
       new String[] {".jsp", ".jspx"}, getTranslatedString("TITLE_FROM_VIEW_ID"),
       _global);
    label.setLabelFor(panel.getLabelComponent());

    // assemble
    container.add(label);
    container.add(panel);
    _id = panel;
  }

  private URLPickerPanel _id;
  private String _global;

  static Class loadClass(String str) {
    try {
      return Class.forName(str);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  private static Class jspSourceNodeClass;


}
