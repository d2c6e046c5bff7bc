/*
 * Copyable value holding a list and a selected item, compared by value.
 */
package oracle.jdeveloper.builder;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

public class DataList implements Copyable
{
  public DataList()
  {
  }


  public String getSelectedItem()
  {
    return _selectedItem;
  }


  public void setSelectedItem(String selectedItem)
  {
    _selectedItem = selectedItem;
  }


  public List getList()
  {
    // An empty list is created on first access, so this never returns null.
    if (_dataList == null)
      _dataList = new ArrayList();

    return _dataList;
  }


  public void setList(List dataList)
  {
    _dataList = dataList;
  }


  public Object copyTo(Object other)
  {
    // Copies into the given DataList when there is one, otherwise into a new DataList.
    DataList dataList = (other != null) ? (DataList)other : new DataList();

    copyToImpl(dataList);

    return dataList;
  }


  protected final void copyToImpl(DataList dataList)
  {
    dataList._selectedItem = _selectedItem;
    // The copy gets its own ArrayList, so adding to or removing from one list does not affect the
    // other; the elements themselves are shared.
    dataList._dataList = (_dataList != null) ? new ArrayList(_dataList) : null;
  }


  public boolean equals(Object other)
  {
    // Equality needs the exact same runtime class, so a subclass instance never equals a plain
    // DataList.
    if ((other != null) &&
        (other.getClass() == getClass()))
    {
      return equalsImpl((DataList)other);
    }

    return false;
  }


  protected final boolean equalsImpl(DataList dataList)
  {
    return (ModelUtil.areEqual(_selectedItem, dataList._selectedItem) &&
            ModelUtil.areEqual(_dataList, dataList._dataList));
  }


  private String _selectedItem;
  private List _dataList;
}
