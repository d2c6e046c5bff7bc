// Stand-in for the IDE host's styled log message: text a log page shows in the given style (bold, colour ...).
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

  /** The text (a plain log page shows it as it is). */
  public String toString()
  {
    return message;
  }
}
