/*
 * Drives a running IDE through its menus and wizards to make a web project and a page, places the
 * caret after "<body>", and opens element completion with Ctrl+Space or by typing "<". Each test
 * waits for the list to offer the expected names, picks one with the arrow keys and Enter, and
 * checks the text written just after "<body>". The helpers find the completion list among all open
 * windows by its contents. Key presses and editor reads go through onEdt, and each waitFor is
 * given a condition and a description of what is awaited.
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

/**
 * Ctrl+Space after "<" in an HTML page's editor lists the elements of its HTML grammar, Enter on one writes it; in a
 * JSP page's it lists them and the page's prefixes, Enter on the jsp prefix writes it and lists the JSP actions, Enter
 * on one writes it. Typing "<" in a JSP page whose template text has an HTML br without end tag lists them too. A
 * taglib directive typed into a page names one of the IDE's libraries, not the project's: "<" lists its prefix, and
 * its tags follow.
 */
@ExtendWith(UserProject.class)
class ElementCompletionWindowTest
{
  /**
   * Each test makes its project in a folder under this temporary directory.
   */
  @TempDir
  File dir;

  @Test
  void ctrlSpaceAfterATagStartCompletesAnHtmlElementAndAJspAction() throws Exception
  {
    start();
    // Menus, dialogs and fields are found by their visible labels, so a changed label breaks these
    // steps.
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "ElementPages");
    fill(project, "Directory Name:", new File(dir, "ElementPages").getPath());
    press(project, "Finish");
    closed(project);

    menu("File", "New", "HTML File");
    Window html = dialog("Create HTML File");
    fill(html, "File Name:", "elements.html");
    press(html, "Finish");
    closed(html);
    // The checks below read the main window's current view, so they wait until it is the code
    // editor of the new file.
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "elements.html".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of elements.html");
    BasicEditorPane page = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    // "<body>" has six characters, so offset 6 puts the caret just after its closing ">".
    UserProject.caret(page, "<body>", 6);
    type(page, "<");
    // The lambda returns null because onEdt yields a result, as it does for the pane and the text.
    onEdt(() -> {
      key(page, KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    // "table" is one of the HTML elements, so its presence shows the list is up.
    waitFor(() -> shows("table"), "the list of the page's HTML elements");
    pick(page, "table");
    // The text is read only after idle, so it includes what Enter inserted.
    idle();
    String written = onEdt(() -> page.getText());
    // "<body><table" shows that the element went in right at the caret.
    assertTrue(written.contains("<body><table"), written);

    menu("File", "New", "JSP");
    Window wizard = dialog("Create JSP");
    fill(wizard, "File Name:", "actions.jsp");
    press(wizard, "Finish");
    closed(wizard);

    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "actions.jsp".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of actions.jsp");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    UserProject.caret(pane, "<body>", 6);
    type(pane, "<");
    onEdt(() -> {
      key(pane, KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    // Before anything is picked, the JSP page's list holds element names and the jsp prefix
    // together.
    waitFor(() -> shows("table") && shows("jsp"), "the list of the page's element names and prefixes");
    // Picking the prefix writes it and brings up a second list, the JSP actions.
    pick(pane, "jsp");
    waitFor(() -> shows("include"), "the list of the JSP actions");
    pick(pane, "include");
    idle();
    String text = onEdt(() -> pane.getText());
    assertTrue(text.contains("<body><jsp:include"), text);
  }

  @Test
  void typingATagStartAfterAnHtmlBreakInAJspPageListsItsElements() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "TypedPages");
    fill(project, "Directory Name:", new File(dir, "TypedPages").getPath());
    press(project, "Finish");
    closed(project);

    menu("File", "New", "JSP");
    Window wizard = dialog("Create JSP");
    fill(wizard, "File Name:", "typed.jsp");
    press(wizard, "Finish");
    closed(wizard);
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "typed.jsp".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of typed.jsp");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    UserProject.caret(pane, "<body>", 6);
    // No Ctrl+Space here: typing the "<" after "Hello<br>" must open the list by itself.
    type(pane, "Hello<br><");
    waitFor(() -> shows("table") && shows("jsp"), "the list of the page's element names and prefixes");
    pick(pane, "table");
    idle();
    String text = onEdt(() -> pane.getText());
    assertTrue(text.contains("<body>Hello<br><table"), text);
  }

  @Test
  void aTaglibTypedIntoAPageListsItsPrefixAndTags() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "TaglibPages");
    fill(project, "Directory Name:", new File(dir, "TaglibPages").getPath());
    press(project, "Finish");
    closed(project);

    menu("File", "New", "JSP");
    Window wizard = dialog("Create JSP");
    fill(wizard, "File Name:", "core.jsp");
    press(wizard, "Finish");
    closed(wizard);
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "core.jsp".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of core.jsp");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    UserProject.caret(pane, "<body>", 6);
    // The directive names the JSTL core library by its URI with prefix c; that prefix must then
    // appear in the list opened by the next "<".
    type(pane, "<%@ taglib uri=\"http://java.sun.com/jsp/jstl/core\" prefix=\"c\"%><");
    waitFor(() -> shows("table") && shows("c"), "the list of the page's element names and prefixes");
    pick(pane, "c");
    // forEach shows that the tag list is up; out is then picked from the same list.
    waitFor(() -> shows("forEach"), "the list of the JSTL core tags");
    pick(pane, "out");
    idle();
    String text = onEdt(() -> pane.getText());
    // c:out must follow the directive's closing "%>" directly.
    assertTrue(text.contains("prefix=\"c\"%><c:out"), text);
  }

  /** Moves the shown list's selection to item with the arrow keys and presses Enter. */
  private static void pick(BasicEditorPane pane, String item) throws Exception
  {
    onEdt(() -> {
      JList list = shownList();
      // Down is pressed at most as many times as the list has items; if item is never selected,
      // Enter then accepts whatever is selected.
      for (int i = 0; i < list.getModel().getSize() && !item.equals(String.valueOf(list.getSelectedValue())); i++)
        key(pane, KeyEvent.VK_DOWN, 0);
      key(pane, KeyEvent.VK_ENTER, 0);
      return null;
    });
  }

  /** Whether the insight list showing now offers item. */
  private static boolean shows(String item)
  {
    JList list = shownList();
    // When no list is showing, the null check ends the loop before it starts, so the result is
    // false.
    for (int i = 0; list != null && i < list.getModel().getSize(); i++)
      if (item.equals(String.valueOf(list.getModel().getElementAt(i))))
        return true;
    return false;
  }

  /** The insight list showing now, or null. */
  private static JList shownList()
  {
    for (Window w : Window.getWindows())
      for (JList list : all(w, JList.class))
        if (list.isShowing() && list.getModel().getSize() > 0 && String.valueOf(list.getModel().getElementAt(0)).matches("\\w+"))
          return list;
    // Null when no window shows such a list, which shows() turns into false.
    return null;
  }
}
