/*
 * Joins one buffer UndoableEdit with the model change it came from, so the IDE can undo and redo
 * both together. undo reverts the buffer edit first and then calls undoChange, so the restored
 * offsets exist when marks are recreated; doit redoes the edit and then calls doChange. After
 * either step, the selector is told to skip the model change that the buffer edit triggers.
 */
package oracle.jdevimpl.webapp.css.inspector.model;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;

/**A Command that undoes and redoes a buffer edit together with the
 *matching change of the declaration model.
 */
class PropertyChangeCommand extends Command
{

    /**
     * A single command id shared by every instance, found or created by name.
     */
    private static final int UNDO_CMD_ID =
        Ide.findOrCreateCmdID("CSS Editing");

    /**Creates a command for the given edit*/
    PropertyChangeCommand(UndoableEdit edit,
                          FastCSSDeclaration model,
                          FastCSSDeclaration.StaticDeclCopy declCopy,
                          int declIndex,
                          int type)
    {
        super(UNDO_CMD_ID, 0);
        this.edit = edit;
        this.model = model;
        this.declCopy = declCopy;
        this.declIndex = declIndex;
        this.changeType = type;
    }


    public String getName()
    {
        // Labels the command with the buffer edit's presentation name.
        return this.edit.getPresentationName();
    }

    /**
     * doChange runs only after an undo has set weHaveDoneIt, because before any undo the model
     * already holds the change. Returns 0 when redo succeeds or cannot be attempted, and 1 when
     * redo throws.
     */
    public int doit()
    {
        int status = 0;
        if (this.edit.canRedo())
        {
            try
            {
                this.edit.redo();
                if (weHaveDoneIt)
                {
                    this.model.doChange(this.declCopy,
                                        this.declIndex,
                                        this.changeType);
                }
                status = 0;
                this.model.selector.ignoreNextModelChange();
            }
            catch (CannotRedoException cre)
            {
                status = 1;
            }
        }

        return status;
    }

    public int undo()
    {
        // Returns 1 unless the edit is undone, and 0 after a successful undo.
        int status = 1;
        if (this.edit.canUndo())
        {
            try
            {
                this.edit.undo();
                this.weHaveDoneIt = true;
                this.model.undoChange(this.declCopy,
                                      this.declIndex,
                                      this.changeType);
                status = 0;
                this.model.selector.ignoreNextModelChange();
            }
            catch (CannotUndoException cue)
            {
            }
        }

        return status;
    }

    public Context getContext()
    {
        return this.model.selector.getContext();
    }

    private UndoableEdit edit;
    private FastCSSDeclaration model;
    private FastCSSDeclaration.StaticDeclCopy declCopy;
    private int declIndex;
    private int changeType;
    /**
     * Set by the first successful undo and never cleared.
     */
    private boolean weHaveDoneIt;
}
