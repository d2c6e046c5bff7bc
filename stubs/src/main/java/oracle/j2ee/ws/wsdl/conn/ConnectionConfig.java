// Stand-in for the vendor web-service stack's WSDL connection settings (oracle.j2ee.ws.wsdl.conn.ConnectionConfig).
package oracle.j2ee.ws.wsdl.conn;

/**
 * Settings for reading a WSDL document over a connection.
 */
public class ConnectionConfig
{
}
