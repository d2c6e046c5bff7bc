package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the web-site element.
 */
public interface WebSite
{
}
