/*
 * Each test gets its context from proxyContext, which starts the IDE, writes the WSDL file, makes
 * a client project active and stores a proxy of that file under the proxy's class name. The
 * mapping options page is checked for its default package, its rejection of a malformed name and
 * its write-back on exit. The WSDL page test swaps in an empty proxy so that the page itself has
 * to point it at the document. The preview page is read as text. Page fields are reached by child
 * index, so the pages' layout order is part of what these tests depend on.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The proxy wizard's pages over a proxy of a WSDL: the WSDL page (a document's service points
 * the proxy at its ports; a document that is neither URL nor file refused), the default mapping options (the proxy's package,
 * the project's by default; a malformed package refused) and the preview of the port
 * and operations Finish generates.
 */
class ProxyWizardPagesTest
{
  @TempDir
  Path dir;

  /**
   * One service, one port and one operation. The preview test expects this endpoint and the single
   * add operation.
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

  /**
   * Called first in every test. It also writes Calc.wsdl, which the WSDL page test later types in
   * as its valid document.
   */
  private TraversableContext proxyContext() throws Exception
  {
    IdeTestStart.start();
    Path wsdl = Files.writeString(dir.resolve("Calc.wsdl"), WSDL);
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("client.jpr").toFile()));
    Ide.setActiveProject(project);
    TraversableContext context = new TraversableContext();
    context.put(WebServiceProxy.class.getName(), new WebServiceProxy(URLFactory.newFileURL(wsdl.toFile()), null, null));
    return context;
  }

  @Test
  void mappingOptionsOfferTheProxyPackageAndRefuseAMalformedOne() throws Exception
  {
    TraversableContext context = proxyContext();
    WebServiceProxy proxy = (WebServiceProxy) context.get(WebServiceProxy.class.getName());
    ProxyDefaultMappingOptionsPanel page = new ProxyDefaultMappingOptionsPanel();
    page.onEntry(context);
    // Child 2 of the page is the default package field, and child 4, used below, is the root value
    // package field.
    JTextField pkg = (JTextField) page.getComponent(2);
    // Before any edit, the field shows the default package of the proxy's target project.
    assertEquals(JavaProject.getInstance(proxy.getTargetProject()).getDefaultPackage(), pkg.getText());

    // The double dot leaves an empty segment between "shop" and "proxy", which is what should make
    // the name malformed.
    pkg.setText("shop..proxy");
    TraversalException e = assertThrows(TraversalException.class, () -> page.onExit(context));
    // The message is compared word for word, so changing its text breaks this test.
    assertEquals("The default package name contains invalid characters.", e.getMessage());

    pkg.setText("shop.client");
    ((JTextField) page.getComponent(4)).setText("shop.client.types");
    // A successful exit copies both fields into the proxy's WSDL-to-Java properties.
    page.onExit(context);
    assertEquals("shop.client", proxy.getWSDLToJavaProperties().getDefaultPackage());
    assertEquals("shop.client.types", proxy.getWSDLToJavaProperties().getRootValuePackage());
  }

  @Test
  void wsdlPagePointsTheProxyAtTheDocumentsServiceAndRefusesANonDocument() throws Exception
  {
    TraversableContext context = proxyContext();
    // The prepared proxy is replaced with an empty one, so the service and ports checked below can
    // only come from the page's exit.
    WebServiceProxy proxy = new WebServiceProxy();
    context.put(WebServiceProxy.class.getName(), proxy);
    ProxySpecifyWSDLPanel page = new ProxySpecifyWSDLPanel();
    page.onEntry(context);
    JTextField wsdl = (JTextField) page.getComponent(2);

    // Nothing.wsdl is never written, so this names a file that does not exist.
    wsdl.setText(dir.resolve("Nothing.wsdl").toString());
    assertThrows(TraversalException.class, () -> page.onExit(context));

    wsdl.setText(dir.resolve("Calc.wsdl").toString());
    page.onExit(context);
    // The service's QName combines the document's targetNamespace with the service's name.
    assertEquals(new javax.xml.namespace.QName("urn:calc", "CalcService"), proxy.getService());
    assertEquals(1, proxy.getPorts().size());
  }

  @Test
  void previewListsThePortWithItsEndpointAndOperations() throws Exception
  {
    TraversableContext context = proxyContext();
    ProxyMethodPreviewPanel page = new ProxyMethodPreviewPanel();
    page.onEntry(context);
    // With one port and one operation the preview must be exactly two lines. It must include the
    // endpoint, the add operation and a two-space indent.
    String preview = page.getPreviewText();
    assertTrue(preview.contains("http://localhost:8888/calc/Calc"), preview);
    assertTrue(preview.contains("  ") && preview.contains("add"), preview);
    assertEquals(2, preview.split("\n").length, preview);
  }
}
