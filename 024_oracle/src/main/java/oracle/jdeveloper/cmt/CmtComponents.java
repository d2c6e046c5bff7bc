package oracle.jdeveloper.cmt;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;

/**
 * The component model of one project: its components, made once for each class or file.
 */
public interface CmtComponents
{
  /** The project's class path and source path, as the model loads classes from them. */
  CmtPackages getPackages();

  CmtComponent getComponent(JavaClass cls);

  /** The component of the file's first class. */
  CmtComponent getComponent(JavaFile file);

  /** The component of the Java file at the URL, or null when there is none. */
  CmtComponent getComponent(java.net.URL url);

  /** Drops the component from the model, with its subcomponents (a scratch component done with). */
  void release(CmtComponentSource component);
}
