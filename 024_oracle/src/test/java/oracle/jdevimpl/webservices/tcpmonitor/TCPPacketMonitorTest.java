/*
 * Tests the packet monitor's relay: each test starts a one-shot SOAP service on a loopback port,
 * sends a request through the monitor, and checks what the service saw, what the client got back
 * and what the model logged. The static helpers are shared with TCPMonitorWindowTest. startFromIde
 * must come before any tool-bar use, since it opens the window, installs the given options as the
 * only configured monitor and waits until that monitor runs. The proxy test skips the IDE and
 * drives a single ConnectionHandler by hand.
 */
package oracle.jdevimpl.webservices.tcpmonitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpRequest;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpResponse;
import oracle.jdevimpl.webservices.tcpmonitor.model.MessagePair;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorModel;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.PacketMonitorPreferences;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.TCPMonitorOptions;
import oracle.jdevimpl.webservices.tcpmonitor.window.PacketMonitorToolbar;
import oracle.jdevimpl.webservices.tcpmonitor.window.TCPMonitorWindow;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TCPPacketMonitorTest
{
  /**
   * These fixed SOAP bodies are compared as exact text on both sides of the relay.
   */
  static final String REQUEST =
    "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
    + "<add xmlns=\"urn:calc\"><a>1</a><b>2</b></add></soap:Body></soap:Envelope>";
  static final String RESPONSE =
    "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
    + "<addResponse xmlns=\"urn:calc\"><return>3</return></addResponse></soap:Body></soap:Envelope>";

  /** A one-shot SOAP endpoint: answers the first request with RESPONSE, in chunks. */
  static Thread startService(ServerSocket server, StringBuilder received)
  {
    Thread t = new Thread(() -> {
      // accept blocks until the first connection and serves only that one; another exchange needs
      // another startService call on the same socket.
      try (Socket s = server.accept())
      {
        HttpRequest req = new HttpRequest();
        // The monitor's own HttpRequest parses what arrived; the recorded start line and body,
        // joined by '\n', are what the tests compare, e.g. "POST /calc HTTP/1.1\n<soap:Envelope…".
        req.read(s.getInputStream());
        received.append(req.getStartLine()).append('\n').append(new String(req.getContent(), StandardCharsets.UTF_8));
        OutputStream out = s.getOutputStream();
        byte[] body = RESPONSE.getBytes(StandardCharsets.UTF_8);
        // The reply is chunked: one chunk whose size line is the body's byte count in hex (a
        // 200-byte body would give "c8"), then "0" and a blank line end the body; the header text
        // is encoded as ISO-8859-1.
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/xml; charset=utf-8\r\nTransfer-Encoding: chunked\r\n\r\n"
                   + Integer.toHexString(body.length) + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.write("\r\n0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
      }
      catch (Exception e)
      {
        // Failures are recorded in received instead of being thrown, so they show up in the test's
        // equality message.
        received.append("FAILED ").append(e);
      }
    });
    t.start();
    return t;
  }

  /**
   * Binds port 0 to learn a free port, then closes the socket so the monitor can listen on it.
   */
  static int freePort() throws Exception
  {
    try (ServerSocket s = new ServerSocket(0))
    {
      return s.getLocalPort();
    }
  }

  /**
   * From the IDE start: View > Http Analyzer shows the monitor window; options become the
   * configured listener and the window's Start button starts it.
   */
  static TCPMonitorWindow startFromIde(TCPMonitorOptions options) throws Exception
  {
    IdeTestStart.start();
    JMenu view = MenuManager.getJMenu("View");
    JMenuItem item = null;
    // Looks for the View item whose IdeAction carries the add-in's toggle command id; if several
    // match, the last one is kept.
    for (int i = 0; i < view.getItemCount(); i++)
      if (view.getItem(i) != null && view.getItem(i).getAction() instanceof IdeAction
          && ((IdeAction) view.getItem(i).getAction()).getCommandId() == TCPMonitorAddin.m_toggleCmdId)
        item = view.getItem(i);
    assertNotNull(item);
    item.doClick();
    TCPMonitorWindow window = TCPMonitorWindow.getInstance();
    assertTrue(window.isVisible());
    PacketMonitorToolbar toolbar = window.getMonitorToolbar();
    // The IDE's monitor preferences are emptied and given only options, and the tool bar is told,
    // so that its start button targets this listener.
    PacketMonitorPreferences prefs = (PacketMonitorPreferences) Ide.getSettings().getData("packet-monitor-prefs");
    prefs.getPacketMonitorOptions().clear();
    prefs.getPacketMonitorOptions().add(options);
    toolbar.monitorDefinitionsChanged(prefs);
    // Drains the event queue so the rebuilt tool-bar buttons exist before they are looked up.
    SwingUtilities.invokeAndWait(() -> { });
    button(toolbar, toolbar.m_startAction).doClick();
    // once started, the monitor is in the model and the tool bar offers to stop it
    for (int i = 0; i < 50 && (window.getModel().getMonitorThread(options.toString()) == null
                               || !button(toolbar, toolbar.m_stopAction).isEnabled()); i++)
      Thread.sleep(100);
    assertTrue(window.getModel().getMonitorThread(options.toString()).isRunning());
    assertTrue(button(toolbar, toolbar.m_stopAction).isEnabled());
    return window;
  }

  /**
   * The tool bar's button of action, looked up on the event thread: the tool bar rebuilds its
   * start and stop buttons there when a monitor starts or stops.
   */
  static AbstractButton button(Container toolbar, IdeAction action) throws Exception
  {
    // A one-element array carries the result out of the lambda, which cannot assign a local
    // variable.
    AbstractButton[] found = new AbstractButton[1];
    SwingUtilities.invokeAndWait(() -> {
      for (Component c : toolbar.getComponents())
        if (c instanceof AbstractButton && ((AbstractButton) c).getAction() == action)
          found[0] = (AbstractButton) c;
    });
    if (found[0] == null)
      throw new AssertionError("no button for " + action);
    return found[0];
  }

  @Test
  public void relaysAndLogsSoapRequestThenWritesWsiLog(@TempDir Path home) throws Exception
  {
    ServerSocket service = new ServerSocket(0);
    StringBuilder received = new StringBuilder();
    Thread serviceThread = startService(service, received);

    TCPMonitorOptions options = new TCPMonitorOptions();
    options.setTunnelPort(Integer.toString(freePort()));
    options.setIsForwardProxy(Boolean.TRUE);
    options.setForwardedURL("http://127.0.0.1:" + service.getLocalPort() + "/");
    TCPMonitorWindow window = startFromIde(options);
    PacketMonitorModel model = window.getModel();
    PacketMonitorToolbar toolbar = window.getMonitorToolbar();
    // Clearing first makes this exchange the model's entry "1" regardless of earlier tests.
    button(toolbar, toolbar.m_clearAction).doClick();
    SwingUtilities.invokeAndWait(() -> { });

    // a client posts to the monitor's port; the service behind it answers
    HttpURLConnection conn = (HttpURLConnection) new URL(
      "http://127.0.0.1:" + options.getTunnelPort() + "/calc/CalcPort").openConnection(java.net.Proxy.NO_PROXY);
    conn.setDoOutput(true);
    conn.setRequestMethod("POST");
    conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
    conn.setRequestProperty("SOAPAction", "\"add\"");
    conn.getOutputStream().write(REQUEST.getBytes(StandardCharsets.UTF_8));
    String answer;
    try (InputStream in = conn.getInputStream())
    {
      answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    assertEquals(200, conn.getResponseCode());
    assertEquals(RESPONSE, answer);
    serviceThread.join(5000);
    // The service sees the client's path /calc/CalcPort on a request sent to the forwarded host.
    assertEquals("POST /calc/CalcPort HTTP/1.1\n" + REQUEST, received.toString());

    // the exchange is logged as row "1"; a SOAP pair enables the WS-I analysis
    for (int i = 0; i < 50 && model.getHistoryList().getSize() == 0; i++)
      Thread.sleep(100);
    assertEquals(1, model.getHistoryList().getSize());
    HttpRequest req = model.getRequest("1");
    HttpResponse resp = model.getResponse("1");
    assertEquals("SOAP", req.getMessageType());
    assertEquals("SOAP", resp.getMessageType());
    assertEquals(RESPONSE, new String(resp.getContent(), StandardCharsets.UTF_8));
    assertTrue(resp.getHeadersAsString().startsWith("HTTP/1.1 200 OK\r\n"));
    MessagePair pair = model.getMessagePair("1");
    assertEquals("http://127.0.0.1:" + service.getLocalPort() + "/calc/CalcPort", pair.getProperty("URL"));
    // VIAMONITOR is the monitor's own host and port; FROM is the client's address with whatever
    // port its socket used.
    assertEquals("127.0.0.1:" + options.getTunnelPort(), pair.getProperty("VIAMONITOR"));
    assertTrue(pair.getProperty("FROM").startsWith("127.0.0.1:"));

    // the Stop button stops the listener
    button(toolbar, toolbar.m_stopAction).doClick();
    assertEquals(null, model.getMonitorThread(options.toString()));
    service.close();

    // the WS-I button writes the WS-I log of the traffic (one request and one response entry of
    // the conversation) into the IDE home, then hands it to the analyzer
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(toolbar.isWSIButtonEnabled());
    // ide.home points at the temporary directory only for the click, and the old value, or its
    // absence, is restored afterwards, so the log is written into the test's directory.
    String oldHome = System.getProperty("ide.home");
    System.setProperty("ide.home", home.toString());
    try
    {
      button(toolbar, toolbar.m_wsiAction).doClick();
    }
    finally
    {
      if (oldHome == null)
        System.clearProperty("ide.home");
      else
        System.setProperty("ide.home", oldHome);
    }
    File[] logs = home.toFile().listFiles((d, n) -> n.startsWith("wsi-log") && n.endsWith(".xml"));
    assertEquals(1, logs.length);
    String text = Files.readString(logs[0].toPath());
    // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the number
    // of occurrences: two entries give three pieces.
    assertEquals(2, text.split("<messageEntry", -1).length - 1);
    assertTrue(text.contains("type=\"request\""));
    assertTrue(text.contains("conversationID=\"1\""));
    // The response is embedded as escaped text, so its tags appear as &lt;.
    assertTrue(text.contains("&lt;addResponse"));
    assertTrue(text.contains("127.0.0.1:" + service.getLocalPort()));
  }

  @Test
  public void actsAsHttpProxyWhenNotForwarding() throws Exception
  {
    ServerSocket service = new ServerSocket(0);
    StringBuilder received = new StringBuilder();
    Thread serviceThread = startService(service, received);
    TCPMonitorOptions options = new TCPMonitorOptions();
    options.setTunnelPort(Integer.toString(freePort()));
    // A bare model with no IDE; the test plays both the client and the listener.
    PacketMonitorModel model = new PacketMonitorModel();

    // a client using the monitor as its HTTP proxy names the absolute URL on the request line
    try (ServerSocket monitorPort = new ServerSocket(Integer.parseInt(options.getTunnelPort()));
         Socket client = new Socket("127.0.0.1", monitorPort.getLocalPort()))
    {
      byte[] body = REQUEST.getBytes(StandardCharsets.UTF_8);
      String target = "http://127.0.0.1:" + service.getLocalPort() + "/calc";
      // The request is written before run so the handler finds it waiting; Content-Length tells it
      // where the body ends.
      client.getOutputStream().write(("POST " + target + " HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: "
                                      + body.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
      client.getOutputStream().write(body);
      new ConnectionHandler(model, monitorPort.accept(), options).run();
      HttpResponse answer = new HttpResponse(null);
      answer.read(client.getInputStream());
      assertEquals(RESPONSE, new String(answer.getContent(), StandardCharsets.UTF_8));
      serviceThread.join(5000);
      // the server is sent the path only
      assertEquals("POST /calc HTTP/1.1\n" + REQUEST, received.toString());
      // The model, by contrast, logs the absolute URL from the request line.
      assertEquals(target, model.getMessagePair("1").getProperty("URL"));
    }
    service.close();
  }
}

