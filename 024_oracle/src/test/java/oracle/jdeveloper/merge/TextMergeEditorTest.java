/*
 * Runs a three-way text merge through a merge editor subclass that reads a file and its ".mine"
 * and ".theirs" siblings from disk. Each test writes those three files into the JUnit temporary
 * directory and opens the editor with MergeUtil. It then reads the result back from the
 * WedgeCompareView's ANCESTOR document and the model's counters. The first test follows the save
 * action from disabled, to enabled once the conflict is resolved, to disabled after saving. The
 * others undo taking a side, restart the merge, and check the add-in's editor weight, its
 * constructor check and the close command.
 */
package oracle.jdeveloper.merge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.text.TextCompareModel;
import oracle.javatools.compare.view.wedge.WedgeCompareView;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A three-way merge of a file with two changed copies of it ("mine", "theirs") in the text merge
 * editor: changes of one side merge at once, a conflict waits until a side is taken; then the
 * result is saved to the file and the merge is complete.
 */
class TextMergeEditorTest
{
  /** The merge editor of a file whose two changed copies lie beside it (.mine, .theirs). */
  public static class FileMergeEditor extends TextMergeEditor
  {
    /**
     * Builds the model from the context node's URL. The base file is read, wrapped in a
     * TextMergeNode that is handed to the editor, and copied into that node's buffer, which
     * becomes the result contributor. The mine and theirs copies come from the same URL with a
     * suffix appended.
     */
    protected TextCompareModel createTextMergeModel(Context context) throws IOException
    {
      URL url = context.getNode().getURL();
      TextBuffer base = read(url);
      TextMergeNode mergeNode = new TextMergeNode(url, base);
      setTextMergeNode(mergeNode);
      TextBuffer result = mergeNode.acquireTextBuffer();
      result.insert(0, base.getString(0, base.getLength()).toCharArray());
      // The contributors are passed as mine, theirs, result. The tests take mine with
      // ContributorKind.FIRST and theirs with SECOND, and they read the result as ANCESTOR.
      return TextCompareModel.merge(
        new TextMergeContributor(read(URLFactory.newURL(url.toExternalForm() + ".mine")), "text", "Mine"),
        new TextMergeContributor(read(URLFactory.newURL(url.toExternalForm() + ".theirs")), "text", "Theirs"),
        new TextMergeContributor(result, "text", "Merge Result"));
    }

    /**
     * Reads the file behind the URL into a new buffer. Files.readString decodes UTF-8 and throws
     * IOException if the file is absent, so a missing .mine or .theirs file makes model creation
     * fail.
     */
    private static TextBuffer read(URL url) throws IOException
    {
      TextBuffer b = TextBufferFactory.createTextBuffer();
      b.insert(0, Files.readString(Path.of(URLFileSystem.getPlatformPathName(url))).toCharArray());
      return b;
    }
  }

  @TempDir
  Path dir;

  /**
   * Runs once for the class, before any node, editor or action in the tests is created.
   */
  @BeforeAll
  static void start() throws Exception
  {
    IdeTestStart.start();
  }

  @Test
  void aConflictIsResolvedAndTheMergeSaved() throws Exception
  {
    Path file = dir.resolve("Notes.txt");
    Files.writeString(file, "1\n2\n3\n4\n5\n6\n7\n8\n");
    Files.writeString(dir.resolve("Notes.txt.mine"), "1\nmine\n3\n4\n5\n6\nseven\n8\n");
    Files.writeString(dir.resolve("Notes.txt.theirs"), "1\ntheirs\n3\n4\nfive\n6\n7\n8\n");
    TextNode node = (TextNode) NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(file.toFile()));

    FileMergeEditor editor = (FileMergeEditor) MergeUtil.openMergeEditor(node, FileMergeEditor.class);
    WedgeCompareView view = (WedgeCompareView) editor.getCompareView();
    CompareModel model = view.getModel();
    assertEquals(3, model.getDifferenceCount());
    assertEquals(1, model.getConflictCount());
    assertEquals("1 merge conflicts: 0 resolved, 1 unresolved", editor.getStatusText());
    // the one-sided changes are in the result, the conflict keeps the file's line
    assertEquals("1\n2\n3\n4\nfive\n6\nseven\n8\n", text(view, ContributorKind.ANCESTOR));

    // The save action's state is computed by the merge controller's update for a context whose
    // view is this editor, and it stays disabled while a conflict is unresolved.
    Context context = Context.newIdeContext(node);
    context.setView(editor);
    IdeAction save = IdeAction.get(SaveMergeCommand.SAVE_MERGE_CMD_ID);
    MergeController.getDefaultMergeController().update(save, context);
    assertFalse(save.isEnabled());

    // Difference 0 is the line-2 conflict, the first of the three, and taking SECOND puts "theirs"
    // into the result.
    view.acceptDifference(0, ContributorKind.SECOND);
    assertEquals("1\ntheirs\n3\n4\nfive\n6\nseven\n8\n", text(view, ContributorKind.ANCESTOR));
    assertEquals("1 merge conflicts: 1 resolved, 0 unresolved", editor.getStatusText());
    MergeController.getDefaultMergeController().update(save, context);
    assertTrue(save.isEnabled());

    SaveMergeCommand command = new SaveMergeCommand();
    command.setContext(context);
    // doit returns 0 here, writes the result text to the file, and leaves the editor complete,
    // which disables save again.
    assertEquals(0, command.doit());
    assertEquals("1\ntheirs\n3\n4\nfive\n6\nseven\n8\n", Files.readString(file));
    assertTrue(editor.isCompleteState());
    MergeController.getDefaultMergeController().update(save, context);
    assertFalse(save.isEnabled());
  }

  @Test
  void takingASideIsUndoneAndTheMergeRestarted() throws Exception
  {
    Path file = dir.resolve("Other.txt");
    Files.writeString(file, "a\nb\n");
    Files.writeString(dir.resolve("Other.txt.mine"), "a\nmine\n");
    Files.writeString(dir.resolve("Other.txt.theirs"), "a\ntheirs\n");
    TextNode node = (TextNode) NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(file.toFile()));
    FileMergeEditor editor = (FileMergeEditor) MergeUtil.openMergeEditor(node, FileMergeEditor.class);
    WedgeCompareView view = (WedgeCompareView) editor.getCompareView();

    view.acceptDifference(0, ContributorKind.FIRST);
    assertEquals("a\nmine\n", text(view, ContributorKind.ANCESTOR));
    // Undoing through the IDE's command processor restores the base text and the resolved count of
    // 0.
    oracle.ide.controller.CommandProcessor.getInstance().undo();
    assertEquals("a\nb\n", text(view, ContributorKind.ANCESTOR));
    assertEquals(0, view.getModel().getResolvedCount());

    view.acceptDifference(0, ContributorKind.FIRST);
    // restartMerge reports true, and the compare view, fetched again from the editor, shows the
    // base text with nothing resolved.
    assertTrue(editor.restartMerge());
    assertEquals(0, editor.getCompareView().getModel().getResolvedCount());
    assertEquals("a\nb\n", text((WedgeCompareView) editor.getCompareView(), ContributorKind.ANCESTOR));
  }

  @Test
  void theMergeAddinOffersItsEditorAndClosingGoesThroughTheMergeCheck() throws Exception
  {
    // The anonymous add-in treats the editor as available for a URL only when its ".mine" sibling
    // exists.
    AbstractMergeAddin addin = new AbstractMergeAddin(FileMergeEditor.class)
    {
      public void initialize()
      {
      }

      protected boolean isEditorAvailable(URL url)
      {
        return URLFileSystem.exists(URLFactory.newURL(url.toExternalForm() + ".mine"));
      }
    };
    Path file = dir.resolve("Third.txt");
    Files.writeString(file, "x\n");
    Files.writeString(dir.resolve("Third.txt.mine"), "y\n");
    Files.writeString(dir.resolve("Third.txt.theirs"), "z\n");
    TextNode node = (TextNode) NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(file.toFile()));
    // For the file with a ".mine" sibling the weight is -1.0f, and for a directory node it is NaN.
    assertEquals(-1.0f, addin.getEditorWeight(node));
    assertTrue(Float.isNaN(addin.getEditorWeight(new oracle.ide.model.Node(URLFactory.newDirURL(dir.toFile())))));
    // Passing the test class itself, which is not an editor class, to the constructor throws
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new AbstractMergeAddin(TextMergeEditorTest.class)
    {
      public void initialize()
      {
      }
    });

    // the IDE's close command is the merge add-in's: it asks about open merges first, then closes the node
    IdeAction close = oracle.ide.controller.IdeActions.getFileCloseAction();
    assertEquals("oracle.jdevimpl.merge.MergeCloseNodeCommand", close.getCommand());
    // An incomplete merge editor is open on the node when the close command runs, and the command
    // still returns 0 and closes the node.
    FileMergeEditor editor = (FileMergeEditor) MergeUtil.openMergeEditor(node, FileMergeEditor.class);
    assertFalse(editor.isCompleteState());
    node.open();
    oracle.ide.controller.Command command =
      oracle.ide.controller.CommandProcessor.createCommand(close.getCommand(), Context.newIdeContext(node));
    assertEquals(0, oracle.ide.controller.CommandProcessor.getInstance().invoke(command));
    assertFalse(node.isOpen());
  }

  /**
   * Returns the full text of the given side's document, from offset 0 to its length.
   */
  private static String text(WedgeCompareView view, ContributorKind kind) throws Exception
  {
    return view.getDocument(kind).getText(0, view.getDocument(kind).getLength());
  }
}
