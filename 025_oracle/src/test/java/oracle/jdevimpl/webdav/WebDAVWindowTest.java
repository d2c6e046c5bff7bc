package oracle.jdevimpl.webdav;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JTable;

import oracle.ide.WindowUser;
import oracle.jdevimpl.vcs.git.GitWindowTest;
import oracle.jdevimpl.webdav.api.DAVConnectionList;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * WebDAV from 025's IDE start against a WebDAV server on this machine: a connection made from the
 * Connections tab, a file of a project uploaded to it with the Upload wizard, and a file browsed
 * in the Connections tab downloaded with the Download wizard.
 */
public class WebDAVWindowTest
{
  @TempDir
  Path served;
  @TempDir
  Path local;

  private LocalDavServer server;
  private final String name = "dav" + System.nanoTime();

  @AfterEach
  void stop() throws Exception
  {
    if (server == null)
      return; // no display: the IDE did not start
    // the connection goes with its server, so the Connections tab lists no dead one
    DAVConnectionList list = (DAVConnectionList) HostUtil.getClient().getConnectionList();
    for (Iterator it = list.getChildren(); it.hasNext(); )
    {
      WebDAVConnection c = (WebDAVConnection) it.next();
      if (c.getName().equals(name))
      {
        list.removeConnection(c);
        break;
      }
    }
    server.close();
    WindowUser.tab("Applications");
  }

  /** Makes a connection to the server's folder w with New WebDAV Connection in the Connections tab. */
  private void newConnection() throws Exception
  {
    WindowUser.start();
    server = new LocalDavServer(served);
    WindowUser.tab("Connections");
    WindowUser.popupMenu(WindowUser.rightClick("WebDAV Connection"), "New WebDAV Connection...");
    Window dialog = WindowUser.dialog("Create WebDAV Connection");
    WindowUser.fill(dialog, "Connection Name", name);
    WindowUser.fill(dialog, "URL Location", server.url("/dav/w/"));
    WindowUser.fill(dialog, "Email Address", "me@example.com");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
  }

  @Test
  void aConnectionMadeInTheConnectionsTabTakesAProjectFileByUpload() throws Exception
  {
    Files.createDirectory(served.resolve("w"));
    newConnection();

    // a file of the project, uploaded to the connection's folder
    WindowUser.tab("Applications");
    Path up = Files.writeString(local.resolve("up.txt"), "up\n");
    WindowUser.popupMenu(WindowUser.rightClick(GitWindowTest.open(up)), "WebDAV", "Upload...");
    Window upload = WindowUser.dialog("Upload");
    WindowUser.press(upload, "Next >");
    WindowUser.press(upload, "Next >");
    JComboBox locations = WindowUser.onEdt(() -> WindowUser.all(upload, JComboBox.class).get(0));
    WindowUser.onEdt(() -> {
      locations.setSelectedItem(null);
      for (int i = 0; i < locations.getItemCount(); i++)
        if (String.valueOf(locations.getItemAt(i)).equals(server.url("/dav/w/")))
          locations.setSelectedIndex(i);
      return null;
    });
    assertNotNull(WindowUser.onEdt(locations::getSelectedItem), "the new connection is no upload location");
    WindowUser.press(upload, "Next >");
    WindowUser.press(upload, "Finish");
    WindowUser.closed(upload);
    WindowUser.waitFor(() -> Files.exists(served.resolve("w/up.txt")), "the uploaded file");
    assertEquals("up\n", Files.readString(served.resolve("w/up.txt")));
  }

  @Test
  void aFileBrowsedInTheConnectionsTabIsDownloadedIntoAProjectFolder() throws Exception
  {
    Files.createDirectories(served.resolve("w/docs"));
    Files.writeString(served.resolve("w/docs/old.txt"), "old\n");
    newConnection();
    // the new connection shows in its folder; opened, its folders and files
    WindowUser.path("WebDAV Connection", name, "docs", "old.txt");
    // a file put on the server since shows once its folder is refreshed
    Files.writeString(served.resolve("w/docs/readme.txt"), "read me\n");
    WindowUser.popupMenu(WindowUser.rightClick("WebDAV Connection", name, "docs"), "Refresh");

    WindowUser.popupMenu(WindowUser.rightClick("WebDAV Connection", name, "docs", "readme.txt"), "WebDAV", "Download...");
    Window wizard = WindowUser.dialog(WebDAVArb.getString(WebDAVArb.DOWNLOAD_WIZARD_TITLE).trim());
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Next >"); // the file right-clicked
    Path project = Files.createDirectories(local.resolve("project/src"));
    WindowUser.fill(wizard, WebDAVArb.getString(WebDAVArb.DOWNLOAD_LOCATION_HINT_TEXT), project.toString());
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);
    WindowUser.waitFor(() -> Files.exists(project.resolve("readme.txt")), "the downloaded file");
    assertEquals("read me\n", Files.readString(project.resolve("readme.txt")));
  }

  /** A lock on the server's file at path (under /dav/) that a user owner took, as its lock discovery shows. */
  private void lockedBy(String path, String owner)
  {
    server.locks.put(LocalDavServer.PREFIX + path, new String[] { "opaquelocktoken:" + System.nanoTime(), "<D:href>" + owner + "</D:href>" });
  }

  @Test
  void aFileLockedFromItsWebDAVMenuIsLockedOnTheServer() throws Exception
  {
    Files.createDirectories(served.resolve("w/docs"));
    Files.writeString(served.resolve("w/docs/a.txt"), "a\n");
    newConnection();
    WindowUser.popupMenu(WindowUser.rightClick("WebDAV Connection", name, "docs", "a.txt"), "WebDAV", "Lock...");
    Window lock = WindowUser.dialog("Lock Files");
    WindowUser.press(lock, "OK");
    WindowUser.closed(lock);
    WindowUser.waitFor(() -> server.locks.containsKey("/dav/w/docs/a.txt"), "the lock on the server");
    // the lock is the user's: its owner is the connection's email address
    assertTrue(server.locks.get("/dav/w/docs/a.txt")[1].contains("me@example.com"), server.locks.get("/dav/w/docs/a.txt")[1]);
  }

  @Test
  void listLocksListsTheLockedFilesOfTheFolder() throws Exception
  {
    Files.createDirectories(served.resolve("w/docs"));
    Files.writeString(served.resolve("w/docs/a.txt"), "a\n");
    Files.writeString(served.resolve("w/docs/b.txt"), "b\n");
    newConnection();
    lockedBy("w/docs/b.txt", "other@example.com");
    WindowUser.popupMenu(WindowUser.rightClick("WebDAV Connection", name, "docs", "a.txt"), "WebDAV", "List Locks...");
    Window list = WindowUser.dialog("List Locks");
    assertEquals(server.url("/dav/w/docs/"), WindowUser.onEdt(() -> WindowUser.field(list, "Search Folder").getText()));
    WindowUser.press(list, "OK");
    Window locks = WindowUser.dialog("WebDAV Locks");
    JTable table = WindowUser.onEdt(() -> WindowUser.all(locks, JTable.class).get(0));
    assertEquals(1, (int) WindowUser.onEdt(table::getRowCount));
    assertEquals(server.url("/dav/w/docs/b.txt"), String.valueOf(WindowUser.onEdt(() -> table.getValueAt(0, 0))));
    assertEquals("other@example.com", WindowUser.onEdt(() -> table.getValueAt(0, 1)));
    WindowUser.press(locks, "OK");
    WindowUser.closed(locks);
  }

  @Test
  void unlockReleasesTheUsersLockOnTheServer() throws Exception
  {
    Files.createDirectories(served.resolve("w/docs"));
    Files.writeString(served.resolve("w/docs/a.txt"), "a\n");
    newConnection();
    // a lock the user took before, under the connection's email address
    lockedBy("w/docs/a.txt", "me@example.com");
    WindowUser.popupMenu(WindowUser.rightClick("WebDAV Connection", name, "docs", "a.txt"), "WebDAV", "Unlock...");
    Window unlock = WindowUser.dialog("Unlock Files");
    WindowUser.press(unlock, "OK");
    WindowUser.closed(unlock);
    WindowUser.waitFor(() -> !server.locks.containsKey("/dav/w/docs/a.txt"), "the lock released on the server");
  }
}
