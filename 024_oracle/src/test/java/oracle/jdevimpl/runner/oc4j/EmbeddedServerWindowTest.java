package oracle.jdevimpl.runner.oc4j;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import embeddedserver.EmbeddedServerMain;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.runner.RunMgrArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Run > Run on a page under a web project's HTML root starts the embedded server, which serves the page; Run >
 * Terminate stops it, and so does File > Exit (a start of its own runs the page and exits first, so the run here
 * meets the server's port free).
 */
class EmbeddedServerWindowTest
{
  @TempDir
  Path dir;

  @Test
  void runOnAPageUnderTheHtmlRootStartsTheEmbeddedServer() throws Exception
  {
    start();
    Path workspace = Path.of(Ide.getActiveWorkspace().getURL().toURI());
    boolean saved = Files.exists(workspace);
    try
    {
      ProcessBuilder java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-Dide.work.dir=" + dir.resolve("exit"), "-Dide.system.dir=" + dir.resolve("system"),
        "-Dide.oracle.home=" + System.getProperty("ide.oracle.home"),
        "-cp", System.getProperty("java.class.path"), getClass().getName(), dir.resolve("exit").toString());
      java.redirectErrorStream(true);
      java.redirectOutput(dir.resolve("exit.log").toFile());
      Process exit = java.start();
      boolean ended = exit.waitFor(3, TimeUnit.MINUTES);
      String log = Files.readString(dir.resolve("exit.log"));
      assertEquals(0, ended ? exit.exitValue() : -1, log.substring(Math.max(0, log.length() - 4000)));
      URL exited = new URL(log.substring(log.indexOf("PAGE ") + 5).split("\\s")[0]);
      waitFor(() -> !listening(exited), "the server run by the start that exited to stop");

      URL url = runPage(dir.resolve("web"));
      menu("Run", "Terminate", Oc4jStarter._curStarter.getJRunProcess().getLogPage().getTabName());
      waitFor(() -> !listening(url), "the terminated server to stop");
    }
    finally
    {
      Oc4jStarter starter = Oc4jStarter._curStarter;
      if (starter != null)
      {
        starter.terminate();
        starter.waitForProcess();
      }
      if (!saved)
        Files.deleteIfExists(workspace); // the run saves the default workspace, holding the project opened
      System.clearProperty(Oc4jStarterFactory.OC4J_CMD_LINE_KEY);
    }
  }

  /** A start of its own: runs the page in a web project under args[0], then File > Exit. */
  public static void main(String[] args)
  {
    try
    {
      start();
      System.out.println("PAGE " + runPage(Path.of(args[0])));
      menu("File", "Exit");
      Thread.sleep(60000);
      System.exit(2);
    }
    catch (Throwable t)
    {
      t.printStackTrace();
      System.exit(1);
    }
  }

  /** Opens a web project under dir holding hello.jsp and runs the page (Run > Run): the server serves it at the URL its log names. */
  static URL runPage(Path dir) throws Exception
  {
    // the server home 024's build fills (ide.oracle.home), run by the stand-in server program
    String standIn = new File(EmbeddedServerMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    System.setProperty(Oc4jStarterFactory.OC4J_CMD_LINE_KEY, "${java} -classpath " + standIn + " ${oc4j.main.class} -config ${server.xml}");

    Path web = Files.createDirectories(dir.resolve("Web"));
    Path jsp = Files.createDirectories(web.resolve("public_html")).resolve("hello.jsp");
    Files.writeString(jsp, "<html><body>Hello from the page</body></html>\n");
    File jpr = web.resolve("Web.jpr").toFile();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(web.resolve("public_html").toFile()));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(jsp.toFile())));
    project.save();
    NodeFactory.uncache(project.getURL());
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jpr.getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", "Web.jpr", "hello.jsp");
    menu("Run", "Run");
    waitFor(() -> Oc4jStarter._curStarter != null, "the embedded server's start");
    // the log tab: the server ready, then the page's URL on the web site's port, which serves the page
    String log = logTab(Oc4jStarter._curStarter.getJRunProcess().getLogPage().getTabName(), "/hello.jsp");
    assertFalse(log.contains("Exception") || log.contains("conflict"), log);
    String shown = RunMgrArb.format(RunMgrArb.OC4J_TARGET_URL_MESG, "").trim();
    // the URL up to the page's name (the server's own output may follow it on the line)
    int from = log.indexOf("http://", log.indexOf(shown));
    URL url = new URL(log.substring(from, log.indexOf("/hello.jsp", from) + "/hello.jsp".length()));
    assertTrue(url.getPort() > 0 && url.getPath().endsWith("/hello.jsp"), log);
    try (InputStream in = url.openStream())
    {
      assertTrue(new String(in.readAllBytes()).contains("Hello from the page"), url.toString());
    }
    return url;
  }

  private static boolean listening(URL url)
  {
    try (Socket socket = new Socket(url.getHost(), url.getPort()))
    {
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }
}
