/*
 * Action listener that runs the panel's icon browse action when its button or control fires.
 */
package oracle.jdevimpl.externaltools.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.javatools.dialogs.ExceptionDialog;

public final class ToolDisplayPanelBrowseListener
  implements ActionListener
{
  final ToolDisplayPanel panel;
  public void actionPerformed(ActionEvent e)
  {
    try
    {
      panel.doBrowseIcon();
    }
    catch (RuntimeException re)
    {
      // Runtime failures from browsing are shown in an exception dialog parented to the panel.
      ExceptionDialog.showExceptionDialog(panel, re);
    }
  }

  public ToolDisplayPanelBrowseListener(ToolDisplayPanel panel) {
    this.panel = panel;
  }
}
