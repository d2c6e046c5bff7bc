package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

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
    WindowUser.fill(wizard, "Project Name:", name);
    WindowUser.fill(wizard, "Directory Name:", new File(dir, name).getPath());
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Add...");
    Window chooser = WindowUser.dialog("Open");
    WindowUser.fill(chooser, "Folder name:", new File(dir, "old").getPath());
    WindowUser.press(chooser, "Open");
    WindowUser.closed(chooser);
    return wizard;
  }
}
