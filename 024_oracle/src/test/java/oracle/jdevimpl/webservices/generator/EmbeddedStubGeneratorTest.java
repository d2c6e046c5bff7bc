/*
 * Writes an RPC/encoded WSDL with a single add operation and makes a client project with a source
 * directory active. It points a JAXRPCJavaModel at the WSDL and places it in a WebServicesFolder
 * held by a WebServicesContainer. EmbeddedStubGenerator then runs on that container. The test
 * searches the source tree for the stub file and parses it as Java. It checks the stub's method
 * signature, the SOAP call's method name, the endpoint path without the WSDL's host, and that the
 * file joined the project.
 */
package oracle.jdevimpl.webservices.generator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import com.github.javaparser.StaticJavaParser;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.deploy.WebServicesFolder;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A service's stub for the embedded server: a Java class in the active project whose method calls
 * the service's operation through Apache SOAP at the embedded server's address.
 */
class EmbeddedStubGeneratorTest
{
  @TempDir
  Path dir;

  /**
   * One port type, Calc, with an operation add that takes two xsd:int parts, a and b, and returns
   * one xsd:int. The soap:address host ends in .invalid, a reserved name that never resolves, so
   * the text checks below can tell whether it leaked into the stub.
   */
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
    + "<soap:address location='http://example.invalid:7777/calc/Calc'/></port></service></definitions>";

  @Test
  void stubCallsTheOperationAtTheEmbeddedServer() throws Exception
  {
    IdeTestStart.start();
    Path wsdl = Files.writeString(dir.resolve("Calc.wsdl"), WSDL);
    Path src = Files.createDirectories(dir.resolve("src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(dir.resolve("client.jpr").toFile()));
    // The source path is set before the project is made active; the stub is looked for under this
    // src directory.
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src.toFile())));
    Ide.setActiveProject(project);
    JAXRPCJavaModel model = new JAXRPCJavaModel(true);
    model.setWSDLFileLocation(URLFactory.newFileURL(wsdl.toFile()));
    // The endpoint repeats the WSDL's address, so the host check below covers both sources of the
    // URL.
    model.setEndpoint(new URL("http://example.invalid:7777/calc/Calc"));
    WebServicesFolder folder = new WebServicesFolder();
    folder.setJAXRPCModel(model);
    WebServicesContainer container = new WebServicesContainer(URLFactory.newFileURL(dir.resolve("Calc.webservice").toFile()));
    container.setData(folder, false);

    new EmbeddedStubGenerator().generate(container);

    Path stub;
    // The stub may sit in any package folder, so the whole src tree is walked. The stream is
    // closed by try-with-resources because it holds directory handles.
    try (java.util.stream.Stream<Path> found = Files.walk(src))
    {
      stub = found.filter(p -> p.getFileName().toString().equals("EmbeddedCalcServiceStub.java")).findFirst().orElse(null);
    }
    assertTrue(stub != null, "no stub written");
    String text = Files.readString(stub);
    // parse throws if the generated text is not valid Java, which fails the test.
    StaticJavaParser.parse(text);
    assertTrue(text.contains("public int add(int a, int b)"), text);
    assertTrue(text.contains("call.setMethodName(\"add\")"), text);
    // the embedded server's address, the service's path
    assertTrue(text.contains("/calc/Calc\")") && !text.contains("example.invalid"), text);
    // NodeFactory.find looks up the node for the stub's URL; containsChild shows the generator
    // added it to the project.
    assertTrue(project.containsChild(NodeFactory.find(URLFactory.newFileURL(stub.toFile()))));
  }
}
