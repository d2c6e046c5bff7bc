package oracle.adfm.meta;

/**
 * The typed view of the element bound by RangeValidationBeanTypeImpl.
 */
public interface RangeValidationBeanType
{
  public void setMaxValue(String maxValue);
  public String getMaxValue();
  public void setMinValue(String minValue);
  public String getMinValue();
}
