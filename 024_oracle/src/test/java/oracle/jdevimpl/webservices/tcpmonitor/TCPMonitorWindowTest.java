/*
 * Runs an end-to-end session in the monitor window against a one-shot local HTTP service: a client
 * posts through the listener, the new history row is selected and its content and raw views are
 * read, an edited request is resent from the tool bar, and stop and clear end the session. It
 * borrows the service, port and IDE-start helpers from TCPPacketMonitorTest and works in the IDE's
 * one shared window, so every row position is measured from the count taken before the request.
 */
package oracle.jdevimpl.webservices.tcpmonitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.jdevimpl.webservices.tcpmonitor.window.MessageStructurePanel;
import oracle.jdevimpl.webservices.tcpmonitor.window.PacketDataPanel;
import oracle.jdevimpl.webservices.tcpmonitor.window.TCPMonitorWindow;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.TCPMonitorOptions;

import org.junit.jupiter.api.Test;

public class TCPMonitorWindowTest
{
  /**
   * Walks the component tree depth first, root included, and appends each component of type in
   * visiting order; callers take element 0 as the first match in tree order.
   */
  static <T> List<T> find(Component c, Class<T> type, List<T> found)
  {
    if (type.isInstance(c))
      found.add(type.cast(c));
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        find(child, type, found);
    return found;
  }

  @Test
  public void showsRelayedRequestAndResponse() throws Exception
  {
    // Port 0 lets the system choose a free port, and the same socket accepts again later for the
    // resent request.
    ServerSocket service = new ServerSocket(0);
    StringBuilder received = new StringBuilder();
    Thread serviceThread = TCPPacketMonitorTest.startService(service, received);

    TCPMonitorOptions options = new TCPMonitorOptions();
    options.setTunnelPort(Integer.toString(TCPPacketMonitorTest.freePort()));
    options.setIsForwardProxy(Boolean.TRUE);
    options.setForwardedURL("http://127.0.0.1:" + service.getLocalPort() + "/");
    // the window from the View menu, the listener started by its tool bar
    TCPMonitorWindow window = TCPPacketMonitorTest.startFromIde(options);
    assertTrue(((java.awt.Container) window.getGUI()).isAncestorOf(window.getHistoryPanel()));
    // Rows left by earlier tests in the shared window; the new row's table index equals this
    // count.
    int rowsBefore = window.getModel().getHistoryList().getSize();

    HttpURLConnection conn = (HttpURLConnection) new URL(
      "http://127.0.0.1:" + options.getTunnelPort() + "/calc").openConnection(java.net.Proxy.NO_PROXY);
    conn.setDoOutput(true);
    conn.setRequestMethod("POST");
    conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
    conn.getOutputStream().write(TCPPacketMonitorTest.REQUEST.getBytes(StandardCharsets.UTF_8));
    try (InputStream in = conn.getInputStream())
    {
      assertEquals(TCPPacketMonitorTest.RESPONSE, new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    serviceThread.join(5000);
    // Polls up to 50 times at 100 ms; the empty invokeAndWait drains pending event-thread work so
    // the table reflects the model before each check.
    for (int i = 0; i < 50 && window.getHistoryPanel().m_table.getRowCount() == rowsBefore; i++)
    {
      Thread.sleep(100);
      SwingUtilities.invokeAndWait(() -> { });
    }
    // Table rows count from 0, while the model keys exchanges from "1", so the row at index row is
    // keyed row + 1; for example, with 2 earlier rows the new one is index 2, key "3".
    int row = rowsBefore;
    // the row comes with the request; the response's arrival refreshes the table once more
    for (int i = 0; i < 50 && window.getModel().getResponse(Integer.toString(row + 1)) == null; i++)
      Thread.sleep(100);
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(row + 1, window.getHistoryPanel().m_table.getRowCount());
    assertEquals("http://127.0.0.1:" + service.getLocalPort() + "/calc",
                 window.getHistoryPanel().m_table.getValueAt(row, 3));
    assertEquals("SOAP", window.getHistoryPanel().m_table.getValueAt(row, 2));

    // selecting the row shows both messages in the content view, the SOAP bodies laid out
    SwingUtilities.invokeAndWait(() -> window.getHistoryPanel().m_table.setRowSelectionInterval(row, row));
    List<MessageStructurePanel> structures =
      find(window.getDataPanel(), MessageStructurePanel.class, new ArrayList<>());
    // There is one structure panel per message, the request first and then the response, which is
    // the order get(0) and get(1) rely on.
    assertEquals(2, structures.size());
    String reqText = find(structures.get(0), JTextArea.class, new ArrayList<>()).get(0).getText();
    String respText = find(structures.get(1), JTextArea.class, new ArrayList<>()).get(0).getText();
    // The newline shows the body was laid out over several lines, because the REQUEST that was
    // sent contains none.
    assertTrue(reqText.contains("<a>1</a>") && reqText.contains("\n"), reqText);
    assertTrue(respText.contains("<return>3</return>"), respText);

    // the raw view of the request: its headers, a blank line, the body
    JComboBox reqFormat = find(window.getDataPanel(), JComboBox.class, new ArrayList<>()).get(0);
    SwingUtilities.invokeAndWait(() -> reqFormat.setSelectedItem(PacketDataPanel.RAW_VIEW));
    // The raw buffer is polled because it may be filled only after the view switch.
    for (int i = 0; i < 50 && window.getDataPanel().m_reqBuffer.getLength() == 0; i++)
    {
      Thread.sleep(100);
      SwingUtilities.invokeAndWait(() -> { });
    }
    String raw = window.getDataPanel().m_reqBuffer.getString(0, window.getDataPanel().m_reqBuffer.getLength());
    assertTrue(raw.startsWith("POST /calc HTTP/1.1\r\n"), raw);
    assertTrue(raw.contains("\r\n\r\n<soap:Envelope"), raw);

    // the request edited in the content view is sent again through the same monitor: a new row
    SwingUtilities.invokeAndWait(() -> reqFormat.setSelectedItem(PacketDataPanel.CONTENT_VIEW));
    JTextArea reqArea = find(structures.get(0), JTextArea.class, new ArrayList<>()).get(0);
    SwingUtilities.invokeAndWait(() -> reqArea.setText(reqArea.getText().replace("<a>1</a>", "<a>5</a>")));
    StringBuilder resent = new StringBuilder();
    // startService serves only one connection, so a second one is started on the same socket for
    // the resend.
    Thread resendService = TCPPacketMonitorTest.startService(service, resent);
    window.getMonitorToolbar().handleEvent(window.getMonitorToolbar().m_resendAction, null);
    resendService.join(5000);
    // The start line ends in a bare '\n' only because startService joins it to the body that way.
    assertTrue(resent.toString().startsWith("POST /calc HTTP/1.1\n"), resent.toString());
    assertTrue(resent.toString().contains("<a>5</a>"), resent.toString());
    for (int i = 0; i < 50 && window.getModel().getHistoryList().getSize() < row + 2; i++)
      Thread.sleep(100);
    assertEquals(row + 2, window.getModel().getHistoryList().getSize());

    TCPPacketMonitorTest.button(window.getMonitorToolbar(), window.getMonitorToolbar().m_stopAction).doClick();
    // After stop, the model holds no monitor under the options' string key.
    assertEquals(null, window.getModel().getMonitorThread(options.toString()));
    service.close();

    // the tool bar's clear empties the history (the window is the IDE's one: other tests see it)
    window.getMonitorToolbar().handleEvent(window.getMonitorToolbar().m_clearAction, null);
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(0, window.getHistoryPanel().m_table.getRowCount());
  }
}
