// Stand-in for the IDE's Java formatter: re-indents code by its brace and parenthesis nesting (the coding style's indent a level, two spaces without one), puts the statement of an if, for, while or else on a line of its own and trims trailing blanks.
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

  /**
   * text with the lines between from and to laid out by the coding style: re-indented by their nesting (counted
   * from the top) and the statement of an if, for, while or else written on the same line put on a line of its
   * own, one level further in.
   */
  private static String format(String text, int from, int to)
  {
    StringBuilder split = new StringBuilder(text.substring(0, from));
    boolean comment = false;
    int lastLine = to;
    for (int pos = from; pos <= text.length(); )
    {
      int nl = text.indexOf('\n', pos);
      int lineEnd = nl < 0 ? text.length() : nl;
      String line = text.substring(pos, lineEnd);
      String trimmed = line.trim();
      int body = comment || pos > lastLine ? -1 : bodyStart(trimmed);
      if (body > 0)
      {
        String statement = trimmed.substring(body).trim();
        to = pos == lastLine ? split.length() + body + 1 : to + body + 1 + statement.length() - line.length();
        split.append(trimmed, 0, body).append('\n').append(statement);
      }
      else
        split.append(line);
      comment = scan(trimmed, comment)[1] != 0;
      if (nl < 0)
        break;
      split.append('\n');
      pos = nl + 1;
    }
    text = split.toString();
    String indent = indent();
    StringBuilder out = new StringBuilder();
    int depth = 0;
    int pending = 0;
    int pos = 0;
    boolean inBlockComment = false;
    while (pos <= text.length())
    {
      int nl = text.indexOf('\n', pos);
      int lineEnd = nl < 0 ? text.length() : nl;
      String line = text.substring(pos, lineEnd);
      String trimmed = line.trim();
      boolean inRegion = pos >= from && pos <= to;
      boolean code = !inBlockComment && trimmed.length() > 0 && !trimmed.startsWith("//") && !trimmed.startsWith("/*");
      int lead = leadingClosers(trimmed, inBlockComment);
      if (inRegion && trimmed.length() > 0 && (!inBlockComment || trimmed.startsWith("*")))
      {
        int level = depth - lead + (code && !trimmed.startsWith("{") ? pending : 0);
        for (int i = 0; i < Math.max(0, level); i++)
          out.append(indent);
        out.append(trimmed.startsWith("*") ? " " + trimmed : trimmed);
      }
      else
        out.append(inRegion ? line.replaceAll("\\s+$", "") : line);
      int[] r = scan(trimmed, inBlockComment);
      depth = Math.max(0, depth + r[0]);
      inBlockComment = r[1] != 0;
      if (code)
        pending = isHeader(trimmed) ? pending + 1 : 0;
      if (nl < 0)
        break;
      out.append('\n');
      pos = nl + 1;
    }
    return out.toString();
  }

  /** The text now with the lines that differ from before laid out by the coding style. */
  public static String layOutChanges(String before, String now)
  {
    String[] was = before.split("\n", -1);
    String[] is = now.split("\n", -1);
    int first = 0;
    while (first < was.length && first < is.length && was[first].equals(is[first]))
      first++;
    int last = 0;
    while (last < was.length - first && last < is.length - first && was[was.length - 1 - last].equals(is[is.length - 1 - last]))
      last++;
    if (first >= is.length - last)
      return now;
    int from = 0;
    for (int i = 0; i < first; i++)
      from += is[i].length() + 1;
    int to = from;
    for (int i = first; i < is.length - last - 1; i++)
      to += is[i].length() + 1;
    String laidOut = format(now, from, to);
    // imports the change wrote after the package declaration: a blank line before and after them
    java.util.regex.Matcher imports = IMPORTS.matcher(laidOut);
    if (imports.find() && imports.start(2) <= to && imports.end(2) >= from)
      laidOut = laidOut.substring(0, imports.start()) + imports.group(1) + "\n\n" + imports.group(2) + "\n"
                + laidOut.substring(imports.end());
    return laidOut;
  }

  private static final java.util.regex.Pattern IMPORTS =
    java.util.regex.Pattern.compile("(?m)^(package [^;\\n]*;)\\n+((?:import [^;\\n]*;\\n)+)\\n*(?=\\S)");

  /** One level of indentation of the coding style. */
  private static String indent()
  {
    oracle.jdeveloper.style.CodingStyleManager style = oracle.jdeveloper.style.CodingStyleManager.getCodingStyleManager();
    return style == null ? INDENT : " ".repeat(style.getIndentSize());
  }

  /** Whether the code line is an if, for, while, else or do awaiting its statement on the next line. */
  private static boolean isHeader(String line)
  {
    if (line.equals("else") || line.equals("do"))
      return true;
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(?:else\\s+)?(?:if|for|while)\\s*\\(").matcher(line);
    return m.find() && closing(line, m.end() - 1) == line.length() - 1;
  }

  /** Where the statement written after an if, for, while or else header of the line starts, or -1. */
  private static int bodyStart(String line)
  {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(?:(?:else\\s+)?(?:if|for|while)\\s*\\(|else\\s)").matcher(line);
    if (!m.find())
      return -1;
    int end = line.charAt(m.end() - 1) == '(' ? closing(line, m.end() - 1) + 1 : m.end();
    String rest = end <= 0 ? "" : line.substring(end).trim();
    return rest.length() == 0 || rest.startsWith("{") || rest.startsWith(";") || rest.startsWith("//") || rest.startsWith("/*")
           || rest.startsWith("if") ? -1 : end;
  }

  /** The index of the parenthesis closing the one at open (strings and characters skipped), or -1. */
  private static int closing(String line, int open)
  {
    int depth = 0;
    char quote = 0;
    for (int i = open; i < line.length(); i++)
    {
      char c = line.charAt(i);
      if (quote != 0)
      {
        if (c == '\\')
          i++;
        else if (c == quote)
          quote = 0;
      }
      else if (c == '"' || c == '\'')
        quote = c;
      else if (c == '(')
        depth++;
      else if (c == ')' && --depth == 0)
        return i;
    }
    return -1;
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
