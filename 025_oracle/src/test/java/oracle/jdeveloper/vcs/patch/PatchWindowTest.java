/*
 * Drives two patch round trips through the running IDE's windows and checks the result on disk.
 * The apply test first writes a three-line file and a unified diff that turns its middle line b
 * into B. It then opens the Apply Patch dialog from the file's popup, enters the patch path and
 * confirms a preview and a question. Finally it polls the file for the patched text. The create
 * test opens a compare editor on a file that GitWindowTest.repository provides, asks it for a
 * patch and checks what was written.
 */
package oracle.jdeveloper.vcs.patch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import oracle.ide.WindowUser;
import oracle.jdevimpl.compare.CompareEditor;
import oracle.jdevimpl.vcs.git.GitWindowTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Patches in 025's IDE start: Apply Patch from a file's context menu (the patch file chosen in the
 * first dialog, its changes previewed, applied once the user confirms), and Generate Patch from
 * a compare editor's context menu.
 */
public class PatchWindowTest
{
  @TempDir
  Path dir;

  /** Types text into the dialog's file field (the patch file panel's). */
  private static void fileField(Window dialog, String text) throws Exception
  {
    WindowUser.press(dialog, "File:");
    // The first text component in the dialog is taken to be the path field, so this depends on
    // that field coming first in the dialog's component order.
    JTextComponent path = WindowUser.onEdt(() -> WindowUser.all(dialog, JTextComponent.class).get(0));
    // onEdt expects a value, so the lambda returns null after setting the text on the event
    // thread.
    WindowUser.onEdt(() -> {
      path.setText(text);
      return null;
    });
  }

  @Test
  void applyPatchChangesTheFileOnceConfirmed() throws Exception
  {
    Path file = Files.writeString(dir.resolve("p.txt"), "a\nb\nc\n");
    // The hunk @@ -1,3 +1,3 @@ spans all three lines, with b removed and B added, so the expected
    // result is "a\nB\nc\n".
    Path patch = Files.writeString(dir.resolve("fix.patch"), "--- p.txt\n+++ p.txt\n@@ -1,3 +1,3 @@\n a\n-b\n+B\n c\n");
    WindowUser.click(WindowUser.popupItem(WindowUser.rightClick(GitWindowTest.open(file)), "Apply Patch"));

    Window source = WindowUser.dialog("Apply Patch");
    // The button is matched by its exact text, and null is returned when none matches, so the
    // assertNotNull after it reports the dialog's texts instead of failing later.
    AbstractButton apply = WindowUser.onEdt(() -> {
      for (AbstractButton b : WindowUser.all(source, AbstractButton.class))
        if ("Apply".equals(b.getText()))
          return b;
      return null;
    });
    assertNotNull(apply, WindowUser.texts(source));
    // Checks that Alt+A reaches the Apply button.
    assertEquals(KeyEvent.VK_A, apply.getMnemonic());
    fileField(source, patch.toString());
    WindowUser.click(apply);
    WindowUser.closed(source);

    // the preview, then the question whose OK applies the checked changes
    WindowUser.press(WindowUser.windowShowing("Patch Changes"), "OK");
    WindowUser.press(WindowUser.windowShowing("Apply the checked changes"), "OK");
    // The file is polled rather than read once so the write can land after the last OK. An
    // IOException while reading counts as not yet patched, so polling continues.
    WindowUser.waitFor(() -> {
      try
      {
        return Files.readString(file).equals("a\nB\nc\n");
      }
      catch (java.io.IOException e)
      {
        return false;
      }
    }, "the patched file");
  }

  @Test
  void createPatchFromTheCompareEditorWritesTheDifferences() throws Exception
  {
    Path file = GitWindowTest.repository(dir, "q.txt");
    WindowUser.popupMenu(WindowUser.rightClick(GitWindowTest.open(file)), "Versioning", "Compare with Previous Revision");
    CompareEditor compare = GitWindowTest.editor(CompareEditor.class, file);
    Component view = WindowUser.onEdt(() -> compare.getGUI());
    WindowUser.waitFor(view::isShowing, "the compare editor");
    // Right-clicks a point inside the compare view (20, 20 from its corner) to get the view's own
    // context menu.
    WindowUser.popupMenu(WindowUser.rightClick(view, 20, 20), "Generate Patch...");

    Window dialog = WindowUser.dialog("Create Patch");
    Path patch = dir.resolve("q.patch");
    fileField(dialog, patch.toString());
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    // Waits for the file to exist before reading it, since the dialog writes it.
    WindowUser.waitFor(() -> Files.exists(patch), "the patch file");
    String text = Files.readString(patch);
    // On failure the whole patch text is the message, which shows what was written.
    assertTrue(text.contains("q.txt") && text.contains("+d"), text);
  }
}
