/*
 * Forwards every change event to its data panel by calling dataPanelSettingsChanged(true),
 * ignoring the event's contents.
 */
package oracle.jdevimpl.runner.debug;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SettingsChangeListener
  implements ChangeListener
{

  public SettingsChangeListener(DataPanel dataPanel)
  {
    this.dataPanel = dataPanel;
  }

  public void stateChanged(ChangeEvent evt)
  {
    dataPanel.dataPanelSettingsChanged(true);
  }

  final DataPanel dataPanel;
}
