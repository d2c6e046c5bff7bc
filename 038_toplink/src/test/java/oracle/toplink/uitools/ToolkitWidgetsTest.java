/*
 * Exercises the toolkit widgets by setting their models, calling their actions and feeding key
 * events straight to their listeners, without showing any window. The list chooser and the
 * filtered list both put a "none" row in front of their data, so every row count here is the item
 * count plus one. The private helpers find components by walking the container tree depth first
 * and deliver key presses without focus or an event queue.
 */
package oracle.toplink.uitools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;

import javax.swing.Action;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.toplink.uitools.action.MenuAction;
import oracle.toplink.uitools.action.MenuCategory;
import oracle.toplink.uitools.action.PopupMenuAction;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.filter.FilteredListView;
import oracle.toplink.uitools.toolbar.ToolBarMenu;
import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;

import org.junit.jupiter.api.Test;

/**
 * The toolkit's widgets, driven through their models, their actions and the
 * events the user makes.
 */
class ToolkitWidgetsTest {

    @Test
    void listChooserShowsItsModelAndTakesASelectionFromItsComboBox() {
        // This is the toolkit's own list model class, from the same package, not the Swing one,
        // which is named in full further down.
        DefaultListModel model = new DefaultListModel(new Object[] {"alpha", "beta", "gamma"});
        ListChooser chooser = new ListChooser(model, 10, true);

        // few items: the combo box is shown, with the "none" entry in front of the model's items
        assertTrue(chooser.isComboBoxVisible());
        ComboBox comboBox = findComboBox(chooser);
        ListModel rows = comboBox.getModel();
        // Four rows: the "none" row plus the three items.
        assertEquals(4, rows.getSize());
        assertEquals(chooser.getNoneSelectionString(), rows.getElementAt(0));
        assertEquals("gamma", rows.getElementAt(3));

        // choosing a row in the combo box selects the item in the chooser
        comboBox.setSelectedItem("beta");
        assertEquals("beta", chooser.getSelectedItem());
        // choosing the "none" row clears the selection
        comboBox.setSelectedItem(chooser.getNoneSelectionString());
        assertNull(chooser.getSelectedItem());

        // more items than the combo box may hold: the browse button takes its place
        model.add("delta");
        // Four items against a limit of three hides the combo box.
        chooser.setMaxComboBoxCount(3);
        assertFalse(chooser.isComboBoxVisible());
    }

    @Test
    void filteredListShowsOnlyTheItemsMatchingTheTypedText() {
        FilteredListView view = new FilteredListView();
        view.setData(Arrays.asList(new Object[] {"Employee", "Address", "EmployeeType", "Project"}));

        // the "none" entry stays in front of the matching items
        view.setInputText("Emp");
        ListModel shown = view.getList().getModel();
        // "Emp" matches "Employee" and "EmployeeType" but not "Address" or "Project". That gives
        // two items plus the "none" row, three in all.
        assertEquals(3, shown.getSize());
        assertEquals(view.getNoneSelectionString(), shown.getElementAt(0));
        assertEquals("Employee", shown.getElementAt(1));
        assertEquals("EmployeeType", shown.getElementAt(2));

        view.setInputText("");
        // Empty input shows all four items plus the "none" row, five in all.
        assertEquals(5, view.getList().getModel().getSize());
    }

    @Test
    void filteredListMatchesAnArrayTypeNameTypedWithItsBrackets() {
        FilteredListView view = new FilteredListView();
        view.setData(Arrays.asList(new Object[] {"byte", "byte[]", "char[]"}));

        // The brackets are matched as text. Only "byte[]" stays, after the "none" row, while
        // "byte" and "char[]" are dropped.
        view.setInputText("byte[]");
        ListModel shown = view.getList().getModel();
        assertEquals(2, shown.getSize());
        assertEquals("byte[]", shown.getElementAt(1));
    }

    @Test
    void arrowKeysInTheFilterFieldStepThroughTheShownRows() {
        FilteredListView view = new FilteredListView();
        view.setData(Arrays.asList(new Object[] {"Employee", "Address", "Project"}));
        // The filter text field is nested inside the view, so the depth-first search is used
        // rather than a direct child lookup.
        OTextField field = (OTextField) find(view, OTextField.class);

        // up with nothing selected wraps to the last row
        pressKey(field, KeyEvent.VK_UP);
        assertEquals("Project", view.getSelectedItem());
        // down from the last row wraps to the "none" row, then steps to the first item
        pressKey(field, KeyEvent.VK_DOWN);
        // Down from index 3 wraps to index 0, the "none" row, which selects no item.
        assertNull(view.getSelectedItem());
        assertEquals(0, view.getList().getSelectedIndex());
        pressKey(field, KeyEvent.VK_DOWN);
        assertEquals("Employee", view.getSelectedItem());
    }

    @Test
    void triStateCheckBoxGoesFromPartiallySelectedToSelectedToDeselected() {
        CheckBox checkBox = new CheckBox("Read only");
        checkBox.setTriStateEnabled(true);
        // UNDEFINED shows as partially selected while isSelected stays false.
        checkBox.setSelectionState(TriStateBoolean.UNDEFINED);
        assertTrue(checkBox.isPartiallySelected());
        assertFalse(checkBox.isSelected());
        assertEquals(TriStateBoolean.UNDEFINED, checkBox.getSelectionState());

        // Each click steps UNDEFINED to TRUE, then TRUE to FALSE.
        checkBox.doClick();
        assertEquals(TriStateBoolean.TRUE, checkBox.getSelectionState());
        assertFalse(checkBox.isPartiallySelected());

        checkBox.doClick();
        assertEquals(TriStateBoolean.FALSE, checkBox.getSelectionState());
    }

    @Test
    void checkListKeepsItsCheckedItemsWhenTheArrowKeyMoves() {
        javax.swing.DefaultListModel items = new javax.swing.DefaultListModel();
        items.addElement("Employee");
        items.addElement("Address");
        items.addElement("Project");
        ObjectListSelectionModel selection = new ObjectListSelectionModel(items);
        CheckList checkList = new CheckList(null, selection, CellRendererAdapter.STRING_CELL_RENDERER);
        // Toggling rows 2 and 0 checks Employee and Project. The test expects the lead to end on
        // row 0, so the down arrow then moves it to row 1.
        checkList.toggle(2);
        checkList.toggle(0);

        // the down arrow moves to the next row and leaves the checked items as they are
        JList list = checkList.getList();
        // The action bound to the down key is looked up and run directly, which avoids focus and
        // event dispatch.
        Object actionName = list.getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
        list.getActionMap().get(actionName).actionPerformed(new ActionEvent(list, ActionEvent.ACTION_PERFORMED, null));
        assertEquals(1, list.getLeadSelectionIndex());
        assertTrue(selection.isSelectedIndex(0));
        assertFalse(selection.isSelectedIndex(1));
        assertTrue(selection.isSelectedIndex(2));
    }

    @Test
    void tabbedPaneKeepsEachTabsTitleAndTheSelectionWhileAnEarlierTabIsHidden() {
        TabbedPane pane = new TabbedPane();
        pane.addTab("General", new JPanel());
        pane.addTab("Queries", new JPanel());
        pane.addTab("Locking", new JPanel());
        pane.addTab("Events", new JPanel());
        // With tab 1 hidden, the visible titles shift: tab 2 shows at index 1 and tab 3 at index
        // 2.
        pane.getTab(1).setVisible(false);
        pane.setSelectedTab(pane.getTab(3));

        pane.getTab(2).setText("Optimistic Locking");
        // Renaming the hidden tab must not disturb the visible titles. Its new title appears only
        // once the tab is shown again.
        pane.getTab(1).setText("Named Queries");
        assertEquals("General", pane.getTitleAt(0));
        assertEquals("Optimistic Locking", pane.getTitleAt(1));
        assertEquals("Events", pane.getTitleAt(2));

        // showing the hidden tab again keeps the selected tab selected
        pane.getTab(1).setVisible(true);
        assertEquals("Named Queries", pane.getTitleAt(1));
        assertEquals("Events", pane.getSelectedTab().getText());
    }

    @Test
    void treeExpandAllOpensEveryLevelBelowTheNode() {
        DefaultMutableTreeNode project = new DefaultMutableTreeNode("project");
        DefaultMutableTreeNode employee = new DefaultMutableTreeNode("Employee");
        DefaultMutableTreeNode address = new DefaultMutableTreeNode("address");
        address.add(new DefaultMutableTreeNode("city"));
        employee.add(address);
        project.add(employee);
        Tree tree = new Tree(new DefaultTreeModel(project));

        // expandAll on the root must open the employee level and also the address level below it,
        // not just the root's direct children.
        tree.expandAll(project);
        assertTrue(tree.isExpanded(new TreePath(new Object[] {project, employee})));
        assertTrue(tree.isExpanded(new TreePath(new Object[] {project, employee, address})));
    }

    @Test
    void menuTakesItemsAddedAfterATextItemWhenItsActionHasNoFactory() {
        MenuAction edit = new MenuAction("Edit");
        ToolBarMenu menu = new ToolBarMenu(edit);
        // These two entries are added by name. The action added after them must still get its own
        // menu item, at index 2.
        edit.add("selectAll");
        edit.add("find");
        Action cut = new javax.swing.AbstractAction("Cut") {
            public void actionPerformed(ActionEvent e) {
            }
        };
        edit.add(cut);
        assertSame(cut, ((JMenuItem) menu.getMenuComponent(2)).getAction());

        // Removing "find" shifts the Cut item from index 2 to index 1.
        edit.remove("find");
        assertSame(cut, ((JMenuItem) menu.getMenuComponent(1)).getAction());
    }

    @Test
    void menuShowsTheNormalIconOfItsIconResource() {
        IconResource icons = new IconResource();
        // A blank 16 by 16 image is enough, because the check compares identity, not pixels.
        javax.swing.Icon open = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
        icons.setSmallIcon(open);
        ToolBarMenu menu = new ToolBarMenu("File", icons);

        assertSame(open, menu.getIcon());
    }

    @Test
    void popupMenuPlacesACategoryInsertedBeforeAnActionAtItsIndex() {
        PopupMenuAction popupAction = new PopupMenuAction();
        Action open = new javax.swing.AbstractAction("Open") {
            public void actionPerformed(ActionEvent e) {
            }
        };
        popupAction.add(open);
        PopupMenu popup = new PopupMenu(popupAction);
        // A category inserted at index 0 after the popup is built must take the first slot, which
        // moves Open to component 1.
        popupAction.add(0, new MenuCategory());

        assertSame(open, ((JMenuItem) popup.getComponent(1)).getAction());
    }

    @Test
    void popupMenuCancelsItselfThroughItsOwnActionMap() {
        PopupMenu first = new PopupMenu();
        PopupMenu second = new PopupMenu();

        assertTrue(first.getActionMap().get("cancel") instanceof PopupMenu.CancelAction);
        // Each popup is expected to carry its own cancel action instance rather than one shared
        // between menus.
        assertNotSame(first.getActionMap().get("cancel"), second.getActionMap().get("cancel"));
    }

    @Test
    void ipAddressFieldPlacedAwayFromItsParentsCornerFillsItsWholeArea() {
        IPAddressField field = new IPAddressField();
        field.setOpaque(true);
        field.setBackground(java.awt.Color.RED);
        // The bounds put the field at 100, 40 in its parent, but it paints into an image the size
        // of the field. The background therefore has to be filled in the field's own coordinates.
        field.setBounds(100, 40, 400, 60);
        field.doLayout();

        java.awt.image.BufferedImage image =
            new java.awt.image.BufferedImage(400, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        field.paint(g);
        g.dispose();

        // above the fields, inside the border, near the top left corner
        assertEquals(java.awt.Color.RED.getRGB(), image.getRGB(50, 6));
    }

    @Test
    void ipAddressFieldMadeReadOnlyWhenNewLocksItsTextFields() {
        IPAddressField field = new IPAddressField();
        // Editability is set on a field that has just been created, and the first child text field
        // must pick it up.
        field.setEditable(false);
        assertFalse(((OTextField) field.getComponent(0)).isEditable());
    }

    @Test
    void labelAreaWithoutABorderInAScrollPaneMeasuresAndStaysWritable() {
        LabelArea label = new LabelArea("word word");
        label.setBorder(null);
        javax.swing.JViewport viewport = new javax.swing.JViewport();
        viewport.setView(label);
        viewport.setSize(500, 200);

        assertTrue(label.getPreferredSize().width > 0);
        // A preemptive timeout fails the test if setText does not return within five seconds,
        // instead of letting it hang.
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> label.setText("other"));
    }

    @Test
    void labelAreaInAGridBagPanelInAScrollPaneWrapsAtTheVisibleWidth() {
        LabelArea label = new LabelArea("word word word word word word word word word word word word "
            + "word word word word word word word word word word word word word word word word word");
        JPanel panel = new JPanel(new java.awt.GridBagLayout());
        java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();
        constraints.insets = new java.awt.Insets(0, 5, 0, 5);
        panel.add(label, constraints);
        javax.swing.JViewport viewport = new javax.swing.JViewport();
        viewport.setView(panel);
        viewport.setSize(500, 200);

        // the visible width less the grid bag insets
        assertEquals(490, label.getPreferredSize().width);
    }

    private static void pressKey(OTextField field, int keyCode) {
        // The event is handed straight to each key listener rather than posted, so the field needs
        // no focus, peer or event queue.
        KeyEvent event = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        KeyListener[] listeners = field.getKeyListeners();
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].keyPressed(event);
        }
    }

    /**
     * Returns the first component of the given type found depth first, or null when there is none.
     */
    private static java.awt.Component find(java.awt.Container container, Class type) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            java.awt.Component component = container.getComponent(i);
            if (type.isInstance(component)) {
                return component;
            }
            if (component instanceof java.awt.Container) {
                java.awt.Component found = find((java.awt.Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Looks only at direct children and fails with an AssertionError when none is a ComboBox.
     */
    private static ComboBox findComboBox(java.awt.Container container) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            if (container.getComponent(i) instanceof ComboBox) {
                return (ComboBox) container.getComponent(i);
            }
        }
        throw new AssertionError("no combo box in " + container);
    }
}
