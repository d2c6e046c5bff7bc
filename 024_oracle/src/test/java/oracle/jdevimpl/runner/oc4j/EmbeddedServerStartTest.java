package oracle.jdevimpl.runner.oc4j;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import embeddedserver.EmbeddedServerMain;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.RunLogPage;
import oracle.ide.runner.Runner;
import oracle.ide.runner.StarterCookieList;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.Displayable;
import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunConfigurations;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class EmbeddedServerStartTest
{
  /** A target the test's starter factory runs in the embedded server (as the EJB one does an EJB module). */
  static class ServerTarget extends Node
  {
  }

  /** Runs any ServerTarget, as the EJB and servlet starter factories run theirs. */
  static class TargetStarterFactory extends Oc4jStarterFactory
  {
    protected Object canStartImpl(Oc4jAdmin oc4jAdmin, List errors)
    {
      return oc4jAdmin.getTargetNode() instanceof ServerTarget ? Boolean.TRUE : null;
    }

    protected Oc4jStarter createStarterImpl(Oc4jAdmin oc4jAdmin, Oc4jStarterCookie cookie)
    {
      return new Oc4jStarter(oc4jAdmin);
    }
  }

  private static int freePort() throws Exception
  {
    try (ServerSocket s = new ServerSocket(0))
    {
      return s.getLocalPort();
    }
  }

  /**
   * An installed server's configuration under dir (the Oracle home): server.xml naming its global
   * applications, web site, RMI and JMS files, each with a free port; the server program is the stand-in. The web
   * site's port is returned.
   */
  private static int serverHome(File dir) throws Exception
  {
    File config = new File(dir, "j2ee/home/config");
    config.mkdirs();
    Files.writeString(new File(config, "server.xml").toPath(),
      "<application-server><global-application name=\"default\" path=\"application.xml\"/>"
      + "<global-web-app-config path=\"global-web-application.xml\"/><rmi-config path=\"./rmi.xml\"/>"
      + "<jms-config path=\"./jms.xml\"/><web-site path=\"./default-web-site.xml\"/></application-server>");
    Files.write(new File(dir, "j2ee/home/oc4j.jar").toPath(), new byte[0]);
    int http = freePort();
    Files.writeString(new File(config, "default-web-site.xml").toPath(), "<web-site port=\"" + http + "\"/>");
    Files.writeString(new File(config, "rmi.xml").toPath(), "<rmi-server port=\"" + freePort() + "\"/>");
    Files.writeString(new File(config, "jms.xml").toPath(), "<jms><jms-server port=\"" + freePort() + "\"/></jms>");
    String standIn = new File(EmbeddedServerMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    System.setProperty("ide.oracle.home", dir.getPath());
    System.setProperty(Oc4jStarterFactory.OC4J_CMD_LINE_KEY,
      "${java} -classpath " + standIn + " ${oc4j.main.class} -config ${server.xml}");
    return http;
  }

  /**
   * From the IDE start: the factory offers the target, the starter writes the ports and the ready
   * notifier into the server's configuration, starts the server and waits until it reports ready;
   * a second run takes the running server (hot redeploy); terminate stops it.
   */
  @Test
  public void startsTheEmbeddedServerAndWaitsUntilReady(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File config = new File(dir, "j2ee/home/config");
    int http = serverHome(dir);
    try
    {
      Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
      Project project = NewEmptyProjectCommand.createProjectInWorkspace(
        URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
      ServerTarget target = new ServerTarget();
      Runner.getRunner().registerStarterFactory(ServerTarget.class, new TargetStarterFactory());

      JRunProcess process = new JRunProcess(new Context(null, project, target)) {};
      assertTrue(process.findTargetAndStarter(TargetStarterFactory.class), process.getErrors().toString());
      Oc4jStarter starter = (Oc4jStarter) process.getStarter();
      assertTrue(starter.start(), () -> ((RunLogPage) process.getLogPage()).getText() + starter.getStartException());
      assertSame(starter, Oc4jStarter._curStarter);
      String log = ((RunLogPage) process.getLogPage()).getText();
      assertTrue(log.contains(RunMgrArb.getString(RunMgrArb.READY_MESSAGE_RECEIVED)), log);
      String settings = Files.readString(new File(config, "internal-settings.xml").toPath());
      assertTrue(settings.contains("oracle.jdevimpl.runner.oc4j.Oc4jNotifier"), settings);
      assertTrue(Files.readString(new File(config, "default-web-site.xml").toPath()).contains("\"" + http + "\""));

      // a second run while the server runs: the factory prefers the running server
      JRunProcess second = new JRunProcess(new Context(null, project, target)) {};
      assertTrue(second.findTargetAndStarter(TargetStarterFactory.class));
      Oc4jStarter hot = (Oc4jStarter) second.getStarter();
      assertTrue(hot.start());
      assertSame(starter, Oc4jStarter._curStarter);
      assertTrue(starter.canTerminate());

      starter.terminate();
      starter.waitForProcess();
      process.waitForExit(30000);
      assertNull(Oc4jStarter._curStarter);
    }
    finally
    {
      System.clearProperty("ide.oracle.home");
      System.clearProperty(Oc4jStarterFactory.OC4J_CMD_LINE_KEY);
    }
  }

  /** A target an extension offers two ways of running. */
  static class ChoiceTarget extends Node
  {
  }

  /**
   * An extension's choices come first, one cookie each, then the factory's own; a callback that
   * fails is skipped; the chosen way is told to its callback before the starter is made.
   */
  @Test
  public void extensionChoicesComeBeforeTheFactorysOwnWay(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    final List<Integer> chosen = new ArrayList<>();
    EmbeddedServerAdmin.register(admin -> new EmbeddedServerCallback()
    {
      public int getNumberOfChoices()
      {
        return 2;
      }

      public Displayable getChoiceDisplayable(int index)
      {
        return new DefaultDisplayable()
        {
          public String getShortLabel()
          {
            return "choice " + index;
          }
        };
      }

      public void choiceSelected(int index)
      {
        chosen.add(index);
      }
    }, ChoiceTarget.class);
    EmbeddedServerAdmin.register(admin -> new EmbeddedServerCallback()
    {
      public int getNumberOfChoices()
      {
        throw new IllegalStateException("broken extension");
      }
    }, ChoiceTarget.class);

    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
    ChoiceTarget target = new ChoiceTarget();
    JRunProcess process = new JRunProcess(new Context(null, project, target)) {};
    TargetStarterFactory factory = new TargetStarterFactory()
    {
      protected Object canStartImpl(Oc4jAdmin oc4jAdmin, List errors)
      {
        return Boolean.TRUE;
      }
    };
    StarterCookieList cookies = (StarterCookieList) factory.canStart(process, target, new ArrayList());
    assertEquals(3, cookies.size());
    assertEquals("choice 0", factory.getDisplayable(process, null, target, cookies.get(0)).getShortLabel());
    assertEquals("choice 1", factory.getDisplayable(process, null, target, cookies.get(1)).getShortLabel());
    assertEquals(RunMgrArb.getString(RunMgrArb.OC4J_STARTER_DISPLAYABLE), factory.getDisplayable(process, null, target, cookies.get(2)).getShortLabel());
    assertInstanceOf(Oc4jStarter.class, factory.createStarter(process, target, cookies.get(1)));
    assertEquals(List.of(1), chosen);
  }

  /**
   * A target with a URL: the URL takes the port the server's web site has and the run
   * configuration's program arguments as its query, and is logged once the server is ready.
   */
  @Test
  public void targetUrlTakesTheServersPortAndTheProgramArguments(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    int http = serverHome(dir);
    try
    {
      Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
      Project project = NewEmptyProjectCommand.createProjectInWorkspace(
        URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
      RunConfigurations.getActiveRunConfiguration(project).setProgramArguments("a=b&c=d");
      UrlTarget target = new UrlTarget();
      Runner.getRunner().registerStarterFactory(UrlTarget.class, new TargetStarterFactory()
      {
        protected Object canStartImpl(Oc4jAdmin oc4jAdmin, List errors)
        {
          return Boolean.TRUE;
        }

        protected Oc4jStarter createStarterImpl(Oc4jAdmin oc4jAdmin, Oc4jStarterCookie cookie)
        {
          return new Oc4jStarterWithUrl(oc4jAdmin, URLFactory.newURL("http://localhost:1/app/index.html"));
        }
      });
      JRunProcess process = new JRunProcess(new Context(null, project, target)) {};
      assertTrue(process.findTargetAndStarter(TargetStarterFactory.class), process.getErrors().toString());
      Oc4jStarterWithUrl starter = (Oc4jStarterWithUrl) process.getStarter();
      assertTrue(starter.start(), () -> ((RunLogPage) process.getLogPage()).getText() + starter.getStartException());
      String log = ((RunLogPage) process.getLogPage()).getText();
      // the server's own output may come between the message and the URL
      assertTrue(log.contains(RunMgrArb.getString(RunMgrArb.OC4J_APP_AVAILABLE_AT)), log);
      assertTrue(log.contains("\nhttp://localhost:" + http + "/app/index.html?a=b&c=d"), log);
      starter.terminate();
      starter.waitForProcess();
      process.waitForExit(30000);
      assertNull(Oc4jStarter._curStarter);
    }
    finally
    {
      System.clearProperty("ide.oracle.home");
      System.clearProperty(Oc4jStarterFactory.OC4J_CMD_LINE_KEY);
    }
  }

  /** A target with a URL of its own. */
  static class UrlTarget extends Node
  {
  }
}
