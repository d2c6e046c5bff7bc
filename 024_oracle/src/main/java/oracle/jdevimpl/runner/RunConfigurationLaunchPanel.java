package oracle.jdevimpl.runner;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.net.URL;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunConfiguration;

/**
 * The launch settings of a run configuration: the default run target, which a run asks for when
 * the project has none.
 */
public class RunConfigurationLaunchPanel extends JPanel
{
  /**
   * Asks for the default run target of project's active run configuration and stores it; false
   * when the user cancels (or nobody can be asked).
   */
  public static boolean showTargetDialog(Project project, JRunProcess runProcess)
  {
    if (GraphicsEnvironment.isHeadless())
      return false;
    JFileChooser chooser = new JFileChooser();
    URL projectURL = project.getURL();
    if (projectURL != null)
    {
      URL dir = URLFileSystem.getParent(projectURL);
      if (dir != null)
        chooser.setCurrentDirectory(new File(URLFileSystem.getPlatformPathName(dir)));
    }
    chooser.setDialogTitle(RunMgrArb.getString(6));
    if (chooser.showOpenDialog(Ide.getMainWindow())
        != JFileChooser.APPROVE_OPTION)
      return false;
    RunConfiguration rc = runProcess.getRunConfiguration();
    rc.setTargetURL(URLFactory.newFileURL(chooser.getSelectedFile().getPath()));
    return true;
  }
}
