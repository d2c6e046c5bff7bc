package oracle.jdevimpl.jsr198.editor;

import java.awt.Component;
import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.prefs.Preferences;

import javax.ide.command.Context;
import javax.ide.command.Controller;
import javax.ide.editor.TextEditor;
import javax.ide.view.GUIPanel;
import javax.ide.view.View;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.model.TextNode;
import oracle.ideimpl.jsr198.editor.EditorAdapter;
import oracle.ideimpl.jsr198.model.ContextFactory;
import oracle.ideimpl.jsr198.view.ViewAdapter;
import oracle.javatools.buffer.TextBuffer;

/**
 * This adapts the IDE's CodeEditor to the JSR-198 TextEditor API. Caret and selection changes are
 * run on the event dispatch thread.
 */
public class CodeEditorAdapter extends TextEditor {

    private final CodeEditor _editor;

    public CodeEditorAdapter(CodeEditor editor) {
        _editor = editor;
    }

    public final Editor getOracleEditor() {
        return _editor;
    }

    public void open(Context context) {
    }

    public void close() {
    }

    public void restore(Preferences preference) {
        // UNSUPPORTED
    }

    public void save(Preferences preference) {
        // UNSUPPORTED
    }

    public GUIPanel getGUI() {
        Component gui = getOracleEditor().getGUI();
        // The editor's own component is wrapped, and the second GUIPanel argument is passed as
        // null.
        return new GUIPanel(gui, null);
    }

    public Context getContext() {
        oracle.ide.Context oideContext = getOracleEditor().getContext();
        return ContextFactory.createJsrContext(oideContext);
    }

    public void activate() {
        getOracleEditor().activate();
    }

    public void deactivate() {
        getOracleEditor().deactivate();
    }

    public Controller getController() {
        return null;
    }

    /**
     * A new wrapper is built on each call, so repeated calls do not return the same object. An
     * Editor owner is wrapped as an EditorAdapter, and any other view as a ViewAdapter.
     */
    public View parent() {
        oracle.ide.view.View oideView = getOracleEditor().owner();
        if (oideView == null) {
            return null;
        } else if (oideView instanceof oracle.ide.editor.Editor) {
            return new EditorAdapter((oracle.ide.editor.Editor) oideView);
        } else {
            return new ViewAdapter(oideView);
        }
    }

    public String getID() {
        // The ID is the editor's class name, so every editor of the same class reports the same
        // ID.
        return getOracleEditor()
            .getClass()
            .getName();
    }

    public boolean isVisible() {
        return getOracleEditor().isVisible();
    }

    public void setVisible(boolean visible) {
        throw new UnsupportedOperationException();
    }

    public String getLabel() {
        return getOracleEditor().getDisplayName();
    }

    /**
     * @return the offset of the caret position in number of characters from the
     *         beginning of the document.
     * @see #getCaretColumn()
     * @see #getCaretLine()
     * @see #getSelectionStart()
     * @see #getSelectionLength()
     */
    public int getCaretPosition() {
        return _editor.getCaretPosition();
    }

    public void setCaretPosition(int position) {
        dispach(new Runnable() {
                public void run() {
                    TextNode node =
                        (TextNode) _editor.getContext().getNode();
                    TextBuffer buffer =
                        node.acquireTextBuffer();
                    try {
                        // The read lock is held across both the length check and the caret move,
                        // so the buffer cannot change in between. A position equal to the length
                        // places the caret at the end. The lock and the buffer are released even
                        // when the check throws.
                        buffer.readLock();
                        if (position == -1 ||
                            position > buffer.getLength()) {
                            throw new IndexOutOfBoundsException(String.valueOf(position));
                        }
                        _editor.setCaretPosition(position);
                    } finally {
                        buffer.readUnlock();
                        node.releaseTextBuffer();
                    }
                }}); 
    }

    public void setCaretPosition(int line, int column) {
        dispach(new Runnable() {
                public void run() {
                    // Adding 1 maps the zero-based line to the editor's line numbering, the
                    // reverse of the subtraction in getCaretLine.
                    int offset = _editor.getLineStartOffset(line + 1);
                    _editor.setCaretPosition(offset + column);
                }}); 
    }

    /**
     * Determines the current cursor column. If there are any selections, then
     * the column of the caret position is returned. The value returned is in
     * characters.
     * 
     * @return int - the number of characters from the beginning of the line
     * @see #getCaretPosition()
     * @see #getCaretLine()
     * @see #getSelectionStart()
     * @see #getSelectionLength()
     */
    public int getCaretColumn() {
        int caret = getCaretPosition();
        // For example, a caret at offset 25 on a line starting at offset 20 gives column 5.
        int lineOffset = _editor.getLineStartOffset(_editor.getLineFromOffset(caret));
        return caret - lineOffset;
    }

    /**
     * Determines the line of the caret cursor.  The value returned is in lines
     * relative to the beginning of the editor.
     * 
     * @return int - the line number counting from zero
     * @see #getCaretPosition()
     * @see #getCaretColumn()
     * @see #getSelectionStart()
     * @see #getSelectionLength()
     */
    public int getCaretLine() {
        // Subtracting 1 turns the editor's line number into the zero-based line this API returns.
        return _editor.getLineFromOffset(getCaretPosition()) - 1;
    }

    /**
     * @return the offset of the start of the selection in the document.
     * @see #getSelectionLength()
     * @see #getCaretPosition()
     * @see #getCaretColumn()
     * @see #getCaretLine()
     */
    public int getSelectionStart() {
        return _editor.getSelectionStart();
    }

    /**
     * @return the length of the selection in the document.
     * @see #getSelectionStart()
     * @see #getCaretPosition()
     * @see #getCaretColumn()
     * @see #getCaretLine()
     */
    public int getSelectionLength() {
        // The result is zero when the selection is empty, because start equals end.
        return _editor.getSelectionEnd() - _editor.getSelectionStart();
    }

    /**
     * Selects a text range in a document. 
     * @param start the starting offset of the selection.
     * @param length the number of characters to be selected.
     */
    public void setSelection(final int start, final int length) {
        dispach(new Runnable() {
                public void run() {
                    _editor.setSelectionStart(start);
                    // The end offset is exclusive. For example, start 10 and length 4 select
                    // offsets 10 to 13.
                    _editor.setSelectionEnd(start + length);
                }}); 
    }

    private void dispach(Runnable r) {
        // On the event thread the task runs inline. Elsewhere the caller blocks until it finishes.
        // Runtime exceptions and errors from the task are rethrown on the caller's thread, and an
        // interrupt while waiting restores the thread's interrupt status and returns.
        if (EventQueue.isDispatchThread()) {
            r.run();        
        } else {
            try {
                EventQueue.invokeAndWait(r);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException ex) {
                if (ex.getTargetException() instanceof RuntimeException) {
                    throw (RuntimeException) ex.getTargetException();
                } else if (ex.getTargetException() instanceof Error) {
                    throw (Error) ex.getTargetException();
                } else {
                    ex.printStackTrace();
                }
            }
        }
    }


}
