// Stand-in for the IDE's usages tree builder (oracle.jdevimpl.refactoring.preview.model.TreeBuilder): only the file entry its tree's file nodes hold. Kept with the project code (the package has no first-commit files).
package oracle.jdevimpl.refactoring.preview.model;

import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class TreeBuilder
{
  /** A file of the usages tree. */
  public static class FileEntry
  {
    private final URL url;

    public FileEntry(URL url)
    {
      this.url = url;
    }

    public URL getUrl()
    {
      return url;
    }

    public String toString()
    {
      return URLFileSystem.getPlatformPathName(url);
    }
  }
}
