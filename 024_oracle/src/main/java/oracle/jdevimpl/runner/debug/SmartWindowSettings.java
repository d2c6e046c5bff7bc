/*
 * Holds the smart data window's settings as a copyable value object. Copying, either through the
 * copy constructor or copyTo, copies all four values into the target and fires a change event on
 * the target. The data panel settings are copied into the target's own instance rather than
 * shared. The setters fire no event, so listeners only hear of changes made by copying. equals
 * compares all four values.
 */
package oracle.jdevimpl.runner.debug;

import java.util.Arrays;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * The smart data window's settings: its data panel, how many source lines around the execution point and how many recent locations give its expressions, and whether they are sorted. Stored in the debugger's client settings under KEY_SETTINGS (JDebugger puts
 * the defaults there at start); getInstance reads them.
 */
public final class SmartWindowSettings extends ChangeEventSource implements Copyable
{
  public static final String KEY_SETTINGS = "SmartWindowOptions";

  /**
   * Created with the object and never replaced, so callers that get it from getDataPanelSettings
   * edit these settings in place.
   */
  private DataPanelSettings _dataPanelSettings = new DataPanelSettings();
  private int _numberOfLines;
  private int _numberOfLocations;
  private boolean _sortExpressions;

  static SmartWindowSettings getInstance()
  {
    // Returns whatever object is stored under KEY_SETTINGS in the debugger extension's client
    // settings; the cast fails if that object is of another type.
    return (SmartWindowSettings) ClientSetting.findOrCreate(JDebugger.getExtensionID()).getData(KEY_SETTINGS);
  }

  public SmartWindowSettings()
  {
    defaultInit();
  }

  public SmartWindowSettings(SmartWindowSettings that)
  {
    // A null source gives the defaults: 1 line, 3 locations, no sorting.
    if (that == null)
      defaultInit();
    else
      that.copyToImpl(this);
  }

  private void defaultInit()
  {
    _numberOfLines = 1;
    _numberOfLocations = 3;
    _sortExpressions = false;
  }

  public Object copyTo(Object object)
  {
    // With a null target, a new default instance is made and then overwritten with this object's
    // values.
    SmartWindowSettings copy = object != null ? (SmartWindowSettings) object : new SmartWindowSettings();
    copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl(SmartWindowSettings copy)
  {
    _dataPanelSettings.copyTo(copy._dataPanelSettings);
    copy._numberOfLines = _numberOfLines;
    copy._numberOfLocations = _numberOfLocations;
    copy._sortExpressions = _sortExpressions;
    // The event is fired on the copy, so listeners of the target object learn of its new values.
    copy.fireChangeEvent();
  }

  public DataPanelSettings getDataPanelSettings()
  {
    return _dataPanelSettings;
  }

  public int getNumberOfLines()
  {
    return _numberOfLines;
  }

  public void setNumberOfLines(int numberOfLines)
  {
    _numberOfLines = numberOfLines;
  }

  public int getNumberOfLocations()
  {
    return _numberOfLocations;
  }

  public void setNumberOfLocations(int numberOfLocations)
  {
    _numberOfLocations = numberOfLocations;
  }

  public boolean isSortExpressions()
  {
    return _sortExpressions;
  }

  public void setSortExpressions(boolean sortExpressions)
  {
    _sortExpressions = sortExpressions;
  }

  public boolean equals(Object o)
  {
    if (o == null || o.getClass() != getClass())
      return false;
    SmartWindowSettings that = (SmartWindowSettings) o;
    return _dataPanelSettings.equals(that._dataPanelSettings)
      && _numberOfLines == that._numberOfLines
      && _numberOfLocations == that._numberOfLocations
      && _sortExpressions == that._sortExpressions;
  }

  public int hashCode()
  {
    // Every instance gives the same hash, so equal objects always hash alike whatever their field
    // values.
    return KEY_SETTINGS.hashCode();
  }
}
