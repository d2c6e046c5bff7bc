/*
 * Mutable holder for a data view's display options: filter flags, package and ancestor flags,
 * seven-entry column visibility and width arrays, and a column-order string. An instance starts
 * from built-in defaults or from another instance. copyTo and copyToImpl copy every field and then
 * fire a change event on the target, while the single setters change a field with no event. equals
 * compares every field, and only for objects of exactly the same class.
 */
package oracle.jdevimpl.runner.debug;

import java.util.Arrays;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

public final class DataPanelSettings
  extends ChangeEventSource
  implements Copyable
{

  /**
   * Every constructor calls this first, because copyToImpl and the array setters copy into these
   * arrays rather than replacing them.
   */
  void initFields()
  {
    _columnVisible = new boolean[7];
    _columnWidth = new int[7];
  }

  public DataPanelSettings()
  {
    initFields();
    defaultInit();
  }
  
  /**
   * A null source produces the default settings instead of failing.
   */
  public DataPanelSettings(DataPanelSettings that)
  {
    initFields();
    if (that == null)
    {
      defaultInit();
    }
    else
    {
      that.copyToImpl( this );
    }
  }

  /**
   * Example defaults: columns 0, 1 and 2 are visible, every width is 0 and there is no column
   * order. Static fields, null array elements and unrelated entries are hidden, and only root
   * ancestors are shown.
   */
  private void defaultInit()
  {
    _sortFieldsByName = false;
    _hideStaticFields = true;
    _hideFinalFields = false;
    _hideNullArrayElements = true;
    _showPackages = false;
    Arrays.fill( _columnVisible, false );
    _columnVisible[ 0 ] = true;
    _columnVisible[ 2 ] = true;
    _columnVisible[ 1 ] = true;
    Arrays.fill( _columnWidth, 0 );
    _columnOrder = null;
    _hideUnrelated = true;
    _showOnlyRootAncestors = true;
  }

  // <interface Copyable>

  public Object copyTo(Object object)
  {
    // A null target gets a fresh instance, whose defaults are then fully overwritten. A non-null
    // target of another type throws ClassCastException.
    DataPanelSettings copy = object != null ? (DataPanelSettings)object
        : new DataPanelSettings();
    copyToImpl( copy );
    return copy;
  }

  // </interface Copyable>

  protected final void copyToImpl( DataPanelSettings copy ) 
  {
    copy._sortFieldsByName = _sortFieldsByName;
    copy._hideStaticFields = _hideStaticFields;
    copy._hideFinalFields = _hideFinalFields;
    copy._hideNullArrayElements = _hideNullArrayElements;
    copy._showPackages = _showPackages;
    // Arrays are copied element by element, so the source and the copy never share them. The
    // column-order String is shared, which is enough since String is immutable.
    System.arraycopy(_columnVisible, 0 , copy._columnVisible, 0, _columnVisible.length );
    System.arraycopy(_columnWidth,0, copy._columnWidth, 0, _columnWidth.length );
    copy._columnOrder = _columnOrder;
    copy._hideUnrelated = _hideUnrelated;
    copy._showOnlyRootAncestors = _showOnlyRootAncestors;
    // The event comes from the copy, so listeners on the target learn that the whole set changed.
    copy.fireChangeEvent();
  }

  public boolean isSortFieldsByName()
  {
    return _sortFieldsByName;
  }

  public void setSortFieldsByName(boolean sortFieldsByName)
  {
    _sortFieldsByName = sortFieldsByName;
  }

  public boolean isHideStaticFields()
  {
    return _hideStaticFields;
  }

  public void setHideStaticFields(boolean hideStaticFields)
  {
    _hideStaticFields = hideStaticFields;
  }

  public boolean isHideFinalFields()
  {
    return _hideFinalFields;
  }

  public void setHideFinalFields(boolean hideFinalFields)
  {
    _hideFinalFields = hideFinalFields;
  }

  public boolean isHideNullArrayElements()
  {
    return _hideNullArrayElements;
  }

  public void setHideNullArrayElements(boolean hideNullArrayElements)
  {
    _hideNullArrayElements = hideNullArrayElements;
  }

  public boolean isShowPackages()
  {
    return _showPackages;
  }

  public void setShowPackages(boolean showPackages)
  {
    _showPackages = showPackages;
  }

  /**
   * Returns the live array: writing to it changes these settings directly and fires no event.
   */
  public boolean[] getColumnVisible()
  {
    return _columnVisible;
  }

  public void setColumnVisible(boolean[] columnVisible)
  {
    // Copies only columnVisible.length entries. A shorter array leaves the remaining slots as they
    // were, and one longer than seven throws ArrayIndexOutOfBoundsException. setColumnWidth
    // follows the same length rule.
    System.arraycopy(columnVisible,0, _columnVisible, 0, columnVisible.length );
  }

  public int[] getColumnWidth()
  {
    return _columnWidth;
  }

  public void setColumnWidth(int[] columnWidth)
  {
    System.arraycopy(columnWidth,0, _columnWidth, 0, columnWidth.length );
  }

  public String getColumnOrder()
  {
    return _columnOrder;
  }

  public void setColumnOrder(String columnOrder)
  {
    this._columnOrder = columnOrder;
  }

  public boolean isHideUnrelated()
  {
    return _hideUnrelated;
  }

  public void setHideUnrelated(boolean hideUnrelated)
  {
    this._hideUnrelated = hideUnrelated;
  }

  public boolean isShowOnlyRootAncestors()
  {
    return _showOnlyRootAncestors;
  }

  public void setShowOnlyRootAncestors(boolean showOnlyRootAncestors)
  {
     this._showOnlyRootAncestors = showOnlyRootAncestors;
  }

   public boolean equals( Object other )
   {
      // A subclass instance never counts as equal, even when every field matches.
      if (other != null && other.getClass() == getClass())
      {
        return equalsImpl( (DataPanelSettings) other );
      }
      return false;
   }
   
   protected final boolean equalsImpl( DataPanelSettings that )
   {
      // Arrays.equals compares element by element, so two instances with equal contents in
      // separate arrays count as equal.
      return (this._sortFieldsByName == that._sortFieldsByName && this._hideStaticFields == that._hideStaticFields
          && this._hideFinalFields == that._hideFinalFields && this._hideNullArrayElements == that._hideNullArrayElements
          && this._showPackages == that._showPackages
          && Arrays.equals(this._columnVisible, that._columnVisible)
          && Arrays.equals(this._columnWidth, that._columnWidth)
          && ModelUtil.   areEqual(this._columnOrder, that._columnOrder)
          && this._hideUnrelated == that._hideUnrelated
          && this._showOnlyRootAncestors == that._showOnlyRootAncestors);
   }
   
  private boolean _sortFieldsByName;
  private boolean _hideStaticFields;
  private boolean _hideFinalFields;
  private boolean _hideNullArrayElements;
  private boolean _showPackages;
  private boolean _hideUnrelated;
  private boolean _showOnlyRootAncestors;
  private boolean[] _columnVisible;
  private int[] _columnWidth;
  private String _columnOrder;
  public final static String KEY_SETTINGS = "DataPanelOptions";
}
