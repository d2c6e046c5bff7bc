// Stand-in for the vendor SOAP client's HTTP transport: Apache SOAP's HTTP connection (served) does the sending.
package oracle.soap.transport.http;

import org.apache.soap.transport.http.SOAPHTTPConnection;

public class OracleSOAPHTTPConnection extends SOAPHTTPConnection
{
}
