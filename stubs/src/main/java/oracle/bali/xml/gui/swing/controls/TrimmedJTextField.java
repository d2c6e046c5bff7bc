// Stand-in for the IDE's XML editor widgets: a text field whose text is read without surrounding blanks.
package oracle.bali.xml.gui.swing.controls;

import javax.swing.JTextField;

public class TrimmedJTextField extends JTextField
{
  public TrimmedJTextField()
  {
  }

  public TrimmedJTextField(String text)
  {
    super(text);
  }

  public String getText()
  {
    String text = super.getText();
    return text == null ? null : text.trim();
  }
}
