package oracle.jdevimpl.runner.oc4j;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import embeddedserver.EmbeddedServerMain;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.RunLogPage;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.runner.RunMgrArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Run > Run on a page under a web project's HTML root starts the embedded server, which serves the page. */
class EmbeddedServerWindowTest
{
  @TempDir
  Path dir;

  private static int freePort() throws Exception
  {
    try (ServerSocket s = new ServerSocket(0))
    {
      return s.getLocalPort();
    }
  }

  @Test
  void runOnAPageUnderTheHtmlRootStartsTheEmbeddedServer() throws Exception
  {
    start();
    // the server's home: its configuration, each port a free one, run by the stand-in server program
    Path config = Files.createDirectories(dir.resolve("home/j2ee/home/config"));
    Files.writeString(config.resolve("server.xml"), "<application-server><rmi-config path=\"./rmi.xml\"/>"
      + "<jms-config path=\"./jms.xml\"/><web-site path=\"./default-web-site.xml\"/></application-server>");
    Files.writeString(config.resolve("default-web-site.xml"), "<web-site port=\"" + freePort() + "\"/>");
    Files.writeString(config.resolve("rmi.xml"), "<rmi-server port=\"" + freePort() + "\"/>");
    Files.writeString(config.resolve("jms.xml"), "<jms><jms-server port=\"" + freePort() + "\"/></jms>");
    String standIn = new File(EmbeddedServerMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    System.setProperty("ide.oracle.home", dir.resolve("home").toString());
    System.setProperty(Oc4jStarterFactory.OC4J_CMD_LINE_KEY, "${java} -classpath " + standIn + " ${oc4j.main.class} -config ${server.xml}");

    Path web = Files.createDirectories(dir.resolve("Web"));
    Path xsl = Files.createDirectories(web.resolve("public_html")).resolve("style.xsl");
    Files.writeString(xsl, "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"/>\n");
    File jpr = web.resolve("Web.jpr").toFile();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(web.resolve("public_html").toFile()));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(xsl.toFile())));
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
      select("Application1.jws", "Web.jpr", "style.xsl");
      menu("Run", "Run");
      waitFor(() -> Oc4jStarter._curStarter != null
        && ((RunLogPage) Oc4jStarter._curStarter.getJRunProcess().getLogPage()).getText().contains(RunMgrArb.getString(95)),
        "the embedded server to report ready");
      String log = ((RunLogPage) Oc4jStarter._curStarter.getJRunProcess().getLogPage()).getText();
      assertTrue(log.contains("/style.xsl"), log);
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
      System.clearProperty("ide.oracle.home");
      System.clearProperty(Oc4jStarterFactory.OC4J_CMD_LINE_KEY);
    }
  }
}
