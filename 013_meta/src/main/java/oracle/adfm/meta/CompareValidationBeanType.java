package oracle.adfm.meta;

/**
 * The typed view of the element bound by CompareValidationBeanTypeImpl.
 */
public interface CompareValidationBeanType
{
  public void setCompareValue(String value);
  public String getCompareValue();
  public void setCompareType(String value);
  public String getCompareType();
}
