/*
 * Button action that resets the panel's command-line text to the panel's default command line,
 * replacing whatever the user typed.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DefaultCmdLineListener
  implements ActionListener
{
  final BaseCommandLinePanel panel;

  public void actionPerformed(ActionEvent e)
  {
    BaseCommandLinePanel.getTaCmdLine(panel).setText(panel.getDefaultCmdLine());
  }

  public DefaultCmdLineListener(BaseCommandLinePanel panel)
  {
    this.panel = panel;
  }
}
