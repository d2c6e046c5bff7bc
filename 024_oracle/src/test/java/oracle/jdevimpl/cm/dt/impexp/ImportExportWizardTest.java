/*
 * Tests connection import and export without a display. runFromFolderMenu finds the Database
 * folder among the IDE's Connections and selects it in a new Context. It then prepares the
 * connection navigator's context menu and clicks the item whose IdeAction has the given command
 * id, while a headless user predicate fills the dialog. choose builds that predicate, and
 * importExport calls the wizard's private static _importExport by reflection. Both tests point
 * ConnectionManager at a store file in the temporary directory before putting descriptors.
 */
package oracle.jdevimpl.cm.dt.impexp;

import static oracle.jdevimpl.Components.find;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.function.Predicate;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.DefaultConnectionStore;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.BaseConnections;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.cm.dt.ConnectionCommands;

class ImportExportWizardTest
{
    @TempDir
    Path dir;

    /** What the dialog runs once the user has chosen the file and the connections. */
    private static void importExport(URL file, Object[] names, String mode) throws Exception
    {
        // The method is private, so it is looked up by its exact parameter types and made
        // accessible; invoke gets null as the target because the method is static.
        Method m = ImportExportWizard.class.getDeclaredMethod("_importExport", URL.class, Object[].class, String.class);
        m.setAccessible(true);
        // TRUE is expected even in the failing cases of the second test, where the failure is
        // reported to the user.
        assertEquals(Boolean.TRUE, m.invoke(null, file, names, mode));
    }

    /** The Database folder's context menu item that runs command, clicked by a user who fills its dialog so. */
    private static void runFromFolderMenu(int command, Predicate<Component> user)
    {
        Connections connections = (Connections) Ide.getSystem().getChild(Connections.class);
        BaseConnections folder = null;
        // Raw Iterator over the system's connection folders; if several match, the last one is
        // kept.
        for (Iterator it = connections.getChildren(); it.hasNext();)
        {
            Object f = it.next();
            // The Database folder is recognised by its connection class name "CLASS_DATABASE".
            if (f instanceof BaseConnections && "CLASS_DATABASE".equals(((BaseConnections) f).getConnectionClassName()))
                folder = (BaseConnections) f;
        }
        assertNotNull(folder, "the database add-in adds the Database folder");
        Context ctx = new Context();
        ctx.setSelection(new Element[] { folder });
        ContextMenu menu = NavigatorManager.getConnectionNavigatorManager().getContextMenu();
        // prepare is called with the folder selected before the menu's components are read, so the
        // items match that selection.
        menu.prepare(ctx);
        JMenuItem item = null;
        // Items are matched by the int command id of their IdeAction, not by label text.
        for (Component c : menu.getGUI().getComponents())
            if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof IdeAction
                && ((IdeAction) ((JMenuItem) c).getAction()).getCommandId() == command)
                item = (JMenuItem) c;
        assertNotNull(item, "the Database folder's menu offers " + command);
        // The headless user is set only around the click and reset in finally, so a later dialog
        // in another test does not reuse it.
        OnePageWizardDialogFactory.setHeadlessUser(user);
        try
        {
            item.doClick();
        }
        finally
        {
            OnePageWizardDialogFactory.setHeadlessUser(null);
        }
    }

    /** The user names the file and picks the connection h17exp. */
    private Predicate<Component> choose(Path file)
    {
        return panel -> {
            // Takes the first JTextField found; postActionEvent fires its action listeners as
            // pressing Enter would.
            JTextField name = find((Container) panel, JTextField.class);
            name.setText(file.toString());
            name.postActionEvent();
            // false means the list is not scrolled to the selection.
            find((Container) panel, JList.class).setSelectedValue("h17exp", false);
            return true;
        };
    }

    /** Job: from the Database folder's menu, export the chosen connections to a file and import them back. */
    @Test
    void exportThenImportConnections() throws Exception
    {
        IdeTestStart.start();
        ConnectionManager cm = ConnectionManager.getInstance();
        // The store file lies in the per-test temporary directory.
        cm.setConnectionStore(new DefaultConnectionStore(dir.resolve("IDEConnections.xml").toString(), true));
        cm.putConnectionDescriptor("h17exp", TestDb.descriptor("h17exp"));
        cm.putConnectionDescriptor("h17other", TestDb.descriptor("h17other"));

        runFromFolderMenu(ConnectionCommands.EXPORT_COMMAND_NAME, choose(dir.resolve("export.xml")));
        String xml = Files.readString(dir.resolve("export.xml"));
        assertTrue(xml.contains("h17exp"));
        // Two descriptors exist, so the absence of h17other shows that only the selection is
        // exported.
        assertFalse(xml.contains("h17other"), "only the chosen connections are exported");

        // Removing h17exp before the import means the descriptor found afterwards can only have
        // come from the file.
        cm.removeConnectionDescriptor("h17exp");
        assertNull(cm.getConnectionDescriptor("h17exp"));
        runFromFolderMenu(ConnectionCommands.IMPORT_COMMAND_NAME, choose(dir.resolve("export.xml")));
        assertEquals(TestDb.url(), cm.getConnectionDescriptor("h17exp").getURL());
        cm.getConnection("h17exp").testPresentation("JDBC");

        cm.removeConnectionDescriptor("h17exp");
        cm.removeConnectionDescriptor("h17other");
    }

    @Test
    void emptySelectionAndUnwritableTargetWriteNothing() throws Exception
    {
        ConnectionManager cm = ConnectionManager.getInstance();
        cm.setConnectionStore(new DefaultConnectionStore(dir.resolve("IDEConnections.xml").toString(), true));
        cm.putConnectionDescriptor("h17exp", TestDb.descriptor("h17exp"));
        // An empty name array: the export must leave no file behind.
        importExport(URLFactory.newFileURL(dir.resolve("none.xml").toFile()), new Object[0], ImportExportWizard.EXPORT);
        assertFalse(Files.exists(dir.resolve("none.xml")));
        // afile is a plain file, so afile/sub cannot be created as a directory and the export
        // below fails.
        Files.writeString(dir.resolve("afile"), "x");
        // a failure is shown to the user, not thrown
        importExport(URLFactory.newFileURL(dir.resolve("afile/sub/out.xml").toFile()), new Object[] { "h17exp" },
                     ImportExportWizard.EXPORT);
        assertFalse(Files.exists(dir.resolve("afile/sub/out.xml")));
        cm.removeConnectionDescriptor("h17exp");
    }
}
