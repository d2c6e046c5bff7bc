/*
 * Exercises the commands the WebDAV add-in registers, after the IDE test start, against a
 * LocalDavServer over one temp folder. Connections are stored in a second temp folder named
 * through a system property. start builds docs/sub/b.txt, starts the server and creates a
 * connection "base" to /dav/docs/, which the duplicate checks and the import test compare against.
 * The dialog tests fill ConnectionDialog fields and send the closing veto event that OK fires, so
 * a PropertyVetoException means the entry was refused. All tests share the client's live
 * connection list, and stop removes every name they may add.
 */
package oracle.jdevimpl.webdav;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webdav.api.WebDAVClientApi;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVServiceFactory;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;
import oracle.jdevimpl.webdav.tool.connection.ConnectionDialog;
import oracle.jdevimpl.webdav.tool.listlock.ListLockKey;
import oracle.jdevimpl.webdav.tool.listlock.ListLockManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The commands the WebDAV add-in registers at the start: New WebDAV Connection (its dialog's OK)
 * and List Locks (the listing its OK runs), against a WebDAV server on this machine.
 */
public class WebDAVCommandsTest
{
  @TempDir
  static Path serverRoot;
  @TempDir
  static Path settings;

  static LocalDavServer server;
  static WebDAVClientApi client;

  @BeforeAll
  static void start() throws Exception
  {
    Files.createDirectories(serverRoot.resolve("docs/sub"));
    Files.writeString(serverRoot.resolve("docs/sub/b.txt"), "beta\n");
    server = new LocalDavServer(serverRoot);
    // The connection store is pointed at the temp folder before the IDE start and cleared again in
    // stop, so no later test class inherits it.
    System.setProperty("webdav.connections", settings.resolve("connections").toString());
    oracle.jdevimpl.IdeTestStart.start();
    client = (WebDAVClientApi) HostUtil.getClient();
    // Later tests rely on this entry: the same-URL veto expects its name in the message, and the
    // import test restores it.
    client.getConnectionList().newConnection("base").setURL(server.url("/dav/docs/"));
  }

  @AfterAll
  static void stop() throws Exception
  {
    // the connections made here go, so the other WebDAV tests see the list as they left it
    for (String name : new String[] { "base", "made", "second", "third", "fourth" })
      if (connection(name) != null)
        ((oracle.jdevimpl.webdav.api.DAVConnectionList) client.getConnectionList()).removeConnection(connection(name));
    server.close();
    System.clearProperty("webdav.connections");
  }

  private static ConnectionDialog dialog(String name, String url)
  {
    // The fields are set directly on the dialog. The e-mail "me" is what the new connection keeps
    // as its owner detail.
    ConnectionDialog d = new ConnectionDialog();
    d.m_name.setText(name);
    d.m_url.setText(url);
    d.m_email.setText("me");
    return d;
  }

  private static void ok(ConnectionDialog d) throws PropertyVetoException
  {
    // The old value false and new value true mirror the dialog being closed by OK; validation
    // lives in vetoableChange.
    d.vetoableChange(new PropertyChangeEvent(d, JEWTDialog.DIALOG_CLOSING, false, true));
  }

  private static WebDAVConnection connection(String name) throws Exception
  {
    // Scans the live list by name and returns the first match, or null, which the tests read as
    // "absent".
    for (Iterator it = client.getConnectionList().getChildren(); it.hasNext(); )
    {
      WebDAVConnection c = (WebDAVConnection) it.next();
      if (c.getName().equals(name))
        return c;
    }
    return null;
  }

  @Test
  void newConnectionCommandMakesTheConnectionTheDialogChecked() throws Exception
  {
    // Compares the registered action's command with the class name as a plain string.
    assertEquals("oracle.jdevimpl.webdav.cmd.NewDAVConnection",
                 IdeAction.find(HostMenuHandler.WEBDAV_NEW_WEBDAV_CMD).getCommand());
    // without the protocol and the closing slash, as a user may type it
    String typed = server.url().substring("http://".length());
    ok(dialog("made", typed.substring(0, typed.length() - 1)));
    WebDAVConnection con = connection("made");
    assertEquals(new URL(server.url()), con.getURL());
    assertEquals("me", con.getOwnerDetail());

    // kept for the next start
    oracle.jdevimpl.webdav.api.DAVConnectionList next = new oracle.jdevimpl.webdav.api.DAVConnectionList();
    // A fresh list loaded from storage stands in for the next start. If "made" was not stored,
    // stored stays null and the next assertion fails with a NullPointerException.
    next.loadConnections();
    WebDAVConnection stored = null;
    for (Iterator it = next.getChildren(); it.hasNext(); )
    {
      WebDAVConnection c = (WebDAVConnection) it.next();
      if (c.getName().equals("made"))
        stored = c;
    }
    assertEquals(new URL(server.url()), stored.getURL());
    assertEquals("me", stored.getOwnerDetail());
  }

  @Test
  void connectionDialogRefusesBadEntries() throws Exception
  {
    // the same name, the same URL, no host, and a web folder that is not WebDAV
    assertThrows(PropertyVetoException.class, () -> ok(dialog("base", server.url("/dav/"))));
    // The URL check comes back with a message naming the connection that already holds that URL.
    PropertyVetoException sameUrl = assertThrows(PropertyVetoException.class,
                                                 () -> ok(dialog("second", server.url("/dav/docs/"))));
    assertTrue(sameUrl.getMessage().contains("base"), sameUrl.getMessage());
    assertThrows(PropertyVetoException.class, () -> ok(dialog("third", "http:///dav/")));
    assertThrows(PropertyVetoException.class, () -> ok(dialog("fourth", server.url("/plain/"))));
    // Refused entries must leave no connection behind; only "second" and "fourth" are checked
    // here.
    assertEquals(null, connection("second"));
    assertEquals(null, connection("fourth"));
  }

  @Test
  void listLocksListsTheLocksUnderTheFolder() throws Exception
  {
    assertEquals("oracle.jdevimpl.webdav.cmd.WebDAVListLock",
                 IdeAction.find(HostMenuHandler.WEBDAV_LISTLOCK_CMD).getCommand());
    URL b = URLFactory.newURL(server.url("/dav/docs/sub/b.txt"));
    // The server takes a single lock per path, and the finally block releases it so no other test
    // meets this lock even if an assertion fails.
    assertTrue(WebDAVServiceFactory.getVersionService().lock(new Node(b)));
    try
    {
      Map args = new HashMap();
      args.put(ListLockKey.ARG_FOLDER, server.url("/dav/docs/"));
      args.put(ListLockKey.ARG_MY_LOCKS, ListLockKey.DEFAULT_MY_LOCKS);
      args.put(ListLockKey.ARG_SUB_FOLDERS, Boolean.FALSE);
      ListLockManager manager = client.getLockManager();
      // b.txt sits in docs/sub, so a listing of docs alone without sub folders finds nothing.
      manager.refresh(args);
      assertEquals(0, manager.getLocks().size());
      args.put(ListLockKey.ARG_SUB_FOLDERS, ListLockKey.DEFAULT_SUB_FOLDERS);
      // With the default sub-folder setting the listing reaches docs/sub and finds exactly the one
      // lock.
      manager.refresh(args);
      List locks = manager.getLocks();
      assertEquals(1, locks.size());
      assertEquals(b, ((Map) locks.get(0)).get(ListLockKey.LIST_LOCK_FILE));
      // args is the same map mutated between refreshes, and equals compares contents, so this
      // checks that the manager reports the arguments of its last refresh.
      assertEquals(args, manager.getArguments());
    }
    finally
    {
      WebDAVServiceFactory.getVersionService().unlock(new Node(b));
    }
  }

  @Test
  void exportedConnectionsImportAgain() throws Exception
  {
    assertEquals("oracle.jdevimpl.webdav.cmd.ExportConnections",
                 IdeAction.find(HostMenuHandler.WEBDAV_EXPORT_CONNS_CMD).getCommand());
    oracle.jdevimpl.webdav.nav.HostNavigatorContext ctx =
      new oracle.jdevimpl.webdav.nav.HostNavigatorContext(new oracle.ide.Context());
    Path file = settings.resolve("exported.xml");
    oracle.jdevimpl.webdav.cmd.WebDAVConnectionImportExport export =
      new oracle.jdevimpl.webdav.cmd.WebDAVConnectionImportExport(ctx);
    // false selects export, and true below selects import.
    export.setImportMode(false);
    export.setFilename(file.toString());
    assertTrue(export.commit());
    assertTrue(Files.readString(file).contains("<webdav>"));

    oracle.jdevimpl.webdav.api.DAVConnectionList list = (oracle.jdevimpl.webdav.api.DAVConnectionList) client.getConnectionList();
    // base is removed first so that the import has something to add back; the count below then
    // proves it is not added twice.
    list.removeConnection(connection("base"));
    oracle.jdevimpl.webdav.cmd.WebDAVConnectionImportExport imp =
      new oracle.jdevimpl.webdav.cmd.WebDAVConnectionImportExport(ctx);
    imp.setImportMode(true);
    // naming the file offers its connections, all selected; those whose URL is known already are skipped
    imp.setFilename(file.toString());
    assertTrue(imp.commit());
    assertEquals(new URL(server.url("/dav/docs/")), connection("base").getURL());
    int bases = 0;
    for (Iterator it = list.getChildren(); it.hasNext(); )
      if (((WebDAVConnection) it.next()).getName().equals("base"))
        bases++;
    assertEquals(1, bases);
  }

  private static List<String> labels(java.awt.Component[] items)
  {
    List<String> l = new java.util.ArrayList<String>();
    for (java.awt.Component c : items)
      if (c instanceof javax.swing.JMenuItem)
        l.add(((javax.swing.JMenuItem) c).getText());
    return l;
  }

  @Test
  void navigatorContextMenusOfferTheWebDAVCommands() throws Exception
  {
    // The one context menu is prepared again for each selection, so getGUI reflects only the
    // latest prepare.
    oracle.ide.controller.ContextMenu menu =
      oracle.ide.navigator.NavigatorManager.getConnectionNavigatorManager().getContextMenu();
    // the WebDAV connections folder: new, export, import
    oracle.ide.Context folder = new oracle.ide.Context();
    // Selecting the client's WebDAV connections element stands for the connections folder in the
    // navigator.
    folder.setSelection(new oracle.ide.model.Element[] { client.getWebDAVConnection() });
    menu.prepare(folder);
    assertTrue(labels(menu.getGUI().getComponents()).containsAll(List.of(
      "New WebDAV Connection...", "Export Connections...", "Import Connections...")),
      labels(menu.getGUI().getComponents()).toString());

    // a file on a connection: the WebDAV submenu with download and upload
    oracle.ide.Context file = new oracle.ide.Context();
    file.setSelection(new oracle.ide.model.Element[] { new Node(URLFactory.newURL(server.url("/dav/docs/sub/b.txt"))) });
    menu.prepare(file);
    javax.swing.JMenu dav = null;
    for (java.awt.Component c : menu.getGUI().getComponents())
      if (c instanceof javax.swing.JMenu && "WebDAV".equals(((javax.swing.JMenu) c).getText()))
        dav = (javax.swing.JMenu) c;
    // On failure the message shows the top-level labels actually found.
    assertTrue(dav != null, labels(menu.getGUI().getComponents()).toString());
    assertTrue(labels(dav.getMenuComponents()).containsAll(List.of("Download...", "Upload...")),
               labels(dav.getMenuComponents()).toString());
  }
}
