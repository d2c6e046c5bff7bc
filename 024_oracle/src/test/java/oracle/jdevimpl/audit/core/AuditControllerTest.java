/*
 * Drives the Audit command the way the IDE dispatches an action. A workspace, a project and an
 * opened Java file go into a Context, with the file selected. The action is found by its command
 * id, updated against that context and then performed. The controller is given the default profile
 * instead of showing its dialog. The result is read from the log page named after the file, after
 * waiting for the audit to finish, and the profile is set back to null in finally.
 */
package oracle.jdevimpl.audit.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdevimpl.audit.log.AuditLogPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Audit action the audit add-in puts on the Run menu. */
class AuditControllerTest
{
  /** Job: audit the selected file from the IDE's Run menu; the log page lists its violations. */
  @Test
  void auditActionAuditsTheSelectedFileIntoItsLogPage(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    // The workspace and project come from NodeFactory on files in the temporary directory, and the
    // project is added to the workspace, so the context holds both.
    Workspace workspace = (Workspace)NodeFactory.findOrCreate(Workspace.class,
        URLFactory.newFileURL(dir.resolve("menu.jws").toFile()));
    Project project = (Project)NodeFactory.findOrCreate(Project.class,
        URLFactory.newFileURL(dir.resolve("menu.jpr").toFile()));
    workspace.add(project);
    Path file = dir.resolve("demo/Faulty.java");
    Files.createDirectories(file.getParent());
    // This writes the source shared with AuditTest, so the violation count and the first violation
    // match that test's expectations.
    Files.writeString(file, AuditTest.FAULTY);
    TextNode node = (TextNode)NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(file.toFile()));
    node.open();
    project.add(node);
    Context context = new Context(workspace, project, node);
    // Selecting the file gives the action its label, "Audit Faulty.java...", and its target.
    context.setSelection(new Element[] { node });

    IdeAction action = IdeAction.find(Ide.findOrCreateCmdID("Audit"));
    assertNotNull(action, "the audit add-in registers the Audit action");
    // updateAction must report success and leave the action enabled before it can be performed.
    assertTrue(action.updateAction(context));
    assertTrue(action.isEnabled());
    assertEquals("Audit Faulty.java...", action.getValue(javax.swing.Action.NAME));

    // the profile dialog can't be shown here: the controller is given the profile to run with
    AuditController controller = (AuditController)action.getController();
    controller.setProfile(((DefaultAuditManager)AuditManager.getAuditManager()).getDefaultProfile());
    try
    {
      assertTrue(action.performAction(context));
      // The page is looked up by file name. The wait is bounded by 20000, and isFinished is
      // asserted afterwards, so a timeout fails the test rather than passing on a partial log.
      AuditLogPage page = AuditLogPage.getPage("Faulty.java");
      assertNotNull(page);
      page.waitUntilFinished(20000);
      assertTrue(page.isFinished());
      List lines = page.getLines();
      // The first line announces the audit and the second is the unused-import violation. The last
      // line counts the four violations of the shared faulty source.
      assertEquals("Auditing Faulty.java...", lines.get(0));
      assertTrue(lines.get(1).toString().endsWith("Import 'java.util.List' not used"), lines.toString());
      assertEquals("Audit of Faulty.java finished: 4 violation(s)", lines.get(lines.size() - 1));
      assertTrue(AuditLogPage.isReady("Faulty.java"));
    }
    finally
    {
      // Clearing the profile in finally keeps it from carrying over to later uses of the
      // controller, even when an assertion fails.
      controller.setProfile(null);
    }
  }
}
