package oracle.jdevimpl.audit.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.report.AuditValidator;
import oracle.jdevimpl.audit.report.XMLAuditReporter;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class AuditTest
{
  static final String FAULTY =
    "package demo;\n"
    + "\n"
    + "import java.util.List;\n"
    + "import java.util.Map;\n"
    + "\n"
    + "public class Faulty\n"
    + "{\n"
    + "  Map<String, String> names;\n"
    + "\n"
    + "  public void Pause()\n"
    + "  {\n"
    + "    Thread.sleep(10);\n"
    + "  }\n"
    + "}\n";

  static final String CLEAN =
    "package demo;\n"
    + "\n"
    + "import java.io.IOException;\n"
    + "import java.util.List;\n"
    + "\n"
    + "public class Clean\n"
    + "{\n"
    + "  List<String> names;\n"
    + "\n"
    + "  public void pause() throws IOException\n"
    + "  {\n"
    + "    try\n"
    + "    {\n"
    + "      Thread.sleep(10);\n"
    + "    }\n"
    + "    catch (InterruptedException e)\n"
    + "    {\n"
    + "      throw new IOException(e);\n"
    + "    }\n"
    + "  }\n"
    + "}\n";

  @TempDir
  static Path dir;

  static Workspace workspace;
  static Project project;

  /** The IDE start: its add-ins initialize (the audit manager, the Java audit, the sample rule). */
  @BeforeAll
  static void start() throws Exception
  {
    IdeTestStart.start();
    URL workspaceURL = URLFactory.newFileURL(dir.resolve("demo.jws").toFile());
    URL projectURL = URLFactory.newFileURL(dir.resolve("demo.jpr").toFile());
    workspace = (Workspace)NodeFactory.findOrCreate(Workspace.class, workspaceURL);
    project = (Project)NodeFactory.findOrCreate(Project.class, projectURL);
    workspace.add(project);
  }

  static TextNode javaFile(String name, String text) throws Exception
  {
    Path file = dir.resolve("demo").resolve(name);
    Files.createDirectories(file.getParent());
    Files.writeString(file, text);
    TextNode node = (TextNode)NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(file.toFile()));
    node.open();
    project.add(node);
    return node;
  }

  static DefaultAuditModel audit(Object construct, URL url)
  {
    return audit(construct, url, ((DefaultAuditManager)AuditManager.getAuditManager()).getDefaultProfile());
  }

  static DefaultAuditModel audit(Object construct, URL url, oracle.jdeveloper.audit.service.Profile profile)
  {
    DefaultAuditManager manager = (DefaultAuditManager)AuditManager.getAuditManager();
    Auditor auditor = manager.createAuditor(manager.createDefaultModelTypeFactory());
    DefaultAuditModel model = new DefaultAuditModel(manager.createDefaultModelTypeFactory(), profile);
    assertTrue(auditor.addConstruct(construct, url, project, workspace));
    auditor.setProfile(model.getProfile());
    auditor.addAuditListener(model);
    auditor.run();
    auditor.clear();
    return model;
  }

  static List messages(DefaultAuditModel model)
  {
    List messages = new ArrayList();
    for (Iterator i = model.getViolations().iterator(); i.hasNext(); )
      messages.add(((DefaultViolation)i.next()).getMessage());
    return messages;
  }

  /** Job: audit a Java file with the default profile; an unused import, bad names and a missing catch are found. */
  @Test
  public void auditOfFileFindsViolations() throws Exception
  {
    TextNode node = javaFile("Faulty.java", FAULTY);
    List messages = messages(audit(null, node.getURL()));
    assertEquals("[Import 'java.util.List' not used,"
                 + " Method name Pause first letter should be lowercase,"
                 + " Method name Pause should start with a lower-case letter,"
                 + " Exceptions not handled: java.lang.InterruptedException.]", messages.toString());
  }

  /** Clean code gives no violation. */
  @Test
  public void cleanFileGivesNone() throws Exception
  {
    TextNode node = javaFile("Clean.java", CLEAN);
    assertEquals("[]", messages(audit(null, node.getURL())).toString());
  }

  /** Job: audit a project; the report of its files is exported as XML that the validator accepts. */
  @Test
  public void auditOfProjectExportsValidXml() throws Exception
  {
    javaFile("Faulty.java", FAULTY);
    javaFile("Clean.java", CLEAN);
    DefaultAuditModel model = audit(project, project.getURL());
    List violations = model.getViolations();
    int faulty = 0;
    for (Iterator i = violations.iterator(); i.hasNext(); )
    {
      String path = ((Violation)i.next()).getLocation().getModel().getURL().getPath();
      assertFalse(path.endsWith("Clean.java"), path);
      if (path.endsWith("Faulty.java"))
        faulty++;
    }
    assertEquals(4, faulty);

    StringWriter xml = new StringWriter();
    new XMLAuditReporter("demo", model.getProfile().getName()).write(violations, xml);
    assertTrue(xml.toString().contains("rule=\"unused-import\""), xml.toString());
    assertTrue(xml.toString().contains("line=\"3\""), xml.toString());
    Path report = dir.resolve("report.xml");
    Files.writeString(report, xml.toString());
    PrintStream err = System.err;
    ByteArrayOutputStream problems = new ByteArrayOutputStream();
    System.setErr(new PrintStream(problems, true, StandardCharsets.UTF_8));
    try
    {
      AuditValidator.main(new String[] { report.toString() });
    }
    finally
    {
      System.setErr(err);
    }
    assertEquals("", problems.toString(StandardCharsets.UTF_8));
  }

  /** Job: apply the automatic fix of the unused import; the file loses the import and audits clean of it. */
  @Test
  public void defaultFixRemovesUnusedImport() throws Exception
  {
    TextNode node = javaFile("Fixed.java", FAULTY.replace("Faulty", "Fixed"));
    DefaultAuditModel model = audit(null, node.getURL());
    Transformer transformer = AuditManager.getAuditManager().createTransformer(model);
    transformer.setTransforms(new Object[] { model.getRoot() });
    transformer.apply("Fix", null, null);

    assertFalse(node.getText().contains("import java.util.List;"), node.getText());
    assertTrue(node.getText().contains("import java.util.Map;"), node.getText());
    List messages = messages(audit(null, node.getURL()));
    assertEquals(2, messages.size(), messages.toString()); // the missing catch is fixed too
    assertFalse(messages.toString().contains("Import"), messages.toString());
  }

  /**
   * Job: the default fix of a missing catch wraps the statement in a try statement catching the exception;
   * the rule's other fix, made its default in the profile, declares the exception thrown.
   */
  @Test
  public void missingCatchIsFixedByATryStatementOrAThrowsClause() throws Exception
  {
    oracle.jdeveloper.audit.service.Profile profile = ((DefaultAuditManager)AuditManager.getAuditManager()).getDefaultProfile();
    String sleeper = fixed("Sleeper", profile); // laid out by the coding style
    assertTrue(sleeper.contains("\n    try {\n      Thread.sleep(1);\n    } catch (InterruptedException e) {\n    }\n  }\n"), sleeper);
    for (Iterator a = profile.analyzers(); a.hasNext(); )
      for (oracle.jdeveloper.audit.analyzer.Rule rule : ((oracle.jdeveloper.audit.analyzer.Analyzer)a.next()).getRules())
        if (rule.name().equals("exceptions-unhandled"))
          rule.setDefaultTransformName("add-exception-plural");
    String text = fixed("Waiter", profile);
    assertTrue(text.matches("(?s).*void pause\\(\\)\\s*throws InterruptedException\\s*\\{.*"), text);
  }

  /** The text of a class whose method sleeps without handling the exception, after the fixes of an audit with profile; it audits clean. */
  static String fixed(String name, oracle.jdeveloper.audit.service.Profile profile) throws Exception
  {
    TextNode node = javaFile(name + ".java", "package demo;\n\nclass " + name + "\n{\n  void pause()\n  {\n    Thread.sleep(1);\n  }\n}\n");
    DefaultAuditModel model = audit(null, node.getURL(), profile);
    Transformer transformer = AuditManager.getAuditManager().createTransformer(model);
    transformer.setTransforms(new Object[] { model.getRoot() });
    transformer.apply("Fix", null, null);
    assertEquals("[]", messages(audit(null, node.getURL())).toString(), node.getText());
    return node.getText();
  }

  static String auditText(String name, String text) throws Exception
  {
    TextNode node = javaFile(name + ".java", text);
    return messages(audit(null, node.getURL())).toString();
  }

  /** A constructor whose overload its variable argument's type picks reports the exception it declares. */
  @Test
  public void constructorCalledWithAVariableReportsItsException() throws Exception
  {
    assertEquals("[Exceptions not handled: java.io.FileNotFoundException.]", auditText("Reader",
      "package demo;\n\nimport java.io.FileReader;\n\nclass Reader\n{\n  Object open(String name)\n  {\n    return new FileReader(name);\n  }\n}\n"));
  }

  /** A static call whose boxed argument unboxes to the method's primitive parameter reports the exception it declares. */
  @Test
  public void staticCallWithABoxedArgumentReportsItsException() throws Exception
  {
    assertEquals("[Exceptions not handled: java.lang.InterruptedException.]", auditText("Napper",
      "package demo;\n\nclass Napper\n{\n  void nap(Long millis)\n  {\n    Thread.sleep(millis);\n  }\n}\n"));
  }

  /** A constant's value takes its declared type: half of a double constant 1 is 0.5, so (int) (ONE / 2 * 1000) does not fit a byte. */
  @Test
  public void constantTakesItsDeclaredType() throws Exception
  {
    String messages = auditText("Halves", "class Halves { static final double ONE = 1; byte b = (int) (ONE / 2 * 1000); }");
    assertTrue(messages.startsWith("[Type 'byte' expected but 'int' found"), messages);
  }

  /** An exception is handled by a catch or throws of a superclass, a multi-catch; unchecked ones need neither. */
  @Test
  public void handledAndUncheckedExceptionsAreNotReported() throws Exception
  {
    assertEquals("[]", auditText("Handled",
      "import java.io.FileReader;\n"
      + "class Handled {\n"
      + "  void a() throws Exception { new FileReader(\"x\"); }\n"
      + "  void b() { try { Thread.sleep(1); } catch (IllegalStateException | InterruptedException e) { } }\n"
      + "  void c() { throw new IllegalStateException(); }\n"
      + "  void d() { try { new FileReader(\"x\"); } catch (java.io.IOException e) { } }\n"
      + "}\n"));
  }

  /** A throw in a catch clause is outside its try block; a created stream's checked exception is found. */
  @Test
  public void exceptionsOutsideTryBlocksAreReported() throws Exception
  {
    assertEquals("[Exceptions not handled: java.io.FileNotFoundException.,"
                 + " Exceptions not handled: java.lang.Exception.]", auditText("Unhandled",
      "import java.io.FileReader;\n"
      + "class Unhandled {\n"
      + "  void a() { new FileReader(\"x\"); }\n"
      + "  void b() { try { } catch (RuntimeException e) { throw new Exception(e); } }\n"
      + "}\n"));
  }

  /** On-demand and static imports are not checked; a type named only in a type argument, an annotation or as a qualifier is used. */
  @Test
  public void importsUsedInAnyPositionAreNotReported() throws Exception
  {
    assertEquals("[]", auditText("Imports",
      "import java.util.*;\n"
      + "import static java.lang.Math.max;\n"
      + "import java.util.concurrent.TimeUnit;\n"
      + "import java.lang.annotation.Documented;\n"
      + "import java.math.BigDecimal;\n"
      + "@Documented\n"
      + "class Imports {\n"
      + "  List<BigDecimal> values;\n"
      + "  long t = TimeUnit.SECONDS.toMillis(max(1, 2));\n"
      + "}\n"));
  }

  /** A rule the profile disables reports nothing; the others still do. */
  @Test
  public void disabledRuleReportsNothing() throws Exception
  {
    DefaultAuditManager manager = (DefaultAuditManager)AuditManager.getAuditManager();
    oracle.jdeveloper.audit.service.Profile profile = manager.getDefaultProfile();
    for (Iterator a = profile.analyzers(); a.hasNext(); )
    {
      oracle.jdeveloper.audit.analyzer.Rule[] rules = ((oracle.jdeveloper.audit.analyzer.Analyzer)a.next()).getRules();
      for (int i = 0; i < rules.length; i++)
        if (!rules[i].name().equals("unused-import"))
          rules[i].setEnabled(false);
    }
    TextNode node = javaFile("Disabled.java", FAULTY.replace("Faulty", "Disabled"));
    Auditor auditor = manager.createAuditor(manager.createDefaultModelTypeFactory());
    DefaultAuditModel model = new DefaultAuditModel(manager.createDefaultModelTypeFactory(), profile);
    auditor.addConstruct(null, node.getURL(), project, workspace);
    auditor.setProfile(profile);
    auditor.addAuditListener(model);
    auditor.run();
    assertEquals("[Import 'java.util.List' not used]", messages(model).toString());
  }

  /** A file that is not a Java file is not audited as one. */
  @Test
  public void nonJavaFileIsNotAuditable() throws Exception
  {
    Path file = dir.resolve("demo").resolve("notes.txt");
    Files.createDirectories(file.getParent());
    Files.writeString(file, "text");
    TextNode node = (TextNode)NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(file.toFile()));
    DefaultAuditManager manager = (DefaultAuditManager)AuditManager.getAuditManager();
    Auditor auditor = manager.createAuditor(manager.createDefaultModelTypeFactory());
    assertFalse(auditor.addConstruct(null, node.getURL(), project, workspace));
  }

  /** Job: the simple-audit sample's rule (loaded by WrongNameDetectorLauncher) reports a class name with an underscore. */
  @Test
  public void simpleAuditSampleFindsWrongClassName() throws Exception
  {
    TextNode node = javaFile("Wrong_Name.java", "package demo;\n\npublic class Wrong_Name\n{\n}\n");
    assertEquals("[Class name Wrong_Name should not contain an underscore]",
                 messages(audit(null, node.getURL())).toString());
  }
}
