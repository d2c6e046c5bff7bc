package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ServerOperationType binding, as ServerOperationTypeImpl keeps it.
 */
public interface ServerOperationType
{
  public void setInput(String i);
  public String getInput();
  public void setName(String n);
  public String getName();
  public void setRuntime(ServerOperationRuntimeType r);
  public ServerOperationRuntimeType getRuntime();
}
