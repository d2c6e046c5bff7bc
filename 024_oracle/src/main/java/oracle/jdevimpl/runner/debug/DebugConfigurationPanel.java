/*
 * Edits the debugger settings of the run configuration being edited: three stacked text fields for
 * the JPDA arguments and the included and excluded tracing lists. onEntry loads the values that
 * DebugConfiguration stores for the context's run configuration into the fields. onExit writes the
 * fields back, trimmed, so each visit to the page starts from the stored values.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.runner.RunConfigurationEditorUtil;

/**
 * The Debugger page of a run configuration: the arguments that start a program with the JPDA debug agent (<port> stands for the port chosen), and the classes and packages the debugger steps into and over.
 */
public final class DebugConfigurationPanel extends DefaultTraversablePanel
{
  private final JTextField argumentsField = new JTextField();
  private final JTextField tracingIncludeField = new JTextField();
  private final JTextField tracingExcludeField = new JTextField();

  public DebugConfigurationPanel()
  {
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_runconfig_debugger_html");
    setLayout(new GridBagLayout());
    // gridwidth 0 is GridBagConstraints.REMAINDER, so each row spans the full width, and weightx
    // 1.0 lets it stretch; only gridy changes from row to row.
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0);
    add(labelled("JPDA Debug Arguments:", argumentsField), gbc);
    gbc.gridy++;
    add(labelled("Included Classes and Packages:", tracingIncludeField), gbc);
    gbc.gridy++;
    add(labelled("Excluded Classes and Packages:", tracingExcludeField), gbc);
    gbc.gridy++;
    // The empty label last takes all spare height through weighty 1.0, which keeps the three rows
    // at the top instead of centered.
    gbc.weighty = 1.0;
    add(new JLabel(), gbc);
  }

  /**
   * Builds one row: the label keeps its own width with a 5-pixel gap after it, and the field takes
   * the rest; ResourceUtils.resLabel fills the label from text for the given field.
   */
  private static JPanel labelled(String text, JComponent field)
  {
    JPanel panel = new JPanel(new GridBagLayout());
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, field, text);
    panel.add(label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    panel.add(field, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    return panel;
  }

  public void onEntry(TraversableContext context)
  {
    DebugConfiguration settings = DebugConfiguration.getInstance(RunConfigurationEditorUtil.getRunConfiguration(context));
    argumentsField.setText(settings.getJPDADebugArguments());
    tracingIncludeField.setText(settings.getTracingInclude());
    tracingExcludeField.setText(settings.getTracingExclude());
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    DebugConfiguration settings = DebugConfiguration.getInstance(RunConfigurationEditorUtil.getRunConfiguration(context));
    // Trimming stores " -Xdebug " as "-Xdebug", so spaces typed around a value are not saved.
    settings.setJPDADebugArguments(argumentsField.getText().trim());
    settings.setTracingInclude(tracingIncludeField.getText().trim());
    settings.setTracingExclude(tracingExcludeField.getText().trim());
  }
}
