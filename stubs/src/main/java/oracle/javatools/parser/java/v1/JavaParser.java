// Stand-in for the IDE's first-generation Java parser: parses a text buffer into a RootSymbol (here, the source text from startOffset).
package oracle.javatools.parser.java.v1;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v1.symbol.RootSymbol;

public final class JavaParser
{
  private JavaParser()
  {
  }

  public static class ParsingOptions
  {
    public int startOffset;
    public int inputType;
    public int parseDepth;
    public boolean reportErrors;
  }

  public static RootSymbol parse(TextBuffer buffer, ParsingOptions options)
  {
    int start = Math.min(options.startOffset, buffer.getLength());
    return new RootSymbol(buffer.getString(start, buffer.getLength() - start));
  }
}
