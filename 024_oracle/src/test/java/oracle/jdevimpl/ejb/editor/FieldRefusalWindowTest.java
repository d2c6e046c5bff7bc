/*
 * Checks two refusals in a user project: Next > in the new entity wizard with no name, and OK in
 * the field dialog with a name starting with a digit. Each refusal's message window is found by
 * its text and must carry the title of the dialog it refuses. After the bad field name, the field
 * dialog must still be showing with the typed text, and removing the leading digit makes tare
 * acceptable on the Fields page.
 */
package oracle.jdevimpl.ejb.editor;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.jdeveloper.ejb.EjbController;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * The new entity bean wizard's Next > with no EJB name, and a field named 2tare on the bean's Fields page: each
 * refusal reads the title of the dialog it refuses, and the field dialog stays open with what was typed, to be
 * mended and OK'd.
 */
@ExtendWith(UserProject.class)
class FieldRefusalWindowTest
{
  @Test
  void refusalsReadTheirDialogsTitleAndTheFieldDialogStaysOpen(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Granary");
    menu("File", "New", "ejb-jar.xml");
    click(SessionBeanWindowTest.item(rightClick(project.row("ejb-jar.xml")), EjbController.NEW_ENTITY_CMD_ID));
    try
    {
      Window wizard = windowShowing("Next >");
      assertEquals("Create Enterprise JavaBean", title(wizard));
      press(wizard, "Next >");
      // The refusal window is found by its message text, then compared with the wizard by title.
      Window noName = windowShowing("Enter the EJB name.");
      assertEquals(title(wizard), title(noName));
      press(noName, "OK");
      closed(noName);
      type(onEdt(() -> all(wizard, JTextField.class).get(0)), "Sack");
      press(wizard, "Finish");
      closed(wizard);

      click(SessionBeanWindowTest.item(rightClick(project.row("ejb-jar.xml", "Sack")), EjbController.EDIT_EJB_PROPERTIES_CMD_ID));
      Window editor = windowShowing("Display Name:");
      select(editor, "Enterprise JavaBeans", "Sack", "Fields");
      press(editor, "Add...");
      Window field = dialog("Field");
      JTextComponent name = field(field, "Name:");
      type(name, "2tare");
      press(field, "OK");
      Window badName = windowShowing("2tare is not a valid Java name.");
      assertEquals("Field", title(badName));
      press(badName, "OK");
      closed(badName);
      // Returns closed when the dialog has gone, so a failure message tells a closed dialog from
      // lost text.
      assertEquals("2tare", onEdt(() -> field.isShowing() ? name.getText() : "closed"));
      onEdt(() -> {
        // Focus first so that the keys go to the name field; Home then Delete removes the leading
        // 2, leaving tare.
        name.requestFocusInWindow();
        key(name, KeyEvent.VK_HOME, 0);
        key(name, KeyEvent.VK_DELETE, 0);
        return null;
      });
      press(field, "OK");
      closed(field);
      // The Fields page updates after the field dialog closes, so the test waits for tare to
      // appear before pressing OK.
      waitFor(() -> texts(editor).contains("tare"), "the Fields page to list tare");
      press(editor, "OK");
      closed(editor);
    }
    finally
    {
      // the dialogs left open when a step fails
      onEdt(() -> {
        for (Window w : Window.getWindows())
          if (w.isShowing() && w != Ide.getMainWindow())
            w.dispose();
        return null;
      });
    }
  }

  private static String title(Window w) throws Exception
  {
    // Only dialogs have titles here; a window that is not a Dialog would throw a
    // ClassCastException.
    return onEdt(() -> ((Dialog) w).getTitle());
  }
}
