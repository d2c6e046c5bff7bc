// Stand-in for the JSR-198 extension API's project implementation (javax.ide.model.spi.ProjectImpl): the host's side of a project.
package javax.ide.model.spi;

import java.net.URI;

import javax.ide.model.java.JavaModel;
import javax.ide.net.URIPath;

public interface ProjectImpl extends ElementImpl
{
  URIPath getSourcePath();

  URIPath getClassPath();

  void setClassPath(URIPath path);

  JavaModel getJavaModel();

  URI getOutputDirectory();

  void setOutputDirectory(URI uri);
}
