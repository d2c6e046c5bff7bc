package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import oracle.ide.WindowUser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProjectFromSourceWindowTest
{
  /** File > New > Project from Existing Source: a project with the chosen source folder copied under its src, shown in the tree. */
  @Test
  void makesAProjectOfTheSourcesCopiedIntoIt(@TempDir File dir) throws Exception
  {
    Window wizard = chooseSources(dir, "Imported");
    WindowUser.press(wizard, "Copy Files to Project Directory");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);
    WindowUser.path("Application1.jws", "Imported.jpr");
    assertTrue(new File(dir, "Imported/src/com/acme/Legacy.java").isFile());
    assertTrue(new File(dir, "Imported/Imported.jpr").isFile());
  }

  /** The same wizard with the sources used where they are: the project file keeps their folder as its source path. */
  @Test
  void keepsTheSourceFolderUsedInPlaceInTheProjectFile(@TempDir File dir) throws Exception
  {
    Window wizard = chooseSources(dir, "InPlace");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);
    WindowUser.path("Application1.jws", "InPlace.jpr");
    String jpr = Files.readString(new File(dir, "InPlace/InPlace.jpr").toPath());
    assertTrue(jpr.contains(new File(dir, "old").toURI().getPath()), jpr);
  }

  /** < Back and Next > keep the folder added and Copy Files ticked; unticked again, Finish writes the folder into the project file. */
  @Test
  void backAndNextKeepTheFolderAddedAndCopyFilesTicked(@TempDir File dir) throws Exception
  {
    Window wizard = chooseSources(dir, "KeptOnBack");
    WindowUser.press(wizard, "Copy Files to Project Directory");
    WindowUser.press(wizard, "< Back");
    WindowUser.field(wizard, "Project Name:");
    WindowUser.press(wizard, "Next >");
    List<String> shown = WindowUser.onEdt(() -> {
      JList list = WindowUser.all(wizard, JList.class).stream().filter(JList::isShowing).findFirst().get();
      return List.of(String.valueOf(list.getModel().getSize()), list.getModel().getSize() > 0 ? String.valueOf(list.getModel().getElementAt(0)) : "",
        String.valueOf(WindowUser.all(wizard, AbstractButton.class).stream()
          .filter(b -> b.isShowing() && "Copy Files to Project Directory".equals(b.getText())).findFirst().get().isSelected()));
    });
    assertEquals("1", shown.get(0), shown.toString());
    assertTrue(shown.get(1).endsWith("/old/") && "true".equals(shown.get(2)), shown.toString());
    WindowUser.press(wizard, "Copy Files to Project Directory");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);
    WindowUser.path("Application1.jws", "KeptOnBack.jpr");
    String jpr = Files.readString(new File(dir, "KeptOnBack/KeptOnBack.jpr").toPath());
    assertTrue(jpr.contains(new File(dir, "old").toURI().getPath()), jpr);
  }

  /** Opens the wizard from File > New on Application1, names the project and adds the folder old with a Java source. */
  private static Window chooseSources(File dir, String name) throws Exception
  {
    File legacy = new File(dir, "old/com/acme/Legacy.java");
    legacy.getParentFile().mkdirs();
    Files.writeString(legacy.toPath(), "package com.acme;\n\npublic class Legacy\n{\n}\n");
    WindowUser.start();
    WindowUser.select("Application1.jws");
    WindowUser.menu("File", "New", "Project from Existing Source");
    Window wizard = WindowUser.dialog("Create Project from Existing Source");
    retype(WindowUser.field(wizard, "Project Name:"), name);
    retype(WindowUser.field(wizard, "Directory Name:"), new File(dir, name).getPath());
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Add...");
    Window chooser = WindowUser.dialog("Open");
    retype(WindowUser.field(chooser, "Folder name:"), new File(dir, "old").getPath());
    WindowUser.press(chooser, "Open");
    WindowUser.closed(chooser);
    return wizard;
  }

  /** Clicks the field, selects its text with Ctrl+A and types text over it. */
  private static void retype(JTextComponent field, String text) throws Exception
  {
    WindowUser.clickOn(field);
    WindowUser.onEdt(() -> {
      WindowUser.key(field, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    WindowUser.type(field, text);
  }
}
