package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the wsdl-location element.
 */
public interface WsdlLocation
{
}
