package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the runtime element. Adds the enabled attribute (the space-separated names of the features turned on) to the interceptor settings.
 */
public interface ClientOperationRuntimeType extends ClientOperationInterceptorContainerType
{
  public void setEnabled(String enabled);
  public String getEnabled();
}
