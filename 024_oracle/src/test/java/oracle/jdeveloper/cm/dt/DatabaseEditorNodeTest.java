/*
 * Checks that a database editor node resolved from a URL of a registered protocol opens the named
 * connection's database. node() maps the protocol to WorksheetNode, builds a URL whose path is the
 * connection name, drops any cached node for it, and finds or creates the node. The descriptor is
 * removed after each test.
 */
package oracle.jdeveloper.cm.dt;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

/** The node a database editor (the SQL worksheet's kind) opens on: its connection's database on PostgreSQL. */
class DatabaseEditorNodeTest
{
    /**
     * Registered again on every node() call with the same class, which the tests rely on being
     * accepted.
     */
    private static final String PROTOCOL = "jdev.h43editor";
    private static final String CONN = "h43node";

    /** A database editor's node, as the worksheet's SqlEditorNode is one. */
    public static class WorksheetNode extends DatabaseEditorNode
    {
    }

    @AfterEach
    void tearDown()
    {
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }

    private static DatabaseEditorNode node(String connName)
    {
        DatabaseEditorNode.registerProtocol(PROTOCOL, WorksheetNode.class);
        URL url = URLFactory.newURL(PROTOCOL, connName);
        // Drops any node already cached for this URL, so each call gets a node made now rather
        // than one left by an earlier test.
        NodeFactory.uncache(url);
        return DatabaseEditorNode.findOrCreateNode(url);
    }

    @Test
    void nodeOpensItsConnectionsDatabase() throws Exception
    {
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
        DatabaseEditorNode node = node(CONN);
        assertTrue(node instanceof WorksheetNode);
        assertEquals(CONN, node.getConnectionName());
        // the protocol's URLs are the database's, not files: none is writable or exists as a file
        assertFalse(URLFileSystem.exists(node.getURL()));

        Database db = node.getDatabase();
        assertNotNull(db);
        try (Statement st = db.getConnection().createStatement();
             ResultSet rs = st.executeQuery("SELECT current_database()"))
        {
            assertTrue(rs.next());
            assertEquals(TestDb.get("database"), rs.getString(1));
        }
        // After close the node reports not open, yet getDatabase opens it again.
        node.close();
        assertFalse(node.isOpen());
        assertNotNull(node.getDatabase(), "a closed node opens again on demand");
    }

    @Test
    void unknownConnectionLeavesNoDatabaseAndOtherClassesAreRefused()
    {
        // A URL naming no defined connection gives a node with a null database instead of an
        // exception.
        assertNull(node("h43-no-such-connection").getDatabase());
        // Re-registering the same protocol with a different class is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                     () -> DatabaseEditorNode.registerProtocol(PROTOCOL, ConnectionNode.class));
    }
}
