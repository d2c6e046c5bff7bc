/*
 * Three tests on client proxies built from a one-operation rpc WSDL inside a temporary project.
 * The first drives the add-in's Generate Proxy action with a TDialogLauncher headless callback
 * that edits the endpoint table, then checks the proxy node, its port endpoint and the generated
 * interface. The second saves a proxy directly, removes it with ProxyRemover and checks that the
 * interface file is gone. The third points the HTML root at a folder whose client descriptor
 * already holds another document, and expects ReliabilityClientIO.save to throw.
 */
package oracle.jdeveloper.webservices.model.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TDialogLauncher;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServiceProxyNode;
import oracle.jdeveloper.webservices.model.reliability.ReliabilityClientIO;
import oracle.jdeveloper.webservices.model.reliability.ReliabilityClientModel;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.WebServicesActions;
import oracle.jdevimpl.webservices.WebServicesAddin;
import oracle.jdevimpl.webservices.ide.WSDLArtifactNode;
import oracle.jdevimpl.webservices.wizard.jaxrpc.proxy.EndpointPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the web services add-in's Generate Proxy action on a WSDL document of a project asks for
 * the ports' endpoints and generates the client proxy into the project; a removed proxy takes its
 * files with it; reliability settings that cannot be written to the client descriptor fail the save.
 */
class ProxyGenerationTest
{
  @TempDir
  Path dir;

  private static final String WSDL =
    "<definitions name='Calc' targetNamespace='urn:calc' xmlns='http://schemas.xmlsoap.org/wsdl/'"
    + " xmlns:tns='urn:calc' xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
    + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'>"
    + "<message name='addRequest'><part name='a' type='xsd:int'/><part name='b' type='xsd:int'/></message>"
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

  @AfterEach
  void noUser()
  {
    // The callback is static state on TDialogLauncher; clearing it keeps the first test's answer
    // from applying to dialogs opened later.
    TDialogLauncher.setHeadlessUser(null);
  }

  @Test
  void generateProxyOnAWsdlWritesTheProxyIntoTheProject() throws Exception
  {
    WebServicesAddin addin = null;
    // The last WebServicesAddin among the started add-ins is used; if none is found, addin stays
    // null and handleEvent below throws NullPointerException.
    for (Addin a : IdeTestStart.start().getAddins())
      if (a instanceof WebServicesAddin)
        addin = (WebServicesAddin) a;
    Path projectDir = Files.createDirectories(dir.resolve("client"));
    Path src = Files.createDirectories(projectDir.resolve("src"));
    Files.createDirectories(projectDir.resolve("public_html"));
    // Unlike the top-down test, the WSDL lives inside the project folder and is added to the
    // project as a node.
    Path wsdl = projectDir.resolve("Calc.wsdl");
    Files.writeString(wsdl, WSDL);
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("client.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(URLFactory.newDirURL(src.toFile())));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Ide.setActiveProject(project);
    Node wsdlNode = NodeFactory.findOrCreate(URLFactory.newFileURL(wsdl.toFile()));
    // findOrCreate must map a .wsdl URL to a WSDLArtifactNode, because the Generate Proxy context
    // below is built around that node.
    assertTrue(wsdlNode instanceof WSDLArtifactNode, String.valueOf(wsdlNode));
    project.add(wsdlNode);

    // the user moves the port to another endpoint on the action's Port Endpoints page and presses OK
    TDialogLauncher.setHeadlessUser(page -> {
      // Component 1 of EndpointPanel is a scroll pane around the ports table; row 0 is the only
      // port, CalcSoapHttpPort, and column 1 holds its endpoint, which starts as the soap:address
      // location.
      JTable ports = (JTable) ((JScrollPane) ((EndpointPanel) page).getComponent(1)).getViewport().getView();
      assertEquals("http://localhost:8888/calc/Calc", ports.getValueAt(0, 1));
      // Changing the port from 8888 to 8988 shows whether the edited endpoint, rather than the one
      // in the WSDL, reaches the proxy.
      ports.setValueAt("http://localhost:8988/calc/Calc", 0, 1);
      // Returning true stands for pressing OK.
      return true;
    });
    // The context carries both the project and the WSDL node, and the action is expected to report
    // that it handled the event.
    assertTrue(addin.handleEvent(WebServicesActions.m_genProxyAction, new Context(null, project, wsdlNode)));

    WebServiceProxyNode node = null;
    for (Iterator it = project.findChildren(WebServiceProxyNode.class); it.hasNext(); )
      node = (WebServiceProxyNode) it.next();
    assertNotNull(node, "the proxy's node is in the project");
    WebServiceProxy proxy = node.getWebServiceProxy();
    assertEquals(new URL("http://localhost:8988/calc/Calc"), ((ProxyPort) proxy.getPorts().get(0)).getEndpoint());
    // Generated sources go into the project's default package under src; for example, a default
    // package a.b maps to src/a/b.
    String pkg = JavaProject.getInstance(project).getDefaultPackage().replace('.', '/');
    File dirOfPkg = src.resolve(pkg).toFile();
    // The directory listing is used as the failure message, to show what was generated instead.
    assertTrue(new File(dirOfPkg, "Calc.java").exists(), String.valueOf(java.util.Arrays.asList(dirOfPkg.list())));
    String sei = Files.readString(dirOfPkg.toPath().resolve("Calc.java"));
    // The generated interface keeps the WSDL part names a and b as its parameter names.
    assertTrue(sei.contains("int add(int a, int b)"), sei);
    // Once generation is done, the proxy node is expected to have at least one child.
    assertTrue(node.getChildren().hasNext());
  }

  @Test
  void aRemovedProxyTakesItsGeneratedFilesWithIt() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("client2"));
    Path src = Files.createDirectories(projectDir.resolve("src"));
    Files.createDirectories(projectDir.resolve("public_html"));
    Path wsdl = projectDir.resolve("Calc.wsdl");
    Files.writeString(wsdl, WSDL);
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("client2.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(URLFactory.newDirURL(src.toFile())));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Ide.setActiveProject(project);
    // No action or dialog is used here: the proxy is built from the WSDL URL and saved directly.
    WebServiceProxy proxy = new WebServiceProxy(URLFactory.newFileURL(wsdl.toFile()), null, null);
    // Package calc.proxy2 decides the path checked below, src/calc/proxy2/Calc.java.
    proxy.getWSDLToJavaProperties().setDefaultPackage("calc.proxy2");
    proxy.saveEdit(true, false, new GeneratorUI(false, false, null));
    File sei = src.resolve("calc/proxy2/Calc.java").toFile();
    assertTrue(sei.exists());

    // The remover works on the proxy as registered in the project, obtained through
    // getProxyAlreadyInProject; confirmRemove is expected to return true before remove runs.
    ProxyRemover remover = new ProxyRemover(proxy.getProxyAlreadyInProject());
    assertTrue(remover.confirmRemove());
    remover.remove();
    assertFalse(sei.exists());
  }

  @Test
  void reliabilitySettingsThatCannotBeWrittenFailTheSave() throws Exception
  {
    IdeTestStart.start();
    // Only WEB-INF is created, and its parent public_html becomes the HTML root, so the descriptor
    // sits at public_html/WEB-INF/oracle-webservices-client.xml.
    Path webInf = Files.createDirectories(dir.resolve("client3/public_html/WEB-INF"));
    // The descriptor already holds an unrelated root element, <other/>, and the reliability
    // settings are expected not to be writable into it.
    Files.writeString(webInf.resolve("oracle-webservices-client.xml"), "<other/>");
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("client3/client3.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(webInf.getParent().toFile()));
    WebServiceProxy proxy = new WebServiceProxy();
    proxy.setTargetProject(project);
    ReliabilityClientModel reliability = new ReliabilityClientModel();
    // The reliability model is attached to the proxy under GROUP_NAME before it is passed to save
    // inside a one-element list.
    proxy.setPropertyGroup(ReliabilityClientModel.GROUP_NAME, reliability);
    assertThrows(RuntimeException.class, () -> new ReliabilityClientIO().save(List.of(reliability)));
  }
}
