// Stand-in for the IDE host's path-string helpers.
package oracle.ide.util;

public final class FilePath
{
  private FilePath()
  {
  }

  /** The last part of a path or URL string (after its last '/' or '\'). */
  public static String getFilename(String path)
  {
    if (path == null)
      return null;
    int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    return path.substring(i + 1);
  }
}
