/*
 * Exercises bookmark commands and the bookmark manager on in-memory editors. The first test goes
 * through the IDE's actions by command id, with the caret or a gutter line choosing the line; the
 * others call a manager directly. Options are global and set through the options panel's static
 * methods, so each test that changes them saves the current ones first and applies them again in a
 * finally block. Persistence across sessions is checked by shutting one manager down and reading a
 * new one.
 */
package oracle.jdevimpl.bookmarks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.time.Duration;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeEditorGutter;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;

public class BookmarkAddinTest
{
  /**
   * Seven lines, each labelled with its own zero-based index, so the line number the caret reports
   * can be read straight off the text.
   */
  private static final String TEXT = "line 0\nline 1\nline 2\nline 3\nline 4\nline 5\nline 6\n";

  /**
   * Builds an editor on a text node whose text is set in memory; the file under the path is never
   * written.
   */
  private static CodeEditor editorOn(String name)
  {
    TextNode node = new TextNode(URLFactory.newFileURL(new File("/tmp/bookmarks", name)));
    node.setText(TEXT);
    return new CodeEditor(node);
  }

  /**
   * Looks an action up by its command id, creating the id if it is not known yet.
   */
  private static IdeAction action(String command)
  {
    return IdeAction.find(Ide.findOrCreateCmdID(command));
  }

  /**
   * Returns what the action reports for the context, which the tests assert is true when the
   * command applied.
   */
  private static boolean run(String command, Context context)
  {
    return action(command).performAction(context);
  }

  private static int caretLine(CodeEditor editor)
  {
    return editor.getLineFromOffset(editor.getCaretPosition());
  }

  /** Job: from the IDE start, toggle, next/previous, go to and remove bookmarks on a file. */
  @Test
  public void bookmarkCommandsOnAFile() throws Exception
  {
    // The loader's failure map is keyed by add-in class name; no entry for the bookmark add-in
    // means it loaded from the start.
    AddinLoader loader = IdeTestStart.start();
    assertNull(loader.getFailures().get(BookmarkAddin.class.getName()));

    CodeEditor editor = editorOn("A.java");
    Context context = editor.getContext();
    editor.setCaretPosition(editor.getLineStartOffset(2));
    assertTrue(run("ojb.ToggleBookmarkCommand", context));
    editor.setCaretPosition(editor.getLineStartOffset(5));
    assertTrue(run("ojb.ToggleBookmarkCommand", context));

    editor.setCaretPosition(0);
    assertTrue(run("ojb.NextBookmarkCommand", context));
    assertEquals(2, caretLine(editor));
    assertTrue(run("ojb.NextBookmarkCommand", context));
    assertEquals(5, caretLine(editor));
    assertTrue(run("ojb.NextBookmarkCommand", context));
    assertEquals(2, caretLine(editor), "wraps around to the first bookmark");
    assertTrue(run("ojb.PreviousBookmarkCommand", context));
    assertEquals(5, caretLine(editor), "wraps around to the last bookmark");

    // toggling on a marked line removes that bookmark
    assertTrue(run("ojb.ToggleBookmarkCommand", context));
    editor.setCaretPosition(0);
    run("ojb.NextBookmarkCommand", context);
    run("ojb.NextBookmarkCommand", context);
    assertEquals(2, caretLine(editor));

    // a gutter click toggles the clicked line
    Context gutter = new CodeEditorGutter.GutterView(editor).getContext();
    gutter.setProperty(CodeEditorGutter.LINE_PROPERTY, 4);
    assertTrue(run("ojb.ToggleBookmarkCommand", gutter));
    run("ojb.NextBookmarkCommand", context);
    assertEquals(4, caretLine(editor));

    assertTrue(run("ojb.RemoveBookmarksFromFileCommand", context));
    // Enabled state is only refreshed by updateAction, so it is called before each isEnabled read.
    action("ojb.NextBookmarkCommand").updateAction(context);
    assertFalse(action("ojb.NextBookmarkCommand").isEnabled());
    action("ojb.GotoBookmarkCommand").updateAction(context);
    assertFalse(action("ojb.GotoBookmarkCommand").isEnabled());
  }

  /** Go to Bookmark's Go moves to the file and line of the chosen bookmark. */
  @Test
  public void goToBookmarkMovesToItsLine()
  {
    // A manager of its own, holding only the bookmark set here, so the bookmark array has a single
    // entry.
    BookmarkManager manager = new BookmarkManager();
    CodeEditor a = editorOn("B.java");
    a.setCaretPosition(a.getLineStartOffset(3));
    manager.toggleBookmark(a);
    a.setCaretPosition(0);
    Bookmark[] all = manager.getAllBookmarks();
    assertEquals(1, all.length);
    assertEquals("B.java, line 3", GotoBookmarkPanel.describe(all[0]));
    assertTrue(manager.gotoBookmark(all[0]));
    assertEquals(3, caretLine(a));
  }

  /** Next Bookmark stays in the current file unless the options let it visit other opened editors. */
  @Test
  public void traverseOptionDecidesWhichFilesAreVisited()
  {
    BookmarkManager manager = new BookmarkManager();
    CodeEditor a = editorOn("C.java");
    CodeEditor b = editorOn("D.java");
    a.setCaretPosition(a.getLineStartOffset(1));
    manager.toggleBookmark(a);
    // This overload takes the line explicitly, so D.java's caret is never moved to set it.
    manager.toggleBookmark(b, 6);
    BookmarkOptions saved = BookmarkOptionsPanel.getOptions();
    try
    {
      a.setCaretPosition(a.getLineStartOffset(3));
      manager.gotoNextBookmark(a);
      assertEquals(1, caretLine(a), "current editor only: wraps within C.java");
      BookmarkOptions open = new BookmarkOptions();
      open.setTraverse(BookmarkOptions.TRAVERSE_OPEN);
      BookmarkOptionsPanel.applyOptions(open);
      a.setCaretPosition(a.getLineStartOffset(3));
      manager.gotoNextBookmark(a);
      assertEquals(3, caretLine(a));
      assertEquals(6, caretLine(b), "the next bookmark is in D.java");
    }
    finally
    {
      BookmarkOptionsPanel.applyOptions(saved);
    }
  }

  /** A bookmark past the end of its file moves to the last line, or is discarded, as the options say. */
  @Test
  public void missingLineIsMovedOrDiscarded()
  {
    BookmarkManager manager = new BookmarkManager();
    CodeEditor a = editorOn("E.java");
    manager.toggleBookmark(a, 40);
    Bookmark far = manager.getAllBookmarks()[0];
    assertTrue(manager.gotoBookmark(far));
    // With the options in force at this point, the goto succeeds and rewrites the bookmark's line
    // to the editor's line count.
    assertEquals(a.getLineCount(), far.getLine());

    BookmarkOptions saved = BookmarkOptionsPanel.getOptions();
    try
    {
      BookmarkOptions remove = new BookmarkOptions();
      remove.setMissingLine(BookmarkOptions.MISSING_LINE_REMOVE);
      BookmarkOptionsPanel.applyOptions(remove);
      manager.toggleBookmark(a, 50);
      // Index 1 because the moved line-40 bookmark is still entry 0.
      Bookmark gone = manager.getAllBookmarks()[1];
      assertEquals(50, gone.getLine());
      // Under the remove option the goto fails and drops the bookmark, leaving only the moved one.
      assertFalse(manager.gotoBookmark(gone));
      assertEquals(1, manager.getAllBookmarks().length);
    }
    finally
    {
      BookmarkOptionsPanel.applyOptions(saved);
    }
  }

  /** Next Bookmark ends its round when the first bookmark it meets is discarded and the others lie in files with no opened editor. */
  @Test
  public void discardedFirstBookmarkEndsTheRound()
  {
    // Built before any manager, as in the shutdown test below.
    new BookmarkAddin();
    BookmarkManager first = new BookmarkManager();
    first.removeAllBookmarks();
    first.toggleBookmark(editorOn("H.java"), 2);
    first.shutdown();
    BookmarkManager manager = new BookmarkManager(); // H.java's bookmark, and no opened editor
    CodeEditor a = editorOn("I.java");
    // I.java's only bookmark lies past its end, so the remove option discards it when Next meets
    // it.
    manager.toggleBookmark(a, 40);

    BookmarkOptions saved = BookmarkOptionsPanel.getOptions();
    try
    {
      BookmarkOptions options = new BookmarkOptions();
      options.setTraverse(BookmarkOptions.TRAVERSE_OPEN);
      options.setMissingLine(BookmarkOptions.MISSING_LINE_REMOVE);
      BookmarkOptionsPanel.applyOptions(options);
      // The time limit turns a round that never ends into a failure instead of a hang.
      assertTimeoutPreemptively(Duration.ofSeconds(10), () -> manager.gotoNextBookmark(a));
      // Only H.java's bookmark remains; I.java's was discarded.
      assertEquals(1, manager.getAllBookmarks().length);
    }
    finally
    {
      BookmarkOptionsPanel.applyOptions(saved);
      // The stored bookmark from H.java is cleared and saved again so later tests start empty.
      first.removeAllBookmarks();
      first.shutdown();
    }
  }

  /** Bookmarks are kept for the next session unless the options discard them on exit. */
  @Test
  public void shutdownKeepsBookmarksUnlessDiscarded()
  {
    new BookmarkAddin();
    BookmarkManager first = new BookmarkManager();
    // Shutdown with the saved options stores the bookmark, so a fresh manager reads it back.
    first.toggleBookmark(editorOn("F.java"), 2);
    first.shutdown();
    assertNotNull(new BookmarkManager().getAllBookmarks());
    assertEquals(1, new BookmarkManager().getAllBookmarks().length);

    BookmarkOptions saved = BookmarkOptionsPanel.getOptions();
    try
    {
      BookmarkOptions discard = new BookmarkOptions();
      discard.setDiscardOnExit(true);
      BookmarkOptionsPanel.applyOptions(discard);
      // The same manager shut down again with discard-on-exit set leaves nothing for the next
      // manager to read.
      first.shutdown();
      assertEquals(0, new BookmarkManager().getAllBookmarks().length);
    }
    finally
    {
      BookmarkOptionsPanel.applyOptions(saved);
    }
  }
}
