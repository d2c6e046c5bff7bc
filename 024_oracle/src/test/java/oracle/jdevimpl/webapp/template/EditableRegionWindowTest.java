/*
 * Drives the IDE's windows as a user would, through WindowUser's static helpers and the
 * UserProject extension. It creates a web project with the wizard, writes a .jht page into its
 * public_html and opens it, then waits for its code editor. It sets the caret after the paragraph,
 * opens the editor's popup menu and checks which Template items are enabled. It then names the
 * region in the dialog and checks that the begin and end comments appear after the paragraph,
 * first in the editor and then, after Save, in the file. Each step waits for its dialog to appear
 * or close, or for a condition, before the next step starts.
 */
package oracle.jdevimpl.webapp.template;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertFalse;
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

/** The editor's context menu of an HTML template in a new web project: its Template menu inserts an editable region at the caret. */
@ExtendWith(UserProject.class)
class EditableRegionWindowTest
{
  /**
   * The temporary directory that the project is created in.
   */
  @TempDir
  File dir;

  @Test
  void theEditorsTemplateMenuInsertsAnEditableRegionAtTheCaret() throws Exception
  {
    // The IDE has to be running before any menu is used.
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Layouts");
    fill(project, "Directory Name:", new File(dir, "Layouts").getPath());
    press(project, "Finish");
    // Waits for the wizard to close, so the next menu action is not sent while it is still open.
    closed(project);

    File page = new File(dir, "Layouts/public_html/layout.jht");
    // Makes sure public_html exists, since Files.writeString fails when the parent directory is
    // missing.
    page.getParentFile().mkdirs();
    Files.writeString(page.toPath(), "<html><head><title>Layout</title></head><body>\n<p>Top</p>\n\n</body></html>\n");
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", page.getPath());
    press(open, "Open");
    closed(open);
    // Selects the file in the navigator by its path: workspace, project, file.
    select("Application1.jws", "Layouts.jpr", "layout.jht");
    // The view and node are read from the main window's context, which names layout.jht only once
    // its editor is showing.
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "layout.jht".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of layout.jht");
    // Swing components are read on the event dispatch thread through onEdt, which returns the
    // value.
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    // The caret is placed from the text "</p>\n" and the number 5; the assertion below expects the
    // region to come after <p>Top</p>.
    UserProject.caret(pane, "</p>\n", 5);

    JPopupMenu menu = rightClick(pane, 5, 5);
    JMenuItem insert = popupItem(menu, "Template", "Insert Editable Region");
    assertTrue(onEdt(insert::isEnabled));
    JMenuItem apply = popupItem(menu, "Template", "Apply Template");
    assertFalse(onEdt(apply::isEnabled)); // a template takes no template

    click(insert);
    Window name = dialog("Specify Editable Region Name");
    javax.swing.text.JTextComponent field = field(name, "Editable Region Name:");
    clickOn(field);
    // The lambda returns null because onEdt expects a value.
    onEdt(() -> {
      key(field, java.awt.event.KeyEvent.VK_A, java.awt.event.InputEvent.CTRL_DOWN_MASK); // the name proposed, replaced
      return null;
    });
    type(field, "content");
    press(name, "OK");
    closed(name);
    // The region name typed above appears in both the begin and the end marker.
    String begin = "<!--oracle-jdev-comment-template:EditableRegionBegin name=\"content\"-->";
    String end = "<!--oracle-jdev-comment-template:EditableRegionEnd name=\"content\"-->";
    waitFor(() -> pane.getText().contains(end), "the region in the editor");
    String text = pane.getText();
    // Requires the order paragraph, begin, end: the region comes after the paragraph and is
    // closed.
    assertTrue(text.indexOf("<p>Top</p>") < text.indexOf(begin) && text.indexOf(begin) < text.indexOf(end), text);

    menu("File", "Save");
    // Polls the file on disk until the end marker is there; a failed read counts as not yet.
    waitFor(() -> {
      try
      {
        return Files.readString(page.toPath()).contains(end);
      }
      catch (java.io.IOException e)
      {
        return false;
      }
    }, "the region in layout.jht");
  }
}
