// Stand-in for the IDE's code editor: the renderer that colours a document by its lexer, with the cache of offsets lexing may restart from.
package oracle.javatools.editor.language;

import oracle.javatools.parser.LexerToken;

public class LexerDocumentRenderer
{
  private final LexerOffsetsCache cache = new LexerOffsetsCache();

  public LexerOffsetsCache getOffsetsCache()
  {
    return cache;
  }

  /** Offsets where a lexer may start again; this renderer keeps none, so lexing restarts at the text's start. */
  public static class LexerOffsetsCache
  {
    public int findClosestOffset(Object lexer, LexerToken token, int offset)
    {
      return 0;
    }
  }
}
