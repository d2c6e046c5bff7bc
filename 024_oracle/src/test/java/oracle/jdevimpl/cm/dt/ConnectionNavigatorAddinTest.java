/*
 * Checks that the add-in is listed for the class loader before the start, that the start loads it
 * and leaves an initialized connection navigator, and that a second initialize still leaves a
 * single Connections child of the system node. The navigator set by the start is saved and
 * restored because the second initialize can replace it.
 */
package oracle.jdevimpl.cm.dt;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;

import org.junit.jupiter.api.Test;

import oracle.ide.Ide;
import oracle.ide.model.Connections;
import oracle.ide.navigator.NavigatorManager;
import oracle.ideimpl.AddinLoader;
import oracle.ideimpl.navigator.ConnectionNavigatorManager;
import oracle.jdevimpl.IdeTestStart;

class ConnectionNavigatorAddinTest
{
    /** The IDE start loads the database tools' listed add-in; it installs the Connections node once. */
    @Test
    void addinInstallsTheConnectionsNodeOnce() throws Exception
    {
        // Checked before the start so the add-in is known to be found by listing.
        assertTrue(AddinLoader.listedAddins(getClass().getClassLoader())
                   .contains(ConnectionNavigatorAddin.class.getName()));
        AddinLoader loader = IdeTestStart.start();
        assertFalse(loader.getFailures().containsKey(ConnectionNavigatorAddin.class.getName()),
                    String.valueOf(loader.getFailures()));
        assertInstanceOf(ConnectionNavigatorManager.class, NavigatorManager.getConnectionNavigatorManager());
        assertTrue(NavigatorManager.getConnectionNavigatorManager().isInitialized());

        // Held so the finally block can restore it.
        NavigatorManager started = NavigatorManager.getConnectionNavigatorManager();
        try
        {
            // A second initialize on a fresh add-in, after the start already ran one.
            new ConnectionNavigatorAddin().initialize();
            int n = 0;
            // Counts only Connections children; exactly one shows the node is not installed twice.
            for (Iterator it = Ide.getSystem().getChildren(); it.hasNext();)
                if (it.next() instanceof Connections)
                    n++;
            assertEquals(1, n);
        }
        finally
        {
            // the other tests work with the navigator of the start, its menu's listeners registered
            NavigatorManager.setConnectionNavigatorManager(started);
        }
    }
}
