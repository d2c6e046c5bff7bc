/*
 * Exercises the connection editor from the connection navigator after a full IDE start, and also
 * checks descriptor replacement in ConnectionManager. The first test installs a scripted headless
 * user for the wizard and then clicks New Database Connection in the Database folder's context
 * menu. The script enters a name, a wrong password, the driver and the URL. It tests the
 * connection, goes back, sets the right password, tests again and finishes. The two test statuses
 * are captured for the assertions that follow the click. The second test needs no IDE UI: it
 * overwrites a descriptor of a kind that no folder shows and reads it back.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.wizard.FSMWizard;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.BaseConnections;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.cm.dt.BaseConnectionAddin;
import oracle.jdevimpl.cm.dt.ConnectionCommands;

/**
 * Define a database connection through the connection editor, reached from the Database folder's
 * New Database Connection in the connection navigator: a wrong password is reported on the Test
 * page, the right one succeeds, and Finish keeps the connection.
 */
class ConnectionEditorTest
{
    private static final String CONN = "h6editorConn";

    @BeforeAll
    static void startIde() throws Exception
    {
        // The IDE start returns its add-in loader, and the connection add-in must be among the
        // add-ins that loaded without failure. The message prints the whole failure map.
        AddinLoader loader = IdeTestStart.start();
        assertFalse(loader.getFailures().containsKey(BaseConnectionAddin.class.getName()),
                    String.valueOf(loader.getFailures()));
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        // The scripted wizard user is cleared so later tests see the normal dialog path, and the
        // kept connection is removed.
        WizardDialog.setHeadlessUser(null);
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }

    /**
     * Walks the IDE system's children to the Connections node, then returns the first
     * BaseConnections child whose connection class name is "CLASS_DATABASE". Returns null when
     * none is found.
     */
    private static BaseConnections databaseFolder()
    {
        for (Iterator it = Ide.getSystem().getChildren(); it.hasNext();)
        {
            Object o = it.next();
            if (o instanceof Connections)
                for (Iterator c = ((Connections) o).getChildren(); c.hasNext();)
                {
                    Object f = c.next();
                    if (f instanceof BaseConnections
                        && "CLASS_DATABASE".equals(((BaseConnections) f).getConnectionClassName()))
                        return (BaseConnections) f;
                }
        }
        return null;
    }

    /**
     * Depth-first search of the component tree for the first button whose text equals text
     * exactly; null when none matches.
     */
    private static AbstractButton button(Container c, String text)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            if (child instanceof Container)
            {
                AbstractButton b = button((Container) child, text);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    @Test
    void connectionDefinedInTheEditorIsTestedAndKept() throws Exception
    {
        // The lambda cannot assign local variables, so it stores the two test results in this
        // array: slot 0 holds the result with the wrong password, slot 1 the result with the right
        // one.
        String[] status = new String[2];
        WizardDialog.setHeadlessUser(wizard -> {
            FSMWizard w = (FSMWizard) wizard;
            // Page 1 takes the connection name, page 2 the credentials, page 3 the driver and URL,
            // and page 4 runs the test.
            w.setSelectedIndex(1);
            ((ConnectionTypePanel) w.getTraversable(1)).getNameField().setText(CONN);
            w.setSelectedIndex(2);
            AuthenticationInfoPanel auth = (AuthenticationInfoPanel) w.getTraversable(2);
            auth.getUsernameField().setText(TestDb.get("user"));
            // The "not-" prefix makes the password wrong, so the first test must fail on
            // authentication.
            auth.getPasswordField().setText("not-" + TestDb.get("password"));
            w.setSelectedIndex(3);
            ConnectionConfigPanel config = (ConnectionConfigPanel) w.getTraversable(3);
            config.getDriverField().setText("org.postgresql.Driver");
            // TestDb.url() is wrapped so that any exception it throws leaves the lambda as an
            // unchecked exception.
            try
            {
                config.getUrlField().setText(TestDb.url());
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
            w.setSelectedIndex(4);
            TestConnectionPanel test = (TestConnectionPanel) w.getTraversable(4);
            test.getTestButton().doClick();
            status[0] = test.getStatus();
            // back to Authentication for the right password, then test again
            w.setSelectedIndex(2);
            auth.getPasswordField().setText(TestDb.get("password"));
            w.setSelectedIndex(3);
            w.setSelectedIndex(4);
            test.getTestButton().doClick();
            status[1] = test.getStatus();
            // The Finish button is found by the wizard's own label for it rather than by a fixed
            // string.
            button(w, w.getFinishText()).doClick();
        });

        Context ctx = new Context();
        // The menu is prepared for the Database folder, the node that offers New Database
        // Connection.
        ctx.setSelection(new Element[] { databaseFolder() });
        ContextMenu menu = NavigatorManager.getConnectionNavigatorManager().getContextMenu();
        menu.prepare(ctx);
        JMenuItem newConn = null;
        // If several items match the command id, the loop keeps the last one.
        for (Component c : menu.getGUI().getComponents())
            if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof IdeAction
                && ((IdeAction) ((JMenuItem) c).getAction()).getCommandId() == ConnectionCommands.NEW_DBCONN_COMMAND_NAME)
                newConn = (JMenuItem) c;
        assertNotNull(newConn, "the Database folder's menu offers New Database Connection");
        // The assertions below read status, so they rely on the headless wizard having run by the
        // time doClick returns.
        newConn.doClick();

        // The failure message must mention the password; the message itself is passed so a
        // mismatch shows it.
        assertTrue(status[0].contains("password"), status[0]);
        assertEquals("Success!", status[1]);
        ConnectionDescriptor kept = ConnectionManager.getInstance().getConnectionDescriptor(CONN);
        assertNotNull(kept);
        assertEquals("JDBC", kept.getConnectionType());
        // The kept descriptor holds the second, correct password, not the one entered first.
        assertEquals(TestDb.get("password"), kept.getPassword());
        assertNotNull(ConnectionsProvider.getInstance().getConnectionNode(CONN));
    }

    /** A connection of a kind no navigator folder shows can still be changed, and the change is kept. */
    @Test
    void connectionOfAKindWithoutAFolderIsChanged()
    {
        ConnectionManager cm = ConnectionManager.getInstance();
        // "h6NoFolderKind" is a connection type that no navigator folder handles.
        cm.putConnectionDescriptor("h6noFolder", new ConnectionDescriptor("h6noFolder", "h6NoFolderKind"));
        try
        {
            ConnectionDescriptor changed = new ConnectionDescriptor("h6noFolder", "h6NoFolderKind");
            changed.setProperty("HOSTNAME", "db2");
            // Putting a descriptor under an existing name replaces the earlier one, so the read
            // below must see HOSTNAME "db2".
            cm.putConnectionDescriptor("h6noFolder", changed);
            assertEquals("db2", cm.getConnectionDescriptor("h6noFolder").getHostname());
        }
        finally
        {
            // Removed in finally so that a failed assertion does not leave the descriptor
            // registered.
            cm.removeConnectionDescriptor("h6noFolder");
        }
    }
}
