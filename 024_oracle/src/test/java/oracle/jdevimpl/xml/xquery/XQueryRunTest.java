package oracle.jdevimpl.xml.xquery;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.RunLogPage;
import oracle.javatools.editor.language.LanguageModule;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunConfigurations;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.runner.run.JRunner;
import oracle.jdevimpl.xml.xquery.editor.language.XQueryLanguageModule;
import oracle.jdevimpl.xml.xquery.runner.XQueryStarter;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class XQueryRunTest
{
  @TempDir
  static Path dir;

  @BeforeAll
  static void start() throws Exception
  {
    // the query runs inside the IDE (the out-of-process run needs the product's jars)
    System.setProperty("xquery.preview.mode", "true");
    IdeTestStart.start();
    Files.writeString(dir.resolve("books.xml"),
                      "<books><book><title>XML at work</title></book>"
                      + "<book><title>Gardening</title></book>"
                      + "<book><title>Learning XML</title></book></books>");
  }

  /** Runs the query file from the IDE; the log once it holds expected (the run starts after the project's compile). */
  private static String run(String name, String query, String expected) throws Exception
  {
    Path file = dir.resolve(name);
    Files.writeString(file, query);
    // the add-in maps the XQuery extensions to XQuery nodes
    Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(file.toString()));
    assertTrue(node instanceof XQueryNode, String.valueOf(node));
    Project project = new Project(URLFactory.newFileURL(dir.resolve("app.jpr").toString()));
    RunConfigurations.projectCreated(project);
    JRunProcess process = JRunner.getInstance().run(new Context(null, project, node));
    assertTrue(process.getStarter() instanceof XQueryStarter, process.getErrors().toString());
    String log = "";
    for (int i = 0; i < 300 && !log.contains(expected); i++)
    {
      Thread.sleep(100);
      log = ((RunLogPage) process.getLogPage()).getText();
    }
    return log;
  }

  /**
   * Run an XQuery file from the IDE start: the add-in registers the XQuery starter and language
   * module for .xq files; the query reads a document beside it and its result items are logged.
   */
  @Test
  public void runsQueryOnDocumentBesideIt() throws Exception
  {
    LanguageModule module = LanguageModule.getLanguageModule("books.xq");
    assertTrue(module instanceof XQueryLanguageModule);
    StyleRegistry styles = LanguageModule.getStyleRegistry();
    assertNotNull(styles.getStyle(module.getStyleNames()[0]));

    String log = run("titles.xq", "for $t in doc(\"books.xml\")//title "
                                  + "where contains($t, \"XML\") return <hit>{string($t)}</hit>",
                     "Learning XML</hit>");
    assertTrue(log.contains("<hit>XML at work</hit>\n<hit>Learning XML</hit>\n"), log);
    assertTrue(!log.contains("Gardening"), log);
  }

  /** A query with a syntax error is not run: the engine's message (XQuery's syntax error XPST0003) is logged. */
  @Test
  public void logsQueryError() throws Exception
  {
    String log = run("broken.xq", "for $t in doc(\"books.xml\")//title retrun $t", "XPST0003");
    assertTrue(log.contains("XPST0003"), log);
  }
}
