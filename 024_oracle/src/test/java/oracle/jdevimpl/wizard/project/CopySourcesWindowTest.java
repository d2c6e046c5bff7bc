package oracle.jdevimpl.wizard.project;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.text.JTextComponent;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > Import Sources into Project copies a folder's files into a folder of the project, which then shows
 * among its sources and is saved with the project; Copy Web Sources into Project copies them into its web content,
 * and no folder outside it. A source folder left empty or missing is refused with the dialog kept.
 */
@ExtendWith(UserProject.class)
class CopySourcesWindowTest
{
  /** Opens the gallery item label and types the source folder from and the target folder to into their labelled fields. */
  private static Window typed(String label, String from, File to) throws Exception
  {
    menu("File", "New", label);
    Window dialog = dialog(label);
    JTextComponent target = field(dialog, "Target Folder:");
    type(field(dialog, "Source Folder:"), from);
    onEdt(() -> { target.selectAll(); return null; });
    type(target, to.getPath());
    return dialog;
  }

  /** Runs the gallery item label with the source folder from and the target folder to typed. */
  private static void copy(String label, File from, File to) throws Exception
  {
    Window dialog = typed(label, from.getPath(), to);
    press(dialog, "OK");
    closed(dialog);
  }

  @Test
  void sourcesAndWebSourcesAreCopiedIntoTheProject(@TempDir File dir) throws Exception
  {
    File from = new File(dir, "old");
    new File(from, "shop").mkdirs();
    Files.writeString(new File(from, "shop/Cart.java").toPath(), "package shop;\npublic class Cart {}\n");
    Files.writeString(new File(from, "index.html").toPath(), "<html/>");
    UserProject project = UserProject.open(dir, "Copies");

    copy("Import Sources into Project", from, project.file("imported"));
    assertEquals("package shop;\npublic class Cart {}\n", project.read("imported/shop/Cart.java"));
    path(project.row("Application Source", "shop", "Cart.java"));
    project.select();
    menu("File", "Save");
    assertTrue(project.read("Copies.jpr").contains("imported"), project.read("Copies.jpr"));

    copy("Copy Web Sources into Project", from, project.file("public_html/site"));
    assertEquals("<html/>", project.read("public_html/site/index.html"));
    copy("Copy Web Sources into Project", from, project.file("elsewhere"));
    assertTrue(!project.file("elsewhere").exists());
  }

  @Test
  void anEmptyOrMissingSourceFolderIsRefusedWithTheDialogKept(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Refused");
    Window dialog = typed("Import Sources into Project", "", project.file("imported"));
    press(dialog, "OK");
    Window message = windowShowing("A source folder is required.");
    press(message, "OK");
    closed(message);
    type(field(dialog, "Source Folder:"), new File(dir, "none").getPath());
    press(dialog, "OK");
    message = windowShowing("does not exist");
    press(message, "OK");
    closed(message);
    assertEquals(project.file("imported").getPath(), onEdt(() -> field(dialog, "Target Folder:").getText()));
    press(dialog, "Cancel");
    closed(dialog);
    assertTrue(!project.file("imported").exists());
  }
}
