/*
 * Drives the JDBC browser nodes against a schema built once for the class: two tables, an index on
 * emp and a view. One shared descriptor and one Database serve all tests, and AfterAll removes the
 * descriptor. Folders and nodes are made from CmUtil URLs that carry the connection, schema,
 * object type and name. Their contents are read through getChildren and compared by getShortLabel.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.model.NodeFactory;
import oracle.javatools.db.Column;
import oracle.javatools.db.Database;
import oracle.javatools.db.Index;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.browser.JdbcNodeOverlayClient;

class SchemaBrowserTest
{
    private static final String CONN = "h35browse";
    /**
     * Set once in setUp and shared by every test through the shared manager's descriptor.
     */
    private static Database db;

    @BeforeAll
    static void setUp() throws Exception
    {
        TestDb.exec("DROP SCHEMA IF EXISTS h35browse CASCADE", "CREATE SCHEMA h35browse",
                    "CREATE TABLE h35browse.dept (id integer PRIMARY KEY, name varchar(20) NOT NULL, note text)",
                    "CREATE TABLE h35browse.emp (id integer PRIMARY KEY, dept integer)",
                    "CREATE INDEX emp_dept ON h35browse.emp (dept)",
                    "CREATE VIEW h35browse.dept_names AS SELECT name FROM h35browse.dept");
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
        db = DatabaseFactory.createDatabase(CONN);
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }

    /**
     * Copies the iterator into a list so the children can be indexed and labelled more than once.
     */
    private static List<Object> children(oracle.ide.model.Element e)
    {
        List<Object> out = new ArrayList<>();
        for (Iterator i = e.getChildren(); i.hasNext(); )
            out.add(i.next());
        return out;
    }

    private static List<String> labels(List<Object> nodes)
    {
        List<String> out = new ArrayList<>();
        for (Object o : nodes)
            out.add(((oracle.ide.model.Node) o).getShortLabel());
        return out;
    }

    /** Job: browse a schema's folders down to a table and list its columns. */
    @Test
    void schemaFolderListsTablesAndTheirColumns()
    {
        SchemaFolder schema = new SchemaFolder(CmUtil.getSchemaURL(CONN, null, "h35browse"), db);
        assertEquals("h35browse", schema.getName());

        OCBBaseFolder tables = schema.getNodeByType("TABLE");
        assertNotNull(tables);
        // The TABLE folder found by type is also one of the schema's listed children.
        assertTrue(labels(children(schema)).contains(tables.getShortLabel()));

        List<Object> nodes = children(tables);
        // Tables are listed by name, dept before emp, so index 0 is dept.
        assertEquals(List.of("dept", "emp"), labels(nodes));
        TableNode dept = (TableNode) nodes.get(0);
        assertEquals(CONN, CmUtil.getConnName(dept.getURL()));
        Column[] cols = dept.getTable().getColumns();
        assertEquals(List.of("id", "name", "note"), List.of(cols[0].getName(), cols[1].getName(), cols[2].getName()));
        assertTrue(cols[1].isNotNull());

        List<Object> views = children(schema.getNodeByType("VIEW"));
        assertEquals(List.of("dept_names"), labels(views));
        assertTrue(views.get(0) instanceof ViewNode);
    }

    /** A table node made from its URL alone reads its table, with the indexes, when it opens. */
    @Test
    void tableNodeFromUrlReadsTableAndIndexesOnOpen() throws Exception
    {
        URL url = CmUtil.getNodeURL(CONN, null, "h35browse", "TABLE", "emp");
        assertEquals("TABLE", CmUtil.getDbObjectType(url));
        assertEquals("emp", CmUtil.getName(url));
        // Drops any cached node, so the node is made from the URL now and has not read its table
        // yet.
        NodeFactory.uncache(url);
        TableNode emp = (TableNode) JdbcNodeFactory.getNode(db, url);
        assertNull(emp.getTable(), "not read before the node opens");
        List<String> indexes = new ArrayList<>();
        // getIndicies opens the node, which reads the table with its indexes; afterwards getTable
        // returns emp with its two columns.
        for (Index i : emp.getIndicies())
            indexes.add(i.getName());
        assertTrue(indexes.contains("emp_dept"), indexes.toString());
        assertEquals(2, emp.getTable().getColumns().length);
    }

    /** A name filter narrows the folder once it is listed again and marks its icon; "%" counts as no filter. */
    @Test
    void objectFilterNarrowsTheListing()
    {
        ObjectFolder tables = (ObjectFolder) JdbcNodeFactory.getFolder(
            CmUtil.getFolderURL(CONN, null, "h35browse", "TABLE"), db, null);
        // "%" matches every name and counts as no filter: isFiltered is false and the overlay
        // tracker has no icon for the folder.
        tables.setFilter(new ObjectFilter("%"));
        assertFalse(tables.isFiltered());
        assertNull(JdbcNodeOverlayClient.getTracker().getOverlay(tables));
        tables.setFilter(new ObjectFilter("em%"));
        assertTrue(tables.isFiltered());
        assertNotNull(JdbcNodeOverlayClient.getTracker().getOverlay(tables), "a filtered folder is marked");
        // Closing the folder forces the next getChildren to list again, now with the "em%" filter,
        // leaving only emp.
        tables.close();
        assertEquals(List.of("emp"), labels(children(tables)));
        // with the IDE started the connection options keep a folder's filter: clear it for the other tests
        tables.setFilter(null);
    }
}
