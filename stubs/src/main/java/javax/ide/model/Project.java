// Stand-in for the JSR-198 extension API's project (javax.ide.model.Project): a document whose Java settings and source model the host's implementation gives.
package javax.ide.model;

import javax.ide.model.java.JavaModel;
import javax.ide.model.spi.ProjectImpl;

public class Project extends Document
{
  /** The project's Java model, from the host's implementation of this project. */
  public JavaModel getJavaModel()
  {
    return ((ProjectImpl) getElementImpl()).getJavaModel();
  }
}
