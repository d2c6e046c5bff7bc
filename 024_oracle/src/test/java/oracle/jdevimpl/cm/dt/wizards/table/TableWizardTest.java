/*
 * Drives the create-table wizard against a PostgreSQL schema that is rebuilt once for the class,
 * and checks both the panels it builds and what reaches the database. setUp drops and recreates
 * the schema with a dept table whose primary key a foreign key can point at. It then opens one
 * connection, which every test shares and tearDown closes. The wizard tests move between pages
 * with setSelectedIndex, fill the panels' Swing fields and lists directly, and press buttons that
 * the recursive button helper finds by their text. Results are read back through the
 * OracleDatabase model, and in the first test also through JDBC metadata.
 */
package oracle.jdevimpl.cm.dt.wizards.table;

import static oracle.jdevimpl.Components.find;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;
import oracle.ide.wizard.FSMWizard;
import oracle.javatools.db.Index;
import oracle.javatools.db.Table;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ui.table.ColumnInfoPanel;
import oracle.jdeveloper.cm.dt.ui.table.FKConstraintsPanel;
import oracle.jdeveloper.cm.dt.ui.table.FKPanel;
import oracle.jdeveloper.cm.dt.ui.table.IndexPanel;
import oracle.jdeveloper.cm.dt.ui.table.PKConstraintPanel;
import oracle.jdeveloper.cm.dt.ui.table.TableInfoPanel;
import oracle.jdeveloper.cm.dt.wizard.SchemaObjectFinishPanel;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/** The create-table wizard, page by page, against the tests' PostgreSQL database. */
class TableWizardTest
{
    /**
     * Shared by every test; opened once in setUp and closed only in tearDown, so it must stay open
     * between tests.
     */
    private static Connection conn;
    private static OracleDatabase db;

    @BeforeAll
    static void setUp() throws Exception
    {
        // Dropping with CASCADE first gives each run an empty schema, even if an earlier run left
        // EMP or BROKEN behind; dept gets a primary key so the wizard's foreign key has a key to
        // reference.
        TestDb.exec("DROP SCHEMA IF EXISTS h56wiz CASCADE", "CREATE SCHEMA h56wiz",
                    "CREATE TABLE h56wiz.dept (id integer PRIMARY KEY)");
        conn = TestDb.connect();
        // Makes h56wiz the connection's current schema, so unqualified names on this connection
        // resolve there.
        conn.setSchema("h56wiz");
        db = new OracleDatabase("h56wiz", conn);
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        conn.close();
    }

    /**
     * Depth-first search of the component tree for the first JButton whose text equals the given
     * text exactly, case included; it returns null when nothing matches, and the callers then fail
     * on doClick.
     */
    private static JButton button(Container c, String text)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof JButton && text.equals(((JButton) child).getText()))
                return (JButton) child;
            // A JButton is itself a Container, so a button whose text doesn't match is searched as
            // well; a null result from a child moves on to the next sibling rather than ending the
            // search.
            if (child instanceof Container)
            {
                JButton b = button((Container) child, text);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    /** Job: name a table, give it columns, a primary key, a foreign key and an index; Finish creates it. */
    @Test
    void wizardCreatesTableInDatabase() throws Exception
    {
        OracleTableWizardLauncher launcher = new OracleTableWizardLauncher(new Context(), db);
        // The launcher must already hold a Schema entry named h56wiz before any page is shown.
        assertEquals("h56wiz", ((oracle.javatools.db.Schema) launcher.find("Schema")).getName());
        FSMWizard wiz = launcher.createWizard();
        // welcome, table, columns, primary key, unique, foreign keys, checks, indexes, storage, finish
        assertEquals(10, wiz.getPageCount());

        // Pages are indexed from 0 in the order the comment above lists them; each page is
        // selected before its panel is fetched and filled.
        wiz.setSelectedIndex(1);
        TableInfoPanel info = (TableInfoPanel) wiz.getTraversable(1);
        // The name is typed in upper case; the finish SQL later shows it quoted as "EMP", so the
        // case is kept.
        find(info, javax.swing.JTextField.class).setText("EMP");

        wiz.setSelectedIndex(2);
        ColumnInfoPanel cols = (ColumnInfoPanel) wiz.getTraversable(2);
        DefaultTableModel model = (DefaultTableModel) find(cols, javax.swing.JTable.class).getModel();
        // Each row holds a name, a type and a Boolean; ID is row 0 and DEPT is row 1, and the key,
        // foreign key and index pages below select by these positions.
        model.addRow(new Object[] { "ID", "int4", Boolean.TRUE });
        model.addRow(new Object[] { "DEPT", "int4", Boolean.FALSE });

        wiz.setSelectedIndex(3);
        PKConstraintPanel pk = (PKConstraintPanel) wiz.getTraversable(3);
        // Position 0 is ID, so ID becomes the primary key.
        pk.getColumnsPanel().getColumnList().setSelectedIndex(0);

        // Page 4, the unique page, is skipped, so no unique constraint is added.
        wiz.setSelectedIndex(5);
        FKConstraintsPanel fks = (FKConstraintsPanel) wiz.getTraversable(5);
        button(fks, "Add").doClick();
        // Pressing Add creates a new foreign key, and the panel shows it as its detail, which is
        // filled next.
        FKPanel fk = (FKPanel) fks.getDetail();
        fk.getLocalColumns().getColumnList().setSelectedIndex(1);
        // The referenced table is written schema-qualified and in lower case, matching dept as it
        // was created without quotes.
        fk.getReferencedTableField().setText("h56wiz.dept");

        wiz.setSelectedIndex(7);
        IndexPanel ix = (IndexPanel) wiz.getTraversable(7);
        ix.getAddButton().doClick();
        // The new index takes position 1, the DEPT column.
        ix.getColumnList().setSelectedIndex(1);

        wiz.setSelectedIndex(9);
        // The finish page's SQL is read before Finish: the new table's name comes out quoted,
        // while the referenced table keeps the unquoted form that was typed.
        String sql = ((SchemaObjectFinishPanel) wiz.getTraversable(9)).getSQL();
        assertTrue(sql.startsWith("CREATE TABLE h56wiz.\"EMP\""), sql);
        assertTrue(sql.contains("FOREIGN KEY (\"DEPT\") REFERENCES h56wiz.dept"), sql);

        button(wiz, "Finish").doClick();
        assertTrue(wiz.isFinished());
        // EMP is looked up in the same case it was created with.
        Table emp = (Table) db.getObject("TABLE", db.getSchema("h56wiz"), "EMP");
        assertNotNull(emp);
        assertEquals(2, emp.getColumns().length);
        assertEquals(java.util.List.of("ID"), java.util.List.of(emp.getPrimaryKeyColumns()));
        assertEquals(1, emp.getIndexes().length - 1); // the key's index and the one added
        // getImportedKeys asks the database itself for the foreign key; PostgreSQL reports the
        // referenced table under its stored, lower-case name.
        try (ResultSet rs = conn.getMetaData().getImportedKeys(null, "h56wiz", "EMP"))
        {
            assertTrue(rs.next());
            assertEquals("dept", rs.getString("PKTABLE_NAME"));
        }
    }

    /** An index added after an earlier one was removed gets a name that no index in the list has. */
    @Test
    void indexAddedAfterARemovalGetsAFreeName() throws Exception
    {
        // The panel is used without a wizard: onEntry reads the table it works on from the context
        // under the key NewObject.
        IndexPanel ix = new IndexPanel();
        TraversableContext tc = new TraversableContext();
        tc.put("NewObject", new Table("EMP", db.getSchema("h56wiz")));
        ix.onEntry(tc);
        ix.getAddButton().doClick();
        ix.getAddButton().doClick();
        // Two indexes are added, the first is removed and a third is added, so the list holds the
        // survivor and the newcomer, whose names must differ.
        ix.getIndexList().setSelectedIndex(0);
        // The remove button is found by its text, which is the localized remove-tooltip string.
        button(ix, CmWizardsArb.getString(CmWizardsArb.INDEX_PANEL_TOOLTIP_REMOVE)).doClick();
        ix.getAddButton().doClick();
        javax.swing.ListModel m = ix.getIndexList().getModel();
        assertNotEquals(((Index) m.getElementAt(0)).getName(), ((Index) m.getElementAt(1)).getName());
    }

    /** A page that refuses its values keeps the wizard on it: a table needs at least one column. */
    @Test
    void columnsPageRefusesEmptyTable() throws Exception
    {
        OracleTableWizardLauncher launcher = new OracleTableWizardLauncher(new Context(), db);
        FSMWizard wiz = launcher.createWizard();
        // The columns page is entered with no rows, so moving on to page 3 must fail its check and
        // leave page 2 selected.
        wiz.setSelectedIndex(2);
        wiz.setSelectedIndex(3);
        assertSame(wiz.getPageAt(2), wiz.getSelectedPage());
    }

    /** The database refusing the statement fails the commit: the wizard stays open, nothing is left behind. */
    @Test
    void failedCreateKeepsWizardOpen() throws Exception
    {
        OracleTableWizardLauncher launcher = new OracleTableWizardLauncher(new Context(), db);
        // The launcher creates the new table object before the wizard exists; filling it here
        // means the wizard's earlier pages are never needed.
        Table t = (Table) launcher.find("NewObject");
        t.setName("BROKEN");
        t.addColumn(new oracle.javatools.db.Column("X", "int4", false));
        oracle.javatools.db.Constraint fk = new oracle.javatools.db.Constraint("FKConstraint", t.getSchema(), "BROKEN_FK");
        fk.addColumnName("X");
        // The foreign key names a table that doesn't exist, so the database rejects the CREATE
        // statement on Finish.
        fk.setReferencedTableName("h56wiz.nosuchtable");
        t.addConstraint(fk);
        FSMWizard wiz = launcher.createWizard();
        wiz.setSelectedIndex(9);
        button(wiz, "Finish").doClick();
        assertFalse(wiz.isFinished());
        // Finding no table BROKEN shows that the refused statement left nothing behind.
        assertNull(db.getObject("TABLE", db.getSchema("h56wiz"), "BROKEN"));
    }
}
