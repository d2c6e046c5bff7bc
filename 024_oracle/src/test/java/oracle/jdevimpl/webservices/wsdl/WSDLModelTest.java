package oracle.jdevimpl.webservices.wsdl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reading a WSDL document into the WSDL model: its services, endpoints and the methods of a
 * service, with the Java types of their parameters and results.
 */
public class WSDLModelTest
{
  static final String HEAD =
    "<definitions name='Calculator' targetNamespace='urn:calc' xmlns='http://schemas.xmlsoap.org/wsdl/'"
    + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/' xmlns:tns='urn:calc'"
    + " xmlns:xsd='http://www.w3.org/2001/XMLSchema'>";

  static final String DOC_LITERAL = HEAD
    + "<types><xsd:schema targetNamespace='urn:calc' elementFormDefault='qualified'>"
    + "<xsd:element name='add'><xsd:complexType><xsd:sequence>"
    + "<xsd:element name='a' type='xsd:int'/><xsd:element name='b' type='xsd:int'/>"
    + "</xsd:sequence></xsd:complexType></xsd:element>"
    + "<xsd:element name='addResponse'><xsd:complexType><xsd:sequence>"
    + "<xsd:element name='result' type='xsd:int'/></xsd:sequence></xsd:complexType></xsd:element>"
    + "</xsd:schema></types>"
    + "<message name='addRequest'><part name='parameters' element='tns:add'/></message>"
    + "<message name='addResponse'><part name='parameters' element='tns:addResponse'/></message>"
    + "<portType name='Calculator'><operation name='add'><input message='tns:addRequest'/>"
    + "<output message='tns:addResponse'/></operation></portType>"
    + "<binding name='CalculatorSoapHttp' type='tns:Calculator'>"
    + "<soap:binding style='document' transport='http://schemas.xmlsoap.org/soap/http'/>"
    + "<operation name='add'><soap:operation soapAction='urn:calc/add'/>"
    + "<input><soap:body use='literal'/></input><output><soap:body use='literal'/></output></operation>"
    + "</binding>"
    + "<service name='CalculatorService'><port name='CalculatorPort' binding='tns:CalculatorSoapHttp'>"
    + "<soap:address location='http://localhost/calc'/></port></service></definitions>";

  static Project project(File dir) throws Exception
  {
    IdeTestStart.start();
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Client/Client.jpr")), ws, "com.acme");
    Ide.setActiveProject(project);
    return project;
  }

  static URL write(File dir, String name, String text) throws Exception
  {
    File f = new File(dir, name);
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return f.toURI().toURL();
  }

  @Test
  public void readsServicesAndWrappedMethods(@TempDir File dir) throws Exception
  {
    Project project = project(dir);
    WSDLModel model = new WSDLModel(write(dir, "calc.wsdl", DOC_LITERAL), project);
    assertEquals("", model.getValidateMessage());
    assertTrue(model.validate());
    assertArrayEquals(new String[] { "CalculatorService" }, model.getServiceNames());
    assertEquals("urn:calc", model.getNamespaceURI());
    assertArrayEquals(new String[] { "http://localhost/calc" }, model.getEndpoints());
    assertEquals("CalculatorService", model.getServicesForPortName("CalculatorPort"));

    WebServiceMethod[] methods = model.getMethods("CalculatorService");
    assertEquals(1, methods.length);
    WebServiceMethod add = methods[0];
    assertEquals("add", add.getMethodName());
    assertFalse(add.isRPCStyle());
    assertTrue(add.isWrapped());
    assertEquals("add", add.getWrappedName());
    assertEquals("urn:calc", add.getWrappedTNS());
    assertEquals("urn:calc/add", add.getSOAPAction());
    assertEquals("http://localhost/calc", add.getEndpoint());
    assertArrayEquals(new String[] { "a", "b" }, add.getParameterNames());
    assertArrayEquals(new String[] { "int", "int" }, add.getParameterTypes());
    assertArrayEquals(new String[] { "int" }, add.getReturnTypes());
  }
}
