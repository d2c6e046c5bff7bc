/*
 * Forwards every action event to the picker panel's editFinished method, so an action on the edit
 * component ends the panel's current edit.
 */
package oracle.jdeveloper.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class PickerPanelActionListener implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    panel.editFinished();
  }

  public PickerPanelActionListener(PickerPanel panel)
  {
    this.panel = panel;
  }

  final PickerPanel panel;
} // end of class PickerPanelActionListener
