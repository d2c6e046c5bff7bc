// Stand-in for the IDE host's number field: a text field holding a whole number.
package oracle.ide.controls;

import javax.swing.JTextField;

public class WholeNumberField extends JTextField
{
  public WholeNumberField(int columns)
  {
    super(columns);
  }

  /** The number in the field; 0 when it holds none. */
  public int getValue()
  {
    try
    {
      return Integer.parseInt(getText().trim());
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  public void setValue(int value)
  {
    setText(Integer.toString(value));
  }

  /** A field holding value, columns wide. */
  public WholeNumberField(int value, int columns)
  {
    super(Integer.toString(value), columns);
  }

  /** The number in the field; null when it holds none. */
  public Number getNumber()
  {
    try
    {
      return Integer.valueOf(getText().trim());
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  /** Shows number; null empties the field. */
  public void setNumber(Number number)
  {
    setText(number == null ? "" : Integer.toString(number.intValue()));
  }
}
