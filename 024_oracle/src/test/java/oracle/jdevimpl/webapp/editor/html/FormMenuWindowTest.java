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
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Pages");
    fill(project, "Directory Name:", new File(dir, "Pages").getPath());
    press(project, "Finish");
    closed(project);

    File page = new File(dir, "Pages/public_html/list.html");
    page.getParentFile().mkdirs();
    Files.writeString(page.toPath(), "<html><head><title>List</title></head><body>\n<form action=\"list.jsp\"><p>Name <input name=\"name\"/></p></form>\n</body></html>\n");
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", page.getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", "Pages.jpr", "list.html");
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "list.html".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of list.html");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    UserProject.caret(pane, "<p>Na", 4);

    JPopupMenu menu = rightClick(pane, 5, 5);
    JMenuItem post = popupItem(menu, "Form", "Method", "POST");
    assertTrue(onEdt(post::isEnabled));
    click(post);
    waitFor(() -> pane.getText().contains("method=\"post\""), "the method in the editor");

    menu("File", "Save");
    waitFor(() -> {
      try
      {
        return Files.readString(page.toPath()).contains("<form action=\"list.jsp\" method=\"post\">");
      }
      catch (java.io.IOException e)
      {
        return false;
      }
    }, "the method in list.html");
  }

  @Test
  void theFormMenuOfAnHtml401PageSetsTheMethodInItsStartTagAlone() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "OldPages");
    fill(project, "Directory Name:", new File(dir, "OldPages").getPath());
    press(project, "Finish");
    closed(project);

    File page = new File(dir, "OldPages/public_html/order.html");
    page.getParentFile().mkdirs();
    String written = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head><title>Order</title></head>\n"
      + "<body>\n<p>Order<br>\nnow\n<form action=\"order.jsp\">\n<p>Item <input type=\"text\" name=\"item\"><br>\n"
      + "<input type=\"submit\" value=\"Go\">\n</form>\n</body>\n</html>\n";
    Files.writeString(page.toPath(), written);
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", page.getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", "OldPages.jpr", "order.html");
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "order.html".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of order.html");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    UserProject.caret(pane, "<p>It", 4);

    JPopupMenu menu = rightClick(pane, 5, 5);
    JMenuItem post = popupItem(menu, "Form", "Method", "POST");
    assertTrue(onEdt(post::isEnabled));
    click(post);
    waitFor(() -> pane.getText().contains("method=\"post\""), "the method in the editor");

    menu("File", "Save");
    String saved = written.replace("<form action=\"order.jsp\">", "<form action=\"order.jsp\" method=\"post\">");
    waitFor(() -> {
      try
      {
        return Files.readString(page.toPath()).equals(saved);
      }
      catch (java.io.IOException e)
      {
        return false;
      }
    }, "order.html as written with the method");
  }
}
