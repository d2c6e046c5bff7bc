/*
 * Runs on the Swing event thread once the error page scan ends. It stops and hides the scan
 * progress bar, warns when no error pages were found, and enables the list only if it has entries.
 * Then, while holding the panel's monitor, it clears the panel's timer task and marks the project
 * as scanned.
 */
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.awt.Window;

import javax.swing.SwingUtilities;

import oracle.ide.dialogs.MessageDialog;
import oracle.jdevimpl.webapp.jsp.JspArb;

public final class UseErrorPageTraversablePanel$1$1 implements Runnable
{

  public void run()
  {
    UseErrorPageTraversablePanel.getScanningProjectProgressBar(task.panel).setIndeterminate(false);
    UseErrorPageTraversablePanel.getScanningProjectProgressBar(task.panel).setVisible(false);
    if (UseErrorPageTraversablePanel$1.getV$defaultListModel(task).getSize() == 0)
    {
      // Warn user if the scan found nothing.
      final Window windowAncestor = SwingUtilities.getWindowAncestor(task.panel);
      // The message is shown only while the panel's window is on screen, so a wizard that is
      // already closed gets no dialog.
      if (windowAncestor != null && windowAncestor.isVisible())
      {
        MessageDialog.information(task.
          panel, JspArb.getString(JspArb.USE_ERROR_PAGE_PANEL_PROJECT_DOES_NOT_CONTAIN_ANY_ERROR_PAGES_ERROR), JspArb.getString(JspArb.USE_ERROR_PAGE_PANEL_INFO_TITLE), null);
      }
    }
    // Enabling depends on the final model size, so an empty result leaves the list disabled.
    UseErrorPageTraversablePanel.getErrorPagesList(task.panel)
      .setEnabled(UseErrorPageTraversablePanel$1.getV$defaultListModel(task).getSize() != 0);
    // The task reference and the scanned flag are changed together under one lock, so code
    // synchronized on the panel sees both updates or neither.
    synchronized (task.panel)
    {
      UseErrorPageTraversablePanel.setTimerTask(task.panel, null);
      UseErrorPageTraversablePanel.setProjectScanned(task.panel, true);
    }
  }

  public UseErrorPageTraversablePanel$1$1(UseErrorPageTraversablePanel$1 task)
  {
    super();
    this.task = task;
  }

  final UseErrorPageTraversablePanel$1 task;
}
