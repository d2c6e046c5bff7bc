package oracle.jdeveloper.cmt;

/**
 * A message about a component source, as the designer shows it in its log: its type (0 an
 * information, 1 a warning, 2 an error in a statement, 3 an error that keeps the class from being
 * designed), its text and the span of the source it is about.
 */
public class CmtMessage
{
  private final int type;
  private final String text;
  private final int start;
  private final int finish;

  public CmtMessage(int type, String text, int start, int finish)
  {
    this.type = type;
    this.text = text;
    this.start = start;
    this.finish = finish;
  }

  public int getType()
  {
    return type;
  }

  public String getText()
  {
    return text;
  }

  public int getStartOffset()
  {
    return start;
  }

  public int getEndOffset()
  {
    return finish;
  }

  public String toString()
  {
    return text;
  }
}
