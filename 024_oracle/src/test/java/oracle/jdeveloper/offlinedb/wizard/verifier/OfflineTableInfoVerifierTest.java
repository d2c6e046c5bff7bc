package oracle.jdeveloper.offlinedb.wizard.verifier;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.TestDb;

/** The offline table page's checks, with the tests' PostgreSQL database as the provider. */
class OfflineTableInfoVerifierTest
{
    private static Connection conn;
    private static Database db;
    private static Schema schema;

    @BeforeAll
    static void setUp() throws Exception
    {
        TestDb.exec("DROP SCHEMA IF EXISTS h56offline CASCADE", "CREATE SCHEMA h56offline",
                    "CREATE TABLE h56offline.\"DEPT\" (id integer)");
        conn = TestDb.connect();
        db = new Database("h56offline", conn);
        schema = db.getSchema("h56offline");
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        conn.close();
    }

    /** A table needs a name free in its schema; keeping its own name is no clash; a schema name may not hold path characters. */
    @Test
    void nameRules() throws Exception
    {
        OfflineTableInfoVerifier v = new OfflineTableInfoVerifier();
        Table dept = new Table("DEPT", schema);
        v.initializeVerifier(db, null, dept);
        assertThrows(TraversalException.class, v::verifyRelation);
        v.initializeVerifier(db, dept, dept);
        v.verifyRelation();
        v.initializeVerifier(db, null, new Table("", schema));
        assertThrows(TraversalException.class, v::verifyRelation);
        v.initializeVerifier(db, null, new Table("EMP", schema));
        v.verifyRelation();
        v.verifySchemaName("hr");
        assertThrows(TraversalException.class, () -> v.verifySchemaName("\"a/b\""));
    }

    /** Constraints match by schema, table and name (or by id), so equal names on two tables differ. */
    @Test
    void constraintsCompareWithinTheirTable()
    {
        Table a = new Table("A", schema);
        Table b = new Table("B", schema);
        Constraint ca = new Constraint("UniqueConstraint", schema, "U1");
        Constraint cb = new Constraint("UniqueConstraint", schema, "U1");
        Constraint ca2 = new Constraint("UniqueConstraint", schema, "U1");
        a.addConstraint(ca);
        b.addConstraint(cb);
        new Table("A", schema).addConstraint(ca2);
        ConstraintComparator cmp = new ConstraintComparator();
        assertNotEquals(0, cmp.compare(ca, cb));
        assertEquals(0, cmp.compare(ca, ca2));
    }

    /** A table moved to another schema needs a name free there. */
    @Test
    void aTableMovedToAnotherSchemaNeedsAFreeNameThere() throws Exception
    {
        OfflineTableInfoVerifier v = new OfflineTableInfoVerifier();
        v.initializeVerifier(db, new Table("DEPT", new Schema("h56other")), new Table("DEPT", schema));
        assertThrows(TraversalException.class, v::verifyRelation);
    }
}
