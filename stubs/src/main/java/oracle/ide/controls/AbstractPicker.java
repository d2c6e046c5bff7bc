// Stand-in for the IDE's picker control: a combo box with a browse action; a typed or browsed value is checked by a validator and turned into the item by an encoder.
package oracle.ide.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public abstract class AbstractPicker extends JComboBox implements ActionListener
{
  /** Checks a picked value. */
  public interface PickerResultValidator
  {
    boolean isResultValid(Object result);

    String getInvalidValueMsg(Object result);
  }

  /** Turns a picked value (typed text, browsed name) into the item the picker holds. */
  public interface PickerValueEncoder
  {
    Object encodeValue(Object value);
  }

  protected PickerResultValidator validator;
  protected PickerValueEncoder encoder;

  public void setValidator(PickerResultValidator validator)
  {
    this.validator = validator;
  }

  public PickerResultValidator getValidator()
  {
    return validator;
  }

  public void setEncoder(PickerValueEncoder encoder)
  {
    this.encoder = encoder;
  }

  public PickerValueEncoder getEncoder()
  {
    return encoder;
  }

  /** The browse button's action. */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == this)
      super.actionPerformed(e);
    else
      doBrowse();
  }

  protected abstract void doBrowse();

  /** Selects a browsed value (ignored when null or refused by the validator). */
  protected void setBrowseResult(Object result)
  {
    if (result == null || (validator != null && !validator.isResultValid(result)))
      return;
    Object item = encoder != null ? encoder.encodeValue(result) : result;
    if (item == null)
      return;
    for (int i = 0; i < getItemCount(); i++)
      if (getItemAt(i).equals(item) || getItemAt(i).toString().equals(item.toString()))
      {
        setSelectedIndex(i);
        return;
      }
    addItem(item);
    setSelectedItem(item);
  }
}
