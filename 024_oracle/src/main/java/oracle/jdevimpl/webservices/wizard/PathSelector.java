package oracle.jdevimpl.webservices.wizard;

import java.net.URL;

import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.PathUtils;

/**
 * Chooses the source root a project's web services are generated under.
 */
public final class PathSelector
{
  private PathSelector()
  {
  }

  /**
   * The source root of the project's web services: the one that holds its services already, else
   * its only source root, else the one the user picks from its source roots (null when the user
   * cancels, or when the project has none).
   */
  public static URL getServiceRoot(Project project)
  {
    URL root = PathUtils.getServiceRoot(project);
    if (root != null)
      return root;
    URL[] roots = PathsConfiguration.getInstance(project).getProjectSourcePath().getEntries();
    if (roots.length <= 1)
      return roots.length == 0 ? null : roots[0];
    String[] choices = new String[roots.length];
    for (int i = 0; i < roots.length; i++)
      choices[i] = roots[i].toExternalForm();
    Object chosen = JOptionPane.showInputDialog(Ide.getMainWindow(), null, WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT),
                                                JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);
    for (int i = 0; i < roots.length; i++)
      if (choices[i].equals(chosen))
        return roots[i];
    return null;
  }
}
