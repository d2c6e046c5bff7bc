package oracle.jdevimpl.ant;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.compiler.ant.AntConfiguration;

/**
 * Names the project's own build file (the one Run Ant on Project runs). While
 * the name is typed, the number of targets it holds is shown once the typing
 * pauses.
 */
public class ProjectBuildfilePanel extends JPanel
{
  private final JTextField _buildfile = new JTextField(40);
  private final JLabel _status = new JLabel(" ");
  private final Timer _timer = new Timer(500, e -> updateStatus());

  public ProjectBuildfilePanel()
  {
    super(new BorderLayout(0, 5));
    _timer.setRepeats(false);
    add(new JLabel("Project Buildfile:"), BorderLayout.NORTH);
    add(_buildfile, BorderLayout.CENTER);
    add(_status, BorderLayout.SOUTH);
    _buildfile.getDocument().addDocumentListener(new ProjectBuildfilePanel$2(this));
  }

  /** Restarts the pause timer (the document listener's hook). */
  static void startTimer(ProjectBuildfilePanel panel)
  {
    panel._timer.restart();
  }

  /** The build file named, or null. */
  public URL getBuildfile()
  {
    String text = _buildfile.getText().trim();
    return text.length() == 0 ? null : URLFactory.newFileURL(text);
  }

  public void setBuildfile(URL url)
  {
    _buildfile.setText(url == null ? "" : URLFileSystem.getPlatformPathName(url));
  }

  /** Shows how many targets the named build file holds, or that it is not there. */
  void updateStatus()
  {
    URL url = getBuildfile();
    if (url == null || !URLFileSystem.exists(url))
    {
      _status.setText("No such file.");
      return;
    }
    oracle.jdeveloper.ant.AntContext ac = oracle.jdeveloper.ant.AntManager.getAntManager().getAntContext(url, null);
    _status.setText(ac == null ? "Not a build file." : ac.getTargets().size() + " targets");
  }

  /** The text of the status line. */
  String getStatus()
  {
    return _status.getText();
  }

  /**
   * Asks for the project's build file; true when one was set.
   */
  public static boolean runDialog(Project project)
  {
    ProjectBuildfilePanel panel = new ProjectBuildfilePanel();
    AntConfiguration ac = AntConfiguration.getAntConfiguration(project);
    panel.setBuildfile(ac.getProjectBuildfile());
    if (java.awt.GraphicsEnvironment.isHeadless())
      return false;
    JEWTDialog dlg = new JEWTDialog((Frame)Ide.getMainWindow(), panel, "Project Buildfile");
    if (!WizardLauncher.runDialog(dlg) || panel.getBuildfile() == null)
      return false;
    ac.setProjectBuildfile(panel.getBuildfile());
    project.markDirty(true);
    return true;
  }
}
