package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the group-expiry-time element.
 */
public interface GroupExpiryTimeType
{
}
