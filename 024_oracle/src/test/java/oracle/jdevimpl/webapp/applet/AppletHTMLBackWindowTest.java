/*
 * Walks the Applet HTML File wizard back and forth with real key and mouse input. It checks that
 * values typed on one page are still there after < Back then Next >, and that Finish writes them
 * into the applet tag. The wizard is disposed in a finally block, so a failed check does not leave
 * the dialog open for later tests. retype clears a field with Ctrl+A before typing, since the size
 * fields are not empty when their page opens.
 */
package oracle.jdevimpl.webapp.applet;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.text.JTextComponent;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class AppletHTMLBackWindowTest
{
  /**
   * File > New > Applet HTML File: the applet class, archive, height and width typed on their pages are shown
   * again after < Back and Next >, and Finish writes them into the page's applet tag.
   */
  @Test
  void backAndNextKeepTheAppletAndSizeTypedAndFinishWritesThem(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "AppletBack");
    menu("File", "New", "Applet HTML File");
    Window wizard = dialog("Create Applet HTML File");
    try
    {
      clickOn(field(wizard, "File Name:"));
      type(field(wizard, "File Name:"), "Keep.html");
      press(wizard, "Next >");
      clickOn(field(wizard, "Code:"));
      type(field(wizard, "Code:"), "pkg.KeepApplet");
      clickOn(field(wizard, "Archive:"));
      type(field(wizard, "Archive:"), "keep.jar");
      press(wizard, "< Back");
      // Looking up the File Name: field confirms the first page is shown again before Next > is
      // pressed.
      field(wizard, "File Name:");
      press(wizard, "Next >");
      assertEquals("pkg.KeepApplet", onEdt(field(wizard, "Code:")::getText));
      assertEquals("keep.jar", onEdt(field(wizard, "Archive:")::getText));

      press(wizard, "Next >");
      // retype replaces the field's current text instead of appending to it.
      retype(field(wizard, "Height:"), "150");
      retype(field(wizard, "Width:"), "320");
      press(wizard, "< Back");
      // Looking up Code: confirms the applet page is back before moving forward to the size page
      // again.
      field(wizard, "Code:");
      press(wizard, "Next >");
      assertEquals("150", onEdt(field(wizard, "Height:")::getText));
      assertEquals("320", onEdt(field(wizard, "Width:")::getText));
      press(wizard, "Finish");
      closed(wizard);
    }
    finally
    {
      onEdt(() -> { // a failed check leaves no dialog open
        wizard.dispose();
        return null;
      });
    }
    File page = project.file("public_html/Keep.html");
    // The page may be written after the wizard closes, so the test waits for the file to exist
    // before reading it.
    waitFor(page::isFile, "the page written");
    String html = project.read("public_html/Keep.html");
    // HEIGHT comes before WIDTH in the written tag, so both are checked as one attribute run.
    assertTrue(html.contains("CODE=\"pkg.KeepApplet\"") && html.contains("ARCHIVE=\"keep.jar\"")
               && html.contains("HEIGHT=\"150\" WIDTH=\"320\""), html);
  }

  /** Selects the field's text with Ctrl+A and types text over it. */
  private static void retype(JTextComponent field, String text) throws Exception
  {
    clickOn(field);
    onEdt(() -> {
      // The Ctrl+A key stroke is sent on the event thread so it reaches the field's key bindings
      // there.
      key(field, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    type(field, text);
  }
}
