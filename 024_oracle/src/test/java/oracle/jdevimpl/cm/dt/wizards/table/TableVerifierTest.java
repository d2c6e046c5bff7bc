package oracle.jdevimpl.cm.dt.wizards.table;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Column;
import oracle.javatools.db.Index;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.db.ora.OracleStorageProperties;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractIndexInfoVerifier;

/** The table wizard's checks of a new table, against the tests' PostgreSQL database. */
class TableVerifierTest
{
    private static Connection conn;
    private static OracleDatabase db;
    private static Schema schema;

    @BeforeAll
    static void setUp() throws Exception
    {
        TestDb.exec("DROP SCHEMA IF EXISTS h56verify CASCADE", "CREATE SCHEMA h56verify",
                    "CREATE TABLE h56verify.\"DEPT\" (id integer)");
        conn = TestDb.connect();
        db = new OracleDatabase("h56verify", conn);
        schema = db.getSchema("h56verify");
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        conn.close();
    }

    private static Table table(String name)
    {
        Table t = new Table(name, schema);
        t.addColumn(new Column("ID", "integer", true));
        return t;
    }

    /** Job step: the table page refuses a missing schema and a name already taken, and takes a free one. */
    @Test
    void tableInfoNeedsSchemaAndFreeName() throws Exception
    {
        CreationTableInfoVerifier v = new CreationTableInfoVerifier();
        v.initializeVerifier(db, null, table("DEPT"));
        TraversalException taken = assertThrows(TraversalException.class, v::verifyObject);
        assertTrue(taken.getMessage().contains("DEPT"), taken.getMessage());

        v.initializeVerifier(db, null, new Table("EMP", null));
        assertThrows(TraversalException.class, v::verifyObject);

        assertEquals("DEPT1", db.getUniqueName("TABLE", schema, "DEPT"));
        v.initializeVerifier(db, null, table("EMP"));
        v.verifyObject();
    }

    /** Storage percentages outside 0..99, or adding up past 100, are refused; unset values pass. */
    @Test
    void storagePercentagesAreBounded() throws Exception
    {
        Table t = table("EMP");
        OracleStorageProperties props = new OracleStorageProperties();
        t.setProperty("OracleStorageProperties", props);
        CreationStorageInfoVerifier v = new CreationStorageInfoVerifier();
        v.initializeVerifier(db, null, t);
        v.verifyRelation();
        props.setPercentFree(Integer.valueOf(60));
        props.setPercentUsed(Integer.valueOf(50));
        assertThrows(TraversalException.class, v::verifyRelation);
        props.setPercentUsed(Integer.valueOf(40));
        v.verifyRelation();
        props.setMaxtrans(Integer.valueOf(256));
        assertThrows(TraversalException.class, v::verifyRelation);
    }

    /** A renamed table is checked for a legal, free name; an unchanged one is not checked at all. */
    @Test
    void editedTableNameIsChecked() throws Exception
    {
        EditTableInfoVerifier v = new EditTableInfoVerifier();
        Table dept = table("DEPT");
        v.initializeVerifier(db, dept, dept);
        v.verifyRelation();
        v.initializeVerifier(db, dept, table("1bad"));
        assertThrows(TraversalException.class, v::verifyRelation);
        assertFalse(v.canChangeName());
    }

    /** An index over a column the table lacks is refused, as is a column of a type the database doesn't know. */
    @Test
    void indexAndColumnGoThroughTheDatabaseModel() throws Exception
    {
        Table t = table("EMP");
        Index ix = new Index(schema, "EMP_X", false);
        ix.addColumnName("NOPE");
        t.addIndex(ix);
        AbstractIndexInfoVerifier iv = new AbstractIndexInfoVerifier();
        iv.initializeVerifier(db, null, t);
        assertThrows(TraversalException.class, iv::verifyRelation);
        assertTrue(iv.canAddIndexes());

        CreationTableInfoVerifier tv = new CreationTableInfoVerifier();
        Table bad = table("EMP");
        bad.addColumn(new Column("X", "nosuchtype", false));
        tv.initializeVerifier(db, null, bad);
        tv.verifyObject(); // the table page checks name and schema only
        assertThrows(oracle.javatools.db.ValidationException.class, () -> db.validateObject(null, bad));
    }
}
