package oracle.jdeveloper.library;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;

import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.runner.run.JRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** File > New > Session Bean puts J2EE on the project (Project Properties > Libraries lists it); Run compiles the bean against it. */
@ExtendWith(UserProject.class)
class EjbLibrariesWindowTest
{
  @Test
  void aSessionBeansModuleCompilesWithTheJ2eeLibrary(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Vault",
      "src/vault/Open.java", "package vault;\n\npublic class Open\n{\n  public static void main(String[] args)\n  {\n  }\n}\n");
    SessionBeanWindowTest.newSessionBean("Locker");

    project.select();
    menu("Tools", "Project Properties...");
    Window properties = dialog("Project Properties");
    select(properties, "Libraries");
    String used = onEdt(() -> {
      for (JLabel label : all(properties, JLabel.class))
        if (label.isShowing() && "Selected libraries".equals(label.getText()))
        {
          JList list = (JList) label.getLabelFor();
          StringBuilder names = new StringBuilder();
          for (int i = 0; i < list.getModel().getSize(); i++)
            names.append(list.getModel().getElementAt(i)).append('|');
          return names.toString();
        }
      return texts(properties);
    });
    press(properties, "Cancel");
    closed(properties);
    assertTrue(used.contains("J2EE|"), used);

    // Run on the module's main class compiles the project; javac writes no class while a file fails (as without
    // the EJB API: package javax.ejb does not exist)
    select(project.row("Application Source", "vault", "Open.java"));
    JRunProcess before = JRunner.getInstance().getLastProcess();
    menu("Run", "Run");
    waitFor(() -> JRunner.getInstance().getLastProcess() != before, "the run");
    JRunProcess process = JRunner.getInstance().getLastProcess();
    assertEquals(0, process.waitForExit(60000), process.getErrors().toString());
    assertTrue(project.file("classes/vault/LockerBean.class").isFile());
  }
}
