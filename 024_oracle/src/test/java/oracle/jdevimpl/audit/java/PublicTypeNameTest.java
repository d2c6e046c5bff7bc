/*
 * Walks one file, Job.java, through three audits with a fix after each of the first two, each fix
 * exposing the next violation. First the public class Task is renamed to Job, together with the
 * places that name it. Then the top-level Helper is moved inside Job, and the last audit reports
 * it as an unused class. fix applies every fix under the model's root. audit builds a new auditor
 * and model each time, so each audit sees the text left by the previous fix.
 */
package oracle.jdevimpl.audit.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdevimpl.audit.core.DefaultAuditManager;
import oracle.jdevimpl.audit.core.DefaultAuditModel;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.audit.core.DefaultViolation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A public top-level type named otherwise than its file is reported (not a nested one) and renamed,
 * with its references, by its fix; then a secondary top-level type is reported and moved into the
 * primary type by its fix.
 */
class PublicTypeNameTest
{
  @Test
  void publicTypeNamedOtherwiseThanItsFileIsRenamed(@TempDir Path dir) throws Exception
  {
    // Called before any node is created or any audit manager is fetched.
    IdeTestStart.start();
    Workspace workspace = (Workspace)NodeFactory.findOrCreate(Workspace.class,
        URLFactory.newFileURL(dir.resolve("names.jws").toFile()));
    Project project = (Project)NodeFactory.findOrCreate(Project.class,
        URLFactory.newFileURL(dir.resolve("names.jpr").toFile()));
    workspace.add(project);
    Path file = dir.resolve("demo/Job.java");
    Files.createDirectories(file.getParent());
    // Task is named in make's return type and its constructor call. The public nested Inner must
    // not be reported, and Helper is a package-private second top-level class.
    Files.writeString(file, "package demo;\n\npublic class Task\n{\n  static Task make()\n  {\n    return new Task();\n  }\n\n"
      + "  public static class Inner\n  {\n  }\n}\n\nclass Helper\n{\n}\n");
    TextNode node = (TextNode)NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(file.toFile()));
    node.open();
    project.add(node);

    DefaultAuditModel model = audit(node, project, workspace);
    // The first audit reports only the misnamed public type; Helper is not yet reported.
    assertEquals("[Public type 'Task' should appear in 'Task.java']", messages(model).toString());

    fix(model);
    String text = node.getText();
    // The rename reaches both references inside the file, not only the declaration.
    assertTrue(text.contains("public class Job") && text.contains("static Job make()") && text.contains("new Job()"), text);

    model = audit(node, project, workspace);
    // Only after the rename is Helper reported as a secondary top-level type.
    assertEquals("[Secondary top-level type 'Helper' should move to file or into primary class]", messages(model).toString());
    fix(model);
    text = node.getText();
    // Helper now lies after Job's declaration and before the file's last brace, that is, inside
    // Job.
    assertTrue(text.indexOf("class Helper") > text.indexOf("public class Job") && text.indexOf("class Helper") < text.lastIndexOf("}"), text);
    assertTrue(text.contains("private class Helper"), text);
    // moved in, nothing names it: the unused-class rule reports it now
    assertEquals("[Class 'Helper' not used]", messages(audit(node, project, workspace)).toString());
  }

  /**
   * Passes the model's root, so one apply runs the Fix action for every violation in the model.
   */
  private static void fix(DefaultAuditModel model) throws Exception
  {
    Transformer transformer = AuditManager.getAuditManager().createTransformer(model);
    transformer.setTransforms(new Object[] { model.getRoot() });
    transformer.apply("Fix", null, null);
  }

  /**
   * Registers the node's URL with its project and workspace and must be accepted. The auditor then
   * runs with the model's profile and the model as listener, and the violations are read from the
   * returned model.
   */
  private static DefaultAuditModel audit(TextNode node, Project project, Workspace workspace)
  {
    DefaultAuditManager manager = (DefaultAuditManager)AuditManager.getAuditManager();
    oracle.jdeveloper.audit.service.Auditor auditor = manager.createAuditor(manager.createDefaultModelTypeFactory());
    DefaultAuditModel model = new DefaultAuditModel(manager.createDefaultModelTypeFactory(),
                                                    manager.getDefaultProfile());
    assertTrue(auditor.addConstruct(null, node.getURL(), project, workspace));
    auditor.setProfile(model.getProfile());
    auditor.addAuditListener(model);
    auditor.run();
    return model;
  }

  /**
   * Casts each violation to DefaultViolation and keeps its message, in the model's iteration
   * order.
   */
  private static List messages(DefaultAuditModel model)
  {
    List messages = new ArrayList();
    for (Iterator i = model.getViolations().iterator(); i.hasNext(); )
      messages.add(((DefaultViolation)i.next()).getMessage());
    return messages;
  }
}
