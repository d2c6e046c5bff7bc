package oracle.jdevimpl.xml;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field for a whole number (digits only); its empty text stands for no number.
 */
public class WholeNumberTextField extends JTextField
{
  public WholeNumberTextField(int columns)
  {
    super(columns);
    setDocument(new PlainDocument()
    {
      public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
      {
        if (str != null && str.chars().allMatch(Character::isDigit))
          super.insertString(offs, str, a);
      }
    });
  }

  /** The number shown; null for none (empty text, or too large a number). */
  public Integer getInteger()
  {
    String text = getText().trim();
    try
    {
      return text.length() == 0 ? null : Integer.valueOf(text);
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  /** Shows the number; null shows none. */
  public void setNumber(Number number)
  {
    setText(number != null ? String.valueOf(number.longValue()) : "");
  }
}
