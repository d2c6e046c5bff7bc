package oracle.jdeveloper.model;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.text.JTextComponent;

import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tools > Project Properties > Project Content: Java Paths (source path, output directory, default package) and
 * Resources (the resource folders) typed, OK, File > Save on the project: its file holds them, and the pages show
 * them again once the project is read from that file.
 */
@ExtendWith(UserProject.class)
class ProjectContentWindowTest
{
  @TempDir
  File dir;

  @Test
  void javaPathsAndResourcesAreKeptInTheProjectFile() throws Exception
  {
    UserProject project = UserProject.open(dir, "Paths");
    String java = project.file("java").getPath(), out = project.file("out").getPath(), conf = project.file("conf").getPath();
    menu("Tools", "Project Properties...");
    Window properties = dialog("Project Properties");
    select(properties, "Project Content", "Java Paths");
    retype(properties, "Java Source Path:", java);
    retype(properties, "Output Directory:", out);
    retype(properties, "Default package:", "shop.orders");
    select(properties, "Project Content", "Resources");
    retype(properties, "Resources:", conf);
    press(properties, "OK");
    closed(properties);
    project.select();
    menu("File", "Save");
    String jpr = project.read("Paths.jpr");
    for (String folder : new String[] { "<url path=\"java/\"/>", "<url n=\"outputDirectory\" path=\"out/\"/>", "<url path=\"conf/\"/>" })
      assertTrue(jpr.contains(folder), folder + " in " + jpr);
    assertTrue(jpr.contains("shop.orders"), jpr);

    // read again: the project opened from its file into Application1
    select("Application1.jws");
    NodeFactory.uncache(URLFactory.newFileURL(project.file("Paths.jpr")));
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", project.file("Paths.jpr").getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", "Paths.jpr");
    menu("Tools", "Project Properties...");
    properties = dialog("Project Properties");
    select(properties, "Project Content", "Java Paths");
    assertEquals(java, text(properties, "Java Source Path:"));
    assertEquals(out, text(properties, "Output Directory:"));
    assertEquals("shop.orders", text(properties, "Default package:"));
    press(properties, "Cancel");
    closed(properties);
  }

  /** Replaces the text of the field labelled label as a user does: select all, then type. */
  static void retype(Window w, String label, String text) throws Exception
  {
    JTextComponent field = field(w, label);
    onEdt(() -> field.requestFocusInWindow());
    key(field, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
    type(field, text);
  }

  private static String text(Window w, String label) throws Exception
  {
    JTextComponent field = field(w, label);
    return onEdt(() -> field.getText().replaceAll("[/\\\\]$", ""));
  }
}
