/*
 * Drives the running IDE's windows through WindowUser. Each test opens a project with one style
 * sheet, switches to the Structure tab and acts on tree rows by their labels, then waits until the
 * editor pane, the inspector table or the saved file shows the result. Swing components are read
 * and clicked only inside WindowUser.onEdt. Changes that arrive later are awaited with waitFor
 * instead of being asserted at once. The two selectors helpers find the Structure tree by its
 * "Selectors" group and read its row labels, which the tests compare with expected orders.
 */
package oracle.jdevimpl.webapp.css.explorer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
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
 * a value typed there is written into the rule, and File > Save keeps it. The structure follows the
 * text as it is typed, commented out from the structure and undone; Comment Out on several rows
 * comments out each rule selected; a row's double-click or Enter puts the editor's caret at its rule,
 * also after a rule the parser drops and inside an at-rule.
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
    // The inspector's last view holds the property grid, taken to be the first JTable inside it.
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
      // The model's "value" column is converted to its view index, because the table's columns may
      // be laid out in a different order from the model's.
      int value = table.convertColumnIndexToView(((PropertyModel) table.getModel()).getColumnIndex("value"));
      assertEquals("red", table.getValueAt(names.indexOf("color"), value));
      return table.getCellRect(names.indexOf("color"), value, true);
    });
    WindowUser.onEdt(() -> {
      // A single click and then a double click at the cell's centre start editing the value.
      WindowUser.mouse(table, cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false);
      WindowUser.mouse(table, cell.x + cell.width / 2, cell.y + cell.height / 2, 2, false);
      return null;
    });
    // The editor component appears later, so the test waits for a text field before typing.
    WindowUser.waitFor(() -> table.getEditorComponent() instanceof JTextComponent, "the color's value editor");
    JTextComponent field = WindowUser.onEdt(() -> (JTextComponent) table.getEditorComponent());
    WindowUser.onEdt(() -> {
      // Ctrl+A selects the old value, so typing "blue" replaces "red" instead of being added to
      // it.
      WindowUser.key(field, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    WindowUser.type(field, "blue");
    WindowUser.onEdt(() -> {
      // Enter commits the edit; the rule's text in the pane changes afterwards, hence the wait.
      WindowUser.key(field, KeyEvent.VK_ENTER, 0);
      return null;
    });
    WindowUser.waitFor(() -> pane.getText().contains("color: blue"), "the rule's color in the editor");

    WindowUser.menu("File", "Save");
    // The file is read from disk after saving, so this checks what Save wrote, not just the pane's
    // text.
    String text = project.read("public_html/site.css");
    assertTrue(text.startsWith("h1 {") && text.contains("color: blue") && !text.contains("red"), text);
  }

  /**
   * OAK has two comments and four multi-line rules plus a one-line h1 rule; expected caret
   * positions are computed with indexOf into this string, so it must match the file exactly.
   */
  private static final String OAK = "/* oak */\n\nhtml {\n  margin: 0;\n}\n\n#footer {\n  color: gray;\n}\n\n/* nav */\n"
    + "ul.nav li {\n  float: left;\n}\nh1 { font-size: 2em; }\n";

  @Test
  void theStructureFollowsTheTextTypedCommentedOutAndUndone(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Oak", "public_html/oak.css", OAK);
    BasicEditorPane pane = project.edit("oak.css");
    WindowUser.tab("Structure");
    WindowUser.path("Selectors", "h1");
    // The caret goes to the end of the text, after the last rule.
    UserProject.caret(pane, OAK, OAK.length());
    WindowUser.type(pane, "em.big { color: red; }");
    WindowUser.waitFor(() -> selectors().contains("em.big"), "the typed rule in the structure");

    // Comment Out from the row's context menu wraps the rule in a comment, so its row leaves the
    // tree.
    WindowUser.popupMenu(WindowUser.rightClick("Selectors", "#footer"), "Comment Out");
    WindowUser.waitFor(() -> !selectors().contains("#footer"), "#footer to leave the structure");
    assertTrue(pane.getText().contains("/*#footer {\n  color: gray;\n}*/"), pane.getText());
    WindowUser.menu("Edit", "Undo");
    WindowUser.waitFor(() -> selectors().contains("#footer"), "#footer back in the structure");
    // After the undo, #footer is back in its place in the text, before ul.nav li, and the typed
    // em.big stays last.
    assertEquals(List.of("html", "#footer", "ul.nav li", "h1", "em.big"), selectors());
  }

  @Test
  void commentOutOnTwoRowsCommentsOutBothRules(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Nav", "public_html/oak.css", OAK);
    BasicEditorPane pane = project.edit("oak.css");
    WindowUser.tab("Structure");
    // Selecting html first means the Ctrl+click that follows adds a second row instead of
    // replacing the selection.
    WindowUser.select("Selectors", "html");
    TreePath navPath = WindowUser.path("Selectors", "ul.nav li");
    JTree tree = WindowUser.onEdt(() -> selectors(null));
    Rectangle nav = WindowUser.onEdt(() -> tree.getPathBounds(navPath));
    WindowUser.onEdt(() -> { // Ctrl+click
      long now = System.currentTimeMillis();
      int x = nav.x + 10, y = nav.y + nav.height / 2;
      int ctrl = InputEvent.CTRL_DOWN_MASK;
      // The Ctrl press and release are dispatched straight to the tree; the press also carries
      // BUTTON1_DOWN_MASK, as a real press does.
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, now, ctrl | InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, now, ctrl, x, y, 1, false, MouseEvent.BUTTON1));
      return null;
    });
    WindowUser.waitFor(() -> tree.getSelectionCount() == 2, "two rows selected");
    // The expected text has both rules wrapped, so right-clicking one of the two selected rows
    // leaves the other selected as well.
    WindowUser.popupMenu(WindowUser.rightClick(tree, nav.x + 10, nav.y + nav.height / 2), "Comment Out");
    assertEquals(OAK.replace("html {\n  margin: 0;\n}", "/*html {\n  margin: 0;\n}*/")
                    .replace("ul.nav li {\n  float: left;\n}", "/*ul.nav li {\n  float: left;\n}*/"),
                 WindowUser.onEdt(pane::getText));
  }

  @Test
  void aRowsDoubleClickOrEnterPutsTheCaretAtItsRule(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Birch", "public_html/birch.css", OAK);
    BasicEditorPane pane = project.edit("birch.css");
    WindowUser.tab("Structure");
    WindowUser.doubleClick("Selectors", "ul.nav li");
    // A double-click puts the caret on the first character of the rule's selector.
    WindowUser.waitFor(() -> pane.getCaretPosition() == OAK.indexOf("ul.nav li"), "the caret at ul.nav li");
    WindowUser.select("Selectors", "#footer");
    // Enter on the selected row does what the double-click does.
    WindowUser.enter("Selectors", "#footer");
    WindowUser.waitFor(() -> pane.getCaretPosition() == OAK.indexOf("#footer"), "the caret at #footer");
  }

  private static final String PINE = "/* pine */\n\np..x {\n  color: red;\n}\n\nem.ok {\n  color: green;\n}\n\n"
    + "ul li, ol li {\n  margin: 0;\n}\n\n@media print {\n  .noprint { display: none; }\n}\n";

  @Test
  void aRuleAfterADroppedRuleInAnAtRuleAndAGroupsLaterSelectorPutTheCaretAtTheirRule(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Pine", "public_html/pine.css", PINE);
    BasicEditorPane pane = project.edit("pine.css");
    WindowUser.tab("Structure");
    WindowUser.doubleClick("Selectors", "em.ok");
    // em.ok still leads to its own text, although the rule before it was dropped.
    WindowUser.waitFor(() -> pane.getCaretPosition() == PINE.indexOf("em.ok"), "the caret at em.ok, line 7");
    WindowUser.select("Selectors", "ol li");
    WindowUser.enter("Selectors", "ol li");
    // The group's later selector, ol li, takes the caret to the start of the group where ul li
    // begins, not to ol li itself.
    WindowUser.waitFor(() -> pane.getCaretPosition() == PINE.indexOf("ul li"), "the caret at the group's start, line 11");
    WindowUser.doubleClick("Selectors", ".noprint");
    WindowUser.waitFor(() -> pane.getCaretPosition() == PINE.indexOf(".noprint"), "the caret at .noprint, line 16");
    // Commenting out the nested rule wraps only that rule and leaves @media print and its braces
    // in place, as the saved text shows.
    WindowUser.popupMenu(WindowUser.rightClick("Selectors", ".noprint"), "Comment Out");
    WindowUser.menu("File", "Save");
    assertEquals(PINE.replace(".noprint { display: none; }", "/*.noprint { display: none; }*/"),
                 project.read("public_html/pine.css"));
  }

  /** The labels of the selectors the Structure tab's tree shows. */
  private static List<String> selectors()
  {
    List<String> labels = new ArrayList<>();
    selectors(labels);
    return labels;
  }

  /** The tree of the Structure tab, its selectors' labels added to labels. */
  private static JTree selectors(List<String> labels)
  {
    // Each JTree in the main window is scanned; the first showing tree with a root child labelled
    // Selectors is returned as the Structure tree.
    for (JTree tree : WindowUser.all(Ide.getMainWindow(), JTree.class))
      for (int i = 0; tree.isShowing() && i < tree.getModel().getChildCount(tree.getModel().getRoot()); i++)
      {
        Object group = tree.getModel().getChild(tree.getModel().getRoot(), i);
        // Labels are collected only when a list is passed and only under the Selectors group; with
        // null, only the tree is wanted.
        for (int j = 0; labels != null && "Selectors".equals(WindowUser.label(tree, group)) && j < tree.getModel().getChildCount(group); j++)
          labels.add(WindowUser.label(tree, tree.getModel().getChild(group, j)));
        if ("Selectors".equals(WindowUser.label(tree, group)))
          return tree;
      }
    // Null when no showing tree has a Selectors group, for example before the Structure tab is
    // shown.
    return null;
  }
}
