package oracle.jdeveloper.xml.oc4j.jazn;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Permission
{
  public String getClassName();
  public void setClassName(String value);
  public String getName();
  public void setName(String value);
  public String getActions();
  public void setActions(String value);
}
