package oracle.jdeveloper.xml.oc4j.server;

/**
 * The transaction-config element of the server configuration (server.xml); its accessors are bound to the DOM
 * by ApplicationServerBinding.
 */
public interface TransactionConfig
{
}
