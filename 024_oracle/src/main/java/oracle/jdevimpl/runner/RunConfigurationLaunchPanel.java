/*
 * Shows and edits the launch settings of one run configuration: a default-run-target subpanel on
 * top, and below it a grid with Java options, program arguments, a run directory with a browse
 * button, and a remote debugging checkbox. onEntry looks up the run configuration in the
 * traversable context and copies each value into its control. onExit looks it up again and writes
 * every control back in the same order. The static showTargetDialog reuses the target subpanel
 * alone in a modal dialog and stores the chosen target only once it validates.
 */
package oracle.jdevimpl.runner;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Project;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurationEditorUtil;

/**
 * The launch settings of a run configuration: the default run target, which a run asks for when
 * the project has none; the Java options, program arguments and run directory of the run; and
 * whether it is started for remote debugging and profiling.
 */
public class RunConfigurationLaunchPanel extends DefaultTraversablePanel
{
  private final DefaultRunnablePanel defaultRunnablePanel = new DefaultRunnablePanel();

  private final JTextField javaOptionsField = new JTextField();
  private final JTextField programArgumentsField = new JTextField();
  private final URLTextField runDirectoryField = new URLTextField(null, true, false);
  private final JCheckBox remoteDebuggingCheckBox = new JCheckBox();

  public RunConfigurationLaunchPanel()
  {
    setLayout(new BorderLayout());
    add(defaultRunnablePanel, BorderLayout.NORTH);
    JPanel settings = new JPanel(new GridBagLayout());
    JLabel javaOptionsLabel = new JLabel();
    JLabel programArgumentsLabel = new JLabel();
    JLabel runDirectoryLabel = new JLabel();
    JButton browseButton = new JButton();
    ResourceUtils.resLabel(javaOptionsLabel, javaOptionsField, RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_LAUNCH_JAVA_OPTIONS_LABEL));
    ResourceUtils.resLabel(programArgumentsLabel, programArgumentsField, RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_LAUNCH_PROGRAM_ARGUMENTS_LABEL));
    ResourceUtils.resLabel(runDirectoryLabel, runDirectoryField, RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_LAUNCH_RUN_DIRECTORY_LABEL));
    ResourceUtils.resButton(browseButton, RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_LAUNCH_RUN_DIRECTORY_BUTTON));
    ResourceUtils.resButton(remoteDebuggingCheckBox, RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_LAUNCH_REMOTE_DEBUGGING_PROFILING_CHECKBOX));
    runDirectoryField.setDialogTitle(RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_LAUNCH_RUN_DIRECTORY_TITLE));
    // The run directory field is itself the browse button's action listener, so pressing the
    // button opens the field's own chooser under the title set just above.
    browseButton.addActionListener(runDirectoryField);
    int y = 0;
    // Each label takes a full row of its own (gridwidth 0 spans the rest of the grid) and its
    // field goes on the next row, so y runs 0 to 5 over the three pairs and the checkbox lands on
    // row 6.
    for (JLabel label : new JLabel[] { javaOptionsLabel, programArgumentsLabel, runDirectoryLabel })
    {
      settings.add(label, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(8, 0, 2, 0), 0, 0));
      // getLabelFor returns the field that resLabel tied to this label. Weight 1.0 lets the field
      // take the extra width, leaving column 1 free for the browse button on the run directory
      // row.
      settings.add(label.getLabelFor(), new GridBagConstraints(0, y, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      if (label == runDirectoryLabel)
        settings.add(browseButton, new GridBagConstraints(1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
      // A second increment, after the one in the label's constraints, moves past the field's row.
      y++;
    }
    settings.add(remoteDebuggingCheckBox, new GridBagConstraints(0, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, new Insets(8, 0, 0, 0), 0, 0));
    add(settings, BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    RunConfiguration rc = RunConfigurationEditorUtil.getRunConfiguration(tc);
    // No project is passed here, unlike in showTargetDialog.
    defaultRunnablePanel.loadFrom(rc, null);
    javaOptionsField.setText(rc.getJavaOptions());
    programArgumentsField.setText(rc.getProgramArguments());
    runDirectoryField.setURL(rc.getRunDirectoryURL());
    remoteDebuggingCheckBox.setSelected(rc.isRemoteDebuggingProfiling());
  }

  public void onExit(TraversableContext tc)
  {
    RunConfiguration rc = RunConfigurationEditorUtil.getRunConfiguration(tc);
    // The run configuration is fetched from tc again rather than kept from onEntry.
    defaultRunnablePanel.commitTo(rc);
    rc.setJavaOptions(javaOptionsField.getText());
    rc.setProgramArguments(programArgumentsField.getText());
    rc.setRunDirectoryURL(runDirectoryField.getURL());
    rc.setRemoteDebuggingProfiling(remoteDebuggingCheckBox.isSelected());
  }

  /**
   * Asks for the default run target of project's active run configuration and stores it; false
   * when the user cancels (or nobody can be asked).
   */
  public static boolean showTargetDialog(Project project, JRunProcess runProcess)
  {
    // With no display no dialog can be shown, so the call answers as if the user cancelled.
    if (GraphicsEnvironment.isHeadless())
      return false;
    DefaultRunnablePanel panel = new DefaultRunnablePanel();
    RunConfiguration rc = runProcess.getRunConfiguration();
    panel.loadFrom(rc, project);
    JEWTDialog dlg = DialogUtil.createJEWTDialogOwnedBy(Ide.getMainWindow());
    dlg.setTitle(RunMgrArb.getString(RunMgrArb.TARGET_DIALOG_TITLE));
    dlg.setDialogHeader(new JLabel(RunMgrArb.getString(RunMgrArb.TARGET_DIALOG_MESSAGE)));
    dlg.setContent(panel);
    dlg.setInitialFocus(panel.getInitialFocus());
    panel.setJEWTDialog(dlg);
    // OK starts enabled only when the panel's canOk holds for the loaded target.
    dlg.setOKButtonEnabled(panel.canOk());
    // The dialog stays up until the target is accepted (or confirmed anyway) or the user cancels.
    while (dlg.runDialog())
    {
      // runDialog returns true on OK; a target that fails validation shows the dialog again, and
      // rc is changed only after it passes.
      if (panel.validateDefaultRunTarget(runProcess))
      {
        panel.commitTo(rc);
        return true;
      }
    }
    // Reached only on cancel, so rc keeps its old target.
    return false;
  }
}
