package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.controls.URLPickerPanel;
import oracle.bali.xml.gui.swing.controls.TrimmedJTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * navigation case creation panel.
 */
public class NewNavigationCasePanel extends AbstractNewPanel {
  /**
   * Constructs a new <tt>NewNavigationCasePanel</tt> instance.
   */
  public NewNavigationCasePanel() {
    // Calls the superclass constructor without a context. The combo keeps whatever model
    // initLayout gave it, because no rule is known here.
    super();
  }

  /**
   * Create a case node
   * 
   * @param context        the context
   * @param rule           the parent rule
   */
  public NewNavigationCasePanel(JDevXmlContext context,
    NavigationRule rule) {
    super(context);
    // _action must already hold the combo built by initLayout. The outcomes offered come from the
    // given rule, since the parent node is not set yet when initLayout runs from
    // createNavigationCase.
    List outcomes = FromActionUtils.getFromOutcomes(getProject(), rule);
    _action.setModel(new DefaultComboBoxModel(outcomes.toArray()));
    // Index -1 leaves the editable combo blank instead of preselecting the first outcome.
    _action.setSelectedIndex(-1);
  }

  protected String getHelpTopicID() {
    return "f1_sfconfig_navigationcase_new_html";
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
    // The combo is editable, so this may be typed text. It is null when nothing was chosen or
    // typed.
    String action = (String) _action.getSelectedItem();
    if(action != null)
      action = action.trim();
    String outcome = _outcome.getText();
    String id = _id.getURL();
    boolean redirect = _redirect.isSelected();

    // The children are appended in the order a faces-config navigation-case requires: from-action,
    // from-outcome, to-view-id, redirect. Reordering these calls produces an element out of schema
    // order.
    String ns = "http://java.sun.com/JSF/Configuration";
    // A null or whitespace-only action produces no from-action element.
    if (action != null && !"".equals(action)) {
      node.appendChild
        (DomUtils.createNode(node, ns,
                             "from-action", action));
    }
    if (!"".equals(outcome)) {
      node.appendChild
        (DomUtils.createNode(node, ns,
                             "from-outcome", outcome));
    }
    // to-view-id is always written. validateRequiredAttributes has already vetoed an empty view
    // id.
    node.appendChild
      (DomUtils.createNode(node, ns, "to-view-id", id));
    if (redirect) {
      // redirect is an empty marker element, present only when the box is checked.
      node.appendChild
        (DomUtils.createNode(node, ns, "redirect", null));
    }

    return node;
  }

  /**
   * Validate attributes that are required.
   */
  protected void validateRequiredAttributes 
    (PropertyChangeEvent e)
    throws PropertyVetoException {
    if ("".equals(_id.getURL()))
      throw new PropertyVetoException 
        (getTranslatedString("ERROR_TO_VIEW_ID_NAME"), e);
  }

  /**
   * Validate attributes that are supposed to be unique 
   */
  protected void validateUniqueAttributes 
    (PropertyChangeEvent e)
    throws PropertyVetoException {
    // A blank action is turned into null, so "no action" is compared the same way whether the
    // field was empty or held only spaces.
    String action = (String) _action.getSelectedItem();
    if(action != null) {
      action = action.trim();
      if("".equals(action))
        action = null;
    }
    String outcome = _outcome.getText();
    String id = _id.getURL();
    if (!NavigationCaseValidator.isUnique(getParentNode(), id, action, outcome, 
                                          null)) {
      throw new PropertyVetoException
        (NavigationCaseValidator.getUniqueErrorMessage(id, action, outcome), e);
    }
  }

  /**
   * Validate attributes that must be validated via JSF specs.
   * A failed from-action validation is also reported in an error dialog.
   */
  protected void validateAttributes 
    (AbstractNewPanel anp, PropertyChangeEvent e)
    throws PropertyVetoException {

    // first we call the superclass method in case something up the inheritance
    // tree needs to check something
    super.validateAttributes(anp, e);

    // ok, let's move on
    String action = (String) _action.getSelectedItem();
    if(action != null)
      action = action.trim();

    try {
      // The action may be null here.
      FromActionValidator.validate(action, e);
    } catch (java.beans.PropertyVetoException pve){
      // The error is shown to the user and then rethrown, so the dialog still refuses to close.
      MessageDialog.error 
        (anp, pve.getLocalizedMessage(), 
         getTranslatedString("FROM_ACTION_VALIDATION_TITLE"), null);
      throw pve;
    }
  }

  protected String getDialogTitle() {
    return getTranslatedString("NEW_NAVIGATION_CASE_TITLE");
  }

  /**
   * Create new navigation case via user interaction.
   * 
   * @param parent the dialog parent
   * @param fce editor instance
   * @param rule the parent rule
   * @return created navigation case or <code>null<code> if canceled.
   */
  public static NavigationCase createNavigationCase(final Component parent, 
                                                    final FacesConfigEditor fce,
                                                    NavigationRule rule) {

    final NewNavigationCasePanel ncp = 
      new NewNavigationCasePanel(fce.getJDevXmlContext(), rule);
    // The parent node is what validateUniqueAttributes checks against. The rule must therefore be
    // a NodeHolder, or this cast fails.
    ncp.setParentNode(((NodeHolder)rule).getNode());

    // The model is built from the field values here, not from the node produced by createNode.
    if(ncp.runDialog(parent, ncp)) {
      String id = ncp._id.getURL();
      NavigationCase nc = rule.createNavigationCase(id);
      String action = (String) ncp._action.getSelectedItem();
      if (action != null)
        action = action.trim();
      if (action != null && !"".equals(action)) {
        nc.setFromAction(action);
      }
      String outcome = ncp._outcome.getText();
      if (!"".equals(outcome)) {
        nc.setFromOutcome(outcome);
      }
      boolean redirect = ncp._redirect.isSelected();
      // Redirect is always set explicitly, including false.
      nc.setRedirect(redirect);
      return nc;
    }
    return null;
  }

  protected void initLayout() {
    Container container = UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout(0, 5));
    add(BorderLayout.CENTER, container);

    // VIEW ID
    String idText = getTranslatedString("LABEL_TO_VIEW_ID");
    JLabel idLabel = new JLabel(StringUtils.stripMnemonic(idText));
    idLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(idText));
    // The JSP node class is looked up by name once and cached in the static field. A missing class
    // surfaces as NoClassDefFoundError.
    Class[] types = { 
      jspSourceNodeClass != null
      ? jspSourceNodeClass 
      : (jspSourceNodeClass = loadClass
         ("oracle.jdeveloper.model.JspSourceNode"))
    };
    URLPickerPanel panel =
      new URLPickerPanel
      (getProject(), types, false, 
       getTranslatedString("NAVIGATION_FILTER_DESC"),
       new String[] {".jsp", ".jspx"}, getTranslatedString("TITLE_TO_VIEW_ID"));

    // The mnemonic moves focus to the picker's own label component, not to the panel.
    idLabel.setLabelFor(panel.getLabelComponent());

    // FROM ACTION
    String actionText = getTranslatedString("LABEL_FROM_ACTION");
    JLabel actionLabel = new JLabel(StringUtils.stripMnemonic(actionText));
    actionLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(actionText));
    JComboBox actionCombo = new JComboBox();
    // Editable so that actions not in the offered list can still be typed.
    actionCombo.setEditable(true);
    actionLabel.setLabelFor(actionCombo);
    // No parent node is set during construction from createNavigationCase. The combo then stays
    // empty here and the rule-based constructor fills it.
    if(getParentNode() != null) {
      List outcomes = 
        FromActionUtils.getFromOutcomes(getProject(), getParentNode());
      actionCombo.setModel(new DefaultComboBoxModel(outcomes.toArray()));
      actionCombo.setSelectedIndex(-1);
    }

    // FROM OUTCOME
    String outcomeText = getTranslatedString("LABEL_FROM_OUTCOME");
    JLabel outcomeLabel = new JLabel(StringUtils.stripMnemonic(outcomeText));
    outcomeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(outcomeText));
    JTextField outcome = new TrimmedJTextField();
    outcomeLabel.setLabelFor(outcome);

    // REDIRECT
    String redirectText = getTranslatedString("LABEL_REDIRECT");
    JCheckBox redirect = new JCheckBox(StringUtils.stripMnemonic(redirectText));
    redirect.setMnemonic(StringUtils.getMnemonicKeyCode(redirectText));
    redirect.setSelected(false);

    // assemble
    container.add(idLabel);
    container.add(panel);
    container.add(actionLabel);
    container.add(actionCombo);
    container.add(outcomeLabel);
    container.add(outcome);
    // The checkbox sits WEST in its own panel so the south region does not stretch it across the
    // dialog.
    JPanel south = new JPanel(new BorderLayout());
    south.add(BorderLayout.WEST, redirect);
    add(BorderLayout.SOUTH, south);

    // These fields are read by createNode, the validators and createNavigationCase, so they must
    // be assigned before any of those run.
    _id = panel;
    _action = actionCombo;
    _outcome = outcome;
    _redirect = redirect;
  }



  private JComboBox _action;
  private JTextField _outcome;
  private URLPickerPanel _id;
  private JCheckBox _redirect;
  private NavigationRule _rule;

  static Class loadClass(String str) {
    try {
      return Class.forName(str);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  private static Class jspSourceNodeClass;
}
