package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ContextAttribute
{
  public String getName();
  public void setName(String value);
  public String getValue();
  public void setValue(String value);
}
