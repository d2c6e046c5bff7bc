// Stand-in for the IDE host's file-name filter: accepts URLs whose file name matches a wildcard pattern, and directories.
package oracle.ide.net;

import java.net.URL;

public class DefaultURLFilter implements URLFilter
{
  private final String pattern;
  private final String regexp;

  public DefaultURLFilter(String pattern)
  {
    this.pattern = pattern;
    this.regexp = WildcardURLFilter.wildcard2Regexp(pattern);
  }

  public boolean accept(URL url)
  {
    return URLFileSystem.isDirectory(url) || URLFileSystem.getFileName(url).matches(regexp);
  }

  public String toString()
  {
    return pattern;
  }
}
