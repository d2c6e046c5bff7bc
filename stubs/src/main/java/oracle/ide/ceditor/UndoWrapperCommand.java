// Stand-in for the IDE host's undo wrapper: a Swing undoable edit of a buffer as an IDE command (redone, undone), telling the buffer's node updater.
package oracle.ide.ceditor;

import javax.swing.undo.UndoableEdit;

import oracle.ide.controller.Command;

public class UndoWrapperCommand extends Command
{
  private final UndoableEdit edit;
  private final Object updater;
  private boolean first = true;

  public UndoWrapperCommand(UndoableEdit edit, Object updater)
  {
    super(0);
    this.edit = edit;
    this.updater = updater;
  }

  /** The edit is done already the first time; later runs redo it. */
  public int doit() throws Exception
  {
    if (!first)
      edit.redo();
    first = false;
    if (updater instanceof NodeUpdater)
      ((NodeUpdater) updater).edited();
    return OK;
  }

  public int undo() throws Exception
  {
    edit.undo();
    if (updater instanceof NodeUpdater)
      ((NodeUpdater) updater).edited();
    return OK;
  }

  public String getName()
  {
    return edit.getPresentationName();
  }
}
