/*
 * Drives the connection wizard's Test page against a LocalUDDIRegistry serving the shared registry
 * data, and then against an endpoint where nothing answers. Each time it reads the report written
 * to the page's text area.
 */
package oracle.jdevimpl.webservices.uddi.wizard.connection;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.jdevimpl.webservices.uddi.model.LocalUDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryTest;

import org.junit.jupiter.api.Test;

public class TestPageTest
{
  /**
   * Clicks the test button on the event thread, then polls up to 100 times at 50 ms (about five
   * seconds) until the button is enabled again, which is the sign the test has finished. Each
   * empty invokeAndWait lets pending event-thread work, such as text updates, run before the next
   * check.
   */
  static String runTest(UDDIRegistry reg) throws Exception
  {
    oracle.jdevimpl.webservices.uddi.wizard.connection.Test page =
      new oracle.jdevimpl.webservices.uddi.wizard.connection.Test(reg);
    JTextArea area = oracle.jdevimpl.webservices.uddi.wizard.connection.Test.getTestPane(page);
    SwingUtilities.invokeAndWait(() -> oracle.jdevimpl.webservices.uddi.wizard.connection.Test.getTestButton(page).doClick());
    for (int i = 0; i < 100 && !oracle.jdevimpl.webservices.uddi.wizard.connection.Test.getTestButton(page).isEnabled(); i++)
    {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(() -> { });
    }
    // One last flush so that text appended as the button was re-enabled is in the area before it
    // is read.
    SwingUtilities.invokeAndWait(() -> { });
    return area.getText();
  }

  /** The wizard's test button contacts the registry and reports the outcome; an endpoint nothing answers fails. */
  @Test
  public void testButtonReportsContactOrFailure() throws Exception
  {
    // A null WSDL is enough here, because the test only contacts the inquiry endpoint.
    try (LocalUDDIRegistry server = new LocalUDDIRegistry(UDDIRegistryTest.DATA, null))
    {
      UDDIRegistry reg = new UDDIRegistry();
      reg.setInquiryEndpoint(server.getInquiryURL());
      String text = runTest(reg);
      assertTrue(text.contains("Contacting " + server.getInquiryURL()), text);
      assertTrue(text.contains("Successfully contacted UDDI inquiry endpoint"), text);
    }
    // Port 1 on the loopback interface has no listener, so the page must report that the registry
    // could not be contacted.
    UDDIRegistry dead = new UDDIRegistry();
    dead.setInquiryEndpoint(new java.net.URL("http://127.0.0.1:1/inquire"));
    String text = runTest(dead);
    assertTrue(text.contains("could not be contacted"), text);
  }
}
