// Stand-in for the CVS add-in's new-project panel: the URL of the project file for checked-out files.
package oracle.jdevimpl.vcs.cvs.control;

import java.net.URL;

import oracle.ide.net.URLFactory;

public final class CVSNewProjectPanel
{
  private CVSNewProjectPanel()
  {
  }

  /** The project file "name.jpr" in directory. */
  public static URL getProjectURL(URL directory, String name)
  {
    return URLFactory.newURL(directory, name + ".jpr");
  }
}
