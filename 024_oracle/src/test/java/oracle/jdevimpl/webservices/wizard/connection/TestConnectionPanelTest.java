/*
 * Starts an HttpServer from the JDK on a free loopback port, acting as a SOAP router. It answers
 * the service manager's list call and returns a fault with status 500 for any other call. Test
 * Connection on the wizard's Test page must report an Apache 2.x server, and must report failure
 * once the server is stopped. The test helper clicks the button on the event thread and waits for
 * it to be enabled again.
 */
package oracle.jdevimpl.webservices.wizard.connection;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

import com.sun.net.httpserver.HttpServer;

import oracle.jdevimpl.webservices.WebServicesArb;

import org.junit.jupiter.api.Test;

/**
 * Test Connection on the SOAP server connection wizard's Test page: a local server that answers
 * the service manager's list call but not the application server's version call is reported as
 * an Apache SOAP server; a URL where nothing answers fails.
 */
class TestConnectionPanelTest
{
  /**
   * A SOAP 1.1 envelope with a %s placeholder where String.format puts each response body.
   */
  private static final String ENVELOPE =
    "<SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'"
    + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
    + " xmlns:SOAP-ENC='http://schemas.xmlsoap.org/soap/encoding/'><SOAP-ENV:Body>%s</SOAP-ENV:Body></SOAP-ENV:Envelope>";

  @Test
  void anApacheSoapServerIsRecognisedAndAMissingOneFails() throws Exception
  {
    // Port 0 lets the system choose a free port; the real port is read back from getAddress.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/soap/servlet/rpcrouter", exchange -> {
      String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      // Only a request body containing ":list" gets a listResponse naming one service. Any other
      // call, including the version call, gets a fault.
      boolean list = request.contains(":list");
      String body = list
        ? "<ns1:listResponse xmlns:ns1='urn:xml-soap-service-management-service'"
          + " SOAP-ENV:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'>"
          + "<return xsi:type='SOAP-ENC:Array' SOAP-ENC:arrayType='xsd:string[1]'>"
          + "<item xsi:type='xsd:string'>urn:calc</item></return></ns1:listResponse>"
        : "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>no such method</faultstring></SOAP-ENV:Fault>";
      byte[] bytes = String.format(ENVELOPE, body).getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
      // The length is known in advance, so the response is sent with a fixed Content-Length.
      exchange.sendResponseHeaders(list ? 200 : 500, bytes.length);
      try (OutputStream out = exchange.getResponseBody())
      {
        out.write(bytes);
      }
    });
    server.start();
    try
    {
      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/soap/servlet/rpcrouter";
      // A server that answers the list call but faults on the version call is reported as Apache
      // SOAP 2.x.
      assertTrue(test(url).contains(WebServicesArb.getString(WebServicesArb.CONN_TO_APACHE_2X_SERVER)));
      // With the server stopped, the same URL has nothing answering, and the status reports a
      // failed test.
      server.stop(0);
      assertTrue(test(url).contains(WebServicesArb.getString(WebServicesArb.CONN_TEST_FAILED)));
    }
    finally
    {
      server.stop(0);
    }
  }

  /** Clicks Test Connection for a connection to the URL and waits for the test to end. */
  private static String test(String url) throws Exception
  {
    // Clicks Test Connection, then polls up to 200 times at 50 ms (about ten seconds) until the
    // button is enabled again. The empty invokeAndWait calls flush pending event-thread work
    // between checks. Asserting that the button is enabled separates a finished test from a
    // timeout before the status text is read.
    SOAPServerConnectionModel model = new SOAPServerConnectionModel();
    model.setConnectionName("local");
    model.setSoapServletURL(url);
    TestConnectionPanel panel = new TestConnectionPanel(model, null);
    panel.initialize();
    SwingUtilities.invokeAndWait(() -> panel.m_testConnButton.doClick());
    for (int i = 0; i < 200 && !panel.m_testConnButton.isEnabled(); i++)
    {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(() -> { });
    }
    assertTrue(panel.m_testConnButton.isEnabled());
    return panel.m_statusArea.getText();
  }
}
