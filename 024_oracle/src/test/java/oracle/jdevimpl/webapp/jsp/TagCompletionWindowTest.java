/*
 * Drives the IDE's windows: it makes a web project and a JSP page with the JSTL core library,
 * types "<c:" into the body, presses Ctrl+Space and waits for the completion list. On the event
 * thread, it records every entry, moves the selection down until it is "out" and presses Enter.
 * The test then checks that the list held core tags and that the page now contains <c:out.
 * shownList finds the list by scanning every open window.
 */
package oracle.jdevimpl.webapp.jsp;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JList;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Ctrl+Space after a declared taglib prefix in a JSP page's editor lists the library's tags; Enter writes the one picked. */
@ExtendWith(UserProject.class)
class TagCompletionWindowTest
{
  @TempDir
  File dir;

  @Test
  void ctrlSpaceAfterATaglibPrefixCompletesATag() throws Exception
  {
    start(); // its product home (ide.oracle.home) is target/home, where the build puts the JSTL jars
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "TagPages");
    fill(project, "Directory Name:", new File(dir, "TagPages").getPath());
    press(project, "Finish");
    closed(project);

    menu("File", "New", "JSP");
    Window wizard = dialog("Create JSP");
    fill(wizard, "File Name:", "list.jsp");
    press(wizard, "Next >");
    press(wizard, "Next >");
    choose(wizard, "JSTL Core 1.1");
    press(wizard, "Finish");
    closed(wizard);

    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "list.jsp".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of list.jsp");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    // The caret goes past the six characters of "<body>", so the typed text starts the page's
    // body.
    UserProject.caret(pane, "<body>", 6);
    type(pane, "<c:");
    onEdt(() -> {
      // The key event is sent on the event thread, as Swing requires for components.
      key(pane, KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    waitFor(() -> shownList() != null, "the list of the library's tags");
    String tags = onEdt(() -> {
      JList list = shownList();
      // The text starts with a space and gets another after each entry, so a check such as " if "
      // matches a whole entry and not part of a longer name.
      String shown = " ";
      for (int i = 0; i < list.getModel().getSize(); i++)
        shown += list.getModel().getElementAt(i) + " ";
      // The loop is bounded by the list's size, so it ends even if "out" never becomes selected;
      // each Down press moves the selection one entry.
      for (int i = 0; i < list.getModel().getSize() && !"out".equals(String.valueOf(list.getSelectedValue())); i++)
        key(pane, KeyEvent.VK_DOWN, 0);
      key(pane, KeyEvent.VK_ENTER, 0);
      return shown;
    });
    idle();
    // the Core tags of the JSTL 1.1 jar's c.tld
    assertTrue(tags.contains(" forEach ") && tags.contains(" if ") && tags.contains(" set "), tags);
    String text = onEdt(() -> pane.getText());
    // Enter must have written the picked tag right after "<body>", completing the typed "<c:" to
    // "<c:out".
    assertTrue(text.contains("<body><c:out"), text);
  }

  /** The insight list showing now, or null. */
  private static JList shownList()
  {
    for (Window w : Window.getWindows())
      for (JList list : all(w, JList.class))
        if (list.isShowing() && list.getModel().getSize() > 0 && String.valueOf(list.getModel().getElementAt(0)).matches("\\w+"))
          return list;
    return null;
  }
}
