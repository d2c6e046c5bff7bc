package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.runner.RunConfigurationEditorUtil;

/**
 * The Remote page of a run configuration's Debugger settings: whether the remote connection parameters are asked for each time.
 */
public final class RemoteDebugSettingsPanel extends DefaultTraversablePanel
{
  private final JCheckBox promptCheckBox = new JCheckBox();

  public RemoteDebugSettingsPanel()
  {
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_runconfig_remote_html");
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0);
    ResourceUtils.resButton(promptCheckBox, "Ask for the Connection Parameters");
    add(promptCheckBox, gbc);
    gbc.gridy++;
    gbc.weighty = 1.0;
    add(new JLabel(), gbc);
  }

  public void onEntry(TraversableContext context)
  {
    DebugConfiguration settings = DebugConfiguration.getInstance(RunConfigurationEditorUtil.getRunConfiguration(context));
    promptCheckBox.setSelected(settings.isPromptForRemoteDebugging());
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    DebugConfiguration settings = DebugConfiguration.getInstance(RunConfigurationEditorUtil.getRunConfiguration(context));
    settings.setPromptForRemoteDebugging(promptCheckBox.isSelected());
  }
}
