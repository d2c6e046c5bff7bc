/*
 * Writes a one-port WSDL to a temporary folder, builds a WebServiceProxy over it and hands it to
 * the endpoint page through a TraversableContext. After onEntry the page's table is edited
 * directly. A malformed URL must make onExit throw a TraversalException that names the port, and
 * must leave the port's endpoint as it was. A well-formed URL is written to the port on the next
 * exit.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.webservices.model.proxy.ProxyPort;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The proxy wizard's port endpoints page: the ports of the WSDL are listed with their endpoints;
 * an edited endpoint is set on the port, a malformed one stops the page.
 */
class EndpointPanelTest
{
  @TempDir
  Path dir;

  /**
   * A document with one service and one port. The soap:address location is the endpoint expected
   * in row 0, and the rpc/encoded binding covers the single add operation.
   */
  private static final String WSDL =
    "<definitions name='Calc' targetNamespace='urn:calc' xmlns='http://schemas.xmlsoap.org/wsdl/'"
    + " xmlns:tns='urn:calc' xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
    + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'>"
    + "<message name='addRequest'><part name='a' type='xsd:int'/></message>"
    + "<message name='addResponse'><part name='result' type='xsd:int'/></message>"
    + "<portType name='Calc'><operation name='add'><input message='tns:addRequest'/>"
    + "<output message='tns:addResponse'/></operation></portType>"
    + "<binding name='CalcSoapHttp' type='tns:Calc'><soap:binding style='rpc' transport='http://schemas.xmlsoap.org/soap/http'/>"
    + "<operation name='add'><soap:operation soapAction='urn:calc/add'/>"
    + "<input><soap:body use='encoded' namespace='urn:calc' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></input>"
    + "<output><soap:body use='encoded' namespace='urn:calc' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></output>"
    + "</operation></binding>"
    + "<service name='CalcService'><port name='CalcSoapHttpPort' binding='tns:CalcSoapHttp'>"
    + "<soap:address location='http://localhost:8888/calc/Calc'/></port></service></definitions>";

  @Test
  void editedEndpointIsSetOnThePortAndAMalformedOneStopsThePage() throws Exception
  {
    IdeTestStart.start();
    Path wsdl = Files.writeString(dir.resolve("Calc.wsdl"), WSDL);
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("client.jpr").toFile()));
    Ide.setActiveProject(project);
    WebServiceProxy proxy = new WebServiceProxy(URLFactory.newFileURL(wsdl.toFile()), null, null);
    // The proxy is stored under its class name, which is the key the page is expected to find it
    // by on entry and exit.
    TraversableContext context = new TraversableContext();
    context.put(WebServiceProxy.class.getName(), proxy);

    EndpointPanel panel = new EndpointPanel();
    panel.onEntry(context);
    JTable table = findTable(panel);
    // One port gives one row: column 0 holds the port name and column 1 its endpoint.
    assertEquals(1, table.getRowCount());
    assertEquals("CalcSoapHttpPort", table.getValueAt(0, 0));
    assertEquals("http://localhost:8888/calc/Calc", table.getValueAt(0, 1));

    // The value goes straight into the table model, bypassing any cell editor, so only onExit's
    // check stands between the text and the port.
    table.setValueAt("not a url", 0, 1);
    TraversalException e = assertThrows(TraversalException.class, () -> panel.onExit(context));
    assertTrue(e.getMessage().contains("CalcSoapHttpPort"), e.getMessage());
    ProxyPort port = proxy.getPort("CalcSoapHttpPort");
    // The rejected exit must not have touched the port: the endpoint is still the one from the
    // document.
    assertEquals(new URL("http://localhost:8888/calc/Calc"), port.getEndpoint());

    table.setValueAt("http://localhost:8988/calc/Calc", 0, 1);
    // The same context is reused after the failed exit, so the page has to accept a second exit
    // attempt.
    panel.onExit(context);
    assertEquals(new URL("http://localhost:8988/calc/Calc"), port.getEndpoint());
  }

  /**
   * Returns the view of the page's first direct JScrollPane child. If that view is not a JTable,
   * the cast fails.
   */
  private static JTable findTable(EndpointPanel panel)
  {
    for (int i = 0; i < panel.getComponentCount(); i++)
    {
      if (panel.getComponent(i) instanceof JScrollPane)
      {
        return (JTable) ((JScrollPane) panel.getComponent(i)).getViewport().getView();
      }
    }
    // Fails the test when the page's layout no longer has a scroll pane among its direct children.
    throw new AssertionError("no table");
  }
}
