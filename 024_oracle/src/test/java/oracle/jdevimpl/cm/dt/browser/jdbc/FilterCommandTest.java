/*
 * Checks the connection browser's Filter command against a database schema that holds two tables
 * and a view. The static setup runs once for the class: it rebuilds the schema, registers a
 * connection descriptor under the same name and opens a shared Database on it. The test builds a
 * SchemaFolder over that Database. It limits the schema's folders to tables with an
 * ObjectTypeFilterPanel, then limits the tables folder's objects with a FilterPanel name pattern.
 * After each step, filterAction reads whether the command is enabled and checked.
 */
package oracle.jdevimpl.cm.dt.browser.jdbc;

import static oracle.jdevimpl.Components.find;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.browser.jdbc.ObjectFolder;
import oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder;
import oracle.jdevimpl.cm.dt.ConnectionCommands;

class FilterCommandTest
{
    /**
     * One string serves as the connection name and as the schema name that the SQL below uses.
     */
    private static final String CONN = "h6filter";
    private static Database db;

    @BeforeAll
    static void setUp() throws Exception
    {
        // The schema is dropped first so a rerun starts from the same state. The view gives the
        // schema a folder besides TABLE, which the type filter must then remove.
        TestDb.exec("DROP SCHEMA IF EXISTS h6filter CASCADE", "CREATE SCHEMA h6filter",
                    "CREATE TABLE h6filter.dept (id integer)", "CREATE TABLE h6filter.emp (id integer)",
                    "CREATE VIEW h6filter.names AS SELECT id FROM h6filter.dept");
        // createDatabase receives only the connection name, so the descriptor is registered under
        // that name before the call.
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
        db = DatabaseFactory.createDatabase(CONN);
    }

    @AfterAll
    static void tearDown()
    {
        // Only the descriptor is removed here; the schema stays in the database until the next
        // setUp drops it.
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }

    /**
     * Returns the short labels of the folder's children in the order its iterator gives them.
     */
    private static List<String> labels(Element folder)
    {
        List<String> out = new ArrayList<>();
        for (Iterator i = folder.getChildren(); i.hasNext(); )
            out.add(((Element) i.next()).getShortLabel());
        return out;
    }

    /**
     * Selects only the given element, lets FilterCommand.updateFilterAction set the shared
     * FILTER_CMD action, and returns {enabled, checked}. Every call overwrites the state left by
     * the previous one.
     */
    private static boolean[] filterAction(Element selected)
    {
        Context ctx = new Context();
        ctx.setSelection(new Element[] { selected });
        IdeAction action = IdeAction.get(ConnectionCommands.FILTER_CMD);
        FilterCommand.updateFilterAction(ctx, action);
        return new boolean[] { action.isEnabled(), action.getState() };
    }

    /**
     * The connection browser's Filter: on for a schema and its folders, checked once a filter is
     * set; the object types picked in the type panel limit the schema's folders, and a name
     * pattern the objects of a folder.
     */
    @Test
    void filtersNarrowTheSchemaAndItsFolders() throws Exception
    {
        SchemaFolder schema = new SchemaFolder(CmUtil.getSchemaURL(CONN, null, "h6filter"), db);
        // With no filter set on a new schema folder, the command is enabled but not checked.
        assertArrayEquals(new boolean[] { true, false }, filterAction(schema));
        String tables = schema.getNodeByType("TABLE").getShortLabel();
        assertTrue(labels(schema).size() > 1);

        ObjectTypeFilterPanel types = new ObjectTypeFilterPanel(schema.getSupportedTypes());
        // The panel starts from the schema's current filter; with none set, it selects every type,
        // as the next assertion checks.
        types.setFilter(schema.getFilter());
        JList list = find(types, JList.class);
        assertEquals(list.getModel().getSize(), list.getSelectedIndices().length, "no filter: all types");
        // setSelectedIndex replaces the list's selection, so after this loop only TABLE is
        // selected.
        for (int i = 0; i < list.getModel().getSize(); i++)
            if ("TABLE".equals(list.getModel().getElementAt(i)))
                list.setSelectedIndex(i);
        schema.setFilter(types.getFilter());
        // The schema is closed before its children are read again, so the labels below reflect the
        // filter just set.
        schema.close();
        assertEquals(List.of(tables), labels(schema));
        assertArrayEquals(new boolean[] { true, true }, filterAction(schema));

        ObjectFolder folder = (ObjectFolder) schema.getNodeByType("TABLE");
        // Both tables are listed; the view belongs to another folder.
        assertEquals(List.of("dept", "emp"), labels(folder));
        FilterPanel names = new FilterPanel();
        names.setFilter(folder.getFilter());
        // In the pattern, % matches any remaining characters, so "d%" keeps dept and drops emp.
        find(names, JTextField.class).setText("d%");
        folder.setFilter(names.getFilter());
        folder.close();
        assertEquals(List.of("dept"), labels(folder));
        assertArrayEquals(new boolean[] { true, true }, filterAction(folder));

        // Clearing the text removes the name filter, so the command goes back to unchecked while
        // staying enabled.
        find(names, JTextField.class).setText("");
        folder.setFilter(names.getFilter());
        assertArrayEquals(new boolean[] { true, false }, filterAction(folder), "an empty pattern lists all");
    }
}
