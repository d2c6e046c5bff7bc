/*
 * Drives the running IDE through its windows. UserProject.open writes the given sources into a new
 * project in a temporary directory, and select makes that project the selection. WindowUser then
 * picks the Run menu item named after the project, presses Run in the Audit dialog and waits for
 * the audit's log. Results are read from the log page or tab named after the project, whose last
 * line gives the violation count.
 */
package oracle.jdevimpl.audit.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.List;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.audit.log.AuditLogPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class AuditWindowTest
{
  /** Run > Audit on the selected project audits its Java files: a constructor's unhandled exception among their violations. */
  @Test
  void auditsTheProjectsJavaFiles(@TempDir File dir) throws Exception
  {
    // The source has an unused import, a method name that starts in upper case (reported twice)
    // and an unhandled FileReader exception, which makes the four violations expected below.
    UserProject project = UserProject.open(dir, "Audited", "src/demo/Faulty.java",
      "package demo;\n\nimport java.io.FileReader;\nimport java.util.List;\n\npublic class Faulty\n{\n  public Object Open(String name)\n  {\n"
      + "    return new FileReader(name);\n  }\n}\n");
    project.select();
    WindowUser.menu("Run", "Audit Audited.jpr...");
    Window dialog = WindowUser.dialog("Audit");
    WindowUser.press(dialog, "Run");
    // getPage may return null until the audit creates the page, so the wait also requires the page
    // to exist before asking whether it has finished.
    WindowUser.waitFor(() -> AuditLogPage.getPage("Audited.jpr") != null && AuditLogPage.getPage("Audited.jpr").isFinished(), "the audit");
    List lines = AuditLogPage.getPage("Audited.jpr").getLines();
    assertEquals("Audit of Audited.jpr finished: 4 violation(s)", lines.get(lines.size() - 1), lines.toString());
    assertTrue(lines.contains("Faulty.java: error: Exceptions not handled: java.io.FileNotFoundException."), lines.toString());
  }

  /** A file that does not parse (a missing brace) is reported against itself; the project's other files are audited. */
  @Test
  void reportsAFileThatDoesNotParseAndAuditsTheOthers(@TempDir File dir) throws Exception
  {
    // The arguments after the project name are pairs of a relative path and that file's text.
    UserProject project = UserProject.open(dir, "Unparsed",
      "src/shop/model/Broken.java", "package shop.model;\n\npublic class Broken\n{\n  void run()\n  {\n  }\n",
      "src/shop/model/Item.java", "package shop.model;\n\nimport java.util.List;\n\npublic class Item\n{\n}\n",
      "src/shop/ui/View.java", "package shop.ui;\n\npublic class View\n{\n  Object open(String name)\n  {\n"
      + "    return new java.io.FileReader(name);\n  }\n}\n");
    project.select();
    WindowUser.menu("Run", "Audit Unparsed.jpr...");
    WindowUser.press(WindowUser.dialog("Audit"), "Run");
    // Broken's parse failure, Item's unused import and View's unhandled exception make the three
    // violations in the finished line.
    String log = WindowUser.logTab("Audit Unparsed.jpr", "Audit of Unparsed.jpr finished: 3 violation(s)");
    assertTrue(log.contains("Broken.java: error: Exception traversing Broken.java at line 1: java.lang.IllegalArgumentException:")
               && log.contains("Parse error. Found <EOF>"), log);
    assertTrue(log.contains("Item.java: warning: Import 'java.util.List' not used\n")
               && log.contains("View.java: error: Exceptions not handled: java.io.FileNotFoundException.\n"), log);
  }
}
