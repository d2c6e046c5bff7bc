/*
 * Declares accessors for a graph binding: the name of its properties file, a child accessor,
 * series type, group and series labels, and a nested column-label list.
 */
package oracle.adfm.meta;

/**
 * The typed view of the element bound by GraphBindingTypeImpl.
 */
public interface GraphBindingType
{
  public void setGraphPropertiesFileName(String value);
  public String getGraphPropertiesFileName();
  public void setChildAccessorName(String value);
  public String getChildAccessorName();
  public void setSeriesType(String value);
  public String getSeriesType();
  public void setGroupLabel(String value);
  public String getGroupLabel();
  public void setSeriesLabel(String value);
  public String getSeriesLabel();
  /**
   * Column labels are a nested element: ColumnLabelsType holds a list of items, and each ItemType
   * holds one string value.
   */
  public void setColumnLabels(oracle.adfm.meta.GraphBindingType.ColumnLabelsType value);
  public oracle.adfm.meta.GraphBindingType.ColumnLabelsType getColumnLabels();

  public interface ColumnLabelsType
  {
    /**
     * Raw List, so its element type is not checked by the compiler.
     */
    public java.util.List getItem();

    public interface ItemType
    {
      public void setValue(String value);
      public String getValue();
    }
  }
}
