/*
 * Creates a project that holds a class Open with an empty main, adds a session bean and runs New
 * Sample Java Client from the bean's context menu. It checks the dialog's proposed class name,
 * that the written client calls PortableRemoteObject.narrow, and that the client's editor becomes
 * the main window's current node. It then runs Open, which compiles the project, and checks that
 * the client's class file appears. Open is there so that Run has a main class to start.
 */
package oracle.jdeveloper.ejb;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.ide.Ide;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;
import oracle.jdevimpl.runner.run.JRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A session bean's New Sample Java Client..., OK: the client class is written into the project (its row shown,
 * its editor open), and Run on the project's main class compiles it.
 */
@ExtendWith(UserProject.class)
class SampleClientWindowTest
{
  @Test
  void theSampleClientIsWrittenAndCompiles(@TempDir File dir) throws Exception
  {
    // The trailing pair of arguments writes src/pier/Open.java with this text; its empty main
    // returns at once, so the expected exit code is 0.
    UserProject project = UserProject.open(dir, "Pier",
      "src/pier/Open.java", "package pier;\n\npublic class Open\n{\n  public static void main(String[] args)\n  {\n  }\n}\n");
    SessionBeanWindowTest.newSessionBean("Purser");

    click(SessionBeanWindowTest.item(rightClick(project.row("ejb-jar.xml", "Purser")), EjbController.NEW_SAMPLE_JAVA_CLIENT_CMD_ID));
    Window client = dialog("New Sample Java Client");
    try
    {
      // The default name is the project package pier followed by the bean name and Client, which
      // gives pier.PurserClient.
      assertEquals("pier.PurserClient", onEdt(() -> field(client, "Client Class Name:").getText()));
      press(client, "OK");
      closed(client);
    }
    finally
    {
      onEdt(() -> {
        client.dispose();
        return null;
      });
    }
    assertTrue(project.read("src/pier/PurserClient.java").contains("PortableRemoteObject.narrow"));
    path(project.row("PurserClient.java"));
    waitFor(() -> Ide.getMainWindow().getContext().getNode() != null
                  && "PurserClient.java".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the client's editor");

    select(project.row("Application Source", "pier", "Open.java"));
    // The last process is remembered before Run so the wait below can tell a new process by
    // reference from any earlier one.
    JRunProcess before = JRunner.getInstance().getLastProcess();
    menu("Run", "Run");
    waitFor(() -> JRunner.getInstance().getLastProcess() != before, "the run");
    JRunProcess process = JRunner.getInstance().getLastProcess();
    // waitForExit is given 60000 ms, and the process errors become the failure message if the exit
    // code is not 0.
    assertEquals(0, process.waitForExit(60000), process.getErrors().toString());
    // The client's class file under classes shows that the run compiled the whole project, not
    // only Open.
    assertTrue(project.file("classes/pier/PurserClient.class").isFile());
  }
}
