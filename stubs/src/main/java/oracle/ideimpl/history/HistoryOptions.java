// Stand-in for the IDE host's local-history options: whether local history is kept (on unless the setting "ide.history.enabled" is false).
package oracle.ideimpl.history;

import oracle.ide.config.ChangeEventSource;

public class HistoryOptions extends ChangeEventSource
{
  private boolean enabled = !"false".equals(System.getProperty("ide.history.enabled"));

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
    fireChangeEvent();
  }
}
