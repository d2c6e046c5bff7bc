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

  /** The file name of a path without its extension (after its last '.'). */
  public static String getName(String path)
  {
    String name = getFilename(path);
    if (name == null)
      return null;
    int dot = name.lastIndexOf('.');
    return dot > 0 ? name.substring(0, dot) : name;
  }
}
