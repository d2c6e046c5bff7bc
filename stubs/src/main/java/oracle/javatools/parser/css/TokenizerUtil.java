// Stand-in for the IDE's CSS tokenizer helpers: the character classes of CSS.
package oracle.javatools.parser.css;

public final class TokenizerUtil
{
  private TokenizerUtil()
  {
  }

  /** CSS white space: space, tab, line feed, carriage return, form feed. */
  public static boolean isCSSSpace(char c)
  {
    return c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f';
  }
}
