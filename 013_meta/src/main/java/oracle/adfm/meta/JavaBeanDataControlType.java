package oracle.adfm.meta;

/**
 * The typed view of the element bound by JavaBeanDataControlTypeImpl.
 */
public interface JavaBeanDataControlType
{
  public void setProjectConfigurer(String value);
  public String getProjectConfigurer();
}
