package oracle.jdevimpl.runner;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JList;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * On a first start (a fresh system directory), Tools > Project Properties... > Run/Debug of the project the IDE opens
 * with lists its Default run configuration, and Edit... changes it: the program argument given is in the project file
 * after File > Save. The start is the IDE start in a JVM of its own doing Step.
 */
class FirstStartRunDebugWindowTest
{
  @Test
  void theFirstStartsProjectListsItsDefaultRunConfiguration(@TempDir File dir) throws Exception
  {
    UserProject.startIn(dir, Step.class, "first");
    String jpr = Files.readString(new File(dir, "Project1.jpr").toPath());
    assertTrue(jpr.contains("first-start-argument"), jpr);
  }

  /** Run/Debug of Project1 lists Default; Edit..., a program argument, OK, OK; File > Save. */
  static final class Step
  {
    public static void main(String[] args)
    {
      try
      {
        start();
        select("Application1.jws", "Project1.jpr");
        menu("Tools", "Project Properties...");
        Window properties = dialog("Project Properties");
        select(properties, "Run/Debug");
        JList list = onEdt(() -> all(properties, JList.class).stream().filter(JList::isShowing).findFirst().get());
        assertEquals("[Default]", onEdt(() -> list.getModel().toString()));
        press(properties, "Edit...");
        Window edit = dialog("Edit Run Configuration");
        type(field(edit, "Program Arguments:"), "first-start-argument");
        press(edit, "OK");
        closed(edit);
        press(properties, "OK");
        closed(properties);
        select("Application1.jws", "Project1.jpr");
        menu("File", "Save");
        System.exit(0);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
        System.exit(1);
      }
    }
  }
}
