/*
 * Writes one source with four field initializers, audits it with the default profile, applies
 * every fix from the model's root, and reads back the node's edited text. A second audit must
 * report nothing. Each call to audit builds a new auditor and model that share the default
 * profile, and messages lists the violations' messages in model order.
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
import oracle.jdevimpl.IdeTestStart;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdevimpl.audit.core.DefaultAuditManager;
import oracle.jdevimpl.audit.core.DefaultAuditModel;
import oracle.jdevimpl.audit.core.DefaultViolation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The lowercase long literal rule: "10l" is reported (not "10L", a char or a hex digit) and its fix writes "10L". */
class ExpressionsAnalyzerTest
{
  @Test
  void lowercaseLongLiteralIsReportedAndFixed(@TempDir Path dir) throws Exception
  {
    // Called before any node is created or any audit manager is fetched.
    IdeTestStart.start();
    Workspace workspace = (Workspace)NodeFactory.findOrCreate(Workspace.class,
        URLFactory.newFileURL(dir.resolve("longs.jws").toFile()));
    Project project = (Project)NodeFactory.findOrCreate(Project.class,
        URLFactory.newFileURL(dir.resolve("longs.jpr").toFile()));
    workspace.add(project);
    Path file = dir.resolve("demo/Longs.java");
    Files.createDirectories(file.getParent());
    // Only a and d end in a lowercase l suffix. b uses L, c holds the char 'l', and in 0xAl the A
    // is a hex digit, so only the trailing l is the suffix.
    Files.writeString(file, "package demo;\n\npublic class Longs\n{\n  long a = 10l;\n  long b = 20L;\n"
      + "  char c = 'l';\n  long d = 0xAl;\n}\n");
    TextNode node = (TextNode)NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(file.toFile()));
    node.open();
    project.add(node);

    DefaultAuditModel model = audit(node, project, workspace);
    // Each message quotes the literal exactly as written, hex prefix included.
    assertEquals("[Long literal '10l' uses lowercase L, Long literal '0xAl' uses lowercase L]", messages(model).toString());

    Transformer transformer = AuditManager.getAuditManager().createTransformer(model);
    transformer.setTransforms(new Object[] { model.getRoot() });
    // One apply on the root runs the fix for both violations.
    transformer.apply("Fix", null, null);
    String text = node.getText();
    // Only the suffix changes, so 0xAl becomes 0xAL and the char literal 'l' is left untouched.
    assertTrue(text.contains("long a = 10L;") && text.contains("0xAL") && text.contains("'l'"), text);
    // A fresh audit of the fixed text must find nothing.
    assertEquals("[]", messages(audit(node, project, workspace)).toString());
  }

  /**
   * Registers the node's URL with its project and workspace, and must be accepted. The auditor
   * then runs with the model's profile and the model as listener, so the violations collect in the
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
