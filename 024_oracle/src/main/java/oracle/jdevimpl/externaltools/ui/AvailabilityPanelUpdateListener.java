/*
 * Action listener that asks an AvailabilityPanel to recompute which controls are enabled whenever
 * its source fires.
 */
package oracle.jdevimpl.externaltools.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.javatools.dialogs.ExceptionDialog;

public final class AvailabilityPanelUpdateListener
  implements ActionListener
{
  final AvailabilityPanel panel;
  public void actionPerformed(ActionEvent e)
  {
    try
    {
      panel.updateControlEnablement();
    }
    catch (RuntimeException re)
    {
      // A runtime failure during the update is reported in a dialog over the panel instead of
      // propagating.
      ExceptionDialog.showExceptionDialog(panel, re);
    }
  }

  public AvailabilityPanelUpdateListener(AvailabilityPanel panel) {
    this.panel = panel;
  }
}
