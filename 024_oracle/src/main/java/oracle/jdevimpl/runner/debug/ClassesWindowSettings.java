/*
 * Holds the classes window's display state: four flags for packages and class loaders, a sort
 * column and direction, per-column visibility flags and widths in fixed four-slot arrays, and a
 * column-order string. The no-argument constructor applies defaultInit. The copy constructor and
 * copyTo both go through copyToImpl, which copies every field into the target and only then fires
 * the target's change event. None of the setters, nor toggleSortAscending, fire that event. equals
 * compares every field, and hashCode is constant.
 */
package oracle.jdevimpl.runner.debug;

import java.util.Arrays;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * The classes window's settings: packages and class loaders shown (flat or as trees), the sort column and order, its columns. Stored in the debugger's client settings under KEY_SETTINGS (JDebugger puts
 * the defaults there at start); getInstance reads them.
 */
public final class ClassesWindowSettings extends ChangeEventSource implements Copyable
{
  public static final String KEY_SETTINGS = "ClassesWindowOptions";

  private boolean _showPackages;
  private boolean _showPackagesAsTree;
  private boolean _showClassLoaders;
  private boolean _showClassLoadersAsTree;
  /**
   * Any int is accepted; no range check is made against the column count.
   */
  private int _sortColumn;
  private boolean _sortAscending;
  /**
   * Four slots, one per column. The setters copy into these arrays in place, so an array returned
   * by a getter stays live, and writing into it bypasses any change event.
   */
  private boolean[] _columnVisible = new boolean[4];
  private int[] _columnWidth = new int[4];
  /**
   * Null after defaultInit.
   */
  private String _columnOrder;

  static ClassesWindowSettings getInstance()
  {
    // The cast throws ClassCastException if the data under KEY_SETTINGS is of another type.
    return (ClassesWindowSettings) ClientSetting.findOrCreate(JDebugger.getExtensionID()).getData(KEY_SETTINGS);
  }

  public ClassesWindowSettings()
  {
    defaultInit();
  }

  public ClassesWindowSettings(ClassesWindowSettings that)
  {
    // A null source gives the same defaults as the no-argument constructor.
    if (that == null)
      defaultInit();
    else
      that.copyToImpl(this);
  }

  private void defaultInit()
  {
    // Defaults: packages shown flat, class loaders hidden, sort by column 0 ascending, every
    // column visible with width 0.
    _showPackages = true;
    _showPackagesAsTree = false;
    _showClassLoaders = false;
    _showClassLoadersAsTree = false;
    _sortColumn = 0;
    _sortAscending = true;
    Arrays.fill(_columnVisible, true);
    Arrays.fill(_columnWidth, 0);
    _columnOrder = null;
  }

  public Object copyTo(Object object)
  {
    // Null makes a new instance to copy into; an object of another type throws ClassCastException.
    ClassesWindowSettings copy = object != null ? (ClassesWindowSettings) object : new ClassesWindowSettings();
    copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl(ClassesWindowSettings copy)
  {
    copy._showPackages = _showPackages;
    copy._showPackagesAsTree = _showPackagesAsTree;
    copy._showClassLoaders = _showClassLoaders;
    copy._showClassLoadersAsTree = _showClassLoadersAsTree;
    copy._sortColumn = _sortColumn;
    copy._sortAscending = _sortAscending;
    // Copied element by element into the target's own arrays, so the two instances never share
    // them.
    System.arraycopy(_columnVisible, 0, copy._columnVisible, 0, _columnVisible.length);
    System.arraycopy(_columnWidth, 0, copy._columnWidth, 0, _columnWidth.length);
    copy._columnOrder = _columnOrder;
    // Fires after all nine fields are set, so listeners never see a half-copied state.
    copy.fireChangeEvent();
  }

  public boolean isShowPackages()
  {
    return _showPackages;
  }

  public void setShowPackages(boolean showPackages)
  {
    _showPackages = showPackages;
  }

  public boolean isShowPackagesAsTree()
  {
    return _showPackagesAsTree;
  }

  public void setShowPackagesAsTree(boolean showPackagesAsTree)
  {
    _showPackagesAsTree = showPackagesAsTree;
  }

  public boolean isShowClassLoaders()
  {
    return _showClassLoaders;
  }

  public void setShowClassLoaders(boolean showClassLoaders)
  {
    _showClassLoaders = showClassLoaders;
  }

  public boolean isShowClassLoadersAsTree()
  {
    return _showClassLoadersAsTree;
  }

  public void setShowClassLoadersAsTree(boolean showClassLoadersAsTree)
  {
    _showClassLoadersAsTree = showClassLoadersAsTree;
  }

  public int getSortColumn()
  {
    return _sortColumn;
  }

  public void setSortColumn(int sortColumn)
  {
    _sortColumn = sortColumn;
  }

  public boolean isSortAscending()
  {
    return _sortAscending;
  }

  public void setSortAscending(boolean sortAscending)
  {
    _sortAscending = sortAscending;
  }

  /**
   * Flips the direction without firing a change event, so calling it twice restores the original
   * value.
   */
  public void toggleSortAscending()
  {
    _sortAscending = !_sortAscending;
  }

  public boolean[] getColumnVisible()
  {
    return _columnVisible;
  }

  public void setColumnVisible(boolean[] columnVisible)
  {
    // Copies columnVisible.length entries: more than four throws ArrayIndexOutOfBoundsException,
    // and fewer leave the later slots unchanged.
    System.arraycopy(columnVisible, 0, _columnVisible, 0, columnVisible.length);
  }

  public int[] getColumnWidth()
  {
    return _columnWidth;
  }

  public void setColumnWidth(int[] columnWidth)
  {
    // Same length rule as setColumnVisible, checked against the four width slots.
    System.arraycopy(columnWidth, 0, _columnWidth, 0, columnWidth.length);
  }

  public String getColumnOrder()
  {
    return _columnOrder;
  }

  public void setColumnOrder(String columnOrder)
  {
    _columnOrder = columnOrder;
  }

  public boolean equals(Object o)
  {
    // Exact class comparison, so an object of any other type is unequal.
    if (o == null || o.getClass() != getClass())
      return false;
    ClassesWindowSettings that = (ClassesWindowSettings) o;
    // Compares all nine fields, with the arrays compared element by element.
    return _showPackages == that._showPackages
      && _showPackagesAsTree == that._showPackagesAsTree
      && _showClassLoaders == that._showClassLoaders
      && _showClassLoadersAsTree == that._showClassLoadersAsTree
      && _sortColumn == that._sortColumn
      && _sortAscending == that._sortAscending
      && Arrays.equals(_columnVisible, that._columnVisible)
      && Arrays.equals(_columnWidth, that._columnWidth)
      && ModelUtil.areEqual(_columnOrder, that._columnOrder);
  }

  public int hashCode()
  {
    // Constant, so it stays consistent with equals whatever the field values.
    return KEY_SETTINGS.hashCode();
  }
}
