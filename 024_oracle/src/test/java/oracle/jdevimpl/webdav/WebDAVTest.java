/*
 * Runs the WebDAV add-in end to end against a LocalDavServer whose root holds docs/readme.txt and
 * a.txt. start confirms the add-in loaded without a failure for HostingManager, checks the server
 * root as a WebDAV location and creates a connection "local" owned by "tester". The lock test
 * expects that owner back. The download and upload tests drive the services through anonymous
 * criteria objects that answer what a wizard would. The lock tests go through the version service,
 * or plant entries straight into the server's locks map.
 */
package oracle.jdevimpl.webdav;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdevimpl.webdav.api.ConnectionDetails;
import oracle.jdevimpl.webdav.api.DAVDownloadService;
import oracle.jdevimpl.webdav.api.DAVFolder;
import oracle.jdevimpl.webdav.api.DAVResource;
import oracle.jdevimpl.webdav.api.DAVUploadService;
import oracle.jdevimpl.webdav.api.WebDAVClientApi;
import oracle.jdevimpl.webdav.model.DownloadCriteria;
import oracle.jdevimpl.webdav.model.UploadURLCriteria;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVServiceFactory;
import oracle.jdevimpl.webdav.model.WebDAVVersion;
import oracle.jdevimpl.webdav.nav.node.WebDAVConnectionNode;
import oracle.jdevimpl.webdav.tool.listlock.ListLockKey;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The WebDAV add-in against a WebDAV server on this machine: a new connection, browsing it,
 * downloading, uploading, and listing locks.
 */
public class WebDAVTest
{
  @TempDir
  static Path serverRoot;
  @TempDir
  static Path local;

  static LocalDavServer server;
  static WebDAVClientApi client;
  static URL serverUrl;

  @BeforeAll
  static void start() throws Exception
  {
    Files.createDirectory(serverRoot.resolve("docs"));
    Files.writeString(serverRoot.resolve("docs/readme.txt"), "read me\n");
    Files.writeString(serverRoot.resolve("a.txt"), "alpha\n");
    server = new LocalDavServer(serverRoot);
    serverUrl = new URL(server.url());

    // The loader's failures map is keyed by class name, and its text becomes the message if the
    // assertion fails.
    AddinLoader loader = oracle.jdevimpl.IdeTestStart.start();
    assertFalse(loader.getFailures().containsKey(HostingManager.class.getName()), String.valueOf(loader.getFailures()));
    client = (WebDAVClientApi) HostUtil.getClient();
    assertNotNull(client);

    // a new connection: the location is checked as the connection dialog does, then kept
    ConnectionDetails details = DAVResource.isURLaWebDAVLocation(serverUrl, null, null);
    assertEquals(ConnectionDetails.CONNECTION_SUCC, details.getStatus(), details.getMessage());
    assertTrue(details.getMessage().startsWith("LocalDav 1.0"));
    WebDAVConnection con = client.getConnectionList().newConnection("local");
    con.setURL(serverUrl.toString());
    con.setOwnerDetail("tester");
  }

  @AfterAll
  static void stop()
  {
    server.close();
  }

  private static List<Object> children(DAVFolder folder) throws Exception
  {
    // Drains the iterator into a list so the tests can index children in the order the client
    // returns them.
    List<Object> l = new ArrayList<Object>();
    for (Iterator it = folder.getChildren(); it.hasNext(); )
      l.add(it.next());
    return l;
  }

  private static String label(Object o)
  {
    // Nodes compare by short label and anything else by its string form; folders are compared by
    // getName instead.
    return o instanceof Node ? ((Node) o).getShortLabel() : String.valueOf(o);
  }

  @Test
  void newConnectionShowsInTheConnectionsNavigator()
  {
    Iterator nodes = client.getWebDAVConnection().getChildren();
    // Only the first child is read, so this expects "local" to lead the connection list.
    WebDAVConnectionNode node = (WebDAVConnectionNode) nodes.next();
    assertEquals("local", node.getShortLabel());
    // The WebDAV connections element must hang under a Connections node in the IDE's system tree.
    assertTrue(Ide.getSystem().getListOfChildren().stream()
                 .anyMatch(c -> c instanceof oracle.ide.model.Connections
                   && ((oracle.ide.model.Connections) c).containsChild(client.getWebDAVConnection())));
    assertTrue(client.isDAVResource(URLFactory.newURL(serverUrl, "a.txt")));
  }

  @Test
  void browseListsFoldersBeforeFiles() throws Exception
  {
    // The server lists the root in name order, a.txt before docs. The folder coming first here
    // shows that the client puts folders before files.
    List<Object> top = children(new DAVFolder(serverUrl));
    assertEquals(2, top.size());
    assertTrue(top.get(0) instanceof DAVFolder);
    assertEquals("docs", ((DAVFolder) top.get(0)).getName());
    assertEquals("a.txt", label(top.get(1)));
    List<Object> docs = children((DAVFolder) top.get(0));
    assertEquals("readme.txt", label(docs.get(0)));
  }

  @Test
  void downloadCopiesServerFilesKeepingTheirFolders() throws Exception
  {
    final URL readme = URLFactory.newURL(serverUrl, "docs/readme.txt");
    final Path target = Files.createDirectories(local.resolve("down"));
    DownloadCriteria criteria = new DownloadCriteria()
    {
      public String getFilePath() { return target.toString(); }
      public Iterator getDownloadObject() { return List.of(new Node(readme)).iterator(); }
      // The server path /dav/ is the part cut from each URL, so /dav/docs/readme.txt lands at
      // target/docs/readme.txt, keeping its folder.
      public List getFileMappedPaths() { return List.of(serverUrl.getPath()); }
      public boolean overWrite() { return true; }
      public boolean addToActive() { return false; }
    };
    DAVDownloadService download = (DAVDownloadService) WebDAVServiceFactory.createDownload(null);
    assertTrue(download.download(criteria));
    assertEquals("read me\n", Files.readString(target.resolve("docs/readme.txt")));
  }

  @Test
  void uploadStoresLocalFilesOnTheServer() throws Exception
  {
    Path src = Files.createDirectories(local.resolve("up/src"));
    Files.writeString(src.resolve("b.txt"), "beta\n");
    final URL b = URLFactory.newFileURL(src.resolve("b.txt").toFile());
    // The trailing slash marks the mapped base as a folder, so src/b.txt is taken relative to up/.
    // It lands at /dav/src/b.txt.
    final String mapped = local.resolve("up").toFile().getAbsolutePath() + "/";
    UploadURLCriteria criteria = new UploadURLCriteria()
    {
      public Iterator getElements() { return List.of(new Node(b)).iterator(); }
      public List getFileMappedPaths() { return List.of(URLFactory.newDirURL(mapped).getPath()); }
      public URL getHostUrl() { return serverUrl; }
      public boolean overWrite() { return true; }
    };
    DAVUploadService upload = (DAVUploadService) WebDAVServiceFactory.createUpload(null);
    assertTrue(upload.upload(criteria));
    // The server refuses a PUT whose parent folder is missing, so finding the file means the
    // upload created the src collection first.
    assertEquals("beta\n", Files.readString(serverRoot.resolve("src/b.txt")));
    assertTrue(((String) upload.getMessages().get(0)).startsWith("Successfully uploaded"));
  }

  @Test
  void lockedFilesAreListedWithTheirOwner() throws Exception
  {
    final URL a = URLFactory.newURL(serverUrl, "a.txt");
    WebDAVVersion version = WebDAVServiceFactory.getVersionService();
    // The lock is taken through the server's LOCK. isLockedByMe holding means the client
    // recognises the lock it just took as its own.
    assertTrue(version.lock(new Node(a)));
    assertTrue(version.isLocked(a));
    assertTrue(version.isLockedByMe(a));

    List locked = version.getLockedFiles(serverUrl, false, true);
    assertEquals(1, locked.size());
    Map entry = (Map) locked.get(0);
    assertEquals(a, entry.get(ListLockKey.LIST_LOCK_FILE));
    // The owner "tester" set in start travels in the lock's owner XML, which the server echoes,
    // and comes back under this key.
    assertEquals("tester", entry.get("webdav_lockuser"));

    assertTrue(version.unlock(new Node(a)));
    // UNLOCK removes the server's map entry, so the same listing is then empty.
    assertEquals(0, version.getLockedFiles(serverUrl, false, true).size());
  }

  @Test
  void connectionCheckRefusesPlainWebFoldersAndRefusedSignIns() throws Exception
  {
    ConnectionDetails plain = DAVResource.isURLaWebDAVLocation(new URL(server.url("/plain/")), null, null);
    assertEquals(ConnectionDetails.CONNECTION_FAILED, plain.getStatus());
    // /plain/ sends no challenge, so the failure must not be reported as needing a user name.
    assertFalse(plain.contains(ConnectionDetails.USERNAME_REQUIRED));

    // /private/ answers 401 to everything, so any user and password fail.
    ConnectionDetails refused = DAVResource.isURLaWebDAVLocation(new URL(server.url("/private/")), "u", "wrong");
    assertEquals(ConnectionDetails.CONNECTION_FAILED, refused.getStatus());
  }

  @Test
  void downloadWithoutOverwriteKeepsTheLocalFile() throws Exception
  {
    final URL a = URLFactory.newURL(serverUrl, "a.txt");
    final Path target = Files.createDirectories(local.resolve("keep"));
    // A local copy already exists, and with overwrite off it is expected to survive untouched.
    Files.writeString(target.resolve("a.txt"), "mine\n");
    DownloadCriteria criteria = new DownloadCriteria()
    {
      public String getFilePath() { return target.toString(); }
      public Iterator getDownloadObject() { return List.of(new Node(a)).iterator(); }
      public List getFileMappedPaths() { return List.of(serverUrl.getPath()); }
      public boolean overWrite() { return false; }
      public boolean addToActive() { return false; }
    };
    DAVDownloadService download = (DAVDownloadService) WebDAVServiceFactory.createDownload(null);
    assertTrue(download.download(criteria));
    assertEquals("mine\n", Files.readString(target.resolve("a.txt")));
    // The first message is resource string 15 formatted with the server path of the skipped file,
    // here /dav/a.txt.
    assertEquals(oracle.jdevimpl.webdav.resource.WebDAVArb.format(15, a.getPath()), download.getMessages().get(0));
  }

  @Test
  void uploadOntoAFileSomeoneElseLockedFails() throws Exception
  {
    Files.writeString(serverRoot.resolve("held.txt"), "theirs\n");
    // The key matches what LOCK would store for /dav/held.txt, and the token is one the client
    // never received, so its PUT gets 423.
    server.locks.put(LocalDavServer.PREFIX + "held.txt", new String[] { "opaquelocktoken:other", "someone" });
    Path src = Files.createDirectories(local.resolve("up2"));
    Files.writeString(src.resolve("held.txt"), "mine\n");
    final URL held = URLFactory.newFileURL(src.resolve("held.txt").toFile());
    UploadURLCriteria criteria = new UploadURLCriteria()
    {
      public Iterator getElements() { return List.of(new Node(held)).iterator(); }
      // The mapped folder is src itself, so held.txt targets the server root where the planted
      // lock sits.
      public List getFileMappedPaths() { return List.of(URLFactory.newDirURL(src.toFile()).getPath()); }
      public URL getHostUrl() { return serverUrl; }
      public boolean overWrite() { return true; }
    };
    try
    {
      DAVUploadService upload = (DAVUploadService) WebDAVServiceFactory.createUpload(null);
      oracle.jdevimpl.webdav.error.JDevWebDAVException e = org.junit.jupiter.api.Assertions.assertThrows(
        oracle.jdevimpl.webdav.error.JDevWebDAVException.class, () -> upload.upload(criteria));
      assertTrue(e.getCause() instanceof oracle.webdav.io.SaveFailedException);
      // The refused save surfaces as a SaveFailedException with code 2 wrapped in the add-in's
      // exception, and the server copy stays "theirs".
      assertEquals(2, ((oracle.webdav.io.SaveFailedException) e.getCause()).getCode());
      assertEquals("theirs\n", Files.readString(serverRoot.resolve("held.txt")));
    }
    finally
    {
      // Clears every lock on the server, not only the planted one, even when an assertion above
      // fails.
      server.locks.clear();
    }
  }
}
