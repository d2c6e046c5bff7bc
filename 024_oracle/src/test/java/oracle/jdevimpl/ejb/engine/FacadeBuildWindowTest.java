/*
 * Builds an EJB project through the menus and then uses Run to show that the generated code
 * compiles. An entity bean named Crate is made first, then a data transfer object from its row. A
 * session bean named Quay is made after both, and its generated source is checked for references
 * to CrateDTO and PortableRemoteObject. Running the project's main class then compiles everything,
 * and the test asserts that both class files exist. The steps depend on each other: each menu acts
 * on a row that an earlier step created.
 */
package oracle.jdevimpl.ejb.engine;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.jdeveloper.ejb.EjbController;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;
import oracle.jdevimpl.runner.run.JRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * An entity bean's New Data Transfer Object, then a session bean with Generate Session Facade Methods (its facade
 * narrows the entity's remote home with javax.rmi): Run on the project's main class compiles them all.
 */
@ExtendWith(UserProject.class)
class FacadeBuildWindowTest
{
  @Test
  void aSessionFacadeWithItsDataTransferObjectBuilds(@TempDir File dir) throws Exception
  {
    // The single source, dock/Open.java, has an empty main, which gives Run something to launch
    // once the generated EJB classes compile beside it.
    UserProject project = UserProject.open(dir, "Dock",
      "src/dock/Open.java", "package dock;\n\npublic class Open\n{\n  public static void main(String[] args)\n  {\n  }\n}\n");
    menu("File", "New", "ejb-jar.xml");
    // item searches the ejb-jar.xml row's popup and opens its submenus to find the entry whose
    // IdeAction carries the entity command id.
    click(SessionBeanWindowTest.item(rightClick(project.row("ejb-jar.xml")), EjbController.NEW_ENTITY_CMD_ID));
    try
    {
      Window wizard = windowShowing("Next >");
      type(onEdt(() -> all(wizard, JTextField.class).get(0)), "Crate");
      press(wizard, "Finish");
      closed(wizard);
    }
    finally
    {
      // the wizard left open when a step fails
      onEdt(() -> {
        // Every showing window other than the main one is disposed, on the event thread, so a
        // half-finished wizard cannot stay open after this block.
        for (Window w : Window.getWindows())
          if (w.isShowing() && w != Ide.getMainWindow())
            w.dispose();
        return null;
      });
    }
    // The DTO command is taken from the Crate row, which only exists once the entity wizard has
    // finished.
    click(SessionBeanWindowTest.item(rightClick(project.row("ejb-jar.xml", "Crate")), EjbController.NEW_DATA_TRANSFER_OBJECT_CMD_ID));
    path(project.row("CrateDTO.java"));
    SessionBeanWindowTest.newSessionBean("Quay");
    String facade = project.read("src/dock/QuayBean.java");
    assertTrue(facade.contains("import javax.rmi.PortableRemoteObject;") && facade.contains("CrateDTO"), facade);

    select(project.row("Application Source", "dock", "Open.java"));
    // The last process is remembered so that waitFor can tell the new run apart from any earlier
    // one by identity.
    JRunProcess before = JRunner.getInstance().getLastProcess();
    menu("Run", "Run");
    waitFor(() -> JRunner.getInstance().getLastProcess() != before, "the run");
    JRunProcess process = JRunner.getInstance().getLastProcess();
    // Run has to compile and launch with exit code 0, and the process's errors become the failure
    // message.
    assertEquals(0, process.waitForExit(60000), process.getErrors().toString());
    assertTrue(project.file("classes/dock/QuayBean.class").isFile() && project.file("classes/dock/CrateDTO.class").isFile());
  }
}
