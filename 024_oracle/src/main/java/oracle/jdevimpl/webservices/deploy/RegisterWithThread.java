/*
 * Background thread that registers a service described by a deployment descriptor with a SOAP
 * server connection and reports progress to the web services log page. run resolves the connection
 * URL and its node, parses the descriptor and reads the service id from the root element's "id"
 * attribute. If the server already has that service, the user is asked whether to unregister it
 * first. The root element is then deployed and the connection node refreshed. Failures go to the
 * log instead of being thrown.
 */
package oracle.jdevimpl.webservices.deploy;

import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.ide.DDArtifactNode;
import oracle.jdevimpl.webservices.ide.SOAPConnectionNode;
import oracle.jdevimpl.webservices.ide.SOAPServerConnectionsNode;
import oracle.jdevimpl.webservices.ide.WebServicesLogPage;
import oracle.jdevimpl.webservices.util.JDevServiceManager;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.connection.SOAPServerConnectionModel;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RegisterWithThread extends Thread
{
  private final SOAPServerConnectionsNode m_soapConnNode;
  private final DDArtifactNode m_dd;
  private final String m_connection;

  public RegisterWithThread(
    SOAPServerConnectionsNode soapConnNode, 
    DDArtifactNode dd, 
    String connection)
  {
    m_soapConnNode = soapConnNode;
    m_dd = dd;
    m_connection = connection;
  }

  /**
   * All output goes through the log writer, so callers learn of success or failure only from the
   * log page.
   */
  public void run()
  {
    WebServicesLogPage logPage = WebServicesLogPage.createOrAccessLogPage();
    PrintWriter logWriter = new LogPrintWriter(logPage);
    String soapServerURL = m_soapConnNode.getConnectionURL(m_connection);
    SOAPConnectionNode node = 
      m_soapConnNode.getSOAPConnectionNode(soapServerURL);
    SOAPServerConnectionModel model = node.getModel();

    URL ddURL = m_dd.getURL();
    logWriter.println(WebServicesArb.getString(WebServicesArb.USING_DD) + ddURL);
    DOMParser parser = new DOMParser();
    parser.setPreserveWhitespace(false);
    XMLDocument ddDoc = null;
    XMLElement ddElem = null;

    try
    {
      // A parse failure logs two messages and ends the thread before any server call is made.
      parser.parse(ddURL);
    }
    catch (Exception e)
    {
      logWriter.println(WebServicesArb.getString(WebServicesArb.UNABLE_TO_PARSE_DD));
      logWriter.println(WebServicesArb.getString(WebServicesArb.REGISTRATION_FAILED));
      return;
    }

    ddDoc = parser.getDocument();
    ddElem = (XMLElement) ddDoc.getDocumentElement();
    String serviceURN = ddElem.getAttribute("id");
    logWriter.println(WebServicesArb.getString(WebServicesArb.REGISTER_SERVICE) + serviceURN);
    logWriter.println(WebServicesArb.getString(WebServicesArb.REGISTERING_WITH) + soapServerURL);
    JDevServiceManager jdevSM = 
      new JDevServiceManager(URLFactory.newURL(soapServerURL), model);
    jdevSM.setDeploymentPlatform(model.getSOAPServerType());

    // If the existence check itself throws, the stack trace is logged and registration still goes
    // ahead to deploy.
    try
    {
      if (jdevSM.query(serviceURN) != null)
      {
        // Declining returns without deploying. Accepting unregisters the existing service node
        // before the deploy below.
        if (MessageDialog.showConfirmDialog(
              Ide.getMainWindow(), 
              WebServicesArb.getString(WebServicesArb.RE_REGISTER), 
              WebServicesArb.getString(WebServicesArb.RE_REGISTER_TEXT)))
          m_soapConnNode.unregisterService(node.getSOAPServiceNode(serviceURN));
        else
        {
          //Exit without registering
          return;
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace(logWriter);
    }

    try
    {
      jdevSM.deploy(ddElem);
      // The node is looked up again after deploying and refreshed only if the lookup finds one.
      SOAPConnectionNode soapConnNode = 
        m_soapConnNode.getSOAPConnectionNode(soapServerURL);

      if (soapConnNode != null)
      {
        m_soapConnNode.refreshConnection(soapConnNode);
      }

      logWriter.println(WebServicesArb.getString(WebServicesArb.REGISTRATION_COMPLETE));
    }
    catch (Exception ex)
    {
      logWriter.println(WebServicesArb.getString(WebServicesArb.REGISTRATION_FAILED));
      ex.printStackTrace(logWriter);
    }
  }
}
