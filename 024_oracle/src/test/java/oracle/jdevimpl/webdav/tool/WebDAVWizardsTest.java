/*
 * Drives the Download and Upload wizard pages by hand with no dialog shown. Each test builds a
 * TraversableContext over a Namespace holding the values the wizard's start would store, calls
 * each page's onEntry and onExit in page order, and then runs the commit listener. The server
 * holds w/one.txt and w/two.txt, and start registers a connection "wizards" to its root, which
 * stop removes. The commit runs the transfer in the background, so the tests poll with waitFor
 * before reading results.
 */
package oracle.jdevimpl.webdav.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.LocalDavServer;
import oracle.jdevimpl.webdav.api.DAVConnectionList;
import oracle.jdevimpl.webdav.api.WebDAVClientApi;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.nav.DAVNodeValidatorFactory;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;
import oracle.jdevimpl.webdav.nav.HostNavigatorContext;
import oracle.jdevimpl.webdav.tool.download.DownloadCommitListener;
import oracle.jdevimpl.webdav.tool.download.DownloadFiles;
import oracle.jdevimpl.webdav.tool.download.DownloadLocation;
import oracle.jdevimpl.webdav.tool.upload.UploadCommitListener;
import oracle.jdevimpl.webdav.tool.upload.UploadFiles;
import oracle.jdevimpl.webdav.tool.upload.UploadLocation;
import oracle.jdevimpl.webdav.util.DAVCollector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Download and Upload wizards' pages and their Finish, against a WebDAV server on this
 * machine: the files the selection yields, the user's choices on the pages, the transfer the
 * wizard's commit starts in the background.
 */
public class WebDAVWizardsTest
{
  @TempDir
  static Path serverRoot;
  @TempDir
  static Path local;

  static LocalDavServer server;
  static WebDAVConnection connection;

  @BeforeAll
  static void start() throws Exception
  {
    Files.createDirectory(serverRoot.resolve("w"));
    Files.writeString(serverRoot.resolve("w/one.txt"), "one\n");
    Files.writeString(serverRoot.resolve("w/two.txt"), "two\n");
    server = new LocalDavServer(serverRoot);
    oracle.jdevimpl.IdeTestStart.start();
    connection = HostUtil.getClient().getConnectionList().newConnection("wizards");
    connection.setURL(server.url());
  }

  @AfterAll
  static void stop()
  {
    ((DAVConnectionList) HostUtil.getClient().getConnectionList()).removeConnection(connection);
    server.close();
  }

  /** The wizard's shared values as its start puts them, with the selection of nodes. */
  private static TraversableContext wizardContext(Object[][] values, Element... selection)
  {
    Context context = new Context();
    context.setSelection(selection);
    Namespace ns = new Namespace();
    ns.put("context", context);
    // Pairs from values are put afterwards, so they can replace this default.
    ns.put("overwrite", Boolean.TRUE);
    for (Object[] v : values)
      ns.put((String) v[0], v[1]);
    TraversableContext tc = new TraversableContext(ns);
    // No-op callbacks let pages switch the Back, Next and Finish buttons without a dialog behind
    // them.
    tc.setWizardCallbacks((back, next, finish) -> { });
    return tc;
  }

  private static void waitFor(Path file) throws InterruptedException
  {
    // Polls up to 200 times at 25 ms, about five seconds, and returns quietly on timeout; the read
    // that follows then fails on the missing file.
    for (int i = 0; i < 200 && !Files.exists(file); i++)
      Thread.sleep(25);
  }

  @Test
  void downloadWizardFetchesTheFilesLeftOnItsFilesPage() throws Exception
  {
    assertEquals("oracle.jdevimpl.webdav.cmd.DownLoadCmd", IdeAction.find(HostMenuHandler.WEBDAV_DOWNLOAD_CMD).getCommand());
    Node one = new Node(URLFactory.newURL(server.url("/dav/w/one.txt")));
    Node two = new Node(URLFactory.newURL(server.url("/dav/w/two.txt")));
    Node folder = new Node(URLFactory.newURL(server.url("/dav/w/")));
    Context selection = new Context();
    selection.setSelection(new Element[] { one, two, folder });
    // what the wizard's start collects: the files, not the folder
    List files = DAVCollector.getDescendents(DAVNodeValidatorFactory.getDownloadFileInstance(),
                                             new HostNavigatorContext(selection).getSelectedObjects());
    // Three selected nodes give two entries to download.
    assertEquals(2, files.size());

    TraversableContext tc = wizardContext(new Object[][] { { "downloadfiles", files } }, one, two);
    DownloadFiles filesPage = new DownloadFiles();
    filesPage.onEntry(tc);
    // Dropping index 1 leaves one.txt alone. onExit writes that choice back into the context,
    // which is why two.txt is never fetched.
    filesPage.getFiles().remove(1);
    filesPage.onExit(tc);

    DownloadLocation location = new DownloadLocation();
    location.onEntry(tc);
    // Leaving the location page with an empty folder field is refused, so the folder must be set
    // before the second onExit.
    assertThrows(TraversalException.class, () -> location.onExit(tc));
    Path target = Files.createDirectories(local.resolve("down"));
    location.getFolder().setText(target.toString());
    location.onExit(tc);

    WizardDialog dialog = new WizardDialog(new FSMWizard(), null);
    // Here commit ends in a TraversalException while the transfer it started goes on, which is why
    // the file is awaited afterwards.
    assertThrows(TraversalException.class,
                 () -> new DownloadCommitListener(dialog).commit(new ApplyEvent(tc)));
    waitFor(target.resolve("one.txt"));
    assertEquals("one\n", Files.readString(target.resolve("one.txt")));
    assertFalse(Files.exists(target.resolve("two.txt")));
  }

  @Test
  void uploadWizardStoresTheFilesAtTheChosenConnection() throws Exception
  {
    assertEquals("oracle.jdevimpl.webdav.cmd.WebDAVUploadFrJDev",
                 IdeAction.find(HostMenuHandler.WEBDAV_UPLOADJDEV_CMD).getCommand());
    Path src = Files.createDirectories(local.resolve("src"));
    Files.writeString(src.resolve("up.txt"), "up\n");
    Node up = new Node(URLFactory.newFileURL(src.resolve("up.txt").toFile()));
    Context selection = new Context();
    selection.setSelection(new Element[] { up });
    List files = DAVCollector.getDescendents(DAVNodeValidatorFactory.getUpLoadFileInstance(),
                                             new HostNavigatorContext(selection).getSelectedObjects());
    WebDAVClientApi client = (WebDAVClientApi) HostUtil.getClient();
    TraversableContext tc = wizardContext(new Object[][] { { "uploadfiles", files },
                                                           { "uploaddavlocations", client.getWebDAVLocations() } }, up);
    UploadFiles filesPage = new UploadFiles();
    filesPage.onEntry(tc);
    filesPage.onExit(tc);

    UploadLocation location = new UploadLocation();
    location.onEntry(tc);
    // Choosing the server root makes onExit store that URL under uploadSystemFolder, which the
    // assertion reads back.
    location.getLocations().setSelectedItem(new URL(server.url()));
    location.onExit(tc);
    assertEquals(new URL(server.url()), tc.get("uploadSystemFolder"));

    WizardDialog dialog = new WizardDialog(new FSMWizard(), null);
    assertThrows(TraversalException.class,
                 () -> new UploadCommitListener(dialog).commit(new ApplyEvent(tc)));
    // up.txt lands directly under the server root because the chosen location is /dav/ itself.
    waitFor(serverRoot.resolve("up.txt"));
    assertEquals("up\n", Files.readString(serverRoot.resolve("up.txt")));
  }

  @Test
  void filesPagesRefuseAnEmptyList() throws Exception
  {
    // Both lists are empty, and each files page has to refuse to be left.
    TraversableContext tc = wizardContext(new Object[][] { { "downloadfiles", new java.util.ArrayList() },
                                                           { "uploadfiles", new java.util.ArrayList() } });
    DownloadFiles down = new DownloadFiles();
    down.onEntry(tc);
    assertThrows(TraversalException.class, () -> down.onExit(tc));
    UploadFiles up = new UploadFiles();
    up.onEntry(tc);
    assertThrows(TraversalException.class, () -> up.onExit(tc));
  }
}
