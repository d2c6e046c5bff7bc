/*
 * Fetches the assembler and the log page, logs one info and one warning on the oracle.j2ee.ws
 * logger, then reads the page's messages as text.
 */
package oracle.jdeveloper.webservices;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.logging.Logger;

import oracle.jdevimpl.webservices.ide.WebServicesLogPage;

import org.junit.jupiter.api.Test;

/**
 * The web-service tools' log goes to the Web Services log page, from warnings up.
 */
public class AssemblerTest
{
  @Test
  public void toolWarningsAreLoggedOnTheWebServicesPage()
  {
    // The assembler is fetched before logging; this only checks that it is not null.
    assertNotNull(Assembler.getAssembler());
    WebServicesLogPage page = WebServicesLogPage.createOrAccessLogPage();
    Logger tools = Logger.getLogger("oracle.j2ee.ws");
    tools.info("generating the WSDL");
    tools.warning("type java.util.Map has no XML mapping");
    String text = String.valueOf(page.getMessages());
    assertTrue(text.contains("type java.util.Map has no XML mapping"), text);
    // The info message sits below the warning level, so it must not appear on the page.
    assertFalse(text.contains("generating the WSDL"), text);
  }
}
