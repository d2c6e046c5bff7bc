/*
 * Runs the Javadoc audit rule over one source file, then applies the rule's Add Javadoc Comments
 * transform. The test builds a workspace and a project, writes a class, opens the node and adds it
 * to the project. audit() runs an auditor whose profile holds only DocAnalyzer and collects the
 * violations into a model. The transformer applies the change to the model's root, and a second
 * audit must then report nothing.
 */
package oracle.jdevimpl.javadoc.audit;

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
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdevimpl.audit.core.DefaultAuditManager;
import oracle.jdevimpl.audit.core.DefaultAuditModel;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.audit.core.DefaultViolation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Javadoc rule: public members without a doc comment are reported (private ones and documented ones not); its fix adds the comment. */
class DocAnalyzerTest
{
  @Test
  void missingDocCommentIsReportedAndAdded(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Workspace workspace = (Workspace)NodeFactory.findOrCreate(Workspace.class,
        URLFactory.newFileURL(dir.resolve("docs.jws").toFile()));
    Project project = (Project)NodeFactory.findOrCreate(Project.class,
        URLFactory.newFileURL(dir.resolve("docs.jpr").toFile()));
    workspace.add(project);
    Path file = dir.resolve("demo/Docs.java");
    Files.createDirectories(file.getParent());
    // The class itself is documented and hidden is private, so add is the only member expected in
    // the report.
    Files.writeString(file, "package demo;\n\n/** Documented. */\npublic class Docs\n{\n"
      + "  public int add(int a, int b)\n  {\n    return a + b;\n  }\n\n"
      + "  private void hidden()\n  {\n  }\n}\n");
    TextNode node = (TextNode)NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(file.toFile()));
    node.open();
    project.add(node);

    DefaultAuditModel model = audit(node, project, workspace);
    assertEquals("[add has no doc comment]", messages(model).toString());

    Transformer transformer = AuditManager.getAuditManager().createTransformer(model);
    // The model's root is the target, which covers the violations under it, here the single one on
    // add.
    transformer.setTransforms(new Object[] { model.getRoot() });
    transformer.apply("Add Javadoc Comments", null, null);
    String text = node.getText();
    assertTrue(text.contains("@param a") && text.contains("@param b") && text.contains("@return"), text);
    // Auditing the changed text again gives an empty report, showing that the comment written
    // satisfies the rule.
    assertEquals("[]", messages(audit(node, project, workspace)).toString());
  }

  private static DefaultAuditModel audit(TextNode node, Project project, Workspace workspace)
  {
    DefaultAuditManager manager = (DefaultAuditManager)AuditManager.getAuditManager();
    oracle.jdeveloper.audit.service.Auditor auditor = manager.createAuditor(manager.createDefaultModelTypeFactory());
    DocAnalyzer analyzer = new DocAnalyzer();
    // The rule is switched on explicitly, so the result does not depend on its default setting.
    analyzer.getRules()[0].setEnabled(true);
    DefaultAuditModel model = new DefaultAuditModel(manager.createDefaultModelTypeFactory(),
                                                    new Profile("javadoc", analyzer));
    // The file's URL is the only construct added. The assert checks that the auditor accepted it,
    // since otherwise run would audit nothing and an empty report would prove nothing.
    assertTrue(auditor.addConstruct(null, node.getURL(), project, workspace));
    auditor.setProfile(model.getProfile());
    // The model is registered before run, so it receives each violation as it is reported.
    auditor.addAuditListener(model);
    auditor.run();
    return model;
  }

  /**
   * Returns the violation messages in report order, and the asserts compare the list's string
   * form.
   */
  private static List messages(DefaultAuditModel model)
  {
    List messages = new ArrayList();
    for (Iterator i = model.getViolations().iterator(); i.hasNext(); )
      messages.add(((DefaultViolation)i.next()).getMessage());
    return messages;
  }
}
