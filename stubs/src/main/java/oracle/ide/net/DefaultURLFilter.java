// Stand-in for the IDE host's file-type filter: accepts URLs whose file name matches a wildcard pattern or ends in one of its extensions (and directories); has a description for file dialogs.
package oracle.ide.net;

import java.net.URL;

public class DefaultURLFilter implements URLFilter
{
  private final String pattern;
  private final String regexp;
  private final String description;
  private String[] extensions;

  public DefaultURLFilter(String pattern)
  {
    this.pattern = pattern;
    this.regexp = WildcardURLFilter.wildcard2Regexp(pattern);
    this.description = null;
    this.extensions = null;
  }

  public DefaultURLFilter(String description, String extension)
  {
    this(description, new String[] { extension });
  }

  public DefaultURLFilter(String description, String[] extensions)
  {
    this.pattern = null;
    this.regexp = null;
    this.description = description;
    this.extensions = extensions;
  }

  public String getDescription()
  {
    return description;
  }

  public String[] getExtensions()
  {
    return extensions;
  }

  public boolean accept(URL url)
  {
    if (regexp != null)
      return URLFileSystem.isDirectory(url) || URLFileSystem.getFileName(url).matches(regexp);
    if (URLFileSystem.isDirectoryPath(url))
      return true;
    String name = url.getPath().toLowerCase();
    for (String e : extensions)
      if (name.endsWith(e.toLowerCase()))
        return true;
    return false;
  }

  public String toString()
  {
    return pattern != null ? pattern : description;
  }

  /** Accepts one more extension. */
  public void addExtension(String extension)
  {
    String[] e = new String[extensions.length + 1];
    System.arraycopy(extensions, 0, e, 0, extensions.length);
    e[extensions.length] = extension;
    extensions = e;
  }
}
