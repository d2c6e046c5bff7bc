/*
 * Checks the worksheet's result grid models against a real table. Before each test, setUp rebuilds
 * schema h17edit with emp rows 1 ann, 2 bob and 3 cy, and opens a new connection and Database on
 * it. open builds an EditableResultSetTableModel over emp ordered by id, and rows reads the table
 * back as "id:name" strings to show what was actually committed. The tests cover incremental
 * fetching in ResultSetTableModel, then edit, insert, delete, save and rollback, a failing save, a
 * mixed-case table name and insert-only mode.
 */
package oracle.jdevimpl.cm.dt.controls;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.TestDb;

class ResultGridTest
{
    private Connection conn;
    private Database db;

    @BeforeEach
    void setUp() throws Exception
    {
        // The schema is rebuilt before every test because the tests change emp's rows and expect
        // to start from the same three.
        TestDb.exec("DROP SCHEMA IF EXISTS h17edit CASCADE", "CREATE SCHEMA h17edit",
                    "CREATE TABLE h17edit.emp (id integer PRIMARY KEY, name varchar(20))",
                    "INSERT INTO h17edit.emp VALUES (1, 'ann'), (2, 'bob'), (3, 'cy')");
        conn = TestDb.connect();
        db = new Database("h17edit", conn);
    }

    @AfterEach
    void tearDown() throws Exception
    {
        // Only the connection is closed; the schema stays until the next setUp drops it.
        conn.close();
    }

    private EditableResultSetTableModel open() throws Exception
    {
        // The model is given the statement without ORDER BY, while the result set it reads is
        // ordered by id, so grid rows 0, 1 and 2 hold ids 1, 2 and 3.
        String sql = "SELECT * FROM \"h17edit\".\"emp\"";
        Statement st = conn.createStatement();
        ResultSet rs = st.executeQuery(sql + " ORDER BY id");
        return new EditableResultSetTableModel(conn, rs, sql, db);
    }

    private List<String> rows() throws Exception
    {
        List<String> out = new ArrayList<>();
        try (Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT id, name FROM h17edit.emp ORDER BY id"))
        {
            while (rs.next())
                out.add(rs.getInt(1) + ":" + rs.getString(2));
        }
        return out;
    }

    /** Job: run a query and see its rows (the worksheet's results grid), read as they are shown. */
    @Test
    void queryRowsAreShownAndReadOnDemand() throws Exception
    {
        // generate_series yields 120 rows, more than the model reads at first, so the grid has to
        // fetch the rest on demand.
        ResultSet rs = conn.createStatement().executeQuery("SELECT g AS n, 'row' || g AS label FROM generate_series(1, 120) g");
        ResultSetTableModel m = new ResultSetTableModel(conn, rs, "SELECT ...");
        // The model shows one leading column before the query's two, so label is column 2 and n is
        // column 1.
        assertEquals(3, m.getColumnCount());
        assertEquals("label", m.getColumnName(2));
        // Before everything is read, the count is FETCH_SIZE plus one, and the extra row signals
        // that more rows remain.
        assertEquals(ResultSetTableModel.FETCH_SIZE + 1, m.getRowCount(), "one row more while there are more");
        assertEquals(1, m.getValueAt(0, 0));
        assertEquals("row1", m.getValueAt(0, 2));
        // Reading row 119 makes the model fetch up to the last row. Row 120 is past the end and
        // reads as null, after which the count settles at the true 120.
        assertEquals("row120", m.getValueAt(119, 2));
        assertNull(m.getValueAt(120, 2));
        assertEquals(120, m.getRowCount());
        m.close();
        // Closing the model also closes the result set it was built on.
        assertTrue(rs.isClosed());
    }

    /** Job: edit, add and delete table rows, commit them, and roll unsaved edits back. */
    @Test
    void editRowsCommitAndRollback() throws Exception
    {
        EditableResultSetTableModel m = open();
        assertEquals("h17edit.emp", m.getTableName());
        m.setValueAt("anna", 0, 2);
        // An edited row's leading column shows "*" before its row number, here "*1" for the first
        // row.
        assertEquals("*1", m.getValueAt(0, 0));
        m.markRowDeleted(1, true);
        // addRow(3) inserts a new row at index 3, after the three existing ones. Its id is then
        // set as the string "4".
        m.addRow(3);
        m.setValueAt("4", 3, 1);
        m.setValueAt("dee", 3, 2);
        // save returns 0 when every change is written. The table then loses bob, gets anna's name
        // change and gains 4:dee.
        assertEquals(0, m.save());
        assertEquals(List.of("1:anna", "3:cy", "4:dee"), rows());
        assertFalse(m.isRowChanged(0));
        // The log holds the SQL that the save ran, and it must contain an UPDATE on the quoted
        // table name. The unchecked cast treats the log as a list of strings.
        assertTrue(((List<String>) m.getLog()).stream().anyMatch(s -> s.startsWith("UPDATE \"h17edit\".\"emp\" SET")), m.getLog().toString());

        m.setValueAt("zed", 0, 2);
        m.addRow(0);
        // rollback drops the unsaved name change and the added row, so row 0 reads "anna" again
        // and nothing is marked changed.
        assertEquals(0, m.rollback());
        assertEquals("anna", m.getValueAt(0, 2));
        assertFalse(m.getChanged());
        assertEquals(List.of("1:anna", "3:cy", "4:dee"), rows());
    }

    /** One failing row rolls the whole save back and keeps the edits, with the failing row marked. */
    @Test
    void aFailingRowRollsTheSaveBack() throws Exception
    {
        EditableResultSetTableModel m = open();
        m.setValueAt("changed", 0, 2);
        m.addRow(3);
        m.setValueAt("2", 3, 1);          // duplicate key
        m.setValueAt("dup", 3, 2);
        // With id 2 already present, the insert fails and save reports 1 instead of 0.
        assertEquals(1, m.save());
        assertTrue(m.isRowError(3));
        assertNotNull(m.getErrorMessage(3));
        assertTrue(m.isRowChanged(0), "the edit stays for another try");
        // None of the changes reach the table, including the valid name change to row 0.
        assertEquals(List.of("1:ann", "2:bob", "3:cy"), rows());
        assertTrue(conn.getAutoCommit(), "the connection's own setting is restored");
    }

    /** A mixed-case table's edits are saved to that table, not to the lower-case one beside it. */
    @Test
    void editsOfAMixedCaseTableAreSavedToIt() throws Exception
    {
        // The quoted "Emp" is a different table from the unquoted emp, which PostgreSQL folds to
        // lower case.
        TestDb.exec("CREATE TABLE h17edit.\"Emp\" (id integer PRIMARY KEY, name varchar(20))",
                    "INSERT INTO h17edit.\"Emp\" VALUES (1, 'amy')");
        String sql = "SELECT * FROM \"h17edit\".\"Emp\"";
        ResultSet rs = conn.createStatement().executeQuery(sql);
        EditableResultSetTableModel m = new EditableResultSetTableModel(conn, rs, sql, db);
        m.setValueAt("ada", 0, 2);
        assertEquals(0, m.save());
        try (Statement st = conn.createStatement();
             ResultSet saved = st.executeQuery("SELECT name FROM h17edit.\"Emp\""))
        {
            assertTrue(saved.next());
            assertEquals("ada", saved.getString(1));
        }
        // The lower-case emp keeps its original rows, so the save went only to "Emp".
        assertEquals(List.of("1:ann", "2:bob", "3:cy"), rows());
    }

    @Test
    void insertOnlyGridsEditOnlyNewRows() throws Exception
    {
        EditableResultSetTableModel m = open();
        // In insert-only mode, existing rows are neither editable nor deletable; only added rows
        // are editable, and never in the leading column 0.
        m.setInsertOnly();
        assertFalse(m.isCellEditable(0, 2));
        assertFalse(m.markRowDeleted(0, true));
        m.addRow(3);
        assertTrue(m.isCellEditable(3, 2));
        assertFalse(m.isCellEditable(3, 0));
        m.setValueAt("9", 3, 1);
        m.setValueAt("ina", 3, 2);
        assertEquals(0, m.save());
        assertEquals(List.of("1:ann", "2:bob", "3:cy", "9:ina"), rows());
    }
}
