// Stand-in for the IDE's lexer token: the kind and the offsets of the token a lexer read last.
package oracle.javatools.parser;

public class LexerToken
{
  private int token;
  private int startOffset;
  private int endOffset;

  public int getToken()
  {
    return token;
  }

  public int getStartOffset()
  {
    return startOffset;
  }

  public int getEndOffset()
  {
    return endOffset;
  }

  public void set(int token, int startOffset, int endOffset)
  {
    this.token = token;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }
}
