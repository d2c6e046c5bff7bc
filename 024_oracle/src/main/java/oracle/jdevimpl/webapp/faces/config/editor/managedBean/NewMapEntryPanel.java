package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.controls.TrimmedJTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.jdeveloper.faces.model.managedBean.MapEntriesHolder;
import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * Editor for new Faces-Config map-entry.
 */
public class NewMapEntryPanel
  extends  AbstractNewPanel
{
  /**
   * Construct a NewMapEntryPanel.
   */
  public NewMapEntryPanel(JDevXmlContext context)
  {
    // The context supplies the project, the dialog and the sibling lookup for uniqueness checks.
    super(context);
  }  // end of NewMapEntryPanel()


  /**
   * Override of base method.
   * @see AbstractNewPanel#getHelpTopicID
   */
  protected String getHelpTopicID()
  {
    return "f1_sfconfig_mapentry_new_html";
  }  // end of getHelpTopicID()

 
  /**
   * Create new map-entry DOM Node from panel settings and append
   * as child of parent node.
   * @param node parent
   */
  protected Node createNode(
    Node node)
  {
    String keyText     = _key.getText();
    // The combo is editable, so this is either the preset "null" item or whatever text the user
    // typed.
    String value       = _value.getSelectedItem().toString();
    String ns          = "http://java.sun.com/JSF/Configuration";

    node.appendChild(DomUtils.createNode(node, ns, "key", keyText));
    // The literal text "null" becomes an empty null-value element instead of a value. Typing null
    // gives <null-value/>, not <value>null</value>.
    if ("null".equals(value))
      node.appendChild(DomUtils.createNode(node, ns, "null-value", null));
    else
      node.appendChild(DomUtils.createNode(node, ns, "value", value));

    return node;
  }  // end of createNode()


  /**
   * Validate that a key was entered.
   */
  protected void validateRequiredAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    // An empty key vetoes acceptance. The value may stay at its "null" default.
    if ("".equals(_key.getText()))
      throw new PropertyVetoException(
        getTranslatedString("ERROR_MAP_ENTRY_KEY"), e);
  }  // end of validateRequiredAttributes()


  /**
   * Validate uniqueness of map-entry.
   */
  protected void validateUniqueAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    // Keys must be unique among the map-entry siblings under the same map-entries parent.
    checkUnique("map-entry", "key", _key.getText(),
      "ERROR_MAP_ENTRY_UNIQUE", e);
  }  // end of validateUniqueAttributes()


  protected String getDialogTitle()
  {
    return getTranslatedString("NEW_MAP_ENTRY_TITLE");
  }


  /**
   * Create a new MapEntry instance.
   *
   * @param parent   parent component for dialog.
   * @param fce      FacesConfigEditor for running dialog.
   * @param holder   MapEntriesHolder instance.
   *
   * @return MapEntry instance.
   */
  public static MapEntry createMapEntry(Component parent, FacesConfigEditor fce,
    MapEntriesHolder holder)
  {
    NewMapEntryPanel mep = new NewMapEntryPanel(fce.getJDevXmlContext());
    // New entries hang under the holder's map-entries node, which must be a NodeHolder for this
    // cast to succeed.
    Node mapEntriesNode = ((NodeHolder)holder.getMapEntries()).getNode();
    mep.setParentNode(mapEntriesNode);

    if (mep.runDialog(parent, mep))
    {
      String type = mep._key.getText();
      // As in createNode, the text "null" is turned into a Java null so the model records a null
      // value. Cancelling returns null and adds nothing.
      String value = mep._value.getSelectedItem().toString();
      if ("null".equals(value))
        value = null;


      // add to model
      return holder.getMapEntries().createMapEntry(type, value);
    }

    return null;
  }  // end of createMapEntry()


  protected void initLayout()
  {
    Container c = UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout());
    add(BorderLayout.CENTER, c);

    String keyText = getTranslatedString("LABEL_KEY");
    JLabel keyLabel = new JLabel(StringUtils.stripMnemonic(keyText));
    keyLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(keyText));
    JTextField keyField = new TrimmedJTextField();
    keyLabel.setLabelFor(keyField);

    String valueText = getTranslatedString("LABEL_VALUE");
    JLabel valueLabel = new JLabel(StringUtils.stripMnemonic(valueText));
    valueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(valueText));
    // "null" is the only preset item. Editable mode lets any other value be typed in.
    JComboBox valueCombo = new JComboBox(new Object[]{"null"});
    valueCombo.setEditable(true);
    valueLabel.setLabelFor(valueCombo);

    c.add(keyLabel);
    c.add(keyField);
    c.add(valueLabel);
    c.add(valueCombo);

    _key = keyField;
    _value = valueCombo;
  }  // end of initLayout()

  
  // instances
  private JTextField _key;
  private JComboBox _value;

} // end of class NewMapEntryPanel
