/*
 * Two labelled text fields, the address and then the link text; the address comes first, so
 * FieldsPanel gives it the initial focus, and the getters return the text as typed.
 */
package oracle.jdeveloper.palette.wizard;

import javax.swing.JTextField;

/** A mail link: the address and the link's text. */
public class InsertEmailPanel extends FieldsPanel
{
  private final JTextField _email;
  private final JTextField _text;

  public InsertEmailPanel()
  {
    _email = addField("E-mail Address:");
    _text = addField("Text:");
  }

  public String getEmail()
  {
    return _email.getText();
  }

  public void setEmail(String value)
  {
    _email.setText(value);
  }

  public String getText()
  {
    return _text.getText();
  }

  public void setText(String value)
  {
    _text.setText(value);
  }
}
