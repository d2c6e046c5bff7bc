/*
 * Forwards every change event it receives to the given ThreadsPanel by calling
 * threadsPanelSettingsChanged(true), and keeps no other state.
 */
package oracle.jdevimpl.runner.debug;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ThreadsPanelChangeListener
  implements ChangeListener
{
  final ThreadsPanel _threadsPanel;
  
  public void stateChanged(ChangeEvent changeEvent)
  {
    _threadsPanel.threadsPanelSettingsChanged(true);
  }
  
  public ThreadsPanelChangeListener(ThreadsPanel threadsPanel)
  {
    super();
    
    _threadsPanel = threadsPanel;
  }
}
