// Stand-in for the IDE's deployment framework: one include (type 0) or exclude (type 1) rule of a file group's filters, an Ant-style path pattern.
package oracle.jdeveloper.deploy.common;

public class SelectionRule
{
  private final int _type;
  private final String _pattern;

  @java.beans.ConstructorProperties({ "type", "pattern" }) // so the profile's XML encoding rebuilds it
  public SelectionRule(int type, String pattern)
  {
    _type = type;
    _pattern = pattern;
  }

  /** 0 includes the files the pattern matches, 1 excludes them. */
  public int getType()
  {
    return _type;
  }

  public String getPattern()
  {
    return _pattern;
  }

  /** Whether the archive path matches the pattern ("**" any characters, "**" then "/" also no folder, "*" and "?" within one path segment). */
  boolean matches(String path)
  {
    StringBuilder re = new StringBuilder();
    for (int i = 0; i < _pattern.length(); i++)
    {
      char c = _pattern.charAt(i);
      if (_pattern.startsWith("**/", i))
      {
        re.append("(?:.*/)?"); // as in Ant, also no folder at all
        i += 2;
      }
      else if (c == '*' && i + 1 < _pattern.length() && _pattern.charAt(i + 1) == '*')
      {
        re.append(".*");
        i++;
      }
      else if (c == '*')
        re.append("[^/]*");
      else if (c == '?')
        re.append("[^/]");
      else
        re.append(java.util.regex.Pattern.quote(String.valueOf(c)));
    }
    return path.matches(re.toString());
  }
}
