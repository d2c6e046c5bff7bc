package oracle.adfm.meta;

/**
 * The typed view of the element bound by ParameterValueTypeImpl.
 */
public interface ParameterValueType
{
  public void setReadonly(boolean readonly);
  public boolean isReadonly();
  public void setValue(String value);
  public String getValue();
  public void setOption(String option);
  public String getOption();
  public void setId(String id);
  public String getId();
}
