// Stand-in for the IDE's saved table layout: hidden columns and sort column/direction of a NiceTable (a bean, so it can be written as XML).
package oracle.javatools.controls.nicetable;

public class NiceTablePersistentSettings
{
  private int[] hiddenColumns = new int[0];
  private int sortColumn = -1;
  private boolean sortAscending = true;

  public int[] getHiddenColumns()
  {
    return hiddenColumns;
  }

  public void setHiddenColumns(int[] hiddenColumns)
  {
    this.hiddenColumns = hiddenColumns;
  }

  public int getSortColumn()
  {
    return sortColumn;
  }

  public void setSortColumn(int sortColumn)
  {
    this.sortColumn = sortColumn;
  }

  public boolean isSortAscending()
  {
    return sortAscending;
  }

  public void setSortAscending(boolean sortAscending)
  {
    this.sortAscending = sortAscending;
  }
}
