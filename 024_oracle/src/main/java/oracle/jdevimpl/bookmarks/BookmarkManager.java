package oracle.jdevimpl.bookmarks;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.ClientSetting;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;

/**
 * Keeps the bookmarks of all files and carries out the bookmark commands on code editors. A
 * bookmark is a file URL and a line (counted from 1, as the editor counts). The list survives the
 * session in the client settings unless the options say to discard it on exit.
 */
final class BookmarkManager {

    /** Key of the saved bookmark list in the client settings. */
    private static final String bookmarkListID = "BookmarkList";

    BookmarkManager() {
        ClientSetting settings = settings();
        if (settings != null && settings.getData(bookmarkListID) instanceof BookmarkList) {
            ((BookmarkList)settings.getData(bookmarkListID)).copyTo(bookmarks);
        }
    }

    private static ClientSetting settings() {
        String id = BookmarkAddin.getExtensionID();
        return id == null ? null : ClientSetting.findOrCreate(id);
    }

    /** The file the editor shows, or null. */
    private static URL urlOf(CodeEditor codeEditor) {
        Node node = codeEditor.getContext().getNode();
        return node == null ? null : node.getURL();
    }

    private static int caretLine(CodeEditor codeEditor) {
        return codeEditor.getLineFromOffset(codeEditor.getCaretPosition());
    }

    /** Notes the editor as the opened editor of its file. */
    private void opened(CodeEditor codeEditor) {
        URL url = urlOf(codeEditor);
        if (url != null) {
            openEditors.put(url.toString(), codeEditor);
        }
    }

    /** Adds a bookmark at the caret line, or removes the one there. */
    void toggleBookmark(CodeEditor codeEditor) {
        toggleBookmark(codeEditor, caretLine(codeEditor));
    }

    /** Adds a bookmark at line, or removes the one there. */
    void toggleBookmark(CodeEditor codeEditor, int line) {
        URL url = urlOf(codeEditor);
        if (url == null) {
            return;
        }
        opened(codeEditor);
        Bookmark bookmark = bookmarks.findBookmark(url, line);
        if (bookmark != null) {
            bookmarks.removeBookmark(bookmark);
        } else {
            bookmarks.addBookmark(url, line);
        }
    }

    void gotoNextBookmark(CodeEditor codeEditor) {
        gotoBookmark(codeEditor, true);
    }

    void gotoPreviousBookmark(CodeEditor codeEditor) {
        gotoBookmark(codeEditor, false);
    }

    /**
     * Moves to the next (or previous) bookmark after the caret that the traverse option lets the
     * editor visit, wrapping around; bookmarks of files with no opened editor are passed over.
     */
    private void gotoBookmark(CodeEditor codeEditor, boolean next) {
        URL url = urlOf(codeEditor);
        if (url == null) {
            return;
        }
        opened(codeEditor);
        boolean thisUrlOnly = isThisUrlOnly();
        int line = caretLine(codeEditor);
        Bookmark start = null;
        for (;;) {
            Bookmark bookmark = next ? bookmarks.getNextBookmark(url, line, thisUrlOnly)
                                     : bookmarks.getPreviousBookmark(url, line, thisUrlOnly);
            if (bookmark == null || bookmark == start) {
                return;
            }
            if (start == null) {
                start = bookmark;
            }
            if (gotoOpenedBookmark(bookmark)) {
                return;
            }
            if (bookmark == start && openEditors.containsKey(bookmark.getURL().toString())) {
                // the start bookmark was discarded: the next one kept starts the round
                start = null;
            }
            url = bookmark.getURL();
            line = bookmark.getLine();
        }
    }

    private boolean isThisUrlOnly() {
        return BookmarkOptionsPanel.getOptions().getTraverse() == BookmarkOptions.TRAVERSE_CURRENT;
    }

    /**
     * Opens the bookmark's file in its code editor (or brings that forward) and goes to the
     * bookmark there, as gotoOpenedBookmark; the file's editor already known is kept.
     */
    boolean gotoBookmark(Bookmark bookmark) {
        Object editor = EditorManager.getEditorManager().openDefaultEditorInFrame(bookmark.getURL());
        if (editor instanceof CodeEditor && !openEditors.containsKey(bookmark.getURL().toString())) {
            opened((CodeEditor)editor);
        }
        return gotoOpenedBookmark(bookmark);
    }

    /**
     * Puts the caret of the bookmark's opened editor at the start of its line and activates the
     * editor. A line past the end of the file is moved to the last line or the bookmark is
     * discarded, as the options say. False when the file has no opened editor or the bookmark was
     * discarded.
     */
    private boolean gotoOpenedBookmark(Bookmark bookmark) {
        CodeEditor codeEditor = (CodeEditor)openEditors.get(bookmark.getURL().toString());
        if (codeEditor == null) {
            return false;
        }
        int lineCount = codeEditor.getLineCount();
        if (bookmark.getLine() > lineCount) {
            if (BookmarkOptionsPanel.getOptions().getMissingLine() == BookmarkOptions.MISSING_LINE_REMOVE) {
                bookmarks.removeBookmark(bookmark);
                return false;
            }
            if (!bookmarks.modifyBookmark(bookmark, lineCount)) {
                // a bookmark was already on the last line: this one goes
                bookmarks.removeBookmark(bookmark);
                return false;
            }
        }
        codeEditor.setCaretPosition(codeEditor.getLineStartOffset(bookmark.getLine()));
        codeEditor.activate();
        return true;
    }

    boolean canGotoNextBookmark(CodeEditor codeEditor) {
        return canTraverse(codeEditor);
    }

    boolean canGotoPreviousBookmark(CodeEditor codeEditor) {
        return canTraverse(codeEditor);
    }

    private boolean canTraverse(CodeEditor codeEditor) {
        return isThisUrlOnly() ? hasBookmarks(codeEditor) : hasBookmarks();
    }

    boolean hasBookmarks(CodeEditor codeEditor) {
        URL url = urlOf(codeEditor);
        return url != null && bookmarks.findBookmarks(url).length > 0;
    }

    boolean hasBookmarks() {
        return bookmarks.getBookmarkCount() > 0;
    }

    /** The bookmarks of the editor's file, in line order. */
    Bookmark[] getBookmarks(CodeEditor codeEditor) {
        URL url = urlOf(codeEditor);
        return url == null ? new Bookmark[0] : bookmarks.findBookmarks(url);
    }

    Bookmark[] getAllBookmarks() {
        return bookmarks.getAllBookmarks();
    }

    void removeBookmark(Bookmark bookmark) {
        bookmarks.removeBookmark(bookmark);
    }

    void removeAllBookmarks(CodeEditor codeEditor) {
        Bookmark[] fileBookmarks = getBookmarks(codeEditor);
        for (int i = 0; i < fileBookmarks.length; i++) {
            bookmarks.removeBookmark(fileBookmarks[i]);
        }
    }

    void removeAllBookmarks() {
        bookmarks.removeAllBookmarks();
    }

    /** Keeps the bookmarks for the next session, unless the options discard them on exit. */
    void shutdown() {
        ClientSetting settings = settings();
        if (settings == null) {
            return;
        }
        if (BookmarkOptionsPanel.getOptions().getDiscardOnExit()) {
            settings.putData(bookmarkListID, new BookmarkList());
        } else {
            settings.putData(bookmarkListID, bookmarks.copyTo(null));
        }
    }

    private final BookmarkList bookmarks = new BookmarkList();
    /** The opened editor of each file, by URL text. */
    private final Map openEditors = new HashMap();
}
