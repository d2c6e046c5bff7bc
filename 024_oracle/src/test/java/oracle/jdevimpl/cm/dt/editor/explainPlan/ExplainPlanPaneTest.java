/*
 * Checks that ExplainPlanPane turns PostgreSQL's plan for a statement into a tree. plan recreates
 * two empty tables, gives the pane a new connection and the statement, and returns the root of the
 * JTree shown in the pane's viewport. In that tree, operations nest under the operation that reads
 * them, and detail lines such as filters are children too.
 */
package oracle.jdevimpl.cm.dt.editor.explainPlan;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;

import oracle.jdeveloper.cm.TestDb;

/** The worksheet's plan pane: the plan PostgreSQL makes for a statement, as a tree. */
class ExplainPlanPaneTest
{
    /**
     * The schema is rebuilt on every call, so each plan is made against the same empty tables. The
     * root is read before the try block closes the connection.
     */
    private static TreeNode plan(String statement) throws Exception
    {
        TestDb.exec("DROP SCHEMA IF EXISTS h43plan CASCADE", "CREATE SCHEMA h43plan",
                    "CREATE TABLE h43plan.emp (id integer, dept integer, name varchar(20))",
                    "CREATE TABLE h43plan.dept (id integer, name varchar(20))");
        try (Connection c = TestDb.connect())
        {
            ExplainPlanPane pane = new ExplainPlanPane();
            pane.setConnection(c);
            pane.setStatement(statement);
            return (TreeNode) ((JTree) pane.getViewport().getView()).getModel().getRoot();
        }
    }

    @Test
    void planOperationsNestUnderTheOperationReadingThemWithTheirDetails() throws Exception
    {
        TreeNode scan = plan("SELECT * FROM h43plan.emp WHERE id = 1");
        assertTrue(scan.toString().startsWith("Seq Scan on emp"), scan.toString());
        // The scan's first child is its filter detail line, not a further operation.
        assertEquals("Filter: (id = 1)", scan.getChildAt(0).toString());

        TreeNode join = plan("SELECT * FROM h43plan.emp e JOIN h43plan.dept d ON d.id = e.dept");
        assertTrue(join.toString().contains("Join") || join.toString().startsWith("Nested Loop"), join.toString());
        int operations = 0;
        for (int i = 0; i < join.getChildCount(); i++)
            if (!join.getChildAt(i).toString().contains(":"))
                operations++;
        assertEquals(2, operations, "a join reads from two operations");
    }

    @Test
    void refusedStatementShowsTheDatabasesMessage() throws Exception
    {
        TreeNode root = plan("SELECT * FROM h43plan.no_such_table");
        assertTrue(root.toString().contains("no_such_table"), root.toString());
        // For a statement the database refuses, the root holds the error message, which names the
        // missing table, and has no children.
        assertEquals(0, root.getChildCount());
    }
}
