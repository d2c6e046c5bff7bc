package oracle.jdevimpl.webapp.inspector.propertyeditor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Clears the panel's value whenever a list selection changes.
 */
public final class LocalePanelSelectionListener
  implements ListSelectionListener
{
  /**
   * Runs for every selection event, including adjusting ones, because getValueIsAdjusting is not
   * checked.
   */
  public void valueChanged(ListSelectionEvent listselectionevent)
  {
    // clear the panel's value
    localePanel.m_Value = null;
  }

  public LocalePanelSelectionListener(LocalePanel localepanel)
  {
    super();
    this.localePanel = localepanel;
  }

  final LocalePanel localePanel;
}
