/*
 * Tests the navigation history of the HTML preview. Loading a page shows its URL in the location
 * combo. Following a link loads the target and enables back. Clicking back returns to the first
 * page, enables forward and disables back again. After each step the test waits for the Swing
 * event queue to drain before it reads the widgets.
 */
package oracle.jdevimpl.webapp.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The HTML preview: a page is shown, a link clicked in it is followed, back returns to the first page. */
class HtmlViewerTest
{
  @TempDir
  File dir;

  @Test
  void aClickedLinkIsFollowedAndBackReturns() throws Exception
  {
    File first = new File(dir, "index.html");
    File second = new File(dir, "about.html");
    // The link's href is relative, so it resolves against the first page's URL to the second file.
    Files.writeString(first.toPath(), "<html><body><p>Start <a href=\"about.html\"><b>about</b></a></p></body></html>");
    Files.writeString(second.toPath(), "<html><body><p>About</p></body></html>");
    URL firstUrl = first.toURI().toURL();
    URL secondUrl = second.toURI().toURL();

    HtmlViewer viewer = new HtmlViewer();
    viewer.loadPage(firstUrl);
    // An empty invokeAndWait returns only after the events already queued by loadPage have run,
    // since the queue is first in, first out.
    SwingUtilities.invokeAndWait(() -> { });
    // The location combo is the fourth child of the viewer's first component, so a change to that
    // layout must update this index.
    JComboBox location = (JComboBox) ((java.awt.Container) viewer.getComponent(0)).getComponent(3);
    assertEquals(firstUrl.toExternalForm(), location.getSelectedItem());
    assertFalse(HtmlViewer.getBack(viewer).isEnabled());
    // With the queue drained, the load is over and stop is disabled.
    assertFalse(HtmlViewer.getStop(viewer).isEnabled());

    // the user follows the link in the page
    HtmlViewer.getVp(viewer).getPilot().linkActivated(secondUrl);
    // Following the link queues work on the event thread, so the queue is drained again before the
    // checks.
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(secondUrl.toExternalForm(), location.getSelectedItem());
    assertTrue(HtmlViewer.getBack(viewer).isEnabled());
    // The pilot's document is now the second page, read back through its only paragraph.
    assertEquals("About", HtmlViewer.getVp(viewer).getPilot().getDocument()
                   .getElementsByTagName("p").item(0).getTextContent().trim());

    // The click runs on the event thread, and the next empty invokeAndWait lets the events it
    // queued run before the checks.
    SwingUtilities.invokeAndWait(() -> HtmlViewer.getBack(viewer).doClick());
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(firstUrl.toExternalForm(), location.getSelectedItem());
    assertTrue(HtmlViewer.getForward(viewer).isEnabled());
    // Back is disabled again because the first page is the start of the history.
    assertFalse(HtmlViewer.getBack(viewer).isEnabled());
  }
}
