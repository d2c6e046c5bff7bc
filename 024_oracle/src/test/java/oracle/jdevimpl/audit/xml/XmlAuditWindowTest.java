/*
 * Opens a one-file project whose XML has an unquoted attribute value, runs the audit on that file
 * through the Run menu and its dialog, and reads the log tab the run fills. The assert needs the
 * exact error line, with file name, severity, line and column.
 */
package oracle.jdevimpl.audit.xml;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class XmlAuditWindowTest
{
  /** Run > Audit on an XML file of the project reports where the parser finds it not well formed. */
  @Test
  void reportsTheWellFormednessError(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Orders", "orders.xml",
      "<?xml version=\"1.0\"?>\n<orders>\n  <order id=1/>\n</orders>\n");
    // The file must be selected in the project so the Run menu offers the audit for it by name.
    WindowUser.select(project.row("orders.xml"));
    WindowUser.menu("Run", "Audit orders.xml...");
    WindowUser.press(WindowUser.dialog("Audit"), "Run");
    // Returns the text of the named log tab once it holds the finished line, so the assert below
    // sees a complete log.
    String log = WindowUser.logTab("Audit orders.xml", "Audit of orders.xml finished: 1 violation(s)");
    // The expected message keeps the doubled spaces exactly as the parser writes them; normalising
    // them would break the match.
    assertTrue(log.contains("orders.xml: error: Line 3, column 13: Open quote is expected for attribute \"id\" associated "
                            + "with an  element type  \"order\".\n"), log);
  }
}
