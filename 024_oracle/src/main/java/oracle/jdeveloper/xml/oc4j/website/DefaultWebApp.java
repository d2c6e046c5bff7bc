package oracle.jdeveloper.xml.oc4j.website;

/**
 * The default-web-app element of a web site's configuration (the web application bound at the
 * site's root); WebSiteBinding binds its attributes.
 */
public interface DefaultWebApp
{
}
