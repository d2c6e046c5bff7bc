package oracle.jdeveloper.java.provider;

import oracle.ide.net.URLPath;
import oracle.javatools.parser.java.v2.model.CompiledJavaClass;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaFileProvider;
import oracle.jdeveloper.java.locator.BaseClassLocator;
import oracle.jdeveloper.java.locator.ClassLocatorFactory;

/**
 * Gives the classes found on a source path and a class path (no project needed).
 */
public class PathFileProvider implements JavaFileProvider
{
  private final BaseClassLocator _locator;

  public PathFileProvider(URLPath sourcePath, URLPath classPath)
  {
    _locator = ClassLocatorFactory.getPathLocator(sourcePath, classPath);
  }

  public JavaClass getClass(String fqClassName)
  {
    return _locator != null && _locator.getURL(fqClassName) != null ? new CompiledJavaClass(fqClassName) : null;
  }
}
