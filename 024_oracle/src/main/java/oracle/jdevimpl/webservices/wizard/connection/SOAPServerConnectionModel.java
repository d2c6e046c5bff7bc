package oracle.jdevimpl.webservices.wizard.connection;

/**
 * The settings of a connection to a SOAP server, and the kinds of server and
 * deployment platform a web service is published for.
 */
public class SOAPServerConnectionModel
{
  /** The J2EE web services platform of the application server. */
  public static final int ORACLE_J2EE_WS = 4;
}
