/*
 * The constructor fills an editable outcome combo with the display texts of the project's possible
 * action outcomes. It then sorts the current action into one of two grouped modes: an action whose
 * trimmed text starts with "#{" goes into the binding text field, and anything else (null read as
 * empty) goes into the combo. Each radio button enables only its own control, and getAction reads
 * back from whichever mode is selected.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacesUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

import org.w3c.dom.Element;

/**
 * The custom editor of a command's action: either a method binding (an EL expression naming the
 * managed bean method that returns the outcome) or a fixed action outcome, one of the navigation
 * outcomes of the project's faces configuration or a new one.
 */
final class ActionPanel extends JPanel
{
  private final JRadioButton _bindingButton = radio(115);
  private final JRadioButton _outcomeButton = radio(116);
  private final JTextField _bindingField = new JTextField(25);
  private final JComboBox _outcomeBox = new JComboBox();

  ActionPanel(JDevXmlContext xmlContext, Element element, String action,
              FacesConfigNode facesConfigNode, MethodBinding methodBinding)
  {
    super(new GridBagLayout());
    ButtonGroup group = new ButtonGroup();
    group.add(_bindingButton);
    group.add(_outcomeButton);
    _outcomeBox.setEditable(true);
    // Only each item's display text is added, so the combo holds plain strings.
    for (Iterator i = FacesUtils.getPossibleActionOutcomeAttributeValueItems(xmlContext).iterator(); i.hasNext(); )
      _outcomeBox.addItem(((AttributeValueItem) i.next()).getDisplayText());
    // Leading spaces are ignored for the test: " #{bean.go}" counts as a binding, while "success"
    // or null counts as an outcome.
    boolean isBinding = action != null && action.trim().startsWith("#{");
    if (isBinding)
      _bindingField.setText(action);
    else
      _outcomeBox.setSelectedItem(action == null ? "" : action);
    _bindingButton.setSelected(isBinding);
    _outcomeButton.setSelected(!isBinding);
    ActionListener toggle = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        updateEnabled();
      }
    };
    _bindingButton.addActionListener(toggle);
    _outcomeButton.addActionListener(toggle);
    // Called once here so the starting enabled state matches the initial selection; the listener
    // keeps it in step afterwards.
    updateEnabled();
    Insets insets = new Insets(5, 5, 0, 5);
    add(_bindingButton, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_bindingField, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(_outcomeButton, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_outcomeBox, new GridBagConstraints(1, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  private static JRadioButton radio(int key)
  {
    String label = JsfArb.getString(key);
    JRadioButton b = new JRadioButton(StringUtils.stripMnemonic(label));
    b.setMnemonic(StringUtils.getMnemonicKeyCode(label));
    return b;
  }

  private void updateEnabled()
  {
    _bindingField.setEnabled(_bindingButton.isSelected());
    _outcomeBox.setEnabled(_outcomeButton.isSelected());
  }

  /** The action chosen: the method binding's expression or the outcome. */
  String getAction()
  {
    if (_bindingButton.isSelected())
      return _bindingField.getText().trim();
    // For an editable combo, the editor holds text typed but not yet committed, so reading it
    // catches an outcome typed without pressing Enter; otherwise the selected item is used.
    Object outcome = _outcomeBox.isEditable() && _outcomeBox.getEditor() != null
      ? _outcomeBox.getEditor().getItem() : _outcomeBox.getSelectedItem();
    // A missing outcome gives "" rather than null, and both branches trim, so a binding typed as "
    // #{b.m}  " returns "#{b.m}".
    return outcome == null ? "" : outcome.toString().trim();
  }
}
