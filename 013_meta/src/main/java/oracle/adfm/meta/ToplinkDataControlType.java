package oracle.adfm.meta;

/**
 * The typed view of the element bound by ToplinkDataControlTypeImpl.
 */
public interface ToplinkDataControlType
{
  public void setProjectConfigurer(String value);
  public String getProjectConfigurer();
}
