// Stand-in for the IDE host's styled log message: a text with the character attributes (colour, weight) a log page shows it in.
package oracle.ide.log;

import javax.swing.text.AttributeSet;

public class StyledMessage
{
  private final AttributeSet attributes;
  private final String message;

  public StyledMessage(AttributeSet attributes, String message)
  {
    this.attributes = attributes;
    this.message = message;
  }

  public AttributeSet getAttributes()
  {
    return attributes;
  }

  public String getMessage()
  {
    return message;
  }

  /** The text (a plain log page shows it as it is). */
  public String toString()
  {
    return message;
  }
}
