package oracle.jdevimpl.wizard.project;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextField;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > Import Sources into Project copies a folder's files into a folder of the project, which then shows
 * among its sources; Copy Web Sources into Project copies them into its web content, and no folder outside it.
 */
@ExtendWith(UserProject.class)
class CopySourcesWindowTest
{
  /** Runs the gallery item label with the source folder from and the target folder to typed. */
  private static void copy(String label, File from, File to) throws Exception
  {
    menu("File", "New", label);
    Window dialog = dialog(label);
    JTextField source = onEdt(() -> all(dialog, JTextField.class).get(0));
    JTextField target = onEdt(() -> all(dialog, JTextField.class).get(1));
    type(source, from.getPath());
    onEdt(() -> { target.selectAll(); return null; });
    type(target, to.getPath());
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

    copy("Copy Web Sources into Project", from, project.file("public_html/site"));
    assertEquals("<html/>", project.read("public_html/site/index.html"));
    copy("Copy Web Sources into Project", from, project.file("elsewhere"));
    assertTrue(!project.file("elsewhere").exists());
  }
}
