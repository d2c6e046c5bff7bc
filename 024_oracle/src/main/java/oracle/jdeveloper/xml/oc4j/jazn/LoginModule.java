package oracle.jdeveloper.xml.oc4j.jazn;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface LoginModule
{
  public String getClassName();
  public void setClassName(String value);
  public Options getOptions();
  public void setOptions(Options value);
  public Options createOptions();
}
