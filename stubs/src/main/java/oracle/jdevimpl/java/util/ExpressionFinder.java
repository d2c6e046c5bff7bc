// Stand-in for the IDE's expression finder (oracle.jdevimpl.java.util.ExpressionFinder): finds the primary expression (a dotted name, optionally a call) around an offset of a Java buffer.
package oracle.jdevimpl.java.util;

import oracle.javatools.buffer.TextBuffer;

public class ExpressionFinder
{
  private final TextBuffer buffer;

  /** braceProvider: the editor's brace matcher; this finder matches the parentheses of a call itself. */
  public ExpressionFinder(TextBuffer buffer, Object braceProvider)
  {
    this.buffer = buffer;
  }

  /**
   * The expression whose last name covers offset: the dotted name back from there (e.g. "java.util.List"
   * or "Math.max"), and its argument list when a '(' follows; null when offset is on no name.
   */
  public FoundSymbol determinePrimaryStart(int offset)
  {
    int length = buffer.getLength();
    int end = offset;
    while (end < length && Character.isJavaIdentifierPart(buffer.getChar(end)))
      end++;
    int start = offset;
    while (start > 0 && (Character.isJavaIdentifierPart(buffer.getChar(start - 1))
                         || buffer.getChar(start - 1) == '.' && start > 1 && Character.isJavaIdentifierPart(buffer.getChar(start - 2))))
      start--;
    if (start == end || !Character.isJavaIdentifierStart(buffer.getChar(start)))
      return null;
    if (end < length && buffer.getChar(end) == '(')
    {
      int depth = 0;
      for (int i = end; i < length; i++)
      {
        char c = buffer.getChar(i);
        if (c == '(')
          depth++;
        else if (c == ')' && --depth == 0)
        {
          end = i + 1;
          break;
        }
      }
    }
    FoundSymbol symbol = new FoundSymbol();
    symbol.startOffset = start;
    symbol.endOffset = end;
    symbol.string = buffer.getString(start, end - start);
    return symbol;
  }

  /**
   * The qualifier before the name at offset: the dotted name (or call) ending in the dot before the
   * identifier that ends at offset, dot included ("s." for "s.le|"); null when no dot comes before that
   * identifier. filter is unused.
   */
  public FoundSymbol determinePrimaryPrefix(int offset, int filter)
  {
    int start = offset;
    while (start > 0 && Character.isJavaIdentifierPart(buffer.getChar(start - 1)))
      start--;
    int dot = start;
    while (dot > 0 && Character.isWhitespace(buffer.getChar(dot - 1)))
      dot--;
    if (dot == 0 || buffer.getChar(dot - 1) != '.')
      return null;
    int begin = dot - 1;
    int depth = 0;
    while (begin > 0)
    {
      char c = buffer.getChar(begin - 1);
      if (c == ')' || c == ']')
        depth++;
      else if ((c == '(' || c == '[') && depth > 0)
        depth--;
      else if (depth == 0 && !Character.isJavaIdentifierPart(c) && c != '.')
        break;
      begin--;
    }
    if (begin == dot - 1)
      return null;
    FoundSymbol symbol = new FoundSymbol();
    symbol.startOffset = begin;
    symbol.endOffset = dot;
    symbol.string = buffer.getString(begin, dot - begin);
    return symbol;
  }

  /**
   * Whether offset follows "class Name extends" (or "implements"): the class's name in name[0].
   */
  public boolean precededByClassKeyword(int offset, String[] name)
  {
    String before = buffer.getString(0, Math.min(offset, buffer.getLength()));
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\bclass\\s+([\\w$]+)[^{;]*$").matcher(before);
    if (!m.find())
      return false;
    name[0] = m.group(1);
    return true;
  }
}
