package oracle.jdevimpl.webservices.util;

import java.net.URL;
import java.util.Vector;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.SOAPException;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Response;
import org.apache.soap.server.DeploymentDescriptor;
import org.apache.soap.server.ServiceManagerClient;
import org.apache.soap.transport.http.SOAPHTTPConnection;
import org.w3c.dom.Element;

import oracle.jdevimpl.webservices.wizard.connection.SOAPServerConnectionModel;

/**
 * The service manager of a SOAP server connection: lists, queries and deploys the server's
 * services through its service management service, and asks the application server's SOAP
 * server for its version (the call that tells it apart from an Apache SOAP server).
 */
public class JDevServiceManager extends ServiceManagerClient
{
  private static final String MANAGER_URN = "urn:xml-soap-service-management-service";

  private final URL m_routerURL;
  private int m_deploymentPlatform;
  private final String m_userName;
  private final String m_password;

  public JDevServiceManager(URL routerURL, SOAPServerConnectionModel model)
  {
    super(routerURL);
    m_routerURL = routerURL;
    m_deploymentPlatform = model.getSOAPServerType();
    // the web server in front of the SOAP server may ask for basic HTTP authentication
    m_userName = model.getUsername();
    m_password = model.getPassword();
    setUserName(m_userName);
    setPassword(m_password);
  }

  /** The kind of server the calls are made for (SOAPServerConnectionModel.ORACLE_IAS_20, APACHE_2X). */
  public void setDeploymentPlatform(int platform)
  {
    m_deploymentPlatform = platform;
  }

  /** The server's version; only the application server's SOAP server answers it. */
  public String version() throws SOAPException
  {
    if (m_deploymentPlatform != SOAPServerConnectionModel.ORACLE_IAS_20)
      throw new SOAPException(Constants.FAULT_CODE_CLIENT, "Only the application server's SOAP server has a version call");
    Call call = new Call(MANAGER_URN, "version", new Vector(), null, Constants.NS_URI_SOAP_ENC);
    SOAPHTTPConnection connection = new SOAPHTTPConnection();
    connection.setUserName(m_userName);
    connection.setPassword(m_password);
    call.setSOAPTransport(connection);
    Response resp = call.invoke(m_routerURL, "");
    if (resp.generatedFault())
    {
      Fault fault = resp.getFault();
      throw new SOAPException(fault.getFaultCode(), fault.getFaultString());
    }
    return resp.getReturnValue() == null ? null : String.valueOf(resp.getReturnValue().getValue());
  }

  /** Deploys the service of a deployment descriptor's root element. */
  public void deploy(Element descriptor) throws SOAPException
  {
    deploy(DeploymentDescriptor.fromXML(descriptor));
  }
}
