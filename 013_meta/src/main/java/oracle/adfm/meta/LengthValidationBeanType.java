package oracle.adfm.meta;

/**
 * The typed view of the element bound by LengthValidationBeanTypeImpl.
 */
public interface LengthValidationBeanType
{
  public void setDataType(String value);
  public String getDataType();
  public void setCompareLength(String value);
  public String getCompareLength();
  public void setCompareType(String value);
  public String getCompareType();
}
