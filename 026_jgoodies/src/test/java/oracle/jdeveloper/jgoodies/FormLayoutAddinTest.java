/*
 * Loads every listed add-in once through AddinLoader, then drives the FormLayout add-in the way
 * the IDE does. SampleForm is opened as a node, and a Context is built that selects one component.
 * Commands are reached either through the editor's shared context menu or by looking up the
 * IdeAction by its command id. The static loader is filled before any test runs, so the property
 * editor and actions it registers exist for every test. The tests that edit check the FormLayout's
 * rows, columns and constraints, the node's dirty flag or the panel's border.
 */
package oracle.jdeveloper.jgoodies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.FormSpecs;

import com.jgoodies.forms.layout.CellConstraints;

import java.awt.Component;
import java.beans.PropertyEditorManager;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

import oracle.ide.Context;
import oracle.ide.IdeMain;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ideimpl.AddinLoader;
import oracle.ideimpl.ComponentElement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The add-in as the IDE start loads it, and its commands on a form class node. */
class FormLayoutAddinTest
{
  /**
   * Shared by every test; the first test inspects its failures and add-ins, so loading must finish
   * before any test runs.
   */
  private static AddinLoader loader;

  @BeforeAll
  static void loadAddins() throws Exception
  {
    loader = new AddinLoader();
    // Uses the test class loader, so add-ins listed on the test class path are found; as the
    // second test shows, an add-in that cannot load is recorded in getFailures rather than thrown.
    loader.loadAddins(FormLayoutAddinTest.class.getClassLoader());
  }

  /**
   * The selection is just the given component wrapped as an element; the commands act on that
   * component, or on the form's last row and column when the form itself is selected.
   */
  private static Context select(Node node, Component component)
  {
    Context context = Context.newIdeContext(node);
    context.setSelection(new Element[] { new ComponentElement(component) });
    return context;
  }

  /**
   * Depth-first through submenus, returning the first plain item whose text equals the label, or
   * null when none matches; a JMenu is only searched, never returned, even if its own text
   * matches.
   */
  private static JMenuItem find(Component[] items, String label)
  {
    for (Component c : items)
    {
      if (c instanceof JMenu)
      {
        JMenuItem found = find(((JMenu) c).getMenuComponents(), label);
        if (found != null)
          return found;
      }
      else if (c instanceof JMenuItem && label.equals(((JMenuItem) c).getText()))
        return (JMenuItem) c;
    }
    return null;
  }

  @Test
  void startInitializesTheAddinAndItsInsertRowCommandRunsOnAFormNode() throws Exception
  {
    // The failures map is the assertion message, so a broken add-in shows why it failed.
    assertTrue(loader.getFailures().isEmpty(), loader.getFailures().toString());
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof FormLayoutAddin));
    // Loading is expected to have registered the add-in's editor for CellConstraints with the
    // JavaBeans PropertyEditorManager.
    assertInstanceOf(FormLayoutConstraintEditor.class, PropertyEditorManager.findEditor(CellConstraints.class));

    Node node = IdeMain.open(SampleForm.class.getName());
    SampleForm form = (SampleForm) node.getData();
    FormLayout layout = (FormLayout) form.getLayout();
    ContextMenu menu = EditorManager.getEditorManager().getContextMenu();
    // Preparing the shared menu with the email label selected fills it with the commands that
    // apply to that selection.
    menu.prepare(select(node, form.emailLabel));

    JMenuItem item = find(menu.getGUI().getComponents(), FormLayoutConstants.INSERT_ROW_AFTER);
    assertNotNull(item);
    // The menu item must be backed by the very action registered under the command id.
    assertSame(IdeAction.find(FormLayoutConstants.INSERT_ROW_AFTER_CMD_ID), item.getAction());
    assertTrue(item.isEnabled());
    item.doClick();

    // SampleForm starts with rows pref, 3dlu, pref; inserting after the label's row 3 gives four
    // rows, the new one a default row spec at index 4, while the label stays on row 3.
    assertEquals(4, layout.getRowCount());
    assertEquals(FormSpecs.DEFAULT_ROWSPEC, layout.getRowSpec(4));
    assertEquals(3, layout.getConstraints(form.emailLabel).gridY);
    // The edit must mark the node as modified.
    assertTrue(node.isDirty());
  }

  @Test
  void aFailingAddinIsReportedAndTheOthersStillLoad(@TempDir Path dir) throws Exception
  {
    // A list file at the loader's list path inside the temp directory names a class that does not
    // exist; its comment line must not count as an entry.
    Path list = dir.resolve(AddinLoader.ADDIN_LIST);
    Files.createDirectories(list.getParent());
    Files.writeString(list, "# listed by a part\noracle.jdeveloper.jgoodies.NoSuchAddin\n");
    AddinLoader other = new AddinLoader();
    // The child loader sees both the list on the test class path and the temp one, so the real
    // add-in still loads next to the missing one; it is closed once loading ends.
    try (URLClassLoader cl = new URLClassLoader(new URL[] { dir.toUri().toURL() }, getClass().getClassLoader()))
    {
      other.loadAddins(cl);
    }
    // The missing class is keyed by its name with a ClassNotFoundException, and exactly one
    // add-in, the real one, loads.
    assertInstanceOf(ClassNotFoundException.class, other.getFailures().get("oracle.jdeveloper.jgoodies.NoSuchAddin"));
    assertEquals(1, other.getAddins().size());
    assertInstanceOf(FormLayoutAddin.class, other.getAddins().get(0));
  }

  @Test
  void commandsAreOfferedOnlyOnAFormLayout() throws Exception
  {
    ContextMenu menu = EditorManager.getEditorManager().getContextMenu();
    Node node = IdeMain.open(SampleForm.class.getName());
    // A plain JPanel has no FormLayout, so prepare is expected to add no items and return zero.
    assertEquals(0, menu.prepare(select(node, new JPanel())));

    // The form itself stands for its last row and column; a form with no rows disables the row commands.
    JPanel empty = new JPanel(new FormLayout("pref", ""));
    menu.prepare(select(node, empty));
    // Inserting a row needs no existing row, so it stays enabled with zero rows, and the one pref
    // column keeps delete column enabled.
    assertTrue(find(menu.getGUI().getComponents(), FormLayoutConstants.INSERT_ROW_AFTER).isEnabled());
    assertFalse(find(menu.getGUI().getComponents(), FormLayoutConstants.DELETE_ROW).isEnabled());
    assertTrue(find(menu.getGUI().getComponents(), FormLayoutConstants.DELETE_COLUMN).isEnabled());
  }

  @Test
  void spaceBeforeShiftsTheCellAndGrowWeighsItsColumn() throws Exception
  {
    Node node = IdeMain.open(SampleForm.class.getName());
    SampleForm form = (SampleForm) node.getData();
    FormLayout layout = (FormLayout) form.getLayout();

    // Space before the email field's row 3 puts a related gap at row 3 and moves the field to row
    // 4; row 1 above is untouched.
    IdeAction.find(FormLayoutConstants.INSERT_ROW_SPACE_BEFORE_CMD_ID).performAction(select(node, form.email));
    assertEquals(FormSpecs.RELATED_GAP_ROWSPEC, layout.getRowSpec(3));
    assertEquals(4, layout.getConstraints(form.email).gridY);
    assertEquals(1, layout.getConstraints(form.name).gridY);

    // Grow applies to the selected component's column, 3, giving it the default grow weight, while
    // column 1 keeps no grow.
    IdeAction.find(FormLayoutConstants.GROW_COLUMN_CMD_ID).performAction(select(node, form.email));
    assertEquals(FormSpec.DEFAULT_GROW, layout.getColumnSpec(3).getResizeWeight());
    assertEquals(FormSpec.NO_GROW, layout.getColumnSpec(1).getResizeWeight());
  }

  @Test
  void deleteRowWithoutComponentsAndTheGridToggle() throws Exception
  {
    Node node = IdeMain.open(SampleForm.class.getName());
    SampleForm form = (SampleForm) node.getData();
    FormLayout layout = (FormLayout) form.getLayout();

    // An empty last row goes without a question.
    IdeAction.find(FormLayoutConstants.INSERT_ROW_AFTER_CMD_ID).performAction(select(node, form.email));
    // Selecting the form targets its last row, which the insertion just added and which holds
    // nothing, so deleting it returns the form to three rows.
    IdeAction.find(FormLayoutConstants.DELETE_ROW_CMD_ID).performAction(select(node, form));
    assertEquals(3, layout.getRowCount());

    IdeAction show = IdeAction.find(FormLayoutConstants.SHOW_LAYOUT_GRID_CMD_ID);
    IdeAction hide = IdeAction.find(FormLayoutConstants.HIDE_LAYOUT_GRID_CMD_ID);
    // performAction returns false when the grid is already in the asked-for state: hide before any
    // show fails, and so does a second show.
    assertFalse(hide.performAction(select(node, form)));
    assertTrue(show.performAction(select(node, form)));
    // Showing the grid gives the form a compound border; hiding it sets the border back to null.
    assertInstanceOf(CompoundBorder.class, form.getBorder());
    assertFalse(show.performAction(select(node, form)));
    assertTrue(hide.performAction(select(node, form)));
    assertEquals(null, form.getBorder());
  }
}
