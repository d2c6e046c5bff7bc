/*
 * Runs the command-line audit, AuditMain.run, in-process, with its output and error streams
 * captured in two byte buffers. Tests check its exit codes, the XML reports it writes and the
 * messages on the error stream. project writes an empty demo.jpr and the shared faulty source
 * under demo. When a test runs the command more than once, it resets err between runs so each
 * check sees only the latest messages. Reports are also passed to AuditValidator, whose problems
 * go to System.err, so System.err is redirected into err and restored around that call.
 */
package oracle.jdevimpl.audit.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class AuditMainTest
{
  /**
   * JUnit injects a fresh directory for each test method.
   */
  @TempDir
  Path dir;

  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final ByteArrayOutputStream err = new ByteArrayOutputStream();

  private int run(String... args) throws Exception
  {
    // The buffers are wrapped in autoflushing UTF-8 print streams, so all output is in the buffers
    // when run returns its exit code.
    return AuditMain.run(args, new PrintStream(out, true, StandardCharsets.UTF_8),
                         new PrintStream(err, true, StandardCharsets.UTF_8));
  }

  private Path project() throws Exception
  {
    // The project file is empty, and the audited source lies under demo beside it.
    Path jpr = dir.resolve("demo.jpr");
    Files.writeString(jpr, "");
    Path source = dir.resolve("demo").resolve("Faulty.java");
    Files.createDirectories(source.getParent());
    Files.writeString(source, AuditTest.FAULTY);
    return jpr;
  }

  /** Job: the command audits a project with the predefined profile and writes the XML report; -fix applies the default fixes. */
  @Test
  public void auditsProjectAndFixes() throws Exception
  {
    Path jpr = project();
    Path report = dir.resolve("report.xml");
    // Splitting on "<violation " gives one more piece than there are violations: four violations
    // give five pieces.
    assertEquals(0, run("-profile", "Audit Rules", jpr.toString(), "-output", report.toString()));
    String xml = Files.readString(report);
    assertEquals(4, xml.split("<violation ").length - 1, xml);
    assertTrue(xml.contains("title=\"Audit Results for demo.jpr\""), xml);
    assertTrue(err.toString(StandardCharsets.UTF_8).contains("Audit completed: 1 document, 4 violations, no exceptions"),
               err.toString(StandardCharsets.UTF_8));

    // Clears the first run's messages so the "(2 fixed)" check applies only to the second run.
    err.reset();
    // Uses the short forms: -p with the profile id auditrules, and -project to give the project
    // context for the single file that follows.
    assertEquals(0, run("-p", "auditrules", "-fix", "-project", jpr.toString(),
                        dir.resolve("demo").resolve("Faulty.java").toString()));
    String fixed = Files.readString(dir.resolve("demo").resolve("Faulty.java"));
    assertFalse(fixed.contains("import java.util.List;"), fixed);
    assertTrue(err.toString(StandardCharsets.UTF_8).contains("(2 fixed)"), err.toString(StandardCharsets.UTF_8)); // the unused import and the missing catch
  }

  /**
   * -fix on a call that initializes a local variable: the variable is declared, then assigned in a try statement that
   * catches the exception, whose class is imported; the file written compiles.
   */
  @Test
  public void fixesAnUnhandledExceptionOfAnInitializer() throws Exception
  {
    Path jpr = dir.resolve("demo.jpr");
    Files.writeString(jpr, "");
    Path source = dir.resolve("demo").resolve("Reader.java");
    Files.createDirectories(source.getParent());
    // The local is initialized by a constructor that declares FileNotFoundException, with no try
    // and no throws clause around it.
    Files.writeString(source, "package demo;\n\nimport java.io.FileReader;\n\npublic class Reader\n{\n  public void load()\n  {\n    FileReader in = new FileReader(\"demo\");\n  }\n}\n");
    assertEquals(0, run("-p", "auditrules", "-fix", "-project", jpr.toString(), source.toString()));
    String fixed = Files.readString(source);
    assertTrue(fixed.contains("FileReader in;") && fixed.contains("in = new FileReader(\"demo\");") && fixed.contains("catch (FileNotFoundException e)")
               && fixed.contains("import java.io.FileNotFoundException;"), fixed + err);
    // Compiles the fixed file with the platform Java compiler. Exit code 0 means the declaration,
    // try statement and import written by -fix form valid Java.
    assertEquals(0, javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.resolve("classes").toString(), source.toString()), fixed);
  }

  /**
   * Job: -profile allmetrics writes the measurements into the report, which AuditValidator accepts; a file
   * that does not parse is reported against itself and the others are measured.
   */
  @Test
  public void reportsMeasurementsBesideAFileThatDoesNotParse() throws Exception
  {
    Path jpr = project();
    // Broken.java lacks its closing brace, so it does not parse.
    Files.writeString(dir.resolve("demo").resolve("Broken.java"), "package demo;\n\npublic class Broken\n{\n");
    Path report = dir.resolve("report.xml");
    assertEquals(0, run("-profile", "allmetrics", jpr.toString(), "-output", report.toString()));
    String xml = Files.readString(report);
    assertTrue(xml.contains("file=\"" + dir.resolve("demo").resolve("Broken.java") + "\" rule=\"traversal-exception\"")
               && xml.contains("construct=\"demo.jpr\" file=\"" + jpr + "\" metric=\"nos\" value=\"1\"")
               && xml.contains("construct=\"Faulty\" file=\"" + dir.resolve("demo").resolve("Faulty.java") + "\" line=\"6\" metric=\"dit\" value=\"2\""), xml);
    PrintStream stderr = System.err;
    // The validator prints its problems to System.err, so System.err is captured in err and
    // restored in finally even if main throws; empty output means the report was accepted.
    System.setErr(new PrintStream(err, true, StandardCharsets.UTF_8));
    err.reset();
    try
    {
      oracle.jdevimpl.audit.report.AuditValidator.main(new String[] { report.toString() });
    }
    finally
    {
      System.setErr(stderr);
    }
    assertEquals("", err.toString(StandardCharsets.UTF_8));
  }

  /** -profile allmetrics on a project whose Java sources are in src names a package construct from that root, as Run > Measure does. */
  @Test
  public void namesPackagesFromTheProjectsSourcePath() throws Exception
  {
    Path jpr = dir.resolve("Zoo.jpr");
    // The project's source path is set to src and saved, then the project is removed from
    // NodeFactory's cache so the command reads the saved file.
    Project project = (Project)NodeFactory.findOrCreate(URLFactory.newFileURL(jpr.toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(dir.resolve("src").toFile())));
    project.save();
    NodeFactory.uncache(project.getURL());
    Path source = dir.resolve("src").resolve("zoo").resolve("logic").resolve("Keeper.java");
    Files.createDirectories(source.getParent());
    Files.writeString(source, "package zoo.logic;\n\npublic class Keeper\n{\n  int feed(int n)\n  {\n    return n + 1;\n  }\n}\n");
    Path report = dir.resolve("zoo.xml");
    assertEquals(0, run("-profile", "allmetrics", jpr.toString(), "-output", report.toString()));
    String xml = Files.readString(report);
    // Packages are named from the src root, so Keeper's package is zoo.logic and not
    // src.zoo.logic.
    assertTrue(xml.contains("construct=\"zoo.logic\"") && !xml.contains("src.zoo"), xml);
  }

  /** Without -profile, with an unknown profile or without a project the command stops with its message. */
  @Test
  public void usageErrorsStop() throws Exception
  {
    Path jpr = project();
    // Each usage error exits with 1 and leaves one message on err.
    assertEquals(1, run(jpr.toString()));
    assertEquals("-profile option required", err.toString(StandardCharsets.UTF_8).trim());
    err.reset();
    assertEquals(1, run("-profile", "strict", jpr.toString()));
    assertEquals("Profile 'strict' not found: expected one of [auditrules, allmetrics, Code Assist Rules, javadoc-rules]", err.toString(StandardCharsets.UTF_8).trim());
    err.reset();
    // A lone source file with no -project option has no project context.
    assertEquals(1, run("-profile", "auditrules", dir.resolve("demo").resolve("Faulty.java").toString()));
    assertTrue(err.toString(StandardCharsets.UTF_8).startsWith("Project context required for file"));
  }
}
