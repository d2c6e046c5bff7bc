package oracle.jdeveloper.xml.oc4j.car;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EjbRefMapping
{
  public String getLocation();
  public void setLocation(String value);
  public String getName();
  public void setName(String value);
}
