/*
 * Tests local history for files saved through their TextNode. The first test uses
 * LocalHistoryProvider directly: it lists the earlier contents newest first, compares one with the
 * buffer and restores the oldest. The second starts the IDE, then checks the history manager's
 * implementation, the viewer's entries, and that the viewer empties when local history is switched
 * off. The last two check which URLs the provider accepts and how RevisionIdentifier orders and
 * equates revision strings.
 */
package oracle.jdevimpl.history;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.history.HistoryManager;
import oracle.ide.history.LocalState;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.history.HistoryEntry;
import oracle.jdeveloper.compare.TextNodeContributor;
import oracle.jdeveloper.history.RevisionIdentifier;
import oracle.jdeveloper.history.SharedProperties;
import oracle.jdevimpl.compare.CompareUtil;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Local history of a file changed and saved through its node: the local provider lists the
 * earlier contents, compares one with the buffer, and one is restored.
 */
public class LocalHistoryTest
{
  @TempDir
  Path dir;

  @Test
  void viewAndRestoreLocalHistory() throws Exception
  {
    Path p = dir.resolve("Notes.txt");
    // Disk starts as "first", then two saves write "second" and "third". History keeps the content
    // each save replaced: "second" and "first".
    Files.writeString(p, "first\n");
    URL url = URLFactory.newFileURL(p.toFile());
    TextNode node = (TextNode) NodeFactory.findOrCreate(TextNode.class, url);
    node.open();
    node.setText("second\n");
    node.save();
    node.setText("third\n");
    node.save();

    LocalHistoryProvider provider = new LocalHistoryProvider();
    assertTrue(provider.isProviderFor(url));
    HistoryEntry[] entries = provider.getEntries(url, null);
    // Two saves give two entries.
    assertEquals(2, entries.length);
    // newest first: the content before the last save
    LocalHistoryEntry newest = (LocalHistoryEntry) entries[0];
    // entries[0] is the newest, holding "second", the content just before the save of "third".
    assertEquals("second\n", Files.readString(Path.of(newest.getState().getDataURL().toURI())));
    assertEquals("Saved", newest.getValue(SharedProperties.getDescriptionProperty()));
    assertTrue(provider.getTypeFilter().accept(newest));

    CompareModel model = CompareUtil.createCompareModel(newest.getCompareContributor(), new TextNodeContributor(node));
    // "second" against the buffer's "third" is one changed line, so there is exactly one
    // difference.
    assertEquals(1, model.getDifferenceCount());

    LocalHistoryEntry oldest = (LocalHistoryEntry) entries[1];
    // Restoring entries[1] puts "first" both on disk and into the open node's text.
    HistoryManager.getHistoryManager().restore(new LocalState[] { oldest.getState() }, Context.newIdeContext(node));
    assertEquals("first\n", Files.readString(p));
    assertEquals("first\n", node.getText());
  }

  @Test
  void historyViewerShowsTheLocalHistoryOfAFile() throws Exception
  {
    oracle.ideimpl.AddinLoader loader = oracle.jdevimpl.IdeTestStart.start();
    assertFalse(loader.getFailures().containsKey(HistoryAddin.class.getName()));
    oracle.jdeveloper.history.HistoryManager manager = oracle.jdeveloper.history.HistoryManager.getHistoryManager();
    assertTrue(manager instanceof HistoryManagerImpl);

    Path p = dir.resolve("Shown.txt");
    Files.writeString(p, "v1\n");
    URL url = URLFactory.newFileURL(p.toFile());
    TextNode node = (TextNode) NodeFactory.findOrCreate(TextNode.class, url);
    node.open();
    node.setText("v2\n");
    node.save();
    // For a directory node the add-in must give NaN as its editor weight.
    assertTrue(Float.isNaN(((HistoryAddin) oracle.ide.AddinManager.getAddinManager().getAddin(HistoryAddin.class))
                             .getEditorWeight(new oracle.ide.model.Node(URLFactory.newDirURL(dir.toFile())))));

    manager.showHistory(node);
    HistoryViewer viewer = (HistoryViewer) oracle.ide.editor.EditorManager.getEditorManager()
      .findEditors(Context.newIdeContext(node)).iterator().next();
    // One save after "v1" gives one entry, holding "v1".
    assertEquals(1, viewer.getEntries().length);
    assertEquals("v1\n", Files.readString(Path.of(((LocalHistoryEntry) viewer.getEntries()[0]).getState().getDataURL().toURI())));

    // local history switched off: the local provider leaves and the viewer shows nothing
    oracle.ideimpl.history.HistoryOptions options = (oracle.ideimpl.history.HistoryOptions)
      oracle.ide.config.ClientSetting.findOrCreate("oracle.ide").getData("HistoryOptions");
    // These options are shared IDE settings, so the finally block turns local history back on.
    // Otherwise later tests in the same run would find it switched off.
    options.setEnabled(false);
    try
    {
      viewer.refresh();
      assertEquals(0, viewer.getEntries().length);
    }
    finally
    {
      options.setEnabled(true);
    }
  }

  @Test
  void noLocalHistoryForDirectoriesOrOtherProtocols() throws Exception
  {
    LocalHistoryProvider provider = new LocalHistoryProvider();
    assertFalse(provider.isProviderFor(URLFactory.newDirURL(dir.toFile())));
    // Directory URLs and http URLs are both refused. Asking for a directory's entries yields an
    // empty array rather than null.
    assertFalse(provider.isProviderFor(new URL("http://127.0.0.1/x.txt")));
    assertEquals(0, provider.getEntries(URLFactory.newDirURL(dir.toFile()), null).length);
  }

  @Test
  void revisionsOrderByVersionNumberThenByText()
  {
    RevisionIdentifier r19 = new RevisionIdentifier(null, "1.9");
    RevisionIdentifier r110 = new RevisionIdentifier(null, "1.10");
    RevisionIdentifier local = new RevisionIdentifier(null, "Local");
    // Parts compare as numbers, so 9 < 10 puts "1.9" first, where text order would put "1.10"
    // first. "Local" sorts before numbered revisions, and a trailing ".0" makes no difference to
    // equality.
    assertTrue(r19.compareTo(r110) < 0);
    assertTrue(local.compareTo(r19) < 0);
    assertEquals(new RevisionIdentifier(null, "1.10"), new RevisionIdentifier(null, "1.10.0"));
  }
}
