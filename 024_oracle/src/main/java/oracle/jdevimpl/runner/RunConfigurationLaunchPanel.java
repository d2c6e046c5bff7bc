package oracle.jdevimpl.runner;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.JLabel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurationEditorUtil;

/**
 * The launch settings of a run configuration: the default run target, which a run asks for when
 * the project has none.
 */
public class RunConfigurationLaunchPanel extends DefaultTraversablePanel
{
  private final DefaultRunnablePanel defaultRunnablePanel = new DefaultRunnablePanel();

  public RunConfigurationLaunchPanel()
  {
    setLayout(new BorderLayout());
    add(defaultRunnablePanel, BorderLayout.NORTH);
  }

  public void onEntry(TraversableContext tc)
  {
    defaultRunnablePanel.loadFrom(RunConfigurationEditorUtil.getRunConfiguration(tc), null);
  }

  public void onExit(TraversableContext tc)
  {
    defaultRunnablePanel.commitTo(RunConfigurationEditorUtil.getRunConfiguration(tc));
  }

  /**
   * Asks for the default run target of project's active run configuration and stores it; false
   * when the user cancels (or nobody can be asked).
   */
  public static boolean showTargetDialog(Project project, JRunProcess runProcess)
  {
    if (GraphicsEnvironment.isHeadless())
      return false;
    DefaultRunnablePanel panel = new DefaultRunnablePanel();
    RunConfiguration rc = runProcess.getRunConfiguration();
    panel.loadFrom(rc, project);
    JEWTDialog dlg = DialogUtil.createJEWTDialogOwnedBy(Ide.getMainWindow());
    dlg.setTitle(RunMgrArb.getString(26));
    dlg.setDialogHeader(new JLabel(RunMgrArb.getString(27)));
    dlg.setContent(panel);
    dlg.setInitialFocus(panel.getInitialFocus());
    panel.setJEWTDialog(dlg);
    dlg.setOKButtonEnabled(panel.canOk());
    // The dialog stays up until the target is accepted (or confirmed anyway) or the user cancels.
    while (dlg.runDialog())
    {
      if (panel.validateDefaultRunTarget(runProcess))
      {
        panel.commitTo(rc);
        return true;
      }
    }
    return false;
  }
}
