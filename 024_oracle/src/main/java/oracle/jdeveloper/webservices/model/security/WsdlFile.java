package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the wsdl-file element.
 */
public interface WsdlFile
{
}
