package oracle.jdevimpl.runner.debug;

import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
    Settings for the panes of the Monitors option category.
    Holds the DataPanelSettings and the ThreadsPanelSettings
    for the Monitors window.
 */
public final class MonitorsWindowSettings implements Copyable {
  
  /**
   * The shared instance lives in the debugger extension's client settings under KEY_SETTINGS. The
   * cast assumes that entry holds this type.
   */
  static MonitorsWindowSettings getInstance() {
    return ((MonitorsWindowSettings)ClientSetting.findOrCreate(JDebugger.getExtensionID()).getData(KEY_SETTINGS));
  }

  /**
   * Root key in the debugger settings map for the monitor windows settings.
   */
  public static final String KEY_SETTINGS = "MonitorsWindowOptions";

  /**
   * Creates a default {@code MonitorsWindowsSettings} object.
   */
  public MonitorsWindowSettings() {
    super();

    defaultInit();
  }

  /**
   * Creates a {@code MonitorsWindowSettings} obect from the values
   * of {@code that}.
   * @param that the item whose value is used to initialize this item
   */
  public MonitorsWindowSettings(MonitorsWindowSettings that) {
    super();

    if (that == null) {
      defaultInit();
    }
    else {
      // The field initializers have already created fresh sub-settings, so copyTo fills them in
      // rather than sharing that's objects.
      that.copyTo(this);
    }
  }

  /**
   * Intentionally empty: the defaults come entirely from the field initializers.
   */
  private void defaultInit() {
  }

  /**
   * Implement from {@code Copyable} interface
   * @param  object           Specifies a <code>MonitorsWindowsSettings</code> object
   *                          into which the values of this <code>MonitorsWindowsSettings</code>
   *                          object are to be copied. If <code>object</code> is
   *                          null, a new <code>MonitorsWindowsSettings</code>
   *                          object is created and then populated
   *                          with the values of this <code>MonitorsWindowsSettings</code>
   *                          object.
   * @return The <code>MonitorsWindowsSettings</code> object into which this
   *         object is copied.
   */
  public Object copyTo(Object object) {
    // A null target gets a new instance; a target of any other type fails the cast.
    final MonitorsWindowSettings copy =
      (object != null) ? (MonitorsWindowSettings)object : new MonitorsWindowSettings();

    // Values are copied into the target's existing sub-settings, so references already obtained
    // from its getters stay valid.
    _dataPanelSettings.copyTo(copy._dataPanelSettings);
    _threadsPanelSettings.copyTo(copy._threadsPanelSettings);

    return copy;
  }
  
  /**
   * Returns the settings for the Data panel of the Monitors window.
   * @return The settings for the Data panel of the Monitors window.
   */
  public DataPanelSettings getDataPanelSettings() {
    // Returns the live instance; changes to it change these settings.
    return _dataPanelSettings;
  }
  
  /**
   * Sets the settings for the Data panel of the Monitors window.
   * @param dataPanelSettings A DataPanelSettings object.
   */
  public void setDataPanelSettings(DataPanelSettings dataPanelSettings) {
    // Only the values are copied; the argument is not retained and must not be null.
    dataPanelSettings.copyTo(_dataPanelSettings);
  }

  /**
   * Returns the settings for the Threads panel of the Monitors window.
   * @return The settings for the Threads panel of the Monitors window.
   */
  public ThreadsPanelSettings getThreadsPanelSettings() {
    return _threadsPanelSettings;
  }
  
  /**
   * Sets the settings for the Threads panel of the Monitors window.
   * @param threadsPanelSettings A ThreadsPanelSettings object.
   */
  public void setThreadsPanelSettings(ThreadsPanelSettings threadsPanelSettings) {
    threadsPanelSettings.copyTo(_threadsPanelSettings);
  }

  /**
   * Implement the {@code Object.equals}.
   * @param  o the object to compare
   * @return <code>true</code> if <code>o</code> has the same class
   *         and the same values as this <code>MonitorsWindowSettings</code>
   *         object.
   */
  public boolean equals(Object o) {
    // Requires the exact same class, not just a subclass or superclass.
    return
      o != null &&
      o.getClass() == getClass() &&
      equalsImpl((MonitorsWindowSettings)o);
  }

  /**
   * Tests equal-by-value to another {@code MonitorsWindowSettings} object.
   * Both items that are being compared must have the same values for them to
   * be considered equal by value. 
   * @param ws The Monitor settings object to compare to see if
   *           its values are the same as this object.
   * @return {@code true} if the specified {@code MonitorsWindowSettings}
   *         object has the same values as this object.
   */
  protected final boolean equalsImpl(MonitorsWindowSettings ws) {
    return
      ModelUtil.areEqual(_dataPanelSettings, ws._dataPanelSettings) &&
      ModelUtil.areEqual(_threadsPanelSettings, ws._threadsPanelSettings);
  }


  private DataPanelSettings         _dataPanelSettings = new DataPanelSettings();
  private ThreadsPanelSettings      _threadsPanelSettings = new ThreadsPanelSettings();
}
