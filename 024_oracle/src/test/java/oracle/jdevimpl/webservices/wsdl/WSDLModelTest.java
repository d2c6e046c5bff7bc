/*
 * Reads WSDL text into WSDLModel and checks what it reports: validation, services, endpoints, and
 * for each service its methods with their names, Java parameter and return types, and binding
 * details. Each test writes a fixture built from HEAD to a temporary file and creates a fresh
 * project through project(). That project replaces the IDE's active project, so the BeforeEach and
 * AfterEach pair saves and restores it. The RPC tests go further: generateTypes writes bean
 * sources into the project, and invoke posts a SOAP request to a local HttpServer whose reply the
 * test chooses, so the request and the response can both be checked.
 */
package oracle.jdevimpl.webservices.wsdl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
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
import oracle.jdevimpl.webservices.WebServicesArb;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.apache.soap.SOAPException;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reading a WSDL document into the WSDL model: its services, endpoints and the methods of a
 * service, with the Java types of their parameters and results.
 */
public class WSDLModelTest
{
  /**
   * Shared opening of every fixture: it declares the WSDL, SOAP binding, target and XML Schema
   * namespaces. Each fixture appends its own content and the closing tag.
   */
  static final String HEAD =
    "<definitions name='Calculator' targetNamespace='urn:calc' xmlns='http://schemas.xmlsoap.org/wsdl/'"
    + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/' xmlns:tns='urn:calc'"
    + " xmlns:xsd='http://www.w3.org/2001/XMLSchema'>";

  /**
   * Document/literal in wrapped form: the input part refers to element add, named like the
   * operation, whose sequence holds a and b, and addResponse holds result. The soap:address gives
   * the single endpoint.
   */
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

  /**
   * RPC/encoded: the input part is typed by complex type Order. The soap:body namespace urn:shop
   * differs from the target namespace, and it is what the test expects as the target object URI.
   */
  static final String RPC_ENCODED = HEAD
    + "<types><schema targetNamespace='urn:calc' xmlns='http://www.w3.org/2001/XMLSchema'>"
    + "<complexType name='Order'><sequence>"
    + "<element name='id' type='xsd:int'/><element name='item' type='xsd:string'/>"
    + "</sequence></complexType></schema></types>"
    + "<message name='placeOrder'><part name='order' type='tns:Order'/></message>"
    + "<message name='placeOrderResponse'><part name='return' type='xsd:boolean'/></message>"
    + "<portType name='Shop'><operation name='placeOrder'><input message='tns:placeOrder'/>"
    + "<output message='tns:placeOrderResponse'/></operation></portType>"
    + "<binding name='ShopBinding' type='tns:Shop'>"
    + "<soap:binding style='rpc' transport='http://schemas.xmlsoap.org/soap/http'/>"
    + "<operation name='placeOrder'><soap:operation soapAction=''/>"
    + "<input><soap:body use='encoded' namespace='urn:shop' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></input>"
    + "<output><soap:body use='encoded' namespace='urn:shop' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></output>"
    + "</operation></binding>"
    + "<service name='Shop'><port name='ShopPort' binding='tns:ShopBinding'>"
    + "<soap:address location='http://localhost/shop'/></port></service></definitions>";

  /**
   * Active project before the test; project() changes it for the whole IDE, so it is put back
   * after each test.
   */
  private Project m_activeBefore;

  @BeforeEach
  public void keepActiveProject()
  {
    m_activeBefore = Ide.getActiveProject();
  }

  @AfterEach
  public void restoreActiveProject()
  {
    Ide.setActiveProject(m_activeBefore);
  }

  /**
   * Starts the IDE test environment, then creates workspace app.jws and project Client/Client.jpr
   * under dir with default package com.acme. Generated bean names use this package, giving
   * com.acme.Order. The new project is made active before it is returned.
   */
  static Project project(File dir) throws Exception
  {
    IdeTestStart.start();
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Client/Client.jpr")), ws, "com.acme");
    Ide.setActiveProject(project);
    return project;
  }

  /**
   * Writes text as UTF-8 and returns the file's URL, which is the form the WSDLModel constructor
   * takes.
   */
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
    // A well-formed, consistent document reports an empty message and then validates.
    assertEquals("", model.getValidateMessage());
    assertTrue(model.validate());
    assertArrayEquals(new String[] { "CalculatorService" }, model.getServiceNames());
    assertEquals("urn:calc", model.getNamespaceURI());
    assertArrayEquals(new String[] { "http://localhost/calc" }, model.getEndpoints());
    // Maps a port name back to the service that declares it.
    assertEquals("CalculatorService", model.getServicesForPortName("CalculatorPort"));

    WebServiceMethod[] methods = model.getMethods("CalculatorService");
    assertEquals(1, methods.length);
    WebServiceMethod add = methods[0];
    assertEquals("add", add.getMethodName());
    // Document style, so not RPC. It counts as wrapped because the input element's name matches
    // the operation; the wrapper's name and namespace come from that element.
    assertFalse(add.isRPCStyle());
    assertTrue(add.isWrapped());
    assertEquals("add", add.getWrappedName());
    assertEquals("urn:calc", add.getWrappedTNS());
    assertEquals("urn:calc/add", add.getSOAPAction());
    assertEquals("http://localhost/calc", add.getEndpoint());
    // Parameter names come from the wrapper's child elements, not from the part name parameters,
    // and xsd:int maps to Java int.
    assertArrayEquals(new String[] { "a", "b" }, add.getParameterNames());
    assertArrayEquals(new String[] { "int", "int" }, add.getParameterTypes());
    assertArrayEquals(new String[] { "int" }, add.getReturnTypes());
  }

  /** A wrapper member typed in the schema's default namespace is that type; one that may repeat is an array. */
  @Test
  public void wrappedMemberInDefaultNamespaceAndRepeated(@TempDir File dir) throws Exception
  {
    // The first replacement makes XML Schema the default namespace, so the unprefixed type='int'
    // still resolves. The second lets a repeat up to 3 times, so a becomes int[] while b stays
    // int.
    String wsdl = DOC_LITERAL.replace("<xsd:schema ", "<xsd:schema xmlns='http://www.w3.org/2001/XMLSchema' ")
      .replace("name='a' type='xsd:int'", "name='a' type='int' maxOccurs='3'");
    WebServiceMethod add = new WSDLModel(write(dir, "calc.wsdl", wsdl), project(dir)).getMethods("CalculatorService")[0];
    assertArrayEquals(new String[] { "int[]", "int" }, add.getParameterTypes());
  }

  /** An operation the binding does not bind to SOAP is no method of the service. */
  @Test
  public void operationWithoutSoapBindingIsLeftOut(@TempDir File dir) throws Exception
  {
    // Adds sub to both the port type and the binding, but its binding operation has no
    // soap:operation or soap:body.
    String wsdl = DOC_LITERAL.replace("</portType>", "<operation name='sub'><input message='tns:addRequest'/></operation></portType>")
      .replace("</binding>", "<operation name='sub'><input/></operation></binding>");
    WebServiceMethod[] methods = new WSDLModel(write(dir, "calc.wsdl", wsdl), project(dir)).getMethods("CalculatorService");
    assertEquals(1, methods.length);
    assertEquals("add", methods[0].getMethodName());
  }

  /**
   * A complex type of an RPC method becomes a Java bean of the project's default package: named
   * while the WSDL is read, its source written into the project when the method's types are
   * generated.
   */
  @Test
  public void generatesBeanForComplexType(@TempDir File dir) throws Exception
  {
    Project project = project(dir);
    WSDLModel model = new WSDLModel(write(dir, "shop.wsdl", RPC_ENCODED), project);
    WebServiceMethod order = model.getMethods("Shop")[0];
    assertTrue(order.isRPCStyle());
    assertEquals("urn:shop", order.getTargetObjectURI());
    assertArrayEquals(new String[] { "order" }, order.getParameterNames());
    // The complex type Order is named in the project's default package as soon as the WSDL is
    // read.
    assertArrayEquals(new String[] { "com.acme.Order" }, order.getParameterTypes());
    assertArrayEquals(new String[] { "boolean" }, order.getReturnTypes());

    // Writes the bean sources; until this call the type exists only as a name.
    order.generateTypes();
    // Expected under the project's source root Client/src, followed by the package directories.
    File bean = new File(dir, "Client/src/com/acme/Order.java");
    assertTrue(bean.exists(), bean.toString());
    String source = new String(Files.readAllBytes(bean.toPath()), StandardCharsets.UTF_8);
    assertTrue(source.contains("package com.acme;"), source);
    assertTrue(source.contains("public class Order"), source);
    // The expected source has m_-prefixed fields, a setter and getter per member, and a
    // constructor taking all members in schema order.
    assertTrue(source.contains("private int m_id;"), source);
    assertTrue(source.contains("public void setItem(java.lang.String item)"), source);
    assertTrue(source.contains("public java.lang.String getItem()"), source);
    assertTrue(source.contains("public Order(int id, java.lang.String item)"), source);
    assertArrayEquals(new String[] { "com.acme.Order" }, model.getBeanTypes());
  }

  /**
   * A member that repeats beside others is an array property of the bean; the type stays a bean.
   */
  @Test
  public void repeatedMemberIsAnArrayPropertyOfTheBean(@TempDir File dir) throws Exception
  {
    Project project = project(dir);
    // item becomes unbounded, and a new member parts, also unbounded, refers back to Order itself.
    WSDLModel model = new WSDLModel(write(dir, "shop.wsdl", RPC_ENCODED.replace("<element name='item' type='xsd:string'/>",
      "<element name='item' type='xsd:string' maxOccurs='unbounded'/><element name='parts' type='tns:Order' maxOccurs='unbounded'/>")), project);
    WebServiceMethod order = model.getMethods("Shop")[0];
    // Unlike a lone wrapped member, a repeated member beside others leaves the parameter a single
    // Order; only its properties become arrays.
    assertArrayEquals(new String[] { "com.acme.Order" }, order.getParameterTypes());

    order.generateTypes();
    String source = new String(Files.readAllBytes(new File(dir, "Client/src/com/acme/Order.java").toPath()), StandardCharsets.UTF_8);
    assertTrue(source.contains("public void setItem(java.lang.String[] item)"), source);
    // The self-reference uses the simple name Order, as the bean is in the same package.
    assertTrue(source.contains("public void setParts(Order[] parts)"), source);
  }

  /**
   * Builds an RPC/encoded echo service whose endpoint points at the given local port. Both parts
   * use built-in types, so there is no types section.
   */
  static String echoWsdl(int port)
  {
    return HEAD
      + "<message name='echo'><part name='text' type='xsd:string'/></message>"
      + "<message name='echoResponse'><part name='return' type='xsd:string'/></message>"
      + "<portType name='Echo'><operation name='echo'><input message='tns:echo'/>"
      + "<output message='tns:echoResponse'/></operation></portType>"
      + "<binding name='EchoBinding' type='tns:Echo'>"
      + "<soap:binding style='rpc' transport='http://schemas.xmlsoap.org/soap/http'/>"
      + "<operation name='echo'><soap:operation soapAction='urn:echo'/>"
      + "<input><soap:body use='encoded' namespace='urn:echo' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></input>"
      + "<output><soap:body use='encoded' namespace='urn:echo' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></output>"
      + "</operation></binding>"
      + "<service name='Echo'><port name='EchoPort' binding='tns:EchoBinding'>"
      + "<soap:address location='http://localhost:" + port + "/echo'/></port></service></definitions>";
  }

  /**
   * Opens a reply envelope and declares xsi and xsd, so response values can carry xsi:type.
   */
  static final String ENVELOPE_HEAD =
    "<SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'"
    + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema'>"
    + "<SOAP-ENV:Body>";

  /**
   * A method read from the WSDL calls its service: the request goes to the port's endpoint with
   * the method's SOAP action, the result comes back; a SOAP fault is thrown as an exception.
   */
  @Test
  public void invokesServiceAndReportsFault(@TempDir File dir) throws Exception
  {
    // One-element arrays because the handler lambda can only capture effectively final locals.
    // reply is set before each invoke; seen records the SOAPAction header and the request body.
    String[] reply = new String[1];
    String[] seen = new String[2];
    // Port 0 lets the system choose a free port, which is read back so the WSDL's address points
    // at it.
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/echo", exchange -> {
      seen[0] = exchange.getRequestHeaders().getFirst("SOAPAction");
      seen[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
      // A reply containing Fault is sent with status 500, any other reply with 200; the body
      // length is known in advance.
      exchange.sendResponseHeaders(reply[0].contains("Fault") ? 500 : 200, body.length);
      // Closing the response body completes the exchange.
      try (OutputStream out = exchange.getResponseBody())
      {
        out.write(body);
      }
    });
    server.start();
    try
    {
      Project project = project(dir);
      WSDLModel model = new WSDLModel(write(dir, "echo.wsdl", echoWsdl(server.getAddress().getPort())), project);
      WebServiceMethod echo = model.getMethods("Echo")[0];

      reply[0] = ENVELOPE_HEAD + "<ns1:echoResponse xmlns:ns1='urn:echo'"
        + " SOAP-ENV:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'>"
        + "<return xsi:type='xsd:string'>hello back</return></ns1:echoResponse></SOAP-ENV:Body></SOAP-ENV:Envelope>";
      assertEquals("hello back", echo.invoke(new Object[] { "hello" }));
      // The method's SOAP action arrives in quotes.
      assertEquals("\"urn:echo\"", seen[0]);
      // The argument travels in an element named after the part, text.
      assertTrue(seen[1].contains(">hello</text>"), seen[1]);

      reply[0] = ENVELOPE_HEAD + "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode>"
        + "<faultstring>no echo today</faultstring></SOAP-ENV:Fault></SOAP-ENV:Body></SOAP-ENV:Envelope>";
      // The fault's faultstring becomes the exception message.
      SOAPException fault = assertThrows(SOAPException.class, () -> echo.invoke(new Object[] { "hello" }));
      assertEquals("no echo today", fault.getMessage());
    }
    finally
    {
      // Stopped in finally so the port is released even when an assertion fails.
      server.stop(0);
    }
  }

  /** An xsd:int parameter is sent as an int: the request carries the number, the result comes back. */
  @Test
  public void invokesWithIntParameter(@TempDir File dir) throws Exception
  {
    String[] seen = new String[1];
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/echo", exchange -> {
      seen[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      byte[] body = (ENVELOPE_HEAD + "<ns1:echoResponse xmlns:ns1='urn:echo'"
        + " SOAP-ENV:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'>"
        + "<return xsi:type='xsd:string'>seven</return></ns1:echoResponse></SOAP-ENV:Body></SOAP-ENV:Envelope>")
        .getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody())
      {
        out.write(body);
      }
    });
    server.start();
    try
    {
      // Turns the input part into n of type xsd:int; the reply still returns a string.
      String wsdl = echoWsdl(server.getAddress().getPort()).replace("name='text' type='xsd:string'", "name='n' type='xsd:int'");
      WebServiceMethod echo = new WSDLModel(write(dir, "echo.wsdl", wsdl), project(dir)).getMethods("Echo")[0];
      assertArrayEquals(new String[] { "int" }, echo.getParameterTypes());
      assertEquals("seven", echo.invoke(new Object[] { Integer.valueOf(7) }));
      // The request must type the value as xsd:int and carry 7 in element n.
      assertTrue(seen[0].contains("xsd:int") && seen[0].contains(">7</n>"), seen[0]);
    }
    finally
    {
      server.stop(0);
    }
  }

  /**
   * A WSDL that cannot be read, or whose parts do not hold together, does not validate and says
   * why; it offers no services.
   */
  @Test
  public void missingOrBrokenDocumentDoesNotValidate(@TempDir File dir) throws Exception
  {
    Project project = project(dir);
    // URL of a file that is never written.
    WSDLModel missing = new WSDLModel(new File(dir, "none.wsdl").toURI().toURL(), project);
    assertFalse(missing.validate());
    // The message is the resource string for an invalid WSDL location.
    assertEquals(WebServicesArb.getString(WebServicesArb.WSDL_LOC_INVALID), missing.getValidateMessage());
    assertEquals(0, missing.getServiceNames().length);

    // The port now refers to a binding that does not exist; the expected message names the port.
    String broken = DOC_LITERAL.replace("binding='tns:CalculatorSoapHttp'", "binding='tns:NoSuchBinding'");
    WSDLModel model = new WSDLModel(write(dir, "broken.wsdl", broken), project);
    assertFalse(model.validate());
    assertTrue(model.getValidateMessage().contains("CalculatorPort"), model.getValidateMessage());
  }
}
