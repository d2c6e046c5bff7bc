/*
 * Drives the IDE's GUI. It opens the Http Analyzer from the View menu and, on the event thread,
 * replaces the monitor preferences' listener options with one default listener on a free port. It
 * clicks start and waits until the JVM's http.proxyPort matches the listener's port, then checks
 * the proxy host. After waiting for the stop button to be enabled, it clicks it and waits until
 * the window's model has no monitor thread for those options. Last, it checks that http.proxyHost
 * is back to its earlier value.
 */
package oracle.jdevimpl.webservices.tcpmonitor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;

import javax.swing.AbstractButton;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.PacketMonitorPreferences;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.TCPMonitorOptions;
import oracle.jdevimpl.webservices.tcpmonitor.window.PacketMonitorToolbar;
import oracle.jdevimpl.webservices.tcpmonitor.window.TCPMonitorWindow;

import org.junit.jupiter.api.Test;

/**
 * View > Http Analyzer, then the tool bar's start and stop of the IDE's default listener: while
 * it runs, the IDE's proxy settings (the host's proxy-options) point at it; stopping it puts them
 * back.
 */
class HttpAnalyzerProxyWindowTest
{
  @Test
  void defaultListenerIsTheIdesProxyWhileItRuns() throws Exception
  {
    WindowUser.start();
    // Recorded before anything starts, so the last check compares against the starting value,
    // which may be null.
    String hostBefore = System.getProperty("http.proxyHost");
    TCPMonitorOptions options = new TCPMonitorOptions();
    options.setTunnelPort(Integer.toString(TCPPacketMonitorTest.freePort()));
    options.setIsDefault(Boolean.TRUE);
    WindowUser.menu("View", "Http Analyzer");
    TCPMonitorWindow window = TCPMonitorWindow.getInstance();
    PacketMonitorToolbar toolbar = window.getMonitorToolbar();
    PacketMonitorPreferences prefs = (PacketMonitorPreferences) Ide.getSettings().getData("packet-monitor-prefs");
    // The preference list is changed and the toolbar is told of it on the event thread; idle then
    // lets the pending GUI work finish.
    WindowUser.onEdt(() -> {
      prefs.getPacketMonitorOptions().clear();
      prefs.getPacketMonitorOptions().add(options);
      toolbar.monitorDefinitionsChanged(prefs);
      return null;
    });
    WindowUser.idle();

    WindowUser.click(TCPPacketMonitorTest.button(toolbar, toolbar.m_startAction));
    // waitFor polls until the condition holds. The port property is compared as a string with the
    // tunnel port string set above.
    WindowUser.waitFor(() -> options.getTunnelPort().equals(System.getProperty("http.proxyPort")), "the IDE's proxy");
    assertEquals(options.getHost(), System.getProperty("http.proxyHost"));

    // The stop button is found by its action; if it is not there yet the check returns false and
    // the wait goes on.
    WindowUser.waitFor(() -> {
      for (Component c : toolbar.getComponents())
        if (c instanceof AbstractButton && ((AbstractButton) c).getAction() == toolbar.m_stopAction)
          return c.isEnabled();
      return false;
    }, "the stop button");
    WindowUser.click(TCPPacketMonitorTest.button(toolbar, toolbar.m_stopAction));
    // The monitor thread is looked up by options.toString(); null means the listener has stopped.
    WindowUser.waitFor(() -> window.getModel().getMonitorThread(options.toString()) == null, "the listener to stop");
    assertEquals(hostBefore, System.getProperty("http.proxyHost"));
  }
}
