/*
 * Declares a list validator whose one child, AttrArrayType, carries a name and a list of items;
 * each ItemType holds one string value.
 */
package oracle.adfm.meta;

/**
 * The typed view of the element bound by ListValidationBeanTypeImpl.
 */
public interface ListValidationBeanType
{
  public void setAttrArray(ListValidationBeanType.AttrArrayType value);
  public ListValidationBeanType.AttrArrayType getAttrArray();

  public interface AttrArrayType
  {
    public void setName(String value);
    public String getName();
    /**
     * Raw List, so callers cast each item.
     */
    public java.util.List getItem();

    public interface ItemType
    {
      public void setValue(String value);
      public String getValue();
    }
  }
}
