/*
 * Starts the IDE once, creates a schema holding a two-column table in the test database and
 * registers a connection to it; teardown removes both. The test walks the connection's navigator
 * node down to the schema, its table folder and the table, checks the table's columns, then
 * updates and runs the controller's drop action on the table selection and counts the schema's
 * tables in the database.
 */
package oracle.jdevimpl.cm.dt.browser.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Iterator;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.javatools.db.Column;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder;
import oracle.jdeveloper.cm.dt.browser.jdbc.TableNode;
import oracle.jdevimpl.IdeTestStart;

/** From the IDE start: a connection in the navigator is browsed down to a table, and the table's Drop drops it. */
class DropTableTest
{
    private static final String CONN = "h6drop";

    @BeforeAll
    static void startIde() throws Exception
    {
        IdeTestStart.start();
        // Any schema left from an earlier run is dropped first, so the table starts with just its
        // two columns.
        TestDb.exec("DROP SCHEMA IF EXISTS h6drop CASCADE", "CREATE SCHEMA h6drop",
                    "CREATE TABLE h6drop.gone (id integer, label text)");
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
        TestDb.exec("DROP SCHEMA IF EXISTS h6drop CASCADE");
    }

    /**
     * Finds a child node by its short label; when none matches, fail throws, and returning it only
     * satisfies the return type.
     */
    private static Node child(Element parent, String label)
    {
        for (Iterator it = parent.getChildren(); it.hasNext();)
        {
            Object o = it.next();
            if (o instanceof Node && label.equals(((Node) o).getShortLabel()))
                return (Node) o;
        }
        return fail(label + " is not under " + parent);
    }

    /** Job: browse schemas, tables and columns from the connection's node; drop a table from its menu. */
    @Test
    void browsedTableIsDroppedFromItsMenu() throws Exception
    {
        SchemaFolder schema = (SchemaFolder) child(ConnectionsProvider.getInstance().getConnectionNode(CONN), "h6drop");
        // The schema's table folder is reached by type name, then the table by label.
        TableNode table = (TableNode) child(schema.getNodeByType("TABLE"), "gone");
        Column[] cols = table.getTable().getColumns();
        // Columns come back in table order: id, then label.
        assertEquals("id label", cols[0].getName() + " " + cols[1].getName());

        Context ctx = new Context();
        ctx.setSelection(new Element[] { table });
        JdbcBrowserController controller = JdbcBrowserController.getInstance();
        IdeAction drop = IdeAction.find(JdbcBrowserController.DROP_COMMAND_NAME);
        // Update must run before isEnabled is read, since it sets the action's enabled state for
        // the selection.
        assertTrue(controller.update(drop, ctx));
        assertTrue(drop.isEnabled(), "the table's menu offers Drop");
        assertTrue(controller.handleEvent(drop, ctx));   // confirmed (no display: yes)
        // A count of zero tables left in the schema proves the drop ran against the database.
        try (Connection conn = TestDb.connect();
             ResultSet rs = conn.createStatement().executeQuery(
                 "SELECT count(*) FROM information_schema.tables WHERE table_schema = 'h6drop'"))
        {
            rs.next();
            assertEquals(0, rs.getInt(1));
        }
    }
}
