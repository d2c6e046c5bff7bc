package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the LoggingPortType binding, as LoggingPortTypeImpl keeps it.
 */
public interface LoggingPortType
{
  public void setNamespaces(LoggingNamespacesType n);
  public LoggingNamespacesType getNamespaces();
}
