// Stand-in for the IDE's Java model write transaction: changes to a source file that can be committed (as an undoable edit) or aborted.
package oracle.javatools.parser.java.v2.write;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceTransaction
{
  private final SourceFile file;
  private final String before;
  private boolean open = true;

  public SourceTransaction(SourceFile file)
  {
    this.file = file;
    this.before = file.getText();
  }

  /** Marks a point the changes so far belong to (kept as part of the transaction): the file's text then holds them. */
  public SourceSavepoint savepoint()
  {
    file.regenerate();
    return new SourceSavepoint(file);
  }

  /** Ends the transaction; the edit undoes and redoes its changes. */
  public UndoableEdit commit()
  {
    file.regenerate();
    open = false;
    final String after = file.getText();
    return new AbstractUndoableEdit()
    {
      public void undo()
      {
        super.undo();
        file.setText(before);
      }

      public void redo()
      {
        super.redo();
        file.setText(after);
      }
    };
  }

  /** Drops the changes. */
  public void abort()
  {
    if (open)
      file.setText(before);
    open = false;
  }

  /** Whether the transaction is neither committed nor aborted. */
  public boolean isOpen()
  {
    return open;
  }

  // drops the changes (as abort)
  public void rollback()
  {
    abort();
  }
}
