package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the service-qname element.
 */
public interface ServiceQname
{
}
