/*
 * Answers class and file requests for a source path and class path, without a project. One locator
 * built over both paths decides whether getClass returns a CompiledJavaClass of that name. getFile
 * reads the source through getSourceFile and wraps it in a CompiledJavaFile.
 */
package oracle.jdeveloper.java.provider;

import java.net.URL;

import oracle.ide.net.URLPath;
import oracle.javatools.parser.java.v2.model.CompiledJavaFile;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;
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
    // Returns null when the factory gave no locator or no source or class file is found for the
    // name.
    return _locator != null && _locator.getURL(fqClassName) != null ? new CompiledJavaClass(fqClassName) : null;
  }

  /** The saved file at url (a path has no open nodes). */
  public JavaFile getFile(URL url, boolean allowInMemory)
  {
    SourceFile file = getSourceFile(url, allowInMemory);
    return file == null ? null : new CompiledJavaFile(file);
  }

  public SourceFile getSourceFile(URL sourceURL, boolean allowInMemory)
  {
    // Reads the saved file at sourceURL through JavaManager; getFile builds its result on this.
    return JavaManager.readSourceFile(sourceURL);
  }
}
