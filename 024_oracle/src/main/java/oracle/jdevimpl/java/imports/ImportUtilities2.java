package oracle.jdevimpl.java.imports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.Context;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Import utilities of the editor (only what the extension wizard calls).
 */
public final class ImportUtilities2
{
  private ImportUtilities2()
  {
  }

  /**
   * Sorts the import lines of the source in pane by their text, keeping them where the first one
   * is; the other lines are left as they are.
   */
  public static void sortImports(BasicEditorPane pane, Context context)
  {
    String[] lines = pane.getText().split("\n", -1);
    List<String> imports = new ArrayList<String>();
    for (String line : lines)
      if (line.trim().startsWith("import "))
        imports.add(line);
    if (imports.size() < 2)
      return;
    List<String> sorted = new ArrayList<String>(imports);
    Collections.sort(sorted);
    if (sorted.equals(imports))
      return;
    StringBuilder text = new StringBuilder();
    int next = 0;
    for (int i = 0; i < lines.length; i++)
    {
      if (i > 0)
        text.append('\n');
      text.append(lines[i].trim().startsWith("import ") ? sorted.get(next++) : lines[i]);
    }
    pane.setText(text.toString());
  }
}
