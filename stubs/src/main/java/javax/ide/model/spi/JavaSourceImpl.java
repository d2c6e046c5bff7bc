// Stand-in for the JSR-198 extension API's Java source implementation (javax.ide.model.spi.JavaSourceImpl): the host's side of a Java source document.
package javax.ide.model.spi;

import javax.ide.model.Project;
import javax.ide.model.java.declaration.ClassD;

public interface JavaSourceImpl extends ElementImpl
{
  /** The declaration of the document's primary class in project, or null. */
  ClassD getClass(Project project);
}
