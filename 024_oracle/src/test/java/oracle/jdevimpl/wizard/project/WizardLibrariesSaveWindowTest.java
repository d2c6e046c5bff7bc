package oracle.jdevimpl.wizard.project;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JList;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * What the wizards add to a saved web project is kept by File > Save: the web application name given in the Web
 * Project wizard, and the libraries of the project and of an HTTP Servlet added to it, listed on its Libraries page
 * at the next start. Each start is the IDE start in a JVM of its own doing one step of the class Step.
 */
class WizardLibrariesSaveWindowTest
{
  @TempDir
  File dir;

  @Test
  void aServletsLibrariesLastIntoTheNextStart() throws Exception
  {
    start("first");
    String jpr = Files.readString(new File(dir, "Counter/Counter.jpr").toPath());
    assertTrue(jpr.contains("CounterApp"), jpr);
    start("again");
  }

  /** Starts the IDE on the work directory in a JVM of its own, which does step and ends. */
  private void start(String step) throws Exception
  {
    UserProject.startIn(dir, Step.class, step, dir.getPath());
  }

  /** The steps, each worked in the main window of a start of its own. */
  static final class Step
  {
    public static void main(String[] args)
    {
      try
      {
        WindowUser.start();
        if (args[0].equals("first"))
          first(new File(args[1]));
        else
          again();
        System.exit(0);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
        System.exit(1);
      }
    }

    /** File > New > Web Project Counter (its web application CounterApp), saved; File > New > HTTP Servlet in it; both saved. */
    private static void first(File dir) throws Exception
    {
      menu("File", "New", "Web Project");
      Window project = dialog("Create Web Project");
      retype(project, "Project Name:", "Counter");
      retype(project, "Directory Name:", new File(dir, "Counter").getPath());
      press(project, "Next >"); // the web application's version
      press(project, "Next >"); // its name and context root
      retype(project, "J2EE Web Application Name:", "CounterApp");
      press(project, "Finish");
      closed(project);
      select("Application1.jws", "Counter.jpr");
      menu("File", "Save");

      menu("File", "New", "HTTP Servlet");
      Window servlet = dialog("Create HTTP Servlet");
      press(servlet, "Next >");
      retype(servlet, "Class:", "CountServlet");
      press(servlet, "Finish");
      closed(servlet);
      select("Application1.jws", "Counter.jpr");
      menu("File", "Save");
      select("Application1.jws");
      menu("File", "Save");
    }

    /** Tools > Project Properties > Libraries on Counter lists the web project's and the servlet's libraries. */
    private static void again() throws Exception
    {
      select("Application1.jws", "Counter.jpr");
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
      assertTrue(used.contains("JSP Runtime|") && used.contains("Servlet Runtime|"), used);
    }

    /** Selects the text of the field labelled label and types text over it. */
    private static void retype(Window w, String label, String text) throws Exception
    {
      javax.swing.text.JTextComponent f = field(w, label);
      onEdt(() -> {
        f.requestFocusInWindow();
        f.selectAll();
        return null;
      });
      type(f, text);
    }
  }
}
