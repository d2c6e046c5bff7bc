package oracle.jdeveloper.vcs.patch;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTable;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class CreatePatchWindowTest
{
  /**
   * A file compared with another one (File > Compare With > Other File...), Versioning > Generate Patch... lists the
   * file the patch is made for by its name and folder under named columns, and OK with File chosen writes the patch
   * beside it.
   */
  @Test
  void generatePatchNamesTheFileAndWritesThePatch(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Yeast", "src/Yeast.java", "class Yeast\n{\n  int grams = 7;\n}\n",
      "src/Dough.java", "class Dough\n{\n  int grams = 500;\n}\n");
    select(project.row("Yeast.java"));
    menu("File", "Compare With", "Other File...");
    Window choose = dialog("Select File to Compare With");
    try
    {
      JList files = onEdt(() -> all(choose, JList.class).get(0));
      waitFor(() -> dough(files) >= 0, "Dough.java in the chooser");
      onEdt(() -> { // a double-click on the file chooses it
        Rectangle r = files.getCellBounds(dough(files), dough(files));
        mouse(files, r.x + 5, r.y + r.height / 2, 1, false);
        mouse(files, r.x + 5, r.y + r.height / 2, 2, false);
        return null;
      });
      closed(choose);
    }
    finally
    {
      onEdt(() -> {
        choose.dispose();
        return null;
      });
    }
    menu("Versioning", "Generate Patch...");
    Window dialog = dialog("Patch");
    try
    {
      JTable files = onEdt(() -> all(dialog, JTable.class).get(0));
      assertEquals(List.of("Name", "Location", "Yeast.java", project.file("src").getPath()), onEdt(() -> List.of(
        files.getColumnName(0), files.getColumnName(1), String.valueOf(files.getValueAt(0, 0)), String.valueOf(files.getValueAt(0, 1)))));
      press(dialog, "File:");
      press(dialog, "OK");
      closed(dialog);
    }
    finally
    {
      onEdt(() -> { // a failed check leaves no dialog open
        dialog.dispose();
        return null;
      });
    }
    waitFor(() -> project.file("src/patch.diff").exists(), "the patch file");
    String patch = project.read("src/patch.diff");
    assertTrue(patch.contains("--- Yeast.java") && patch.contains("+  int grams = 500;"), patch);
  }

  private static int dough(JList files)
  {
    for (int i = 0; i < files.getModel().getSize(); i++)
      if (((File) files.getModel().getElementAt(i)).getName().equals("Dough.java"))
        return i;
    return -1;
  }
}
