package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the port-info element.
 */
public interface RootPortInfoType
{
}
