/*
 * Checks the sequence viewer and the sequence structure view on a schema holding a single
 * sequence. The static setup starts the IDE first, then creates the sequence, registers a
 * connection and opens a shared Database. Each test builds its own SchemaFolder and takes the one
 * SequenceNode from its SEQUENCE folder. The first test opens the node's default editor, reads
 * column 1 of its table, draws two values from the sequence and refreshes. The second test reads
 * the labels the SequenceExplorer lists under its root.
 */
package oracle.jdevimpl.cm.dt.editor.seq;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.Context;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.browser.jdbc.OCBBaseFolder;
import oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder;
import oracle.jdeveloper.cm.dt.browser.jdbc.SequenceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.cm.dt.explorer.sequence.SequenceExplorer;

class SeqEditorTest
{
    private static final String CONN = "h35seq";
    private static Database db;

    @BeforeAll
    static void setUp() throws Exception
    {
        // the IDE start loads the stored connections (closing open ones): it comes first
        IdeTestStart.start();
        // The sequence starts at 10, increments by 5 and stops at 1000. No minimum is given, so
        // the database uses its default.
        TestDb.exec("DROP SCHEMA IF EXISTS h35seq CASCADE", "CREATE SCHEMA h35seq",
                    "CREATE SEQUENCE h35seq.ids START WITH 10 INCREMENT BY 5 MAXVALUE 1000");
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
        db = DatabaseFactory.createDatabase(CONN);
    }

    @AfterAll
    static void tearDown()
    {
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }

    /**
     * Returns one column's cells as strings; a null cell becomes "null".
     */
    private static List<String> column(JTable t, int col)
    {
        List<String> out = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++)
            out.add(String.valueOf(t.getValueAt(r, col)));
        return out;
    }

    /** Job: a schema's sequence is browsed and opens in the sequence viewer, which shows its settings and, on refresh, its last value. */
    @Test
    void sequenceOpensInTheViewerAndRefreshes() throws Exception
    {
        SchemaFolder schema = new SchemaFolder(CmUtil.getSchemaURL(CONN, null, "h35seq"), db);
        OCBBaseFolder folder = schema.getNodeByType("SEQUENCE");
        Iterator it = folder.getChildren();
        SequenceNode node = (SequenceNode) it.next();
        // The schema holds exactly one sequence.
        assertFalse(it.hasNext());
        assertEquals("ids", node.getShortLabel());
        assertEquals(Long.valueOf(5), node.getSequence().getIncrementBy());

        // The IDE's editor manager must choose the sequence add-in as the default editor for this
        // node.
        EditorAddin addin = EditorManager.getEditorManager().findDefaultEditorAddin(node);
        assertInstanceOf(SeqEditorAddin.class, addin);
        SeqEditor ed = (SeqEditor) EditorManager.getEditorManager().openEditorInFrame(addin.getEditorClass(), new Context(node));
        try
        {
            JTable table = (JTable) ed.getDefaultFocusComponent();
            List<String> values = column(table, 1);
            // The sixth value is empty because nothing has drawn from the sequence yet; refresh
            // later fills it with the last value.
            assertEquals(List.of("1", "1000", "5", "false", "1", ""), values);

            // The first nextval returns the start, 10, and the second returns 10 + 5 = 15, so the
            // last value becomes 15.
            TestDb.exec("SELECT nextval('h35seq.ids')", "SELECT nextval('h35seq.ids')");
            ed.refreshView();
            // The table is fetched from the editor again after the refresh rather than reused from
            // before it.
            assertEquals("15", column((JTable) ed.getDefaultFocusComponent(), 1).get(5));
        }
        finally
        {
            // The editor is closed in finally, so a failed assertion still closes it.
            EditorManager.getEditorManager().closeEditor(ed);
        }
    }

    /** The sequence's structure view lists its settings; those it does not have are left out. */
    @Test
    void structureViewListsTheSettings()
    {
        SchemaFolder schema = new SchemaFolder(CmUtil.getSchemaURL(CONN, null, "h35seq"), db);
        SequenceNode node = (SequenceNode) schema.getNodeByType("SEQUENCE").getChildren().next();
        SequenceExplorer explorer = new SequenceExplorer();
        explorer.setContext(new Context(node));
        javax.swing.tree.TreeModel tree = explorer.getTree().getModel();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tree.getChildCount(tree.getRoot()); i++)
            labels.add(String.valueOf(tree.getChild(tree.getRoot(), i)));
        // Start with 10 and the default minimum of 1 appear with the set values. Labels are
        // compared exactly, including the spacing around each colon.
        assertEquals(List.of("Increment : 5", "Start with : 10", "Min value : 1", "Max value : 1000", "Cycle: false",
                             "Cache size : 1"), labels);
    }
}
