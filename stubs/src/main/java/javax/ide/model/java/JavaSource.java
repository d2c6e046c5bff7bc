// Stand-in for the JSR-198 extension API's Java source document (javax.ide.model.java.JavaSource).
package javax.ide.model.java;

import javax.ide.model.Document;

public class JavaSource extends Document
{
  /** The declaration of the file's primary class in project, from the host's implementation. */
  public javax.ide.model.java.declaration.ClassD getClass(javax.ide.model.Project project)
  {
    return ((javax.ide.model.spi.JavaSourceImpl) getElementImpl()).getClass(project);
  }
}
