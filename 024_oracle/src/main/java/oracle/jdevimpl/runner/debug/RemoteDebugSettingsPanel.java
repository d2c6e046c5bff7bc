/*
 * Lets the user edit two remote-debugging settings of the run configuration being edited: whether
 * the JPDA connection attaches or listens, and whether the connection parameters are asked for.
 * The constructor stacks two grouped radio buttons and a check box in one column. onEntry loads
 * the values from the DebugConfiguration of the context's run configuration into the controls, and
 * onExit writes them back to it.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.runner.RunConfigurationEditorUtil;

/**
 * The Remote page of a run configuration's Debugger settings: whether the debugger attaches to the remote VM or
 * listens for it to connect, and whether the remote connection parameters are asked for each time.
 */
public final class RemoteDebugSettingsPanel extends DefaultTraversablePanel
{
  private final JCheckBox promptCheckBox = new JCheckBox();
  private final JRadioButton attachButton = new JRadioButton();
  private final JRadioButton listenButton = new JRadioButton();

  public RemoteDebugSettingsPanel()
  {
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_runconfig_remote_html");
    setLayout(new GridBagLayout());
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each control fills its own row; each
    // add is followed by gridy++ to put the next control below it.
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0);
    ResourceUtils.resButton(attachButton, "&Attach to JPDA");
    ResourceUtils.resButton(listenButton, "&Listen for JPDA");
    // The button group keeps exactly one of Attach and Listen selected once onEntry has set one.
    ButtonGroup protocol = new ButtonGroup();
    protocol.add(attachButton);
    protocol.add(listenButton);
    add(attachButton, gbc);
    gbc.gridy++;
    add(listenButton, gbc);
    gbc.gridy++;
    ResourceUtils.resButton(promptCheckBox, "Ask for the Connection Parameters");
    add(promptCheckBox, gbc);
    gbc.gridy++;
    // The empty label takes all leftover height (weighty 1), which keeps the controls packed at
    // the top.
    gbc.weighty = 1.0;
    add(new JLabel(), gbc);
  }

  public void onEntry(TraversableContext context)
  {
    DebugConfiguration settings = DebugConfiguration.getInstance(RunConfigurationEditorUtil.getRunConfiguration(context));
    promptCheckBox.setSelected(settings.isPromptForRemoteDebugging());
    // Any stored protocol other than the listen constant, null included, shows as Attach.
    boolean listen = DebugConfiguration.PROTOCOL_JPDA_LISTEN.equals(settings.getRemoteProtocol());
    listenButton.setSelected(listen);
    attachButton.setSelected(!listen);
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    DebugConfiguration settings = DebugConfiguration.getInstance(RunConfigurationEditorUtil.getRunConfiguration(context));
    settings.setPromptForRemoteDebugging(promptCheckBox.isSelected());
    // With Attach chosen, a stored protocol that is not the listen value is left as it is; only a
    // stored listen value is replaced by PROTOCOL_JPDA.
    if (listenButton.isSelected())
      settings.setRemoteProtocol(DebugConfiguration.PROTOCOL_JPDA_LISTEN);
    else if (DebugConfiguration.PROTOCOL_JPDA_LISTEN.equals(settings.getRemoteProtocol()))
      settings.setRemoteProtocol(DebugConfiguration.PROTOCOL_JPDA);
  }
}
