package oracle.jdeveloper.xml.oc4j.website;

/**
 * The frontend element of a web site's configuration (the host and port a front-end server shows
 * the site at); WebSiteBinding binds its attributes.
 */
public interface Frontend
{
}
