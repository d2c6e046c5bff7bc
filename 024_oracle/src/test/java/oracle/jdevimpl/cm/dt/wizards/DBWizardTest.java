/*
 * Starts the IDE and creates schema h56gallery with view v, then registers a descriptor for it. It
 * also registers a folder for the JDBC connection class whose nodes are DatabaseConnectionNode,
 * and adds the connection to it. The first test checks that TableWizard is unavailable with
 * nothing selected and available with a SchemaFolder selected; every dialog it opens is recorded
 * by a headless user. The second test checks CreateViewVerifier against the existing view v on its
 * own connection.
 */
package oracle.jdevimpl.cm.dt.wizards;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.FSMWizard;
import oracle.javatools.db.Database;
import oracle.javatools.db.View;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.BaseConnections;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.DatabaseConnectionNode;
import oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder;
import oracle.jdeveloper.cm.dt.ui.table.TableInfoPanel;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.cm.dt.wizards.table.TableWizard;
import oracle.jdevimpl.cm.dt.wizards.view.CreateViewVerifier;

/** The gallery's database wizards and the view checks, against the tests' PostgreSQL database. */
class DBWizardTest
{
    private static final String CONN = "h56gallery";

    @BeforeAll
    static void setUp() throws Exception
    {
        IdeTestStart.start();   // DatabaseAddin registers the wizard factory
        // The view v gives the verifier a name that is already in use.
        TestDb.exec("DROP SCHEMA IF EXISTS h56gallery CASCADE", "CREATE SCHEMA h56gallery",
                    "CREATE VIEW h56gallery.v AS SELECT 1 AS one");
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
        // the database connections' folder, as the connection navigator holds it
        String cls = ConnectionManager.getInstance().getConnectionType("JDBC").getConnectionClassName();
        // Anonymous folder: create makes a DatabaseConnectionNode for each connection URL, and the
        // class name matches the JDBC connection type's.
        ConnectionsProvider.getInstance().registerConnectionClass(cls, new BaseConnections()
        {
            public ConnectionNode create(java.net.URL url) { return new DatabaseConnectionNode(url); }
            public String getConnectionClassName() { return cls; }
        });
        ConnectionsProvider.getInstance().addConnection(CONN);
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        // Only the descriptor is removed; the schema stays until setUp's DROP ... CASCADE on the
        // next run.
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }

    /** Job: the gallery's Table wizard, in a connection's schema, opens the table wizard of that connection's database's factory. */
    @Test
    void galleryWizardHandsOverToTheDatabasesFactory() throws Exception
    {
        Database db = DatabaseFactory.createDatabase(CONN);
        List<Object> shown = new ArrayList<>();
        WizardDialog.setHeadlessUser(shown::add);   // the user looks at it and cancels
        try
        {
            Context ctx = new Context();
            TableWizard wizard = new TableWizard();
            assertFalse(wizard.isAvailable(ctx));
            // invoke returns false here with nothing selected, and below after the user cancels.
            assertFalse(wizard.invoke(ctx));

            ctx.setSelection(new Element[] { new SchemaFolder(CmUtil.getSchemaURL(CONN, null, "h56gallery"), db) });
            assertTrue(wizard.isAvailable(ctx));
            assertFalse(wizard.invoke(ctx));
        }
        finally
        {
            WizardDialog.setHeadlessUser(null);
        }
        // Exactly one dialog was shown, by the second invoke; the first showed none.
        assertEquals(1, shown.size());
        // The wizard's page at index 1 must be the table info panel.
        assertInstanceOf(TableInfoPanel.class, ((FSMWizard) shown.get(0)).getTraversable(1));
    }

    /** A new view may not take a name in use unless it replaces that view. */
    @Test
    void viewNameInUseNeedsReplace() throws Exception
    {
        try (Connection conn = TestDb.connect())
        {
            Database db = new Database("h56view", conn);
            CreateViewVerifier v = new CreateViewVerifier(db, new View("v", db.getSchema("h56gallery")));
            // v is taken, so verifying without replace throws, while verifyView(true) passes.
            assertThrows(TraversalException.class, () -> v.verifyView(false));
            v.verifyView(true);
            // Re-initialised for a view named w, a name not in use, so verifying without replace
            // passes.
            v.initializeVerifier(db, null, new View("w", db.getSchema("h56gallery")));
            v.verifyView(false);
            // "no good", which contains a space, is refused as a schema name.
            assertThrows(TraversalException.class, () -> v.verifySchemaName("no good"));
        }
    }
}
