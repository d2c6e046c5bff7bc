package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the LoggingOperationType binding, as LoggingOperationTypeImpl keeps it.
 */
public interface LoggingOperationType
{
  public void setRequest(LoggingMessageType r);
  public LoggingMessageType getRequest();
  public void setResponse(LoggingMessageType r);
  public LoggingMessageType getResponse();
  public void setFault(LoggingMessageType f);
  public LoggingMessageType getFault();
}
