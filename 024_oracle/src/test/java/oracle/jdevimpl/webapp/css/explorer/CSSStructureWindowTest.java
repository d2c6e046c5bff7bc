package oracle.jdevimpl.webapp.css.explorer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.inspector.InspectorManager;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A style sheet's rule selected in the Structure tab shows its properties in the Property Inspector;
 * a value typed there is written into the rule, and File > Save keeps it.
 */
@ExtendWith(UserProject.class)
class CSSStructureWindowTest
{
  @Test
  void aRuleSelectedInTheStructureShowsItsPropertiesAndTakesAValueSetInTheInspector(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Styles", "public_html/site.css", "h1 {\n  color: red;\n}\n");
    BasicEditorPane pane = project.edit("site.css");
    WindowUser.tab("Structure");
    WindowUser.select(Ide.getMainWindow(), "Selectors", "h1");
    WindowUser.tab("Property Inspector");
    Container inspector = (Container) InspectorManager.getInspectorManager().getLastView().getGUI();
    List<String> names = WindowUser.onEdt(() -> {
      JTable table = WindowUser.all(inspector, JTable.class).get(0);
      List<String> rows = new ArrayList<>();
      for (int r = 0; r < table.getRowCount(); r++)
        rows.add(String.valueOf(table.getValueAt(r, 0)));
      return rows;
    });
    assertTrue(names.contains("color") && names.contains("font-family"), names.toString());

    JTable table = WindowUser.onEdt(() -> WindowUser.all(inspector, JTable.class).get(0));
    Rectangle cell = WindowUser.onEdt(() -> {
      int value = table.convertColumnIndexToView(((PropertyModel) table.getModel()).getColumnIndex("value"));
      assertEquals("red", table.getValueAt(names.indexOf("color"), value));
      return table.getCellRect(names.indexOf("color"), value, true);
    });
    WindowUser.onEdt(() -> {
      WindowUser.mouse(table, cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false);
      WindowUser.mouse(table, cell.x + cell.width / 2, cell.y + cell.height / 2, 2, false);
      return null;
    });
    WindowUser.waitFor(() -> table.getEditorComponent() instanceof JTextComponent, "the color's value editor");
    JTextComponent field = WindowUser.onEdt(() -> (JTextComponent) table.getEditorComponent());
    WindowUser.onEdt(() -> {
      WindowUser.key(field, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    WindowUser.type(field, "blue");
    WindowUser.onEdt(() -> {
      WindowUser.key(field, KeyEvent.VK_ENTER, 0);
      return null;
    });
    WindowUser.waitFor(() -> pane.getText().contains("color: blue"), "the rule's color in the editor");

    WindowUser.menu("File", "Save");
    String text = project.read("public_html/site.css");
    assertTrue(text.startsWith("h1 {") && text.contains("color: blue") && !text.contains("red"), text);
  }
}
