/*
 * Creates schema h8run with a SQL function twice and registers a descriptor for it once for the
 * whole class, removing both afterwards. The test finds the schema node under the connection's
 * navigator node and obtains the function's node from JdbcNodeFactory by its node URL. It then
 * compares, character for character, the anonymous block that PlSqlRunnerPanel.getCallBlock
 * builds. In that block the parameter and v_Return are declared with the database's type names,
 * the parameter is set to NULL, the call uses named notation and the result is printed.
 */
package oracle.jdevimpl.cm.dt.runner;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.browser.jdbc.JdbcNodeFactory;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode;
import oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder;
import oracle.jdevimpl.IdeTestStart;

/** The run dialog's block for a function of a connection's schema in the navigator: its parameters declared, passed and printed. */
class PlSqlRunBlockTest
{
    private static final String CONN = "h8run";

    @BeforeAll
    static void start() throws Exception
    {
        IdeTestStart.start();
        // twice(n integer) returns n * 2; its integer parameter and result appear as int4 in the
        // expected block.
        TestDb.exec("DROP SCHEMA IF EXISTS h8run CASCADE", "CREATE SCHEMA h8run",
                    "CREATE FUNCTION h8run.twice(n integer) RETURNS integer AS 'SELECT n * 2' LANGUAGE sql");
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
        TestDb.exec("DROP SCHEMA IF EXISTS h8run CASCADE");
    }

    /**
     * Returns the first Node child whose short label equals label.
     */
    private static Node child(Element parent, String label)
    {
        for (Iterator it = parent.getChildren(); it.hasNext();)
        {
            Object o = it.next();
            if (o instanceof Node && label.equals(((Node) o).getShortLabel()))
                return (Node) o;
        }
        // fail throws, so it never returns; its generic return type lets it stand as the method's
        // return value.
        return fail(label + " is not under " + parent);
    }

    @Test
    void blockCallsTheFunctionWithItsParameters() throws Exception
    {
        // The schema's folder is the child labelled h8run under the connection's node.
        SchemaFolder schema = (SchemaFolder) child(ConnectionsProvider.getInstance().getConnectionNode(CONN), "h8run");
        // the database stand-in lists no stored program units: the function's node as the browser makes one
        PlSqlBaseNode twice = (PlSqlBaseNode) JdbcNodeFactory.getNode(schema.getDatabase(),
            CmUtil.getNodeURL(CONN, null, "h8run", "FUNCTION", "twice"));
        // Every newline and two-space indent counts; for example, the call is written as
        // h8run.twice( followed by "n => n" on its own line.
        assertEquals("DECLARE\n  n int4;\n  v_Return int4;\nBEGIN\n  n := NULL;\n\n"
                     + "  v_Return := h8run.twice(\n  n => n\n  );\n"
                     + "  DBMS_OUTPUT.PUT_LINE('v_Return = ' || v_Return);\nEND;\n",
                     PlSqlRunnerPanel.getCallBlock(twice));
    }
}
