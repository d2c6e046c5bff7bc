// Stand-in for the IDE's code editor: a block renderer that lexes the block and gives each token the style its kind maps to.
package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

public abstract class LexerBlockRenderer implements BlockRenderer
{
  protected TextBuffer textBuffer;

  public LexerBlockRenderer(TextBuffer textBuffer)
  {
    this.textBuffer = textBuffer;
  }

  protected abstract Lexer createLexer();

  /** Lexes from blockStart; each token (cut at blockEnd) that meets the clip range is rendered. */
  public void renderBlock(StyledFragmentsList fragmentsList, int blockStart, int blockEnd, int clipStart, int clipEnd)
  {
    Lexer lexer = createLexer();
    lexer.setTextBuffer(textBuffer);
    lexer.setPosition(blockStart);
    LexerToken token = lexer.createLexerToken();
    while (true)
    {
      int kind = lexer.lex(token);
      int start = token.getStartOffset();
      if (kind == 0 || start >= blockEnd || start >= clipEnd)
        break;
      int end = Math.min(token.getEndOffset(), blockEnd);
      if (end > clipStart)
        renderToken(fragmentsList, kind, start, end, clipStart, clipEnd);
    }
  }

  /** Adds the clipped token with the style of its kind. */
  protected void renderToken(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                             int clipStart, int clipEnd)
  {
    fragmentsList.addStyledFragment(Math.max(tokenStart, clipStart), Math.min(tokenEnd, clipEnd),
                                    mapTokenToStyleName(token));
  }

  protected String mapTokenToStyleName(int token)
  {
    return getDefaultStyleName();
  }

  protected String getDefaultStyleName()
  {
    return "default-style";
  }
}
