/*
 * Tests the relation data and structure editors against a live test database. Each test starts the
 * IDE, recreates schema h35edit with a two-row emp table (1 ann, 2 bob), registers the connection
 * descriptor, and resolves the table's node. A test then opens an editor in one of two ways: it
 * fires the navigator's default action and switches to the Data tab, or it opens an editor class
 * directly on the node. It drives the editor through tool bar buttons or direct method calls.
 * Results are checked by reading the committed rows straight from the database. The shared editor
 * field lets tearDown close whichever editor a test opened.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorInfo;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigator.NavigatorManager;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.jdbc.JdbcNodeFactory;
import oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder;
import oracle.jdeveloper.cm.dt.browser.jdbc.TableNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.cm.dt.controls.ResultSetTable;

class RelationEditorTest
{
    /**
     * Used as the connection name. The schema is also called h35edit, but the SQL and the node URL
     * spell that out literally, so renaming one does not rename the other.
     */
    private static final String CONN = "h35edit";
    /**
     * The emp table node built in setUp; open() passes it as the context of editors opened
     * directly.
     */
    private TableNode node;
    /**
     * The last editor opened by open or openFromNavigator, or null; tearDown closes it.
     */
    private Editor editor;

    @BeforeEach
    void setUp() throws Exception
    {
        // the IDE start loads the stored connections (closing open ones): it comes first
        IdeTestStart.start();
        // Dropping with CASCADE and recreating gives every test the same two rows, whatever an
        // earlier test committed.
        TestDb.exec("DROP SCHEMA IF EXISTS h35edit CASCADE", "CREATE SCHEMA h35edit",
                    "CREATE TABLE h35edit.emp (id integer PRIMARY KEY, name varchar(20))",
                    "INSERT INTO h35edit.emp VALUES (1, 'ann'), (2, 'bob')");
        // Registered before the database and the node are built from the name CONN.
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
        Database db = DatabaseFactory.createDatabase(CONN);
        URL url = CmUtil.getNodeURL(CONN, null, "h35edit", "TABLE", "emp");
        // Uncaching the URL makes getNode build a node for the freshly created table instead of
        // returning one kept from an earlier test.
        NodeFactory.uncache(url);
        node = (TableNode) JdbcNodeFactory.getNode(db, url);
    }

    @AfterEach
    void tearDown()
    {
        if (editor != null)
            EditorManager.getEditorManager().closeEditor(editor);
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }

    /**
     * Reads emp through its own connection, in id order, as "id:name" strings such as "1:ann", so
     * only what the editor committed is seen.
     */
    private static List<String> rows() throws Exception
    {
        List<String> out = new ArrayList<>();
        try (Connection c = TestDb.connect(); Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT id, name FROM h35edit.emp ORDER BY id"))
        {
            while (rs.next())
                out.add(rs.getInt(1) + ":" + rs.getString(2));
        }
        return out;
    }

    /**
     * Stores the editor so tearDown closes it even when an assertion fails.
     */
    private Editor open(Class editorClass)
    {
        editor = EditorManager.getEditorManager().openEditorInFrame(editorClass, new Context(node));
        return editor;
    }

    /** The table node under the connection's schema in the connection navigator. */
    private static Node navigatorTable() throws Exception
    {
        // Walks connection node, then schema folder "h35edit", then its TABLE folder, then "emp",
        // matching each level by short label.
        SchemaFolder schema = (SchemaFolder) child(ConnectionsProvider.getInstance().getConnectionNode(CONN), "h35edit");
        Node table = child(schema.getNodeByType("TABLE"), "emp");
        assertInstanceOf(TableNode.class, table);
        return table;
    }

    /**
     * Returns the first child Node with the given short label. fail throws, so the final return
     * never completes normally; its generic return type just lets it stand in a return statement.
     */
    private static Node child(Element parent, String label)
    {
        for (Iterator it = parent.getChildren(); it.hasNext();)
        {
            Object o = it.next();
            if (o instanceof Node && label.equals(((Node) o).getShortLabel()))
                return (Node) o;
        }
        return fail("no " + label + " under " + parent);
    }

    /** Double-clicks the table in the connection navigator (its structure opens), then picks the editor's Data tab. */
    private RelationDataEditor openFromNavigator() throws Exception
    {
        // A context whose selection is the navigator's table node; firing the default action on it
        // stands in for a double-click.
        Context ctx = new Context();
        ctx.setSelection(new Element[] { navigatorTable() });
        NavigatorManager.getConnectionNavigatorManager().getContextMenu().fireDefaultAction(ctx);
        EditorManager mgr = EditorManager.getEditorManager();
        // The editor the default action just opened is the current one.
        Editor structure = mgr.getCurrentEditor();
        assertInstanceOf(RelationStructureEditor.class, structure, "a table opens on its structure");
        // Finds the Data tab among the addins for the structure editor's node by its menu label.
        // Every '&' is removed from the resource string before comparing; orElseThrow fails the
        // test if no addin matches.
        EditorAddin dataTab = mgr.getEditorAddins(structure.getContext().getNode()).stream()
            .filter(a -> ConnectionArb.getString(ConnectionArb.DATA).replace("&", "").equals(a.getMenuSpecification().getLabel())).findFirst().orElseThrow();
        // The data editor opens on the structure editor's context, so it shows the same node.
        editor = mgr.openEditorInFrame(dataTab.getEditorClass(), structure.getContext());
        mgr.activateEditor(new EditorInfo(editor));
        // Closing the structure editor leaves only the data editor open, which is the one the
        // editor field holds for tearDown.
        mgr.closeEditor(structure);
        return assertInstanceOf(RelationDataEditor.class, editor);
    }

    /** Clicks the editor's tool bar button of the command. */
    private static void click(RelationDataEditor ed, int command)
    {
        // Looks for a tool bar button whose action is an IdeAction carrying the command id.
        for (java.awt.Component c : ed.getToolbar().getComponents())
            if (c instanceof AbstractButton && ((AbstractButton) c).getAction() instanceof IdeAction
                && ((IdeAction) ((AbstractButton) c).getAction()).getCommandId() == command)
            {
                // A disabled button's doClick does nothing, so the enabled check turns a silently
                // ignored click into a clear failure.
                assertTrue(c.isEnabled(), ((AbstractButton) c).getAction() + " is enabled");
                ((AbstractButton) c).doClick();
                // Stops at the first matching button, so each call clicks exactly once.
                return;
            }
        fail("no tool bar button " + command);
    }

    /** Job: a table opened from the navigator shows its rows; rows are added, edited, deleted and committed with the editor's buttons. */
    @Test
    void dataEditorEditsAndCommitsRows() throws Exception
    {
        RelationDataEditor ed = openFromNavigator();
        ResultSetTable grid = ed.getTable();
        assertTrue(ed.isValid());
        // Column 1 holds id and column 2 holds name.
        assertEquals("ann", grid.getValueAt(0, 2));
        assertFalse(ed.getChanged());

        // The inserted row appears at index 0, pushing ann to row 1 and bob to row 2.
        click(ed, RelationDataEditorController.INSERT_ROW_CMD_ID);
        assertTrue(ed.getChanged());
        // New row gets id 3 and name cy; row 2 (bob) is renamed bea; row 1 (ann) is then selected
        // and deleted. After the commit the table holds 2:bea and 3:cy.
        grid.setValueAt("3", 0, 1);
        grid.setValueAt("cy", 0, 2);
        grid.setValueAt("bea", 2, 2);
        grid.getSelectionModel().setSelectionInterval(1, 1);
        click(ed, RelationDataEditorController.DELETE_ROW_CMD_ID);
        click(ed, RelationDataEditorController.COMMIT_CHANGES_CMD_ID);
        assertEquals(List.of("2:bea", "3:cy"), rows());
        assertFalse(ed.getChanged());
    }

    /** Changes rolled back (the editor's button) never reach the table; a refresh reads the rows again. */
    @Test
    void rollbackDropsChanges() throws Exception
    {
        RelationDataEditor ed = openFromNavigator();
        ResultSetTable grid = ed.getTable();
        // Edits ann's name and adds a row, then rolls both back; the database must still hold the
        // original two rows.
        grid.setValueAt("zed", 0, 2);
        click(ed, RelationDataEditorController.INSERT_ROW_CMD_ID);
        click(ed, RelationDataEditorController.ROLLBACK_CHANGES_CMD_ID);
        assertFalse(ed.getChanged());
        assertEquals(List.of("1:ann", "2:bob"), rows());
        // Inserted outside the editor, so eve shows in the grid only after refreshView reads the
        // rows again, as the third row.
        TestDb.exec("INSERT INTO h35edit.emp VALUES (5, 'eve')");
        assertTrue(ed.canRefreshView());
        ed.refreshView();
        assertEquals("eve", ed.getTable().getValueAt(2, 2));
    }

    /** A failing row is reported and nothing is saved. */
    @Test
    void failingSaveKeepsTheChanges() throws Exception
    {
        // Opened directly on the node and driven through editor methods rather than tool bar
        // buttons.
        RelationDataEditor ed = (RelationDataEditor) open(RelationDataEditor.class);
        ed.insertRow();
        // Key 2 collides with bob's primary key, so saving this row fails.
        ed.getTable().setValueAt("2", 0, 1);   // duplicate key
        ed.saveChanges();
        // The failed row is flagged and the editor still reports pending changes, so the edit is
        // not lost.
        assertTrue(ed.getTable().isRowError(0));
        assertTrue(ed.getChanged());
        assertEquals(List.of("1:ann", "2:bob"), rows());
    }

    /** The structure editor lists the table's columns: key mark, name, type, nullability. */
    @Test
    void structureEditorListsColumns()
    {
        // Model columns: 0 is a JLabel carrying the key icon, 1 the column name, 2 the type name
        // as the database reports it (int4 for the column declared integer).
        RelationStructureEditor ed = (RelationStructureEditor) open(RelationStructureEditor.class);
        TableColumnTableModel m = ed.getModel();
        assertEquals(2, m.getRowCount());
        assertEquals("id", m.getValueAt(0, 1));
        assertEquals("int4", m.getValueAt(0, 2));
        assertEquals("name", m.getValueAt(1, 1));
        assertNotNull(((javax.swing.JLabel) m.getValueAt(0, 0)).getIcon(), "id is the primary key");
        assertNull(((javax.swing.JLabel) m.getValueAt(1, 0)).getIcon());
    }
}
