/*
 * Drives the IDE through its own windows as a user would. A two-file project is opened, the caret
 * is put in a method's name, Search > Find Usages is run, the scope names are read as the dialog's
 * combo box renders them, and OK is pressed. The newest log page's text must then hold the
 * declaration and call lines. A double-click on the call's row must open User.java's editor with
 * the caret on that line. UserProject builds the project; WindowUser calls run Swing work on the
 * event thread and wait for windows and conditions.
 */
package oracle.jdevimpl.refactoring.search;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class FindUsagesWindowTest
{
  /** Search > Find Usages on a method: the dialog's Scope shows its scopes by name; Find lists the method's declaration and calls in a tab of the log window; a double-click on a call's line shows it in its file. */
  @Test
  void listsTheCallsOfTheMethodAtTheCaret(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Usages",
      "src/com/acme/Calc.java", "package com.acme;\n\npublic class Calc\n{\n  int twice(int x)\n  {\n    return x * 2;\n  }\n}\n",
      "src/com/acme/User.java", "package com.acme;\n\nclass User\n{\n  int run(Calc calc)\n  {\n    return calc.twice(3);\n  }\n}\n");
    BasicEditorPane pane = project.edit("Calc.java");
    UserProject.caret(pane, "twice", 2);
    WindowUser.menu("Search", "Find Usages...");
    Window dialog = WindowUser.dialog("Find Usages");
    JComboBox scope = WindowUser.onEdt(() -> WindowUser.all(dialog, JComboBox.class).get(0));
    // Texts come from the combo's renderer rather than the items themselves, so they are the names
    // the user sees; the renderer's component is taken to be a JLabel.
    List<String> scopes = WindowUser.onEdt(() -> {
      List<String> shown = new ArrayList<String>();
      for (int i = 0; i < scope.getItemCount(); i++)
        shown.add(((JLabel) scope.getRenderer().getListCellRendererComponent(new JList(), scope.getItemAt(i), i, false, false)).getText());
      return shown;
    });
    assertEquals("[Application, Current Project]", scopes.toString());
    // Counted before OK so the wait can tell that a new page was added; the newest page is then
    // taken as the list's last.
    int pages = LogManager.getLogManager().getPages().size();
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.waitFor(() -> LogManager.getLogManager().getPages().size() > pages, "the usages page");
    List<LogPage> all = LogManager.getLogManager().getPages();
    String shown = WindowUser.logTab(all.get(all.size() - 1).getTabName(), "return calc.twice(3);");
    List<String> lines = new ArrayList<String>();
    for (String line : shown.split("\n"))
      if (line.matches("\\d+: .*"))
        lines.add(line);
    java.util.Collections.sort(lines);
    assertEquals("[5: int twice(int x), 7: return calc.twice(3);]", lines.toString());

    // a double-click on the call's line shows it in its file
    String[] rows = shown.split("\n");
    String file = null;
    // Starts after the first row and keeps the last non-result row seen before the call's row,
    // which is the file heading that call.
    for (int i = 1; i < rows.length && !rows[i].startsWith("7: "); i++)
      if (!rows[i].matches("\\d+: .*"))
        file = rows[i];
    WindowUser.doubleClick(rows[0], file, "7: return calc.twice(3);");
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
      && "User.java".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "User.java's editor");
    BasicEditorPane user = WindowUser.onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    String text = WindowUser.onEdt(() -> user.getText());
    int caret = WindowUser.onEdt(() -> user.getCaretPosition());
    assertEquals(6, text.substring(0, caret).split("\n", -1).length - 1, text.substring(0, caret));
  }
}
