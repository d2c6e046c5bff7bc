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
}
