// Stand-in for the IDE host's tokenizer: splits text at delimiter characters, optionally returning delimiters, trimming and keeping empty tokens.
package oracle.ide.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class StringTokenizerEx implements Enumeration
{
  private final List<String> tokens = new ArrayList<String>();
  private int next;

  public StringTokenizerEx(String text, String delimiters, boolean returnDelimiters,
                           boolean trimTokens, boolean returnEmptyTokens)
  {
    StringBuilder current = new StringBuilder();
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (delimiters.indexOf(c) >= 0)
      {
        addToken(current.toString(), trimTokens, returnEmptyTokens);
        current.setLength(0);
        if (returnDelimiters)
          tokens.add(String.valueOf(c));
      }
      else
        current.append(c);
    }
    addToken(current.toString(), trimTokens, returnEmptyTokens);
  }

  private void addToken(String token, boolean trim, boolean keepEmpty)
  {
    if (trim)
      token = token.trim();
    if (token.length() > 0 || keepEmpty)
      tokens.add(token);
  }

  public boolean hasMoreElements()
  {
    return next < tokens.size();
  }

  public Object nextElement()
  {
    return tokens.get(next++);
  }
}
