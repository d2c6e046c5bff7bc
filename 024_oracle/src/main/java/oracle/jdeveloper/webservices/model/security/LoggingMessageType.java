package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the LoggingMessageType binding, as LoggingMessageTypeImpl keeps it.
 */
public interface LoggingMessageType
{
  public void setEnabled(String e);
  public String getEnabled();
  public void setAttributes(LoggingAttributesType a);
  public LoggingAttributesType getAttributes();
}
