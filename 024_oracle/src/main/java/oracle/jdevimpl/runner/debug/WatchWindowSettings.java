package oracle.jdevimpl.runner.debug;

import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * Settings of the watch window, stored in the debugger's client settings.
 */
public final class WatchWindowSettings implements Copyable
{
  // Key for settings storage in the client settings
  public static final String KEY_SETTINGS = "WatchWindowOptions";

  //----------------------------
  // Instance Fields
  //----------------------------
  private DataPanelSettings _dataPanelSettings = new DataPanelSettings();

  //-----------------------------------------------------
  // Static methods for accessing the settings
  //-----------------------------------------------------
  static WatchWindowSettings getInstance()
  {
    // The settings live under KEY_SETTINGS in the debugger extension's client settings. The cast
    // assumes the stored data is of this type.
    return (WatchWindowSettings)(ClientSetting.findOrCreate(JDebugger.getExtensionID()).getData(KEY_SETTINGS));
  }

  /**
   * Create a new settings object with default values.
   */
  public WatchWindowSettings()
  {
    defaultInit();
  }

  /**
   * Copy constructor. A null source gives defaults. Otherwise the values are copied into the
   * DataPanelSettings the field initializer already created.
   */
  public WatchWindowSettings( WatchWindowSettings from)
  {
    if( from == null)
    {
      defaultInit();
    }
    else
    {
      from.copyTo( this);
    }
  }

  //-----------------------------------------------------
  // Special Methods
  //----------------------------------------------------
  // sets all the properties to their default values
  private void defaultInit()
  {
  }

  //-----------------------------------------------------
  // Copyable implementation
  //----------------------------------------------------
  /**
   * Copy all details of this object into another instance.
   * @param object the target of the copy.
   * @return the target of the copy.
   */
  public Object copyTo(
    Object object
    )
  {
    // A null target allocates a new instance. A non-null target that is not a WatchWindowSettings
    // throws ClassCastException. Values go into the target's own DataPanelSettings, so the two
    // objects never share it.
    WatchWindowSettings copy = (object != null) ? (WatchWindowSettings)object : new WatchWindowSettings();
    _dataPanelSettings.copyTo(copy._dataPanelSettings);
    return copy;
  }

  public DataPanelSettings getDataPanelSettings()
  {
    // Returns the live object, not a copy. Changes made to it change these settings directly, and
    // the settings panel's onExit relies on this.
    return _dataPanelSettings;
  }

  public void setDataPanelSettings(DataPanelSettings value)
  {
    // Copies the values in without keeping a reference to value, so later edits to value have no
    // effect here. A null value throws NullPointerException.
    value.copyTo(_dataPanelSettings);
  }

  //-----------------------------------------------------
  // Overridden methods
  //----------------------------------------------------
  /**
   * Test equality of two values.
   *
   * @param object The object to compare for equality.
   * @return true if the values are equal, else false.
   */
  public boolean equals( Object object)
  {
    // Requires the exact same class; subclasses never compare equal.
    if (object != null && object.getClass() == getClass())
    {
      return equalsImpl( (WatchWindowSettings)object);
    }
    else
    {
      return false;
    }
  }

  /**
   * Test equality of this object and another.
   *
   * @param that settings object to compare with
   * @return true if the objects are equal
   */
  protected final boolean equalsImpl( WatchWindowSettings that)
  {
    return
      ModelUtil.areEqual( this._dataPanelSettings, that._dataPanelSettings);
  }

}
