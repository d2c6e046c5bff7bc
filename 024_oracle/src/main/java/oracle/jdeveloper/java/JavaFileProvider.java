package oracle.jdeveloper.java;

import java.net.URL;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.SourceFile;

/**
 * Gives the Java classes of a path or project by fully qualified name.
 */
public interface JavaFileProvider
{
  /** The class named fqClassName, or null when the provider has no such class. */
  JavaClass getClass(String fqClassName);

  /** The Java file at url: with allowInMemory an open node's text (unsaved edits too), else the saved file; null when none. */
  JavaFile getFile(URL url, boolean allowInMemory);

  /** The source file at url, as getFile reads it. */
  SourceFile getSourceFile(URL sourceURL, boolean allowInMemory);
}
