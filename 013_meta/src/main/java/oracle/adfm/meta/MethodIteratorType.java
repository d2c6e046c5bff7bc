package oracle.adfm.meta;

/**
 * The typed view of the element bound by MethodIteratorTypeImpl.
 */
public interface MethodIteratorType extends oracle.adfm.meta.IteratorType
{
  public void setBeanClass(String value);
  public String getBeanClass();
  public boolean isSetBeanClass();
  public void unsetBeanClass();
  public void setCheckParams(boolean value);
  public boolean isCheckParams();
}
