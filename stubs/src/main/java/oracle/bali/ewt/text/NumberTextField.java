// Stand-in for the IDE's number field: a text field whose value is a number of a given type (integer or decimal, signed or not).
package oracle.bali.ewt.text;

import javax.swing.JTextField;

public class NumberTextField extends JTextField
{
  private Class dataType = Integer.class;
  private boolean decimal = true;
  private boolean signed = true;

  /** The number shown, of the field's data type; null when the text is no such number. */
  public Number getNumber()
  {
    String text = getText().trim();
    try
    {
      Number n = dataType == Integer.class ? Integer.valueOf(text)
               : dataType == Long.class ? Long.valueOf(text) : (Number) Double.valueOf(text);
      return !signed && n.doubleValue() < 0 ? null : n;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public void setNumber(Number number)
  {
    setText(number == null ? "" : number.toString());
  }

  /** Whether the digits are decimal (else hexadecimal; the stand-in reads decimal only). */
  public void setDecimal(boolean decimal)
  {
    this.decimal = decimal;
  }

  public void setSigned(boolean signed)
  {
    this.signed = signed;
  }

  /** The number class of the value (Integer, Long or Double). */
  public void setDataType(Class type)
  {
    dataType = type;
  }

  /** As setDecimal(boolean); digits: how many digits the field takes (the stand-in takes any). */
  public void setDecimal(boolean decimal, int digits)
  {
    setDecimal(decimal);
  }
}
