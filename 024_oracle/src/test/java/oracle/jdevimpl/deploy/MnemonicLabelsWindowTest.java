package oracle.jdevimpl.deploy;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A WAR profile's Profile Dependencies and Platform pages and Tools > Project Properties > J2EE Application read their
 * labels without the mnemonic mark, and Alt+the marked letter moves the focus to the label's field.
 */
class MnemonicLabelsWindowTest
{
  @TempDir
  File dir;

  @Test
  void altAndTheLetterMovesToTheField() throws Exception
  {
    FirstProject project = new FirstProject(dir);
    try
    {
      menu("File", "New", "Deployment Profiles...");
      Window chooser = dialog("Deployment Profiles");
      choose(chooser, "WAR File");
      press(chooser, "OK");
      Window create = dialog("Create Deployment Profile");
      press(create, "OK");
      closed(create);
      Window settings = dialog("WAR Deployment Profile Properties");
      select(settings, "Profile Dependencies");
      altMovesTo(settings, "J2EE Modules:", KeyEvent.VK_J);
      select(settings, "Platform");
      altMovesTo(settings, "Target Connection:", KeyEvent.VK_T);
      press(settings, "OK");
      closed(settings);

      menu("Tools", "Project Properties...");
      Window properties = dialog("Project Properties");
      select(properties, "J2EE Application");
      altMovesTo(properties, "J2EE Web Application Name:", KeyEvent.VK_A);
      altMovesTo(properties, "J2EE Web Context Root:", KeyEvent.VK_W);
      press(properties, "Cancel");
      closed(properties);
    }
    finally
    {
      project.restore();
    }
  }

  /** Finds the showing label reading text, types Alt+letter and waits for the focus on the label's field. */
  private static void altMovesTo(Window window, String text, int letter) throws Exception
  {
    waitFor(() -> label(window, text) != null, "a label " + text + " in " + texts(window));
    JLabel label = onEdt(() -> label(window, text));
    Component field = label.getLabelFor();
    assertNotNull(field, text);
    waitFor(() -> window.getFocusOwner() != null, "the focus in the window of " + text); // keys go where the focus is
    onEdt(() -> {
      // pressed, then released a moment later, into the event queue: each goes where the focus is by then, as a user's keys do
      EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
      Component focus = window.getFocusOwner() != null ? window.getFocusOwner() : label;
      long now = System.currentTimeMillis();
      queue.postEvent(new KeyEvent(focus, KeyEvent.KEY_PRESSED, now, InputEvent.ALT_DOWN_MASK, letter, KeyEvent.CHAR_UNDEFINED));
      queue.postEvent(new KeyEvent(focus, KeyEvent.KEY_RELEASED, now + 50, InputEvent.ALT_DOWN_MASK, letter, KeyEvent.CHAR_UNDEFINED));
      return null;
    });
    waitFor(field::isFocusOwner, "the focus on the field of " + text + " after Alt+" + KeyEvent.getKeyText(letter));
  }

  private static JLabel label(Window window, String text)
  {
    for (JLabel label : all(window, JLabel.class))
      if (label.isShowing() && text.equals(label.getText()))
        return label;
    return null;
  }
}
