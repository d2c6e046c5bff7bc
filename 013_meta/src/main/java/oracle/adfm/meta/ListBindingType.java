/*
 * Declares accessors for a list binding: source names, the list iterator, mode flags, a
 * static-list switch, and three nested child elements.
 */
package oracle.adfm.meta;

/**
 * The typed view of the element bound by ListBindingTypeImpl.
 */
public interface ListBindingType
{
  public void setListVOName(String value);
  public String getListVOName();
  public void setListIter(String value);
  public String getListIter();
  /**
   * The operation mode and the null-value flag are typed as BigInteger, not int.
   */
  public void setListOperMode(java.math.BigInteger value);
  public java.math.BigInteger getListOperMode();
  public void setNullValueFlag(java.math.BigInteger value);
  public java.math.BigInteger getNullValueFlag();
  public void setStaticList(boolean value);
  public boolean isStaticList();
  /**
   * Each of the three child elements is set and read as a whole object of its own type.
   */
  public void setValueList(ValueListType value);
  public ValueListType getValueList();
  public void setListAttrNames(ListAttrNamesType value);
  public ListAttrNamesType getListAttrNames();
  public void setListDisplayAttrNames(ListDisplayAttrNamesType value);
  public ListDisplayAttrNamesType getListDisplayAttrNames();
}
