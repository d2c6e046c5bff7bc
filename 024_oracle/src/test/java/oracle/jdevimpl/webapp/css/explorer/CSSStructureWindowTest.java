package oracle.jdevimpl.webapp.css.explorer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.inspector.InspectorManager;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** A style sheet's rule selected in the Structure tab shows its properties in the Property Inspector. */
@ExtendWith(UserProject.class)
class CSSStructureWindowTest
{
  @Test
  void aRuleSelectedInTheStructureShowsItsPropertiesInTheInspector(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Styles", "public_html/site.css", "h1 {\n  color: red;\n}\n");
    project.edit("site.css");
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
  }
}
