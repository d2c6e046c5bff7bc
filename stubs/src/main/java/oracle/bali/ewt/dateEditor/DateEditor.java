// Stand-in for the IDE's date field: a text field showing a date in a date format, read back by parsing the text.
package oracle.bali.ewt.dateEditor;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JTextField;

public class DateEditor extends JTextField
{
  private DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);

  public void setDateFormat(DateFormat format)
  {
    this.format = format;
  }

  public void setDate(Date date)
  {
    setText(date == null ? "" : format.format(date));
  }

  /** The date in the field, or null when it is empty or not a date. */
  public Date getDate()
  {
    String text = getText().trim();
    if (text.length() == 0)
      return null;
    try
    {
      return format.parse(text);
    }
    catch (ParseException e)
    {
      return null;
    }
  }
}
