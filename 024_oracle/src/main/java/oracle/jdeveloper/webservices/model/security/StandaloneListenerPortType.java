package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the standalone-listener-port element. Holds its setting in the value attribute.
 */
public interface StandaloneListenerPortType
{
  public void setValue(String value);
  public String getValue();
}
