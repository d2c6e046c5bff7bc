/*
 * Adapts one Swing UndoableEdit to an IDE Command so the command processor can undo and redo text
 * edits. Every wrapper shares a single command id that is found or created once by name, and the
 * edit's presentation name becomes the command name.
 */
package oracle.jdevimpl.cm.dt.editor.sqlview;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

import oracle.ide.Ide;
import oracle.ide.controller.Command;

class SqlEditorUndoWrapper extends Command
{
    private static final int CMD_ID =
        Ide.findOrCreateCmdID("SqlEditorUndoWrapperCommand");

    SqlEditorUndoWrapper(UndoableEdit edit)
    {
        super(CMD_ID, 0);
        _edit = edit;
    }

    public String getName()
    {
        return _edit.getPresentationName();
    }

    /**
     * Redoes the wrapped edit when it can; a CannotRedoException is caught and skipped, and the
     * status stays 0.
     */
    public int doit()
    {
        int status = 0;
        if (_edit.canRedo())
        {
            try
            {
                _edit.redo();
                status = 0;
            }
            catch (CannotRedoException e)
            { /* give up */
            }
        }
        return status;
    }

    /**
     * Returns 0 after a successful undo; returns 1 when the edit reports it cannot be undone or
     * throws CannotUndoException.
     */
    public int undo()
    {
        int status = 1;
        if (_edit.canUndo())
        {
            try
            {
                _edit.undo();
                status = 0;
            }
            catch (CannotUndoException e)
            { /* give up */
            }
        }
        return status;
    }

    private UndoableEdit _edit;
}
