/*
 * Declares accessors for a custom validator element: version, validator class, name, and a list of
 * named-data entries, each entry described by the nested NamedDataType.
 */
package oracle.adfm.meta;

/**
 * The typed view of the element bound by CustomValidationBeanTypeImpl.
 */
public interface CustomValidationBeanType
{
  public void setVersion(String value);
  public String getVersion();
  public void setValidationBeanClass(String value);
  public String getValidationBeanClass();
  public void setName(String value);
  public String getName();
  /**
   * Returns a raw List, so the compiler does not check its element type and callers must cast each
   * item.
   */
  public java.util.List getNamedData();

  public interface NamedDataType
  {
    public void setNDType(String value);
    public String getNDType();
    public void setNDValue(String value);
    public String getNDValue();
    public void setNDName(String value);
    public String getNDName();
  }
}
