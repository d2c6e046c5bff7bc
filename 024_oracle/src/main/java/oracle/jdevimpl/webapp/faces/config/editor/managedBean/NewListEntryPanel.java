/*
 * Dialog panel that asks for one list-entry value through an editable combo box preset with
 * "null", then builds the matching element. createListEntry runs the dialog and, on OK, returns a
 * null-value element when the text is "null", or a value element holding the text otherwise. Both
 * elements are in the JSF configuration namespace and are created from parentNode's owner document
 * but never appended to it. createNode instead writes the text into a node it is given. Both
 * validation hooks are empty, so any text is accepted.
 */
package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;

import org.w3c.dom.Node;

/**
 * Panel for creating list entries.
 */
public class NewListEntryPanel extends AbstractNewPanel
{
  public NewListEntryPanel()
  {
    initLayout();
  }

  protected String getHelpTopicID()
  {
    return "f1_sfconfig_listentry_new_html";
  }

  protected Node createNode(Node node)
  {
    // Unlike createListEntry, this path writes "null" literally as text instead of making a
    // null-value element.
    String value = _value.getSelectedItem().toString();
    DomUtils.setTextNodeValue(node, value);
    return node;
  }

  protected void validateRequiredAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
  }

  protected void validateUniqueAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
  }

  protected String getDialogTitle()
  {
    return getTranslatedString("NEW_LIST_ENTRY_TITLE");
  }

  public static Node createListEntry(Component parent, Node parentNode)
    /* does not need the context, since there is no class generation */
  {
    NewListEntryPanel lep = new NewListEntryPanel();

    // runDialog returning false (the dialog was cancelled) leads to a null result.
    if (lep.runDialog(parent, lep))
    {
      String value = lep._value.getSelectedItem().toString();
      
      // For example, the text "null" gives an empty null-value element, while "abc" gives a value
      // element containing "abc".
      if (_NULL.equals(value))
        value = null;
        
      String ns = "http://java.sun.com/JSF/Configuration";
      
      if (value == null)
        return parentNode.getOwnerDocument().createElementNS(ns, _NULL_VALUE);
      else
        {
          Node n = parentNode.getOwnerDocument().createElementNS(ns, _VALUE);
          DomUtils.setTextNodeValue(n, value);
          return n;
        }
    }
    else
    {
      return null;
    }
  }

  protected void initLayout()
  {
    Container c = UIUtils.createLabelFieldContainer();
  
    setLayout(new BorderLayout());
    add("Center", c);
  
    String valueText = getTranslatedString("LABEL_VALUE");
    JLabel valueLabel = new JLabel(StringUtils.stripMnemonic(valueText));
    valueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(valueText));
    // The combo's only preset item is _NULL; it is editable so any other value can be typed.
    JComboBox valueCombo = new JComboBox(new Object[] { _NULL });
    valueCombo.setEditable(true);
    valueLabel.setLabelFor(valueCombo);
  
    c.add(valueLabel);
    c.add(valueCombo);
  
    _value= valueCombo;
  }

  private static final String _NULL = "null";
  private static final String _VALUE = "value";
  private static final String _NULL_VALUE = "null-value";

  private JComboBox _value;
}
