package oracle.jdeveloper.webservices.model.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServiceProxyNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Generates a client proxy from a WSDL document into a project, as the proxy wizard does on Finish.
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

  @Test
  void proxyIsGeneratedFromWsdlIntoTheProject() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("client"));
    Path src = Files.createDirectories(projectDir.resolve("src"));
    Files.createDirectories(projectDir.resolve("public_html"));
    Path wsdl = projectDir.resolve("Calc.wsdl");
    Files.writeString(wsdl, WSDL);
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("client.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(URLFactory.newDirURL(src.toFile())));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));

    Ide.setActiveProject(project);
    WebServiceProxy proxy = new WebServiceProxy(URLFactory.newFileURL(wsdl.toFile()), null, null);
    proxy.getWSDLToJavaProperties().setDefaultPackage("calc.proxy");

    List ports = proxy.getPorts();
    assertEquals(1, ports.size());
    ProxyPort port = (ProxyPort) ports.get(0);
    assertEquals(new URL("http://localhost:8888/calc/Calc"), port.getEndpoint());
    assertEquals("int add(int a, int b)", port.getOperation("add").toString());

    proxy.saveEdit(true, false, new GeneratorUI(false, false, null));

    File pkg = src.resolve("calc/proxy").toFile();
    assertTrue(new File(pkg, "Calc.java").exists(), String.join(",", pkg.list()));
    String sei = Files.readString(pkg.toPath().resolve("Calc.java"));
    assertTrue(sei.contains("int add(int a, int b)"), sei);
    WebServiceProxyNode node = proxy.getProxyAlreadyInProject();
    assertNotNull(node);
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
    WebServiceProxy proxy = new WebServiceProxy(URLFactory.newFileURL(wsdl.toFile()), null, null);
    proxy.getWSDLToJavaProperties().setDefaultPackage("calc.proxy2");
    proxy.saveEdit(true, false, new GeneratorUI(false, false, null));
    File sei = src.resolve("calc/proxy2/Calc.java").toFile();
    assertTrue(sei.exists());

    ProxyRemover remover = new ProxyRemover(proxy.getProxyAlreadyInProject());
    assertTrue(remover.confirmRemove());
    remover.remove();
    assertFalse(sei.exists());
  }
}
