// Stand-in for the IDE host's wildcard filter helpers: turns a wildcard pattern ('*', '?') into a regular expression.
package oracle.ide.net;

public final class WildcardURLFilter
{
  private WildcardURLFilter()
  {
  }

  public static String wildcard2Regexp(String wildcard)
  {
    StringBuilder sb = new StringBuilder();
    for (char c : wildcard.toCharArray())
    {
      if (c == '*')
        sb.append(".*");
      else if (c == '?')
        sb.append('.');
      else if ("\\.[]{}()+-^$|".indexOf(c) >= 0)
        sb.append('\\').append(c);
      else
        sb.append(c);
    }
    return sb.toString();
  }
}
