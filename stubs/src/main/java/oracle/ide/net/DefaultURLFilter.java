// Stand-in for the IDE host's file-type filter: accepts URLs ending in one of its extensions (and directories); has a description for file dialogs.
package oracle.ide.net;

import java.net.URL;

public class DefaultURLFilter implements URLFilter
{
  private final String description;
  private final String[] extensions;

  public DefaultURLFilter(String description, String extension)
  {
    this(description, new String[] { extension });
  }

  public DefaultURLFilter(String description, String[] extensions)
  {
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
    return description;
  }
}
