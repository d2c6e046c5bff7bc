package oracle.jdeveloper.xml.oc4j.server;

/**
 * The max-http-connections element of the server configuration (server.xml); its accessors are bound to the DOM by
 * ApplicationServerBinding (the binding names this type; no caller reads it).
 */
public interface MaxHttpConnections
{
}
