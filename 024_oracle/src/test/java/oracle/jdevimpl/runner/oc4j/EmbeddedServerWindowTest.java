package oracle.jdevimpl.runner.oc4j;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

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

/** Run > Run on a page under a web project's HTML root starts the embedded server, which serves the page. */
class EmbeddedServerWindowTest
{
  @TempDir
  Path dir;

  @Test
  void runOnAPageUnderTheHtmlRootStartsTheEmbeddedServer() throws Exception
  {
    start();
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
    Path workspace = Path.of(Ide.getActiveWorkspace().getURL().toURI());
    boolean saved = Files.exists(workspace);
    try
    {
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
      String shown = RunMgrArb.format(59, "").trim();
      URL url = new URL(log.substring(log.indexOf("http://", log.indexOf(shown))).split("\\s")[0]);
      assertTrue(url.getPort() > 0 && url.getPath().endsWith("/hello.jsp"), log);
      try (InputStream in = url.openStream())
      {
        assertTrue(new String(in.readAllBytes()).contains("Hello from the page"), url.toString());
      }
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
}
