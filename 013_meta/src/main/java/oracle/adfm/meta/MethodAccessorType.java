/*
 * Declares accessors for a method accessor of a bean definition: its type, bean and collection
 * classes, return node name, array element and field types, id, and a collection flag.
 */
package oracle.adfm.meta;

/**
 * The typed view of the element bound by MethodAccessorTypeImpl.
 */
public interface MethodAccessorType
{
  public void setType(String value);
  public String getType();
  public void setCollectionBeanClass(String value);
  public String getCollectionBeanClass();
  public void setReturnNodeName(String value);
  public String getReturnNodeName();
  public void setIsCollection(boolean value);
  public boolean isIsCollection();
  public void setBeanClass(String value);
  public String getBeanClass();
  public void setArrayElementType(String value);
  public String getArrayElementType();
  public void setFieldType(String value);
  public String getFieldType();
  public void setId(String value);
  public String getId();
  /**
   * A single raw List that holds parameter-info and attribute children together, so callers must
   * check each item's type before casting it.
   */
  public java.util.List getParameterInfoOrAttribute();

  /**
   * Declares no members, so it only serves as a type for attribute children.
   */
  public interface Attribute
  {
  }

  /**
   * Adds nothing to ParameterInfoType, which gives each parameter a type, an id and a structured
   * flag.
   */
  public interface ParameterInfo extends oracle.adfm.meta.MethodAccessorType.ParameterInfoType
  {
  }

  public interface ParameterInfoType
  {
    public void setType(String value);
    public String getType();
    public void setIsStructured(boolean value);
    public boolean isIsStructured();
    public void setId(String value);
    public String getId();
  }
}
