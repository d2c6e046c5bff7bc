package oracle.jdevimpl.webservices.ide;

/**
 * A service registered with a SOAP server, under its connection's node.
 */
public class SOAPServiceNode
{
  private final SOAPConnectionNode m_connection;
  private final String m_urn;

  public SOAPServiceNode(SOAPConnectionNode connection, String urn)
  {
    m_connection = connection;
    m_urn = urn;
  }

  public SOAPConnectionNode getConnectionNode()
  {
    return m_connection;
  }

  public String getURN()
  {
    return m_urn;
  }
}
