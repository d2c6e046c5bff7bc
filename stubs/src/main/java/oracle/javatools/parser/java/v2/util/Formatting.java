// Stand-in for the IDE's Java formatter: re-indents code by its brace and parenthesis nesting (two spaces a level) and trims trailing blanks.
package oracle.javatools.parser.java.v2.util;

import oracle.javatools.parser.java.v2.model.SourceFile;

public final class Formatting
{
  private static final String INDENT = "  ";

  private Formatting()
  {
  }

  /** The reformatted part of a file: offset and length. */
  public static final class Selection
  {
    private final int start;
    private final int length;

    Selection(int start, int length)
    {
      this.start = start;
      this.length = length;
    }

    public int getStartOffset()
    {
      return start;
    }

    public int getLength()
    {
      return length;
    }
  }

  /** Reformats the whole file. */
  public static void reformatSubtree(SourceFile file)
  {
    String text = file.getText();
    String formatted = format(text, 0, text.length());
    if (!formatted.equals(text))
      file.setText(formatted);
  }

  /** Reformats the lines from start to end; returns the reformatted part. */
  public static Selection reformatRegion(SourceFile file, int start, int end)
  {
    String text = file.getText();
    int lineStart = text.lastIndexOf('\n', Math.max(0, start - 1)) + 1;
    if (start == 0)
      lineStart = 0;
    int lineEnd = text.indexOf('\n', Math.max(lineStart, end - 1));
    lineEnd = lineEnd < 0 ? text.length() : lineEnd;
    String formatted = format(text, lineStart, lineEnd);
    file.setText(formatted);
    return new Selection(lineStart, lineEnd - lineStart + (formatted.length() - text.length()));
  }

  /** text with the lines between from and to re-indented (nesting counted from the top). */
  private static String format(String text, int from, int to)
  {
    StringBuilder out = new StringBuilder();
    int depth = 0;
    int pos = 0;
    boolean inBlockComment = false;
    while (pos <= text.length())
    {
      int nl = text.indexOf('\n', pos);
      int lineEnd = nl < 0 ? text.length() : nl;
      String line = text.substring(pos, lineEnd);
      String trimmed = line.trim();
      boolean inRegion = pos >= from && pos <= to;
      int lead = leadingClosers(trimmed, inBlockComment);
      if (inRegion && !inBlockComment)
      {
        if (trimmed.length() > 0)
        {
          for (int i = 0; i < Math.max(0, depth - lead); i++)
            out.append(INDENT);
          out.append(trimmed.startsWith("*") ? " " + trimmed : trimmed);
        }
      }
      else
        out.append(inRegion ? line.replaceAll("\\s+$", "") : line);
      int[] r = scan(trimmed, inBlockComment);
      depth = Math.max(0, depth + r[0]);
      inBlockComment = r[1] != 0;
      if (nl < 0)
        break;
      out.append('\n');
      pos = nl + 1;
    }
    return out.toString();
  }

  private static int leadingClosers(String line, boolean inComment)
  {
    if (inComment)
      return 0;
    int n = 0;
    while (n < line.length() && (line.charAt(n) == '}' || line.charAt(n) == ')'))
      n++;
    return n;
  }

  /** {net nesting change of the line, whether a block comment is still open at its end}. */
  private static int[] scan(String line, boolean inComment)
  {
    int change = 0;
    char quote = 0;
    for (int i = 0; i < line.length(); i++)
    {
      char c = line.charAt(i);
      char next = i + 1 < line.length() ? line.charAt(i + 1) : 0;
      if (inComment)
      {
        if (c == '*' && next == '/')
        {
          inComment = false;
          i++;
        }
        continue;
      }
      if (quote != 0)
      {
        if (c == '\\')
          i++;
        else if (c == quote)
          quote = 0;
        continue;
      }
      if (c == '/' && next == '/')
        break;
      if (c == '/' && next == '*')
      {
        inComment = true;
        i++;
      }
      else if (c == '"' || c == '\'')
        quote = c;
      else if (c == '{' || c == '(')
        change++;
      else if (c == '}' || c == ')')
        change--;
    }
    return new int[] { change, inComment ? 1 : 0 };
  }
}
