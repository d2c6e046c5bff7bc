// Stand-in for the IDE host's picker control (oracle.ide.controls.AbstractPicker): a combo box of recent values whose browse action (it is the browse button's listener) asks the subclass for a value, checked by an optional validator.
package oracle.ide.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public abstract class AbstractPicker extends JComboBox implements ActionListener
{
  /** Checks a value the user typed or browsed to. */
  public interface PickerResultValidator
  {
    boolean isResultValid(Object value);

    String getInvalidValueMsg(Object value);
  }

  protected PickerResultValidator validator;

  protected AbstractPicker()
  {
    super(new DefaultComboBoxModel());
  }

  /** Asks the user for a value and hands it to setBrowseResult. */
  protected abstract void doBrowse();

  /** The title of the message shown when a browsed value is not valid. */
  protected String getInvalidValueErrorTitle()
  {
    return "";
  }

  public void setValidator(PickerResultValidator validator)
  {
    this.validator = validator;
  }

  public PickerResultValidator getValidator()
  {
    return validator;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == this)
    {
      super.actionPerformed(e);
      return;
    }
    doBrowse();
  }

  /** Takes a browsed value: null is ignored, an invalid one is reported, a valid one becomes the current value. */
  protected void setBrowseResult(Object result)
  {
    if (result == null)
      return;
    if (validator != null && !validator.isResultValid(result))
    {
      if (!java.awt.GraphicsEnvironment.isHeadless())
        JOptionPane.showMessageDialog(this, validator.getInvalidValueMsg(result), getInvalidValueErrorTitle(),
                                      JOptionPane.ERROR_MESSAGE);
      return;
    }
    setCurrentValue(result);
  }

  /** Adds a value to the list once. */
  public void addValue(Object value)
  {
    if (value == null)
      return;
    DefaultComboBoxModel model = (DefaultComboBoxModel) getModel();
    if (model.getIndexOf(value) < 0)
      model.addElement(value);
  }

  public void setCurrentValue(Object value)
  {
    addValue(value);
    setSelectedItem(value);
  }

  /** The value typed in the editor (when editable) or the selected one. */
  public Object getCurrentValue()
  {
    if (isEditable() && getEditor() != null)
      return getEditor().getItem();
    return getSelectedItem();
  }

  /** Turns a value typed or browsed to into the item the picker holds. */
  public interface PickerValueEncoder
  {
    Object encodeValue(Object value);
  }

  protected PickerValueEncoder encoder;

  public void setEncoder(PickerValueEncoder encoder)
  {
    this.encoder = encoder;
  }

  public PickerValueEncoder getEncoder()
  {
    return encoder;
  }
}
