// Stand-in for the IDE's code editor: finds the brace, bracket or parenthesis at an offset and its partner.
package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;

public class BraceProvider
{
  /** findMatchingBrace's results: the partner was found, or there is none. */
  public static final int BRACE_MATCHED = 1;
  public static final int BRACE_UNMATCHED = 3;

  private static final String OPEN = "{([";
  private static final String CLOSE = "})]";

  private final TextBuffer buffer;

  public BraceProvider(TextBuffer buffer)
  {
    this.buffer = buffer;
  }

  /** The offset of the brace at offset or just before it (its range set in range), or -1. */
  public int isPartOfBrace(int offset, NumberRange range)
  {
    for (int o = offset; o >= offset - 1 && o >= 0; o--)
    {
      if (o < buffer.getLength() && (OPEN.indexOf(buffer.getChar(o)) >= 0 || CLOSE.indexOf(buffer.getChar(o)) >= 0))
      {
        range.start = o;
        range.end = o + 1;
        return o;
      }
    }
    return -1;
  }

  /** Finds the partner of the brace at location, nesting counted; its range goes into match. */
  public int findMatchingBrace(int location, NumberRange brace, NumberRange match)
  {
    char ch = buffer.getChar(location);
    int k = OPEN.indexOf(ch);
    boolean forward = k >= 0;
    char partner = forward ? CLOSE.charAt(k) : OPEN.charAt(CLOSE.indexOf(ch));
    int depth = 0;
    for (int o = location; o >= 0 && o < buffer.getLength(); o += forward ? 1 : -1)
    {
      char c = buffer.getChar(o);
      if (c == ch)
        depth++;
      else if (c == partner && --depth == 0)
      {
        match.start = o;
        match.end = o + 1;
        return BRACE_MATCHED;
      }
    }
    return BRACE_UNMATCHED;
  }
}
