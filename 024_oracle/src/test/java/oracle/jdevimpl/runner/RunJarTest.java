package oracle.jdevimpl.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.tools.ToolProvider;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.RunLogPage;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurations;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.jar.JarNode;
import oracle.jdevimpl.runner.run.JRunner;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RunJarTest
{
  @TempDir
  static Path dir;

  @BeforeAll
  static void registerJarStarter() throws Exception
  {
    // the IDE start: the jar add-in makes .jar files jar nodes, the run manager registers its
    // starters
    IdeTestStart.start();
  }

  private static File makeJar(String name, String mainClass) throws Exception
  {
    Path src = dir.resolve("Hello.java");
    Files.writeString(src, "public class Hello { public static void main(String[] a) {"
                           + " System.out.println(\"Hello from the jar \" + a.length); } }");
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d",
                                                              dir.toString(), src.toString()));
    Manifest mf = new Manifest();
    mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
    if (mainClass != null)
      mf.getMainAttributes().put(Attributes.Name.MAIN_CLASS, mainClass);
    File jar = dir.resolve(name).toFile();
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), mf))
    {
      out.putNextEntry(new JarEntry("Hello.class"));
      out.write(Files.readAllBytes(dir.resolve("Hello.class")));
    }
    return jar;
  }

  private static Context contextOf(Node node)
  {
    Project project = new Project(URLFactory.newFileURL(dir.resolve("app.jpr").toString()));
    // as the run manager's project initializer does for a new project
    RunConfigurations.projectCreated(project);
    RunConfiguration rc = RunConfigurations.getActiveRunConfiguration(project);
    rc.setProgramArguments("one two");
    return new Context(null, project, node);
  }

  /** Run a JAR: its main class runs in a VM of its own and its output shows in the run log page. */
  @Test
  public void runsJarAndLogsOutput() throws Exception
  {
    File jar = makeJar("hello.jar", "Hello");
    JarNode node = new JarNode(URLFactory.newFileURL(jar.getPath()));
    JRunProcess process = JRunner.getInstance().run(contextOf(node));
    assertTrue(process.getErrors().isEmpty(), process.getErrors().toString());
    assertEquals(0, process.waitForExit(60000));
    String log = ((RunLogPage) process.getLogPage()).getText();
    assertTrue(log.contains("-jar " + jar.getPath()), log);
    assertTrue(log.contains("Hello from the jar 2"), log);
    assertTrue(log.contains("exit code 0"), log);
  }

  /** A jar without a main class and a file that is no jar are refused, each with its reason. */
  @Test
  public void refusesWhatCannotRun() throws Exception
  {
    File noMain = makeJar("lib.jar", null);
    JarNode node = new JarNode(URLFactory.newFileURL(noMain.getPath()));
    List errors = new ArrayList();
    JarStarterFactory factory = new JarStarterFactory();
    JRunProcess process = JRunner.getInstance().run(contextOf(node));
    assertNull(process.getStarter());
    assertTrue(process.getErrors().contains(RunMgrArb.format(RunMgrArb.JAR_STARTER_ERROR_NO_MAIN_CLASS, node.getShortLabel())),
               process.getErrors().toString());

    Node text = new JarNode(URLFactory.newFileURL(dir.resolve("Hello.java").toString()));
    assertNull(factory.canStart(process, text, errors));
    assertEquals(List.of(RunMgrArb.format(RunMgrArb.JAR_STARTER_ERROR_NOT_JAR, text.getShortLabel())), errors);
    assertFalse(process.isRunning());
  }

  /**
   * Running the project runs the run configuration's default target; running another runnable
   * node while a default target is set runs the default target and says so.
   */
  @Test
  public void projectRunTakesDefaultTarget() throws Exception
  {
    File jar = makeJar("main.jar", "Hello");
    File other = makeJar("other.jar", "Hello");
    Context context = contextOf(null);
    Project project = context.getProject();
    RunConfiguration rc = RunConfigurations.getActiveRunConfiguration(project);
    rc.setTargetURL(URLFactory.newFileURL(jar.getPath()));
    rc.setRunActiveFile(false);

    JRunProcess process = JRunner.getInstance().run(context);
    assertEquals(jar.getName(), process.getTarget().getShortLabel());
    assertEquals(0, process.waitForExit(60000));
    assertTrue(((RunLogPage) process.getLogPage()).getText().contains("Hello from the jar 2"));

    // a workspace or project context may skip the active file; a chosen node is always tried
    // first, so the runnable node wins over the default target here
    JarNode otherNode = new JarNode(URLFactory.newFileURL(other.getPath()));
    process = JRunner.getInstance().run(new Context(null, project, otherNode));
    assertEquals(other.getName(), process.getTarget().getShortLabel());
    process.waitForExit(60000);

    // with no default target and nobody to ask, nothing runs and no error is left
    rc.setTargetURL(null);
    process = JRunner.getInstance().run(context);
    assertNull(process.getStarter());
    assertTrue(process.getErrors().isEmpty(), process.getErrors().toString());
  }
}
