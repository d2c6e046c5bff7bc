/*
 * Runs a local HTTP server that plays a SOAP RPC router. It records each request body, answers
 * deploy and list calls with empty SOAP responses, and answers anything else with a fault. A
 * connection model pointing at this server is added to the SOAP server connections node, and a
 * deployment descriptor file is written. RegisterWithThread is then run for that descriptor and
 * connection name. The test picks the deploy request out of the recorded ones and checks that it
 * carries the service id and the class.
 */
package oracle.jdevimpl.webservices.deploy;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpServer;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webservices.ide.DDArtifactNode;
import oracle.jdevimpl.webservices.ide.SOAPServerConnectionsNode;
import oracle.jdevimpl.webservices.wizard.connection.SOAPServerConnectionModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Registering a SOAP service's deployment descriptor with a SOAP server connection deploys it through the server's service manager. */
class RegisterWithThreadTest
{
  /**
   * A format string whose one %s is the Body content; it declares the xsi, xsd and SOAP-ENC
   * prefixes that the response bodies use.
   */
  private static final String ENVELOPE =
    "<SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'"
    + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
    + " xmlns:SOAP-ENC='http://schemas.xmlsoap.org/soap/encoding/'><SOAP-ENV:Body>%s</SOAP-ENV:Body></SOAP-ENV:Envelope>";

  @Test
  void theDescriptorIsDeployedToTheConnectionsServer(@TempDir File dir) throws Exception
  {
    // The handler runs on the server's thread rather than the test thread, so the list is a
    // CopyOnWriteArrayList that both can use without extra locking.
    List<String> calls = new CopyOnWriteArrayList<String>();
    // Port 0 lets the system pick a free port, which is read back through getAddress().getPort();
    // a backlog of 0 means the system default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/soap/servlet/rpcrouter", exchange -> {
      String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      calls.add(request);
      // The method is chosen by substring: a body element such as ns1:deploy gives "deploy".
      // Deploy is checked before list, and any other request gets null.
      String method = request.contains(":deploy") ? "deploy" : request.contains(":list") ? "list" : null;
      // When the method is null, the reply is a SOAP fault sent with HTTP status 500; known
      // methods get status 200.
      String body = method == null
        ? "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>no such service</faultstring></SOAP-ENV:Fault>"
        : "<ns1:" + method + "Response xmlns:ns1='urn:xml-soap-service-management-service'"
          + " SOAP-ENV:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'>"
          + ("list".equals(method) ? "<return xsi:type='SOAP-ENC:Array' SOAP-ENC:arrayType='xsd:string[0]'/>" : "")
          + "</ns1:" + method + "Response>";
      byte[] bytes = String.format(ENVELOPE, body).getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
      // The content length is the UTF-8 byte count, not the string length.
      exchange.sendResponseHeaders(method == null ? 500 : 200, bytes.length);
      try (OutputStream out = exchange.getResponseBody())
      {
        out.write(bytes);
      }
    });
    server.start();
    try
    {
      SOAPServerConnectionModel model = new SOAPServerConnectionModel();
      model.setConnectionName("h7soap");
      model.setSoapServletURL("http://127.0.0.1:" + server.getAddress().getPort() + "/soap/servlet/rpcrouter");
      SOAPServerConnectionsNode connections = SOAPServerConnectionsNode.getInstance();
      connections.addConnection(model, false);
      File dd = new File(dir, "Calc.dd");
      Files.writeString(dd.toPath(),
        "<isd:service xmlns:isd='http://xml.apache.org/xml-soap/deployment' id='urn:calc'>"
        + "<isd:provider type='java' scope='Application' methods='add'><isd:java class='calc.Calculator'/></isd:provider>"
        + "</isd:service>");

      // run() is called on the test thread instead of starting a thread, so every request has been
      // made by the time the assertions run.
      new RegisterWithThread(connections, new DDArtifactNode(URLFactory.newFileURL(dd)), "h7soap").run();

      // Looks for the first recorded request that contains ":deploy"; it is null if none was sent.
      String deploy = calls.stream().filter(c -> c.contains(":deploy")).findFirst().orElse(null);
      assertNotNull(deploy);
      assertTrue(deploy.contains("urn:calc") && deploy.contains("calc.Calculator"));
    }
    finally
    {
      // Stopping in finally frees the port even when an assertion fails.
      server.stop(0);
    }
  }
}
