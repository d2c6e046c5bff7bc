/*
 * Resets the panel's icon location field to the default icon URL that the tool's type reports for
 * the current tool.
 */
package oracle.jdevimpl.externaltools.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.ExceptionDialog;

public final class ToolDisplayPanelDefaultIconListener
  implements ActionListener
{
  final ToolDisplayPanel panel;
  public void actionPerformed(ActionEvent ae)
  {
    try
    {
      URL u = panel.m_env.getType().getDefaultIconURL(panel.m_env.getTool());

      // File URLs are shown as platform paths, and other URLs, such as ide.fileicon ones, as their
      // URL text.
      if("file".equals(u.getProtocol()))
      {
        panel.m_tfIconLocation.setText(URLFileSystem.getPlatformPathName(u));
      }
      else
      {
        panel.m_tfIconLocation.setText(u.toString());
      }
    }
    catch (RuntimeException re)
    {
      // Any runtime failure is reported in a dialog over the panel.
      ExceptionDialog.showExceptionDialog(panel, re);
    }
  }

  public ToolDisplayPanelDefaultIconListener(ToolDisplayPanel panel) {
    this.panel = panel;
  }
}
