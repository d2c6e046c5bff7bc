/*
 * Registers fresh preferences in the IDE settings, makes the shared window's tool bar their
 * lifecycle listener, adds monitors through TCPMonitorQuickPrefs and inspects the tool bar's
 * second component.
 */
package oracle.jdevimpl.webservices.tcpmonitor.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.controls.ActionMenuToolButton;
import oracle.ide.controls.ToolButton;
import oracle.jdevimpl.webservices.tcpmonitor.window.PacketMonitorToolbar;
import oracle.jdevimpl.webservices.tcpmonitor.window.TCPMonitorWindow;

import org.junit.jupiter.api.Test;

public class TCPMonitorQuickPrefsTest
{
  /**
   * A new listener joins the configured monitors once per host and port; with more than one, the
   * tool bar's start button offers each in a drop-down.
   */
  @Test
  public void newListenerIsAddedOnceAndStartOffersEachMonitor() throws Exception
  {
    PacketMonitorPreferences prefs = new PacketMonitorPreferences(true);
    Ide.getSettings().setData("packet-monitor-prefs", prefs);
    PacketMonitorToolbar toolbar = TCPMonitorWindow.getInstance().getMonitorToolbar();
    toolbar.monitorDefinitionsChanged(prefs);
    SwingUtilities.invokeAndWait(() -> { });
    // Component 1 is the start button; with the preferences' single initial monitor it is a plain
    // ToolButton.
    assertTrue(toolbar.getComponent(1) instanceof ToolButton);

    TCPMonitorQuickPrefs quick = new TCPMonitorQuickPrefs();
    quick.setLifecycleListener(toolbar);
    TCPMonitorOptions second = new TCPMonitorOptions();
    second.setTunnelPort("8100");
    quick.addMonitor(second);
    TCPMonitorOptions again = new TCPMonitorOptions();
    again.setTunnelPort("8100");
    // This has the same port as second, so nothing is added; the count of 2 is the initial monitor
    // plus second.
    quick.addMonitor(again);
    assertEquals(2, prefs.getPacketMonitorOptions().size());

    // The tool bar rebuilds on the event thread, so the queue is drained before the new button is
    // checked.
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(toolbar.getComponent(1) instanceof ActionMenuToolButton);
    assertTrue(toolbar.getComponent(1).isEnabled());
  }
}
