/*
 * Holds the inspector windows' options, which are only the settings of their data panel.
 * getInstance reads the shared instance from the debugger's client settings under KEY_SETTINGS.
 * copyTo and the copy constructor copy the data panel settings into another instance and fire a
 * change event on it.
 */
package oracle.jdevimpl.runner.debug;

import java.util.Arrays;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * The inspector windows' settings: their data panel. Stored in the debugger's client settings under KEY_SETTINGS (JDebugger puts
 * the defaults there at start); getInstance reads them.
 */
public final class InspectorWindowSettings extends ChangeEventSource implements Copyable
{
  public static final String KEY_SETTINGS = "InspectorWindowOptions";

  private DataPanelSettings _dataPanelSettings = new DataPanelSettings();

  static InspectorWindowSettings getInstance()
  {
    return (InspectorWindowSettings) ClientSetting.findOrCreate(JDebugger.getExtensionID()).getData(KEY_SETTINGS);
  }

  public InspectorWindowSettings()
  {
    defaultInit();
  }

  public InspectorWindowSettings(InspectorWindowSettings that)
  {
    if (that == null)
      defaultInit();
    else
      that.copyToImpl(this);
  }

  /**
   * No field besides the data panel settings needs a default, and that object already starts as a
   * new DataPanelSettings.
   */
  private void defaultInit()
  {
  }

  public Object copyTo(Object object)
  {
    InspectorWindowSettings copy = object != null ? (InspectorWindowSettings) object : new InspectorWindowSettings();
    copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl(InspectorWindowSettings copy)
  {
    _dataPanelSettings.copyTo(copy._dataPanelSettings);
    // The event fires on the receiving instance, not on this one.
    copy.fireChangeEvent();
  }

  public DataPanelSettings getDataPanelSettings()
  {
    return _dataPanelSettings;
  }

  public boolean equals(Object o)
  {
    if (o == null || o.getClass() != getClass())
      return false;
    InspectorWindowSettings that = (InspectorWindowSettings) o;
    return _dataPanelSettings.equals(that._dataPanelSettings);
  }

  public int hashCode()
  {
    // The hash is the same for every instance, which keeps it consistent with equals.
    return KEY_SETTINGS.hashCode();
  }
}
