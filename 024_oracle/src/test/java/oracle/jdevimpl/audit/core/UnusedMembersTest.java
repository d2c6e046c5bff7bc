/*
 * Writes one Java source whose private members are partly unreferenced and audits it with the
 * default profile. It then applies every fix from the model's root and checks the node's edited
 * text. A final audit must find nothing. Each call to audit wires a fresh auditor to a fresh
 * model, so the second audit sees only the text the fixes left. Each call to messages turns the
 * model's violations into their message strings, in model order, for exact comparison.
 */
package oracle.jdevimpl.audit.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The unused private method, constructor and member class rules and their fixes. */
class UnusedMembersTest
{
  /**
   * Of the three constructors, only Members(String) is called (from make), and make also calls
   * check. Nothing calls helper or names Cache. Entry names Listener, and the entry field names
   * Entry. The test expects only the two-int constructor, helper and Cache to be reported, and the
   * no-arg constructor to survive.
   */
  static final String UNUSED =
    "package demo;\n"
    + "\n"
    + "public class Members\n"
    + "{\n"
    + "  private Members()\n"
    + "  {\n"
    + "  }\n"
    + "\n"
    + "  private Members(int size, int step)\n"
    + "  {\n"
    + "  }\n"
    + "\n"
    + "  private Members(String name)\n"
    + "  {\n"
    + "  }\n"
    + "\n"
    + "  static Members make(String name)\n"
    + "  {\n"
    + "    return new Members(name).check();\n"
    + "  }\n"
    + "\n"
    + "  private Members check()\n"
    + "  {\n"
    + "    return this;\n"
    + "  }\n"
    + "\n"
    + "  private void helper()\n"
    + "  {\n"
    + "  }\n"
    + "\n"
    + "  private static class Cache\n"
    + "  {\n"
    + "  }\n"
    + "\n"
    + "  private interface Listener\n"
    + "  {\n"
    + "  }\n"
    + "\n"
    + "  private static class Entry implements Listener\n"
    + "  {\n"
    + "  }\n"
    + "\n"
    + "  Object entry = new Entry();\n"
    + "}\n";

  /** Job: a private method and constructor nothing calls, a private class nothing names are reported and removed by their fixes. */
  @Test
  void unusedPrivateMembersAreReportedAndRemoved(@TempDir Path dir) throws Exception
  {
    // Called before any node is created or any audit manager is fetched.
    IdeTestStart.start();
    // Nodes are keyed by URL, and the URL lies in the per-test temporary directory, so each run
    // starts from new workspace and project nodes.
    Workspace workspace = (Workspace)NodeFactory.findOrCreate(Workspace.class,
        URLFactory.newFileURL(dir.resolve("members.jws").toFile()));
    Project project = (Project)NodeFactory.findOrCreate(Project.class,
        URLFactory.newFileURL(dir.resolve("members.jpr").toFile()));
    // The audit is given both the project and its workspace, so the project must already belong to
    // the workspace.
    workspace.add(project);
    // The path demo/Members.java matches the package demo declared in UNUSED.
    Path file = dir.resolve("demo/Members.java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, UNUSED);
    TextNode node = (TextNode)NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(file.toFile()));
    // The node is opened so its text is loaded; the fixes edit this text, and the test never saves
    // it.
    node.open();
    project.add(node);

    DefaultAuditModel model = audit(node, project, workspace);
    // Violations come back in source order: constructor, method, class.
    assertEquals("[Constructor not used, Method 'helper' not used, Class 'Cache' not used]", messages(model).toString());

    Transformer transformer = AuditManager.getAuditManager().createTransformer(model);
    // Passing the model's root makes the transformer cover every violation in the model, so one
    // apply call runs all three fixes.
    transformer.setTransforms(new Object[] { model.getRoot() });
    transformer.apply("Fix", null, null);

    String text = node.getText();
    assertFalse(text.contains("helper"), text);
    // The text int step is found only in the two-int constructor, so its absence shows that
    // constructor was removed.
    assertFalse(text.contains("int step"), text);
    assertFalse(text.contains("Cache"), text);
    assertTrue(text.contains("private interface Listener") && text.contains("class Entry implements Listener"), text);
    assertTrue(text.contains("private Members()") && text.contains("private Members check()"), text);
    // A fresh audit after the fixes must report nothing, so removing Cache did not leave another
    // member unused.
    assertEquals("[]", messages(audit(node, project, workspace)).toString());
  }

  /**
   * Creates an auditor and a model that share the default profile, registers the node's URL with
   * its project and workspace, and runs the audit. The model is added as listener, so the
   * violations collect in it. addConstruct must return true, or the assertion fails before
   * anything runs.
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
   * Casts each violation to DefaultViolation and keeps its message, in the order the model
   * iterates them.
   */
  private static List messages(DefaultAuditModel model)
  {
    List messages = new ArrayList();
    for (Iterator i = model.getViolations().iterator(); i.hasNext(); )
      messages.add(((DefaultViolation)i.next()).getMessage());
    return messages;
  }
}
