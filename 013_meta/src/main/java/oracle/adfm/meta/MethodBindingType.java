package oracle.adfm.meta;

/**
 * The typed view of the element bound by MethodBindingTypeImpl.
 */
public interface MethodBindingType
{
  public void setClassName(String value);
  public String getClassName();
}
