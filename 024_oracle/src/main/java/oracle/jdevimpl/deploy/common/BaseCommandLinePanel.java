/*
 * A page holding a single wrapped text area for a command-line template, plus a restore button.
 * Subclasses supply the help ID, the label and the default text. getCmdLine reads the area, and
 * setCmdLine fills it, falling back to the default.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * A page editing one command-line template (its ${macro}s filled in when it runs), with a button
 * that restores the default template.
 */
public abstract class BaseCommandLinePanel extends DefaultTraversablePanel
{
  private final JTextArea _taCmdLine = new JTextArea(8, 50);
  private final String _defaultCmdLine;

  protected BaseCommandLinePanel(String helpID, String cmdLineLabel, String defaultCmdLine)
  {
    _defaultCmdLine = defaultCmdLine;
    setLayout(new BorderLayout(0, 5));
    setHelpID(helpID);
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, _taCmdLine, cmdLineLabel);
    _taCmdLine.setLineWrap(true);
    JButton restore = new JButton();
    ResourceUtils.resButton(restore, CommonArb.getString(CommonArb.CLP_RESTORE_PANEL_BUTTON));
    // The listener is given the panel itself, not the text area.
    restore.addActionListener(new DefaultCmdLineListener(this));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    buttons.add(restore);
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(_taCmdLine), BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  /** The command line's text area. */
  static JTextArea getTaCmdLine(BaseCommandLinePanel panel)
  {
    // Package-level and static, so other classes in this package can reach the private area of a
    // given panel.
    return panel._taCmdLine;
  }

  public String getDefaultCmdLine()
  {
    return _defaultCmdLine;
  }

  public String getCmdLine()
  {
    return _taCmdLine.getText();
  }

  /** Shows the command line; null shows the default. */
  public void setCmdLine(String cmdLine)
  {
    // Only null brings back the default template; an empty string leaves the area empty.
    _taCmdLine.setText(cmdLine != null ? cmdLine : _defaultCmdLine);
  }
}
