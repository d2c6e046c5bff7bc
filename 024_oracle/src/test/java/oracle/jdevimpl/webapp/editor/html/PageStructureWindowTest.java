/*
 * Creates a web project, writes an HTML page with a form into its public_html folder and opens it.
 * It then right-clicks the form's row in the Structure window rather than the editor text. Picking
 * Form > Method > POST there must change the editor's text. After Save, the file must hold the
 * form start tag with method=post added after its action.
 */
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

/** An HTML page's elements in the Structure window: a form's row has the editor's Form menu, which sets its method. */
@ExtendWith(UserProject.class)
class PageStructureWindowTest
{
  @TempDir
  File dir;

  @Test
  void theFormRowsMenuSetsTheFormsMethod() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Site");
    fill(project, "Directory Name:", new File(dir, "Site").getPath());
    press(project, "Finish");
    closed(project);

    File page = new File(dir, "Site/public_html/order.html");
    page.getParentFile().mkdirs();
    // The form has no method attribute, so the command has to add one rather than replace a value.
    Files.writeString(page.toPath(), "<html><head><title>Order</title></head><body>\n<p>Order</p>\n<form action=\"order.jsp\"><p>Item <input name=\"item\"/></p></form>\n</body></html>\n");
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", page.getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", "Site.jpr", "order.html");
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "order.html".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of order.html");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());

    tab("Structure");
    // The row is reached by its path of element names, html, body, form; the paragraph before the
    // form is its sibling and not on this path.
    JPopupMenu menu = rightClick("html", "body", "form");
    JMenuItem post = popupItem(menu, "Form", "Method", "POST");
    assertTrue(onEdt(post::isEnabled));
    click(post);
    waitFor(() -> pane.getText().contains("method=\"post\""), "the method in the editor");

    menu("File", "Save");
    // An IOException while reading counts as a false result for this poll rather than failing the
    // test.
    waitFor(() -> {
      try
      {
        return Files.readString(page.toPath()).contains("<form action=\"order.jsp\" method=\"post\">");
      }
      catch (java.io.IOException e)
      {
        return false;
      }
    }, "the method in order.html");
  }
}
