package oracle.adfm.meta;

/**
 * The typed view of the element bound by VariableUsageTypeImpl.
 */
public interface VariableUsageType extends oracle.adfm.meta.VariableType
{
  public void setDataControl(String value);
  public String getDataControl();
  public void setBinds(String value);
  public String getBinds();
}
