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

/** The editor's context menu of an HTML template in a new web project: its Template menu for the caret's place. */
@ExtendWith(UserProject.class)
class EditableRegionWindowTest
{
  @TempDir
  File dir;

  @Test
  void theEditorsTemplateMenuOffersAnEditableRegionAtTheCaret() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Layouts");
    fill(project, "Directory Name:", new File(dir, "Layouts").getPath());
    press(project, "Finish");
    closed(project);

    File page = new File(dir, "Layouts/public_html/layout.jht");
    page.getParentFile().mkdirs();
    Files.writeString(page.toPath(), "<html><head><title>Layout</title></head><body>\n<p>Top</p>\n\n</body></html>\n");
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", page.getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", "Layouts.jpr", "layout.jht");
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "layout.jht".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of layout.jht");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    UserProject.caret(pane, "</p>\n", 5);

    JPopupMenu menu = rightClick(pane, 5, 5);
    JMenuItem insert = popupItem(menu, "Template", "Insert Editable Region");
    assertTrue(onEdt(insert::isEnabled));
    JMenuItem apply = popupItem(menu, "Template", "Apply Template");
    assertFalse(onEdt(apply::isEnabled)); // a template takes no template
    onEdt(() -> {
      javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
      return null;
    });
  }
}
