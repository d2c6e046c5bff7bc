package oracle.ide;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.runner.run.JRunner;
import oracle.jdevimpl.webservices.WebServicesArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Project1, which the IDE opens with in its work directory, is an ordinary project: Run > Run compiles it and runs
 * its class; a web service made in it and saved is listed at the next start, which reads Application1.jws and
 * Project1.jpr, and regenerates from its WSDL. Each start is the IDE start in a JVM of its own on a work directory
 * of the test's, doing one step of the class Step there.
 */
class Project1WindowTest
{
  @TempDir
  File dir;

  @Test
  void runRunsAClassOfProject1() throws Exception
  {
    write("src/hello/Hello.java", "package hello;\n\npublic class Hello\n{\n  public static void main(String[] args)\n  {\n"
      + "    System.out.println(\"hello from Project1\");\n  }\n}\n");
    start("run");
    assertTrue(new File(dir, "classes/hello/Hello.class").isFile());
  }

  @Test
  void aWebServiceMadeInProject1IsListedAndRegeneratesAfterARestart() throws Exception
  {
    write("src/calc/Calc.java", "package calc;\n\npublic class Calc\n{\n  public String greet(String name)\n  {\n"
      + "    return \"Hello \" + name;\n  }\n}\n");
    start("make");
    // the WSDL's greet operation renamed hello: the next start's service writes its interface from it
    File wsdl = new File(dir, "public_html/WEB-INF/wsdl/MyWebService1.wsdl");
    Files.writeString(wsdl.toPath(), Files.readString(wsdl.toPath()).replace("greet", "hello"));
    start("regenerate");
    String sei = Files.readString(new File(dir, "src/calc/CalcWebService.java").toPath());
    assertTrue(sei.contains("hello(java.lang.String"), sei);
  }

  private void write(String path, String text) throws Exception
  {
    File file = new File(dir, path);
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
  }

  /** Starts the IDE on the work directory in a JVM of its own, which does step and ends. */
  private void start(String step) throws Exception
  {
    assumeFalse(java.awt.GraphicsEnvironment.isHeadless(), "the main window needs a display");
    ProcessBuilder java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-Djava.awt.headless=false", "-Dide.work.dir=" + dir, "-Dide.system.dir=" + new File(dir, "system"),
      "-Dide.oracle.home=" + System.getProperty("ide.oracle.home"), "-cp", System.getProperty("java.class.path"),
      Step.class.getName(), step);
    java.redirectErrorStream(true);
    java.redirectOutput(new File(dir, step + ".log"));
    Process process = java.start();
    if (!process.waitFor(3, TimeUnit.MINUTES))
      process.destroyForcibly();
    String log = Files.readString(new File(dir, step + ".log").toPath());
    assertEquals(0, process.waitFor(), step + ": " + log.substring(Math.max(0, log.length() - 4000)));
  }

  /** The steps, each worked in the main window of a start of its own. */
  static final class Step
  {
    public static void main(String[] args)
    {
      try
      {
        WindowUser.start();
        if (args[0].equals("run"))
          run();
        else if (args[0].equals("make"))
          make();
        else
          regenerate();
        System.exit(0);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
        System.exit(1);
      }
    }

    /** File > Open... of a class into Project1, Run > Run on it: its output in the run's log page. */
    private static void run() throws Exception
    {
      open("src/hello/Hello.java");
      select("Application1.jws", "Project1.jpr", "Hello.java");
      menu("Run", "Run");
      waitFor(() -> JRunner.getInstance().getLastProcess() != null, "the run");
      JRunProcess process = JRunner.getInstance().getLastProcess();
      logTab(process.getLogPage().getTabName(), "hello from Project1");
    }

    /** A class of Project1 published as a J2EE web service, Project1 and Application1 saved by File > Save. */
    private static void make() throws Exception
    {
      open("src/calc/Calc.java");
      popupMenu(rightClick("Application1.jws", "Project1.jpr", "Calc.java"), WebServicesArb.getString(WebServicesArb.FAST_CREATE_SERVICE));
      press(windowShowing("J2EE 1.4"), "J2EE 1.4");
      Window wizard = windowShowing("Finish");
      press(wizard, "Finish");
      closed(wizard);
      path("Application1.jws", "Project1.jpr", "MyWebService1.jaxrpc");
      select("Application1.jws", "Project1.jpr");
      menu("File", "Save");
      select("Application1.jws");
      menu("File", "Save");
    }

    /** The service listed in Project1, its Regenerate Web Service from WSDL writes the interface again. */
    private static void regenerate() throws Exception
    {
      popupMenu(rightClick("Application1.jws", "Project1.jpr", "MyWebService1.jaxrpc"), "Regenerate Web Service from WSDL");
      press(dialog("Confirm Overwrite Mapping File"), "Yes");
      Window sei = findWindow("Confirm Overwrite Service Endpoint Interface", 2000); // asked when the IDE holds the interface's source
      if (sei != null)
        press(sei, "Yes");
      File file = new File(Ide.getWorkDirectory(), "src/calc/CalcWebService.java");
      waitFor(() -> read(file).contains("hello(java.lang.String"), "the interface generated from the WSDL");
    }

    private static String read(File file)
    {
      try
      {
        return Files.readString(file.toPath());
      }
      catch (java.io.IOException e)
      {
        return "";
      }
    }

    private static void open(String path) throws Exception
    {
      menu("File", "Open...");
      Window open = dialog("Open");
      fill(open, "File Name:", new File(Ide.getWorkDirectory(), path).getPath());
      press(open, "Open");
      closed(open);
    }
  }
}
