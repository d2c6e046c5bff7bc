/*
 * Holds the heap window's options: the settings of its data panel, a flag for soft and weak
 * references, and a maximum depth. getInstance fetches the shared instance from the debugger's
 * client settings under KEY_SETTINGS. The copy constructor and copyTo both go through copyToImpl,
 * which copies every field into the target and then fires a change event on that target, so its
 * listeners hear of the new values.
 */
package oracle.jdevimpl.runner.debug;

import java.util.Arrays;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * The heap window's settings: its data panel, whether soft and weak references are ignored when looking for an object's ancestors, and how deep the search goes. Stored in the debugger's client settings under KEY_SETTINGS (JDebugger puts
 * the defaults there at start); getInstance reads them.
 */
public final class HeapWindowSettings extends ChangeEventSource implements Copyable
{
  public static final String KEY_SETTINGS = "HeapWindowOptions";

  private DataPanelSettings _dataPanelSettings = new DataPanelSettings();
  private boolean _ignoreSoftWeak;
  private int _maximumDepth;

  static HeapWindowSettings getInstance()
  {
    // The cast expects the object stored under KEY_SETTINGS to be a HeapWindowSettings.
    return (HeapWindowSettings) ClientSetting.findOrCreate(JDebugger.getExtensionID()).getData(KEY_SETTINGS);
  }

  public HeapWindowSettings()
  {
    defaultInit();
  }

  public HeapWindowSettings(HeapWindowSettings that)
  {
    // A null source gives the defaults; otherwise every field is copied from that.
    if (that == null)
      defaultInit();
    else
      that.copyToImpl(this);
  }

  private void defaultInit()
  {
    _ignoreSoftWeak = true;
    _maximumDepth = 10;
  }

  public Object copyTo(Object object)
  {
    // With no target, a new default instance is made and then overwritten.
    HeapWindowSettings copy = object != null ? (HeapWindowSettings) object : new HeapWindowSettings();
    copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl(HeapWindowSettings copy)
  {
    // The values go into the target's own DataPanelSettings object; the target keeps its reference
    // and does not share this one.
    _dataPanelSettings.copyTo(copy._dataPanelSettings);
    copy._ignoreSoftWeak = _ignoreSoftWeak;
    copy._maximumDepth = _maximumDepth;
    copy.fireChangeEvent();
  }

  public DataPanelSettings getDataPanelSettings()
  {
    return _dataPanelSettings;
  }

  public boolean isIgnoreSoftWeak()
  {
    return _ignoreSoftWeak;
  }

  public void setIgnoreSoftWeak(boolean ignoreSoftWeak)
  {
    _ignoreSoftWeak = ignoreSoftWeak;
  }

  public int getMaximumDepth()
  {
    return _maximumDepth;
  }

  public void setMaximumDepth(int maximumDepth)
  {
    _maximumDepth = maximumDepth;
  }

  public boolean equals(Object o)
  {
    if (o == null || o.getClass() != getClass())
      return false;
    HeapWindowSettings that = (HeapWindowSettings) o;
    return _dataPanelSettings.equals(that._dataPanelSettings)
      && _ignoreSoftWeak == that._ignoreSoftWeak
      && _maximumDepth == that._maximumDepth;
  }

  public int hashCode()
  {
    // The hash is the same constant for every instance, which stays consistent with equals
    // whatever the field values are.
    return KEY_SETTINGS.hashCode();
  }
}
