package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

/**
 * The paths of a library as they stand for one JDK version.
 */
public class JLibraryDefinition
{
  private final URLPath _classPath;

  public JLibraryDefinition(URLPath classPath)
  {
    _classPath = classPath;
  }

  public URLPath getClassPath()
  {
    return _classPath;
  }
}
