/*
 * Opens the bean's properties editor from its context menu, adds a method named 1bad on the
 * Methods page and waits for a refusal dialog whose text blames that name. Each step waits for its
 * window by a label that window shows before acting on it. That fixes the order: editor, then
 * method dialog, then refusal. Whatever step fails, the finally block closes every window left
 * open except the main window.
 */
package oracle.jdeveloper.ejb;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;
import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Edit EJB Properties > Methods > Add... with a name that is no Java name: the refusal names the name as what is wrong. */
@ExtendWith(UserProject.class)
class MethodNameRefusalWindowTest
{
  @Test
  void aMethodNamedNoJavaNameIsRefusedForItsName(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Harbour");
    SessionBeanWindowTest.newSessionBean("Purser");

    // The menu item is found by its command id, not its label; assertNotNull reports a missing
    // item before click is reached.
    JMenuItem edit = SessionBeanWindowTest.item(rightClick(project.row("ejb-jar.xml", "Purser")), EjbController.EDIT_EJB_PROPERTIES_CMD_ID);
    assertNotNull(edit);
    click(edit);
    try
    {
      Window editor = windowShowing("Display Name:");
      select(editor, "Enterprise JavaBeans", "Purser", "Methods");
      press(editor, "Add...");
      Window method = windowShowing("Parameters:");
      // The first JTextField found in the method dialog is taken as the name field, and the lookup
      // runs on the event thread.
      type(onEdt(() -> all(method, JTextField.class).get(0)), "1bad");
      press(method, "OK");
      Window refusal = windowShowing("1bad is not a valid Java name.");
      press(refusal, "OK");
      closed(refusal);
    }
    finally
    {
      // the dialogs left open when a step fails
      onEdt(() -> {
        // Every showing window other than the main window is disposed, which covers the editor,
        // the method dialog and the refusal at any point of failure.
        for (Window w : Window.getWindows())
          if (w.isShowing() && w != Ide.getMainWindow())
            w.dispose();
        return null;
      });
    }
  }
}
