/*
 * Checks that the analyzer's View menu item brings its docked window to the front, even after
 * another docked tab (Tasks) was selected, by reading the selected title of the tabbed pane that
 * holds the analyzer's component.
 */
package oracle.jdevimpl.webservices.tcpmonitor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTabbedPane;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.tcpmonitor.window.TCPMonitorWindow;

import org.junit.jupiter.api.Test;

class HttpAnalyzerViewWindowTest
{
  /** View > Http Analyzer brings the analyzer's docked window to the front, also when another docked window's tab was in front. */
  @Test
  void bringsTheAnalyzerToTheFront() throws Exception
  {
    WindowUser.start();
    WindowUser.tab("Tasks");
    // The resource string's "&" mnemonic marker is stripped so the text matches the label shown in
    // the menu.
    WindowUser.menu("View", WebServicesArb.getString(WebServicesArb.TCP_PACKET_MON).replace("&", ""));
    // The panes are scanned on the event thread, and only a showing pane that contains the
    // analyzer's GUI counts; if there is none, null is returned and the assertion fails.
    String front = WindowUser.onEdt(() -> {
      for (JTabbedPane pane : WindowUser.all(Ide.getMainWindow(), JTabbedPane.class))
        if (pane.isShowing() && pane.indexOfComponent(TCPMonitorWindow.getInstance().getGUI()) >= 0)
          return pane.getTitleAt(pane.getSelectedIndex());
      return null;
    });
    assertEquals(TCPMonitorWindow.getInstance().getTabName(), front);
  }
}
