/*
 * Edits a debug configuration's tracing lists through a modal one-page dialog. showTracingDialog
 * is the only way in, since the constructor is private. It builds a fresh panel, fills its two
 * text fields from the DebugConfiguration and runs the dialog. Only when the user confirms does it
 * write the texts back and notify the debugger singleton.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;

/**
 * The tracing settings of a run configuration's debugger: the classes and packages the debugger
 * steps into (included) and those it steps over (excluded), each a list separated by ';'.
 */
final class TracingPanel extends JPanel
{
  private final JTextField includeField = new JTextField(40);
  private final JTextField excludeField = new JTextField(40);

  private TracingPanel()
  {
    // A single-column grid: each label sits in the row above its field (rows 0 to 3), with small
    // gaps between them.
    super(new GridBagLayout());
    JLabel includeLabel = new JLabel("Included Classes and Packages:");
    includeLabel.setLabelFor(includeField);
    JLabel excludeLabel = new JLabel("Excluded Classes and Packages:");
    excludeLabel.setLabelFor(excludeField);
    add(includeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
    add(includeField, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.HORIZONTAL, new Insets(0, 0, 8, 0), 0, 0));
    add(excludeLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
    // Only this last row takes extra vertical space (weighty 1.0, anchored north-west), so the
    // rows stay packed at the top when the dialog grows.
    add(excludeField, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }

  /** Edits the tracing lists of debugConfiguration; true when they were changed. */
  static boolean showTracingDialog(DebugConfiguration debugConfiguration)
  {
    TracingPanel panel = new TracingPanel();
    panel.includeField.setText(debugConfiguration.getTracingInclude());
    panel.excludeField.setText(debugConfiguration.getTracingExclude());
    JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(panel, panel.includeField, "Tracing");
    // On cancel the configuration is left untouched and the debugger is not notified.
    if (!WizardLauncher.runDialog(dlg))
      return false;
    // Surrounding whitespace is trimmed off, so a field holding only spaces is stored as an empty
    // string.
    debugConfiguration.setTracingInclude(panel.includeField.getText().trim());
    debugConfiguration.setTracingExclude(panel.excludeField.getText().trim());
    // Called after both setters, so the debugger sees the two new lists together.
    JDebugger.getInstance().tracingChanged();
    return true;
  }
}
