package oracle.jdevimpl.webapp.editor.html;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * The editor's context menu of an HTML page in a new web project: its Form menu sets the method of the form the caret is
 * in; in an HTML 4.01 page (a DOCTYPE with a public identifier only, EMPTY elements without end tags) too, the rest of the
 * page as written.
 */
@ExtendWith(UserProject.class)
class FormMenuWindowTest
{
  @TempDir
  File dir;

  @Test
  void theEditorsFormMenuSetsTheFormsMethod() throws Exception
  {
    String written = "<html><head><title>List</title></head><body>\n<form action=\"list.jsp\"><p>Name <input name=\"name\"/></p></form>\n</body></html>\n";
    File page = setMethodInPage("Pages", "list.html", written, "<p>Na");
    waitFor(() -> read(page).contains("<form action=\"list.jsp\" method=\"post\">"), "the method in list.html");
  }

  @Test
  void theFormMenuOfAnHtml401PageSetsTheMethodInItsStartTagAlone() throws Exception
  {
    String written = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head><title>Order</title></head>\n"
      + "<body>\n<p>Order<br>\nnow\n<form action=\"order.jsp\">\n<p>Item <input type=\"text\" name=\"item\"><br>\n"
      + "<input type=\"submit\" value=\"Go\">\n</form>\n</body>\n</html>\n";
    File page = setMethodInPage("OldPages", "order.html", written, "<p>It");
    String saved = written.replace("<form action=\"order.jsp\">", "<form action=\"order.jsp\" method=\"post\">");
    waitFor(() -> read(page).equals(saved), "order.html as written with the method");
  }

  /**
   * Makes a web project, writes the page into its HTML root and opens it, puts the caret after caretAfter (in the form),
   * picks Form > Method > POST from the editor's context menu and saves the page; returns its file.
   */
  private File setMethodInPage(String projectName, String name, String written, String caretAfter) throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", projectName);
    fill(project, "Directory Name:", new File(dir, projectName).getPath());
    press(project, "Finish");
    closed(project);

    File page = new File(dir, projectName + "/public_html/" + name);
    page.getParentFile().mkdirs();
    Files.writeString(page.toPath(), written);
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", page.getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", projectName + ".jpr", name);
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && name.equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of " + name);
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    UserProject.caret(pane, caretAfter, 4);

    JPopupMenu menu = rightClick(pane, 5, 5);
    JMenuItem post = popupItem(menu, "Form", "Method", "POST");
    assertTrue(onEdt(post::isEnabled));
    click(post);
    waitFor(() -> pane.getText().contains("method=\"post\""), "the method in the editor");

    menu("File", "Save");
    return page;
  }

  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }
}
