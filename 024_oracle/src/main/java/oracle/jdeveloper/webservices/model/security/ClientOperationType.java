package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ClientOperationType binding, as ClientOperationTypeImpl keeps it.
 */
public interface ClientOperationType
{
  public void setName(String n);
  public String getName();
  public void setRuntime(ClientOperationRuntimeType r);
  public ClientOperationRuntimeType getRuntime();
}
