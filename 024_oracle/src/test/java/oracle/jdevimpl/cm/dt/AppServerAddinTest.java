/*
 * Starts the IDE once for the class and checks the add-in loaded, then looks for
 * application-server folders among the Connections node's children. The test selects the newest
 * such folder, prepares the connection navigator's context menu for it and searches the menu for
 * the new-connection action. It then registers a connection type and a descriptor of that type and
 * checks the node the provider returns sits in a folder, and is gone once the descriptor is
 * removed.
 */
package oracle.jdevimpl.cm.dt;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.IasLocalDcmConnectionType;
import oracle.jdeveloper.cm.dt.BaseConnections;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.Oc4jConnectionNode;
import oracle.jdevimpl.IdeTestStart;

/**
 * The application-server add-in from the IDE start: the connection navigator gets the
 * application-server folder, whose menu offers New Application Server Connection, and a
 * connection of an application-server type is kept under it.
 */
class AppServerAddinTest
{
    /**
     * Name of the one descriptor the test adds; the class teardown removes it again.
     */
    private static final String CONN = "h6appServer";

    @BeforeAll
    static void startIde() throws Exception
    {
        AddinLoader loader = IdeTestStart.start();
        // The failure map is printed in the message so a load failure shows its cause.
        assertFalse(loader.getFailures().containsKey(AppServerAddin.class.getName()),
                    String.valueOf(loader.getFailures()));
    }

    @AfterAll
    static void tearDown()
    {
        // Runs even if the test fails before its own removal, so no descriptor is left in the
        // manager.
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }

    /** The application-server folders under the Connections node (one per start of the add-in). */
    private static List<BaseConnections> appServerFolders()
    {
        // Folders are matched by their connection class name, so any number of them can be found;
        // the javadoc says there is one per start.
        List<BaseConnections> folders = new ArrayList<BaseConnections>();
        Connections connections = (Connections) Ide.getSystem().getChild(Connections.class);
        for (Iterator it = connections.getChildren(); it.hasNext();)
        {
            Object f = it.next();
            if (f instanceof BaseConnections
                && "CLASS_APPSERVER".equals(((BaseConnections) f).getConnectionClassName()))
                folders.add((BaseConnections) f);
        }
        return folders;
    }

    @Test
    void appServerConnectionIsKeptUnderTheAddinsFolder()
    {
        List<BaseConnections> folders = appServerFolders();
        assertFalse(folders.isEmpty(), "the add-in adds the application-server folder");
        // The last folder in child order is taken for the menu check.
        BaseConnections folder = folders.get(folders.size() - 1);

        Context ctx = new Context();
        ctx.setSelection(new Element[] { folder });
        ContextMenu menu = NavigatorManager.getConnectionNavigatorManager().getContextMenu();
        // The menu is built for the selection in the context, so preparing it with the folder
        // selected gives the folder's entries.
        menu.prepare(ctx);
        boolean offered = false;
        // The result is ORed over all menu components, so one matching item is enough.
        for (Component c : menu.getGUI().getComponents())
            offered |= c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof IdeAction
                && ((IdeAction) ((JMenuItem) c).getAction()).getCommandId()
                   == ConnectionCommands.NEW_IASCONN_COMMAND_NAME;
        assertTrue(offered, "the folder's menu offers New Application Server Connection");

        // an application-server type the connection manager does not register itself (the local DCM one)
        ConnectionManager cm = ConnectionManager.getInstance();
        IasLocalDcmConnectionType type = new IasLocalDcmConnectionType();
        // The type must be registered before a descriptor naming it is stored.
        cm.addConnectionType(type);
        cm.putConnectionDescriptor(CONN, new ConnectionDescriptor(CONN, type.getTypeName()));
        ConnectionNode node = ConnectionsProvider.getInstance().getConnectionNode(CONN);
        assertInstanceOf(Oc4jConnectionNode.class, node);
        // Any folder is accepted here, not only the one whose menu was checked.
        assertTrue(folders.stream().anyMatch(f -> f.containsChild(node)), String.valueOf(node));

        cm.removeConnectionDescriptor(CONN);
        // Removing the descriptor also takes the node out of every folder.
        assertFalse(folders.stream().anyMatch(f -> f.containsChild(node)));
    }
}
