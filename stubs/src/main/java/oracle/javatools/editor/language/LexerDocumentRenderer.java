// Stand-in for the IDE's code editor: the renderer that colours a document by its lexer, with the cache of offsets lexing may restart from.
package oracle.javatools.editor.language;

import oracle.javatools.parser.LexerToken;

public class LexerDocumentRenderer
{
  private final LexerOffsetsCache cache = new LexerOffsetsCache();
  private LanguageSupport support;

  public LexerDocumentRenderer()
  {
  }

  /** The renderer of the document support's text. */
  public LexerDocumentRenderer(LanguageSupport support)
  {
    this.support = support;
  }

  public oracle.javatools.buffer.TextBuffer getTextBuffer()
  {
    return support == null ? null : support.getTextBuffer();
  }

  /** The renderer of one block of the text; none in this base. */
  protected BlockRenderer createBlockRenderer()
  {
    return null;
  }

  /** The lexer of the text; none in this base. */
  protected oracle.javatools.parser.Lexer createLexer()
  {
    return null;
  }

  /** Whether a token of this kind may span lines (a block boundary then can't cut it). */
  public boolean isMultiLineToken(int token)
  {
    return false;
  }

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
