package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the expiry element.
 */
public interface ExpiryType
{
}
