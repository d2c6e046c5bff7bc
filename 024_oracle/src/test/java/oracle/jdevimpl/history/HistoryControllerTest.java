/*
 * Runs the history add-in's commands, found by command id, against files in a temporary folder,
 * with the IDE started once for the class. Each test builds its files with savedTwice, which
 * leaves two saved earlier contents in local history. One test restores and purges through a
 * context whose view is the history viewer. The others check that restoring deletions is enabled
 * for a folder but not a file, and how RestoreDeletionsPanel lists and keeps the revisions of a
 * deleted file.
 */
package oracle.jdevimpl.history;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTree;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.history.HistoryManager;
import oracle.ide.history.LocalState;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The history add-in's commands run through the history controller from the IDE start: in the
 * history viewer a revision is restored and the file's history purged; deleted files of a folder
 * are offered for restore.
 */
class HistoryControllerTest
{
  /**
   * JUnit fills this field with a fresh directory for each test method, so file names never
   * collide across tests.
   */
  @TempDir
  Path dir;

  @BeforeAll
  static void start() throws Exception
  {
    IdeTestStart.start();
  }

  /**
   * The file starts as "v1" on disk, then is saved as "v2" and as "v3". History then holds "v2"
   * (newest) and "v1", while the file reads "v3".
   */
  private TextNode savedTwice(String name) throws Exception
  {
    Path p = dir.resolve(name);
    Files.writeString(p, "v1\n");
    TextNode node = (TextNode) NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(p.toFile()));
    node.open();
    node.setText("v2\n");
    node.save();
    node.setText("v3\n");
    node.save();
    return node;
  }

  @Test
  void aRevisionIsRestoredAndTheHistoryPurgedFromTheViewer() throws Exception
  {
    TextNode node = savedTwice("Kept.txt");
    oracle.jdeveloper.history.HistoryManager.getHistoryManager().showHistory(node);
    HistoryViewer viewer = (HistoryViewer) EditorManager.getEditorManager()
      .findEditors(Context.newIdeContext(node)).iterator().next();
    // The viewer is set as the view so that the restore and purge actions act on it rather than on
    // the plain node.
    Context context = Context.newIdeContext(node);
    context.setView(viewer);

    // with no row selected the newest entry (the content before the last save) is restored
    IdeAction restore = IdeAction.find(HistoryManager.RESTORE_HISTORY_CMD_ID);
    assertTrue(restore.performAction(context));
    // Newest entry "v2" replaces "v3" on disk.
    assertEquals("v2\n", Files.readString(Path.of(node.getURL().toURI())));

    IdeAction purge = IdeAction.find(HistoryAddin.PURGE_HISTORY_CMD_ID);
    assertTrue(purge.performAction(context));
    assertFalse(HistoryManager.getHistoryManager().hasLocalHistory(node.getURL()));
    // After the purge both the manager and the open viewer have no entries left. The updateAction
    // call below must then disable purge.
    assertEquals(0, viewer.getEntries().length);
    purge.updateAction(context);
    assertFalse(purge.isEnabled());
  }

  @Test
  void deletedFilesOfAFolderAreOfferedForRestore() throws Exception
  {
    TextNode gone = savedTwice("Gone.txt");
    TextNode kept = savedTwice("Here.txt");
    Files.delete(Path.of(gone.getURL().toURI()));
    URL folder = URLFactory.newDirURL(dir.toFile());

    // the command is there for a folder, not for a file
    IdeAction restoreDeletions = IdeAction.find(HistoryAddin.HISTORY_CMD_ID);
    Context context = Context.newIdeContext();
    // A selection holding a plain file, one that still exists, keeps the command disabled. A
    // selection holding a Node of the folder enables it.
    context.setSelection(new Element[] { kept });
    restoreDeletions.updateAction(context);
    assertFalse(restoreDeletions.isEnabled());
    context.setSelection(new Element[] { new Node(folder) });
    restoreDeletions.updateAction(context);
    assertTrue(restoreDeletions.isEnabled());

    RestoreDeletionsPanel panel = new RestoreDeletionsPanel();
    panel.setModel(new URLPath(folder));
    LocalState[] states = HistoryManager.getHistoryManager().getLocalHistory(gone.getURL());
    // Only Gone.txt is deleted, so the panel's full list equals exactly its history, and Here.txt
    // adds nothing. By default one state per file is chosen, the newest.
    assertArrayEquals(states, panel.getAllLocalStates());
    assertArrayEquals(new LocalState[] { states[0] }, panel.getLocalStates());
  }

  @Test
  void theRevisionPickedForADeletedFileIsKept() throws Exception
  {
    TextNode gone = savedTwice("Picked.txt");
    Files.delete(Path.of(gone.getURL().toURI()));
    RestoreDeletionsPanel panel = new RestoreDeletionsPanel();
    panel.setModel(new URLPath(URLFactory.newDirURL(dir.toFile())));
    LocalState[] states = HistoryManager.getHistoryManager().getLocalHistory(gone.getURL());
    JTree tree = (JTree) panel.getObjectTree();
    // The revision combo is reached by position: the panel's third child, then that child's second
    // child. A layout change breaks this lookup.
    JComboBox revisions = (JComboBox) ((JPanel) panel.getComponent(2)).getComponent(1);

    // the older revision is picked, and stays picked when the file is selected again
    tree.setSelectionRow(0);
    revisions.setSelectedIndex(1);
    tree.clearSelection();
    tree.setSelectionRow(0);
    // Index 1 is the older revision, states[1]. Clearing the tree selection and selecting the row
    // again must not reset the combo to the newest.
    assertArrayEquals(new LocalState[] { states[1] }, panel.getLocalStates());
  }
}
