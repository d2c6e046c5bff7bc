/*
 * Opens TabbedOracleTableLauncher on tables of schema h56edit without a display and reaches the
 * column grid through columns(). The tests edit the grid's model directly and drive the tabs'
 * onExit and onEntry by hand, then commit. columnNames reads the table back from the database,
 * marking NOT NULL columns with "!". The connection and schema are shared by all tests and closed
 * in tearDown.
 */
package oracle.jdevimpl.cm.dt.wizards.table;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.panels.Traversable;
import oracle.javatools.db.Column;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ui.TabbedDialogLauncher;
import oracle.jdeveloper.cm.dt.ui.table.ColumnInfoPanel;

/** The tabbed table dialog changing an existing table, against the tests' PostgreSQL database. */
class TableEditDialogTest
{
    /**
     * Shared by all tests and closed once in tearDown.
     */
    private static Connection conn;
    private static OracleDatabase db;
    private static Schema schema;

    @BeforeAll
    static void setUp() throws Exception
    {
        TestDb.exec("DROP SCHEMA IF EXISTS h56edit CASCADE", "CREATE SCHEMA h56edit",
                    "CREATE TABLE h56edit.emp (id integer PRIMARY KEY, name varchar(10), note text)");
        conn = TestDb.connect();
        db = new OracleDatabase("h56edit", conn);
        schema = db.getSchema("h56edit");
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        conn.close();
    }

    /**
     * Returns the model of the JTable in the first JScrollPane of the first ColumnInfoPanel tab,
     * cast to DefaultTableModel, and throws AssertionError when there is no such tab.
     */
    private static DefaultTableModel columns(Traversable[] tabs)
    {
        for (Traversable t : tabs)
            if (t instanceof ColumnInfoPanel)
                for (java.awt.Component c : ((ColumnInfoPanel) t).getComponents())
                    if (c instanceof javax.swing.JScrollPane)
                        return (DefaultTableModel) ((JTable) ((javax.swing.JScrollPane) c).getViewport().getView()).getModel();
        throw new AssertionError("no column page");
    }

    private static List<String> columnNames() throws Exception
    {
        List<String> names = new ArrayList<>();
        for (Column c : ((Table) db.getObject("TABLE", schema, "emp")).getColumns())
            names.add(c.getName() + (c.isNotNull() ? "!" : ""));
        return names;
    }

    /** Job: edit a table: drop a column, add one, make one NOT NULL; the SQL tab shows it and OK runs it. */
    @Test
    void editingTableAltersIt() throws Exception
    {
        Table emp = (Table) db.getObject("TABLE", schema, "emp");
        TabbedOracleTableLauncher launcher = new TabbedOracleTableLauncher(db, schema);
        // editObject returns false without a display, but the tabs are still built and can be
        // driven below.
        assertFalse(launcher.editObject(emp)); // no dialog without a display: the tabs are driven here
        Traversable[] tabs = launcher.getTabs();
        DefaultTableModel cols = columns(tabs);
        // Rows 0 to 2 are id, name and note; removing row 2 drops note, and setting column 2 of
        // row 1 to TRUE makes name NOT NULL.
        assertEquals(3, cols.getRowCount());
        cols.removeRow(2);
        cols.setValueAt(Boolean.TRUE, 1, 2);
        cols.addRow(new Object[] { "hired", "date", Boolean.FALSE });

        // The first tab's onExit runs before the SQL tab's onEntry, so the generated SQL includes
        // the grid edits; the SQL tab is the last tab.
        tabs[0].onExit(launcher);
        TabbedDialogLauncher.EditSQLTab sql = (TabbedDialogLauncher.EditSQLTab) tabs[tabs.length - 1];
        sql.onEntry(launcher);
        assertTrue(sql.getSQL().contains("DROP COLUMN note"), sql.getSQL());
        assertTrue(sql.getSQL().contains("ALTER COLUMN name SET NOT NULL"), sql.getSQL());

        assertTrue(launcher.commit());
        // hired is appended after the existing columns and stays nullable.
        assertEquals(List.of("id!", "name!", "hired"), columnNames());
    }

    /** An existing column keeps its type: the column page refuses the change and nothing runs. */
    @Test
    void changingColumnTypeIsRefused() throws Exception
    {
        TestDb.exec("CREATE TABLE h56edit.dept (id integer, label text)");
        Table dept = (Table) db.getObject("TABLE", schema, "dept");
        TabbedOracleTableLauncher launcher = new TabbedOracleTableLauncher(db, schema);
        launcher.editObject(dept);
        DefaultTableModel cols = columns(launcher.getTabs());
        // Column 1 holds the type; row 0 is id, which the database reports as int4.
        cols.setValueAt("int8", 0, 1);
        assertFalse(launcher.commit());
        // The type read back from the database is unchanged.
        assertEquals("int4", ((Table) db.getObject("TABLE", schema, "dept")).getColumn("id").getTypeName());
    }

    /** Edits not confirmed with OK leave the table as it was. */
    @Test
    void unconfirmedEditsLeaveTheTableAsItWas() throws Exception
    {
        TestDb.exec("CREATE TABLE h56edit.loc (id integer, city text)");
        Table loc = (Table) db.getObject("TABLE", schema, "loc");
        TabbedOracleTableLauncher launcher = new TabbedOracleTableLauncher(db, schema);
        launcher.editObject(loc);
        Traversable[] tabs = launcher.getTabs();
        // The row is added and the tab is left without any commit.
        columns(tabs).addRow(new Object[] { "zip", "text", Boolean.FALSE });
        tabs[0].onExit(launcher);
        assertEquals(2, loc.getColumns().length);
    }
}
