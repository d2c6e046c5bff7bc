/*
 * Browses a live schema through the shared connection manager and DatabaseFactory. The test
 * recreates a schema holding a table and a view, registers a descriptor, and walks schemas,
 * objects and columns. It removes the descriptor in finally. Dropping the schema with CASCADE
 * first makes every run start from the same tables.
 */
package oracle.jdeveloper.cm.ds.db;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import oracle.javatools.db.Column;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

class BrowseTest
{
    /** Job: browse a named connection's schemas, tables and columns. */
    @Test
    void browseSchemasTablesAndColumns() throws Exception
    {
        TestDb.exec("DROP SCHEMA IF EXISTS h17browse CASCADE", "CREATE SCHEMA h17browse",
                    "CREATE TABLE h17browse.dept (id integer PRIMARY KEY, name varchar(20) NOT NULL, note text)",
                    "CREATE VIEW h17browse.dept_names AS SELECT name FROM h17browse.dept");
        ConnectionManager.getInstance().putConnectionDescriptor("h17browse", TestDb.descriptor("h17browse"));
        try
        {
            Database db = DatabaseFactory.createDatabase("h17browse");
            assertEquals("h17browse", db.getConnectionName());
            // A second createDatabase call for the same name returns the same instance.
            assertSame(db, DatabaseFactory.createDatabase("h17browse"), "one Database per connection name");

            List<String> schemas = new ArrayList<>();
            for (Schema s : db.listSchemas())
                schemas.add(s.getName());
            assertTrue(schemas.containsAll(Arrays.asList("public", "h17browse")), schemas.toString());

            Schema schema = db.getSchema("h17browse");
            // listObjects separates by type: the schema's one table and one view each appear only
            // under their own type.
            assertArrayEquals(new String[] { "dept" }, db.listObjects("TABLE", schema));
            assertArrayEquals(new String[] { "dept_names" }, db.listObjects("VIEW", schema));

            Table dept = (Table) db.getObject("TABLE", schema, "dept");
            Column[] cols = dept.getColumns();
            assertEquals(Arrays.asList("id", "name", "note"),
                         Arrays.asList(cols[0].getName(), cols[1].getName(), cols[2].getName()));
            // The column reports the bare type name varchar, not the declared varchar(20), and NOT
            // NULL shows as isNotNull.
            assertEquals("varchar", cols[1].getTypeName());
            assertTrue(cols[1].isNotNull());
            assertFalse(cols[2].isNotNull());
            // An object that does not exist comes back as null, not an exception.
            assertNull(db.getObject("TABLE", schema, "missing"));
        }
        finally
        {
            ConnectionManager.getInstance().removeConnectionDescriptor("h17browse");
        }
    }
}
