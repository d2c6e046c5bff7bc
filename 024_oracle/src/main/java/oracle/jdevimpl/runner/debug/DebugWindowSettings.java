/*
 * Holds five debugger window options: context menus on the main menu, the toolbar in the log
 * window, value tooltips in the code editor, data filters on or off, and the JTable auto-resize
 * mode. The shared instance lives in the client settings of the debugger's extension under
 * KEY_SETTINGS. Copies go through copyTo and copyToImpl, which notify the receiving object's
 * listeners; the setters change a field without notifying anyone.
 */
package oracle.jdevimpl.runner.debug;

import java.util.Arrays;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * The settings of all debugger windows: the windows' context menus on the main menu, the debugger toolbar in the log window, value tool tips in the code editor, the data filters, and how table columns resize. Stored in the debugger's client settings under KEY_SETTINGS (JDebugger puts
 * the defaults there at start); getInstance reads them.
 */
public final class DebugWindowSettings extends ChangeEventSource implements Copyable
{
  public static final String KEY_SETTINGS = "DebugWindowOptions";

  private boolean _contextMenusOnMainMenu;
  private boolean _showToolbarInLogWindow;
  private boolean _showToolTipInCodeEditor;
  private boolean _useFilters;
  private int _tableResizeMode;

  static DebugWindowSettings getInstance()
  {
    // The cast assumes the object stored under KEY_SETTINGS is a DebugWindowSettings.
    return (DebugWindowSettings) ClientSetting.findOrCreate(JDebugger.getExtensionID()).getData(KEY_SETTINGS);
  }

  public DebugWindowSettings()
  {
    defaultInit();
  }

  public DebugWindowSettings(DebugWindowSettings that)
  {
    // A null source yields the defaults, the same as the no-argument constructor.
    if (that == null)
      defaultInit();
    else
      that.copyToImpl(this);
  }

  private void defaultInit()
  {
    _contextMenusOnMainMenu = true;
    _showToolbarInLogWindow = true;
    _showToolTipInCodeEditor = true;
    _useFilters = true;
    // By default every option is on, and tables use the Swing mode that spreads a column resize
    // over the columns after it.
    _tableResizeMode = javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS;
  }

  public Object copyTo(Object object)
  {
    // With null, a default instance is made and then fully overwritten, so the result holds this
    // object's values.
    DebugWindowSettings copy = object != null ? (DebugWindowSettings) object : new DebugWindowSettings();
    copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl(DebugWindowSettings copy)
  {
    copy._contextMenusOnMainMenu = _contextMenusOnMainMenu;
    copy._showToolbarInLogWindow = _showToolbarInLogWindow;
    copy._showToolTipInCodeEditor = _showToolTipInCodeEditor;
    copy._useFilters = _useFilters;
    copy._tableResizeMode = _tableResizeMode;
    // The event fires on the copy, so the target's listeners learn of the change; the source fires
    // nothing.
    copy.fireChangeEvent();
  }

  public boolean isContextMenusOnMainMenu()
  {
    return _contextMenusOnMainMenu;
  }

  public void setContextMenusOnMainMenu(boolean contextMenusOnMainMenu)
  {
    _contextMenusOnMainMenu = contextMenusOnMainMenu;
  }

  public boolean isShowToolbarInLogWindow()
  {
    return _showToolbarInLogWindow;
  }

  public void setShowToolbarInLogWindow(boolean showToolbarInLogWindow)
  {
    _showToolbarInLogWindow = showToolbarInLogWindow;
  }

  public boolean isShowToolTipInCodeEditor()
  {
    return _showToolTipInCodeEditor;
  }

  public void setShowToolTipInCodeEditor(boolean showToolTipInCodeEditor)
  {
    _showToolTipInCodeEditor = showToolTipInCodeEditor;
  }

  public boolean isUseFilters()
  {
    return _useFilters;
  }

  public void setUseFilters(boolean useFilters)
  {
    _useFilters = useFilters;
  }

  public int getTableResizeMode()
  {
    return _tableResizeMode;
  }

  public void setTableResizeMode(int tableResizeMode)
  {
    _tableResizeMode = tableResizeMode;
  }

  public boolean equals(Object o)
  {
    // The classes must match exactly, not through instanceof, and all five fields must agree.
    if (o == null || o.getClass() != getClass())
      return false;
    DebugWindowSettings that = (DebugWindowSettings) o;
    return _contextMenusOnMainMenu == that._contextMenusOnMainMenu
      && _showToolbarInLogWindow == that._showToolbarInLogWindow
      && _showToolTipInCodeEditor == that._showToolTipInCodeEditor
      && _useFilters == that._useFilters
      && _tableResizeMode == that._tableResizeMode;
  }

  public int hashCode()
  {
    // Every instance shares one hash whatever its fields, so equal objects always have equal
    // hashes.
    return KEY_SETTINGS.hashCode();
  }
}
