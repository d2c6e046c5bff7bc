/*
 * Holds the locals window options: three flags (sort variables by name, hide out-of-scope
 * variables, show the static folder) and a nested DataPanelSettings. getInstance fetches the
 * stored copy from this extension's client settings under KEY_SETTINGS. copyTo and the copy
 * constructor copy every field, and equals compares every field.
 */
package oracle.jdevimpl.runner.debug;

import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

public final class LocalsWindowSettings implements Copyable {

  /**
   * User option settings.
   */
  public static final String KEY_SETTINGS = "LocalsWindowOptions";

  /**
   *  Data Panel specific options
   */
  private DataPanelSettings _dataPanelSettings = new DataPanelSettings();
  private boolean _sortVarsByName;
  private boolean _hideOutOfScopeVars;
  private boolean _showStaticFolder;

  /**
   * The cast assumes the data registered under KEY_SETTINGS in this extension's ClientSetting is a
   * LocalsWindowSettings.
   */
  static LocalsWindowSettings getInstance() {
    ClientSetting settings = ClientSetting.findOrCreate(JDebugger.getExtensionID());
    return (LocalsWindowSettings)settings.getData(KEY_SETTINGS);
  }

  public LocalsWindowSettings()
  {
    defaultInit();
  }

  /**
   * A null source gives the defaults; otherwise copyTo fills in this instance, nested data panel
   * settings included.
   */
  public LocalsWindowSettings(LocalsWindowSettings rhs)
  {
    if(rhs == null)
      defaultInit();
    else
      rhs.copyTo(this);
  }
              
              
  /**
   * By default variables are unsorted, out-of-scope variables are hidden and the static folder is
   * shown; the field initializer already created the data panel settings.
   */
  private void defaultInit()
  {
    _sortVarsByName = false;
    _hideOutOfScopeVars = true;
    _showStaticFolder = true;
  }

 

  // Implements Copyable
    /**
     * {@inheritDoc}
     */
  public Object copyTo(Object rhsO)
  {
    // With a null target a fresh instance is made, its defaults are overwritten and it is
    // returned, so copyTo(null) yields a full copy.
    LocalsWindowSettings rhs =
      ((rhsO != null) ? (LocalsWindowSettings)rhsO : new LocalsWindowSettings());
    
    // Set up the basic copyable settings.
    rhs._sortVarsByName = this._sortVarsByName;
    rhs._hideOutOfScopeVars = this._hideOutOfScopeVars;
    rhs._showStaticFolder = this._showStaticFolder;

    // Now the composites
    _dataPanelSettings.copyTo(rhs._dataPanelSettings);
    
    return rhs;
  }

  public DataPanelSettings getDataPanelSettings()
  { return _dataPanelSettings; }
  /**
   * Copies the contents of dataPs into the held object, so a reference from getDataPanelSettings
   * stays the live one.
   */
  public void setDataPanelSettings(DataPanelSettings dataPs)
  { dataPs.copyTo(_dataPanelSettings); }

  public boolean isSortVarsByName()
  {
    return _sortVarsByName;
  }

  public void setSortVarsByName(boolean sortVarsByName)
  {
    _sortVarsByName = sortVarsByName;
  }

  public boolean isHideOutOfScopeVars()
  {
    return _hideOutOfScopeVars;
  }

  public void setHideOutOfScopeVars(boolean hideOutOfScopeVars)
  {
    _hideOutOfScopeVars = hideOutOfScopeVars;
  }

  public boolean isShowStaticFolder()
  {
    return _showStaticFolder;
  }

  public void setShowStaticFolder(boolean showStaticFolder)
  {
    _showStaticFolder = showStaticFolder;
  }

  public boolean equals(Object obj)
  {
    // Null or any other class compares unequal.
    if (obj == null || obj.getClass() != getClass())
      return false;

    return equalsImpl((LocalsWindowSettings) obj);
  }

  /**
   * Check for the same contents.
   */
  protected final boolean equalsImpl(LocalsWindowSettings that)
  {
      // All four parts must match; the nested settings go through ModelUtil.areEqual and the flags
      // are compared directly.
      return
        ModelUtil.areEqual(_dataPanelSettings, that._dataPanelSettings) &&
        _sortVarsByName == that._sortVarsByName &&
        _hideOutOfScopeVars == that._hideOutOfScopeVars &&
        _showStaticFolder == that._showStaticFolder;
  }
}
