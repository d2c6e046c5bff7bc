/*
 * Runs a table's life cycle through the connection navigator after a full IDE start, logged in as
 * a role that owns its own schema. The static setup starts the IDE, registers the browser
 * controller on the navigator's context menu, creates the role and schema, and registers a
 * connection that logs in as that role. The test finds the schema node and takes its TABLE folder.
 * It then clicks menu items found by command id, and scripted headless users fill in the create
 * wizard and the edit dialog. After each step, columns reads the table's columns back through JDBC
 * metadata.
 */
package oracle.jdevimpl.cm.dt.browser.jdbc;

import static oracle.jdevimpl.Components.button;
import static oracle.jdevimpl.Components.find;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.wizard.FSMWizard;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.browser.CBBaseFolder;
import oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder;
import oracle.jdeveloper.cm.dt.ui.table.ColumnInfoPanel;
import oracle.jdeveloper.cm.dt.ui.table.PKConstraintPanel;
import oracle.jdeveloper.cm.dt.ui.table.TableInfoPanel;
import oracle.jdevimpl.IdeTestStart;

/**
 * From the IDE start: in the connected user's schema the Tables folder's menu offers New Table (the
 * wizard factory DatabaseAddin registers), the table's menu Edit and Drop.
 */
class TableWizardFromNavigatorTest
{
    /**
     * The same string names the connection, the role and the schema.
     */
    private static final String CONN = "h8table";
    /**
     * USER is the login role and its schema, and also the label the test looks for under the
     * connection node.
     */
    private static final String USER = "h8table";

    @BeforeAll
    static void startIde() throws Exception
    {
        IdeTestStart.start();
        // the browsers' controller, made once, listens to the connection navigator of the first start
        // (other tests start the add-ins again, and each start makes a new navigator)
        NavigatorManager.getConnectionNavigatorManager().addContextMenuListener(JdbcBrowserController.getInstance(), null);
        // The role is dropped after its schema because the role owns the schema. Giving the role
        // LOGIN and a password lets the connection sign in as it.
        TestDb.exec("DROP SCHEMA IF EXISTS h8table CASCADE", "DROP ROLE IF EXISTS h8table",
                    "CREATE ROLE h8table LOGIN PASSWORD 'h8table'", "CREATE SCHEMA h8table AUTHORIZATION h8table");
        ConnectionDescriptor d = TestDb.descriptor(CONN);
        // These overwrite the user and password from TestDb.descriptor, so the connection's user
        // is the schema's owner.
        d.put("username", USER);
        d.put("password", USER);
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, d);
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        // Both headless users are cleared so that later tests in the same JVM do not replay this
        // class's scripted dialogs.
        WizardDialog.setHeadlessUser(null);
        TDialogLauncher.setHeadlessUser(null);
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
        // The schema goes first and the role after, because the role cannot be dropped while it
        // still owns the schema.
        TestDb.exec("DROP SCHEMA IF EXISTS h8table CASCADE", "DROP ROLE IF EXISTS h8table");
    }

    /**
     * Returns the first child that is a Node with exactly this short label, skips children of
     * other types, and returns null when none matches.
     */
    private static Node child(Element parent, String label)
    {
        for (Iterator it = parent.getChildren(); it.hasNext();)
        {
            Object o = it.next();
            if (o instanceof Node && label.equals(((Node) o).getShortLabel()))
                return (Node) o;
        }
        return null;
    }

    /** The item of the navigator's context menu for element that runs command. */
    private static JMenuItem menuItem(Element element, int command)
    {
        // prepare fills the shared context menu for this selection; the items are then matched by
        // the command id of their IdeAction.
        Context ctx = new Context();
        ctx.setSelection(new Element[] { element });
        ContextMenu menu = NavigatorManager.getConnectionNavigatorManager().getContextMenu();
        menu.prepare(ctx);
        for (Component c : menu.getGUI().getComponents())
            if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof IdeAction
                && ((IdeAction) ((JMenuItem) c).getAction()).getCommandId() == command)
                return (JMenuItem) c;
        // fail always throws, so this return never completes; its generic result lets the call
        // stand as the method's return value.
        return fail("no menu item " + command + " for " + element);
    }

    /**
     * Reads DEPT's column names in the role's schema from JDBC metadata. An empty list means the
     * table does not exist, which the final drop check relies on.
     */
    private static List<String> columns() throws Exception
    {
        List<String> names = new ArrayList<>();
        try (Connection conn = TestDb.connect();
             ResultSet rs = conn.getMetaData().getColumns(null, USER, "DEPT", null))
        {
            while (rs.next())
                names.add(rs.getString("COLUMN_NAME"));
        }
        return names;
    }

    /** Job: create a table through the wizard from the navigator, edit it (a column added), drop it. */
    @Test
    void tableIsCreatedEditedAndDroppedFromTheNavigator() throws Exception
    {
        // The schema node is found by the role's name among the connection node's children.
        SchemaFolder schema = (SchemaFolder) child(ConnectionsProvider.getInstance().getConnectionNode(CONN), USER);
        assertNotNull(schema);
        // The TABLE folder is the element whose context menu must offer New Table and under which
        // the new table must appear.
        CBBaseFolder tables = schema.getNodeByType("TABLE");

        JMenuItem newTable = menuItem(tables, JdbcBrowserController.NEWOBJECT_COMMAND);
        assertTrue(newTable.isEnabled(), "the connected user's Tables folder offers New Table");
        // Instead of showing a dialog, the wizard hands itself to this callback. The callback
        // moves through the pages by index: 1 for the name, 2 for the columns, 3 for the primary
        // key, and then to the last page to press Finish.
        WizardDialog.setHeadlessUser(w -> {
            FSMWizard wiz = (FSMWizard) w;
            wiz.setSelectedIndex(1);
            find((TableInfoPanel) wiz.getTraversable(1), JTextField.class).setText("DEPT");
            wiz.setSelectedIndex(2);
            DefaultTableModel cols = (DefaultTableModel) find((ColumnInfoPanel) wiz.getTraversable(2), JTable.class).getModel();
            // Adds one column, ID, of type int4, to the columns page's table model.
            cols.addRow(new Object[] { "ID", "int4", Boolean.TRUE });
            wiz.setSelectedIndex(3);
            ((PKConstraintPanel) wiz.getTraversable(3)).getColumnsPanel().getColumnList().setSelectedIndex(0);
            wiz.setSelectedIndex(wiz.getPageCount() - 1);
            button(wiz, "Finish").doClick();
        });
        // Clicking the item runs the wizard through the headless user, so by the next line DEPT
        // should exist with only ID.
        newTable.doClick();
        assertEquals(List.of("ID"), columns());

        Node dept = child(tables, "DEPT");
        assertNotNull(dept, "the new table shows in the navigator");
        // The edit dialog is given to this callback. It adds a NAME column of type text on the
        // Columns page and returns true, after which the change is expected to be saved.
        TDialogLauncher.setHeadlessUser(page -> {
            MDDPanel pages = (MDDPanel) page;
            pages.getTree1().setSelectionRow(1);   // Columns
            ((DefaultTableModel) find(pages, JTable.class).getModel()).addRow(new Object[] { "NAME", "text", Boolean.FALSE });
            return true;
        });
        menuItem(dept, JdbcBrowserController.EDITOBJECT_COMMAND).doClick();
        // The edit adds NAME after ID, in the order the metadata reports the columns.
        assertEquals(List.of("ID", "NAME"), columns());

        menuItem(dept, JdbcBrowserController.DROP_COMMAND_NAME).doClick();   // confirmed (no display: yes)
        // No columns are reported once the drop has removed the table.
        assertEquals(List.of(), columns());
    }
}
