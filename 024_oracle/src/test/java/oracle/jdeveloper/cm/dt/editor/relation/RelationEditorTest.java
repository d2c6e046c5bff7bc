package oracle.jdeveloper.cm.dt.editor.relation;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.NodeFactory;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.browser.jdbc.JdbcNodeFactory;
import oracle.jdeveloper.cm.dt.browser.jdbc.TableNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.cm.dt.controls.ResultSetTable;

class RelationEditorTest
{
    private static final String CONN = "h35edit";
    private TableNode node;
    private Editor editor;

    @BeforeEach
    void setUp() throws Exception
    {
        // the IDE start loads the stored connections (closing open ones): it comes first
        IdeTestStart.start();
        TestDb.exec("DROP SCHEMA IF EXISTS h35edit CASCADE", "CREATE SCHEMA h35edit",
                    "CREATE TABLE h35edit.emp (id integer PRIMARY KEY, name varchar(20))",
                    "INSERT INTO h35edit.emp VALUES (1, 'ann'), (2, 'bob')");
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
        Database db = DatabaseFactory.createDatabase(CONN);
        URL url = CmUtil.getNodeURL(CONN, null, "h35edit", "TABLE", "emp");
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

    private Editor open(Class editorClass)
    {
        editor = EditorManager.getEditorManager().openEditorInFrame(editorClass, new Context(node));
        return editor;
    }

    /** Job: a table node opens in the data editor (the add-in's editor), rows are added, edited, deleted and committed. */
    @Test
    void dataEditorEditsAndCommitsRows() throws Exception
    {
        assertNotNull(EditorManager.getEditorManager().findDefaultEditorAddin(node),
                      "the relation editors are registered for table nodes");
        EditorAddin addin = (EditorAddin) IdeTestStart.start().getAddins().stream()
            .filter(a -> a instanceof RelationDataEditorAddin).findFirst().orElseThrow();
        RelationDataEditor ed = (RelationDataEditor) open(addin.getEditorClass());
        ResultSetTable grid = ed.getTable();
        assertTrue(ed.isValid());
        assertEquals("ann", grid.getValueAt(0, 2));
        assertFalse(ed.getChanged());

        ed.insertRow();
        assertTrue(ed.getChanged());
        grid.setValueAt("3", 0, 1);
        grid.setValueAt("cy", 0, 2);
        grid.setValueAt("bea", 2, 2);
        grid.getSelectionModel().setSelectionInterval(1, 1);
        assertTrue(ed.validSelection());
        ed.deleteRow();
        ed.saveChanges();
        assertEquals(List.of("2:bea", "3:cy"), rows());
        assertFalse(ed.getChanged());
    }

    /** Changes rolled back never reach the table; a refresh reads the rows again. */
    @Test
    void rollbackDropsChanges() throws Exception
    {
        RelationDataEditor ed = (RelationDataEditor) open(RelationDataEditor.class);
        ResultSetTable grid = ed.getTable();
        grid.setValueAt("zed", 0, 2);
        ed.insertRow();
        ed.rollbackChanges();
        assertFalse(ed.getChanged());
        assertEquals(List.of("1:ann", "2:bob"), rows());
        TestDb.exec("INSERT INTO h35edit.emp VALUES (5, 'eve')");
        assertTrue(ed.canRefreshView());
        ed.refreshView();
        assertEquals("eve", ed.getTable().getValueAt(2, 2));
    }

    /** A failing row is reported and nothing is saved. */
    @Test
    void failingSaveKeepsTheChanges() throws Exception
    {
        RelationDataEditor ed = (RelationDataEditor) open(RelationDataEditor.class);
        ed.insertRow();
        ed.getTable().setValueAt("2", 0, 1);   // duplicate key
        ed.saveChanges();
        assertTrue(ed.getTable().isRowError(0));
        assertTrue(ed.getChanged());
        assertEquals(List.of("1:ann", "2:bob"), rows());
    }

    /** The structure editor lists the table's columns: key mark, name, type, nullability. */
    @Test
    void structureEditorListsColumns()
    {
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
