/*
 * Runs Java classes through the IDE's run manager after one shared IDE start. One test builds a
 * project with two sources, runs App through the Run action found by its command id, and checks
 * the compiled class, the exit code and the log output. The other asks ApplicationStarterFactory
 * which class of a source it would start, and which messages it gives when main is unusable.
 * newProject and source build the workspace, project and source nodes that both tests use.
 */
package oracle.jdevimpl.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.RunLogPage;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunConfigurations;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.runner.run.JRunner;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RunApplicationTest
{
  @BeforeAll
  static void start() throws Exception
  {
    // the IDE start: the run manager registers its starters, the compiler add-in builds
    IdeTestStart.start();
  }

  /**
   * Creates Model/Model.jpr in a new app.jws under dir, with com.acme passed as the project's
   * package.
   */
  private static Project newProject(File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    return NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
  }

  /**
   * Writes text to Model/src/com/acme/name and returns a node whose URL is that file.
   */
  private static JavaSourceNode source(File dir, String name, String text) throws Exception
  {
    File src = new File(dir, "Model/src/com/acme");
    src.mkdirs();
    File f = new File(src, name);
    Files.writeString(f.toPath(), text);
    JavaSourceNode node = new JavaSourceNode();
    node.setURL(URLFactory.newFileURL(f));
    return node;
  }

  /** Run a project's main class: the project is compiled, the class runs and its output shows in the log page. */
  @Test
  public void runsMainClassAndLogsOutput(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    // Three arguments, so App prints args.length as 3.
    RunConfigurations.getActiveRunConfiguration(project).setProgramArguments("a b c");
    source(dir, "Helper.java", "package com.acme; class Helper { static String hi() { return \"hi\"; } }");
    JavaSourceNode app = source(dir, "App.java",
      "package com.acme; public class App { public static void main(String[] args) {"
      + " System.out.println(Helper.hi() + \" from App \" + args.length); } }");

    // the Run command the IDE start puts in the Run menu
    IdeAction run = IdeAction.find(JRunner.RUN_CMD_ID);
    // No view: the context carries the project and App's node, the element the Run action starts.
    Context context = new Context(null, project, app);
    run.updateAction(context);
    assertTrue(run.isEnabled());
    run.performAction(context);
    JRunProcess process = JRunner.getInstance().getLastProcess();
    assertTrue(process.getErrors().isEmpty(), process.getErrors().toString());
    // Expects exit code 0 from the run, waiting up to the given 60000.
    assertEquals(0, process.waitForExit(60000));
    String log = ((RunLogPage) process.getLogPage()).getText();
    // The log shows the launched class with its arguments, and App's line, which joins "hi" from
    // Helper with "from App 3".
    assertTrue(log.contains(" com.acme.App a b c"), log);
    assertTrue(log.contains("hi from App 3"), log);
    // The class file under Model/classes shows the project was compiled before the run.
    assertTrue(new File(dir, "Model/classes/com/acme/App.class").isFile());
  }

  /**
   * The class named after the file is tried first; a main that is not static, not public or has
   * another signature, and a public class without main, are refused with their reasons.
   */
  @Test
  public void mainMethodRules(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    ApplicationStarterFactory factory = new ApplicationStarterFactory();
    // An empty anonymous subclass, since canStart needs a process with the project's context.
    JRunProcess process = new JRunProcess(new Context(null, project, null)) {};

    // Other comes first and has a valid main, yet Two, the class named after the file, is chosen;
    // a varargs main is accepted as String[].
    JavaSourceNode node = source(dir, "Two.java",
      "package com.acme; class Other { public static void main(String[] a) {} }"
      + " public class Two { public static void main(String... a) {} }");
    assertEquals("com.acme.Two", ((String[]) factory.canStart(process, node, new ArrayList()))[0]);

    List errors = new ArrayList();
    node = source(dir, "NotStatic.java", "package com.acme; public class NotStatic { public void main(String[] a) {} }");
    assertNull(factory.canStart(process, node, errors));
    // Each refusal adds two messages: the reason, filled with the file's label and the class name,
    // then the general rule for main.
    assertEquals(List.of(RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_STATIC, node.getShortLabel(), "NotStatic"), RunMgrArb.getString(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_SHOULD_BE)), errors);

    errors.clear();
    node = source(dir, "Hidden.java", "package com.acme; public class Hidden { static void main(String[] a) {} }");
    assertNull(factory.canStart(process, node, errors));
    assertEquals(List.of(RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_PUBLIC, node.getShortLabel(), "Hidden"), RunMgrArb.getString(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_SHOULD_BE)), errors);

    errors.clear();
    node = source(dir, "Wrong.java", "package com.acme; public class Wrong { public static void main(String a) {} }");
    assertNull(factory.canStart(process, node, errors));
    assertEquals(List.of(RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_BAD_ARGS, node.getShortLabel(), "Wrong"), RunMgrArb.getString(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_SHOULD_BE)), errors);

    errors.clear();
    node = source(dir, "NoMain.java", "package com.acme; public class NoMain { void run() {} }");
    assertNull(factory.canStart(process, node, errors));
    // A missing main gives its reason alone, without the general rule.
    assertEquals(List.of(RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_CLASS_NO_MAIN, node.getShortLabel(), "NoMain")), errors);
  }
}
