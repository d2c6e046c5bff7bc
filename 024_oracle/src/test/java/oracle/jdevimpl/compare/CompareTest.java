package oracle.jdevimpl.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.view.NavigableView;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The compare add-in from the IDE start: Compare With Each Other on two selected files, and
 * Compare With Saved on a file whose buffer has unsaved changes, open a compare editor listing the
 * line differences; with one file selected, Compare With Each Other is disabled.
 */
public class CompareTest
{
  @TempDir
  Path dir;

  @BeforeAll
  static void start() throws Exception
  {
    // the compare add-in is one of the add-ins the start initializes
    IdeTestStart.start();
  }

  private TextNode node(String name, String text) throws Exception
  {
    Path p = Files.writeString(dir.resolve(name), text);
    TextNode node = (TextNode) NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(p.toFile()));
    node.open();
    return node;
  }

  /** Runs the action in context and returns the compare editor it opened. */
  private static CompareEditor run(String actionName, Context context) throws Exception
  {
    IdeAction action = IdeAction.find(Ide.findCmdID(actionName).intValue());
    int before = EditorManager.getEditorManager().getAllEditors().size();
    assertTrue(action.performAction(context));
    CompareEditor editor = null;
    for (Object e : EditorManager.getEditorManager().getAllEditors())
      if (e instanceof CompareEditor)
        editor = (CompareEditor) e;
    assertEquals(before + 1, EditorManager.getEditorManager().getAllEditors().size());
    assertNotNull(editor);
    return editor;
  }

  @Test
  void twoFilesAndAFileWithItsBufferAreCompared() throws Exception
  {
    TextNode a = node("a.txt", "one\ntwo\nthree\n");
    TextNode b = node("b.txt", "one\n2\nthree\nfour\n");

    Context one = Context.newIdeContext(a);
    IdeAction eachOther = IdeAction.find(Ide.findCmdID("compare.CompareEachOther").intValue());
    eachOther.updateAction(one);
    assertFalse(eachOther.isEnabled());

    Context both = Context.newIdeContext(a);
    both.setSelection(new Element[] { a, b });
    CompareModel model = run("compare.CompareEachOther", both).getCompareView().getModel();
    assertEquals(2, model.getDifferenceCount());

    // unsaved changes against the file on disk
    a.setText("one\ntwo\nthree\nextra\n");
    a.markDirty(true);
    CompareEditor saved = run("compare.CompareSaved", Context.newIdeContext(a));
    assertEquals(1, saved.getCompareView().getModel().getDifferenceCount());
    assertFalse(((NavigableView) saved.getCompareView()).hasNextDifference());
  }
}
