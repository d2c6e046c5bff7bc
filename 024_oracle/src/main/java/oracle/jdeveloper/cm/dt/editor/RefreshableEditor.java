package oracle.jdeveloper.cm.dt.editor;

import java.awt.Component;

import oracle.ide.controls.CopyableJTableAdapter;
import oracle.ide.editor.Editor;

/**
 * Base of the database object editors (table data and structure, sequence): an editor whose view
 * can be read again from the database (the Refresh command), whose table can be copied from,
 * and which remembers the component that had the focus last for the copy and select-all
 * commands of its controller.
 */
public abstract class RefreshableEditor extends Editor
{
  /** Whether the Refresh command may run now. */
  public abstract boolean canRefreshView();

  /** Reads what the editor shows from the database again. */
  public abstract void refreshView();

  /** The adapter that copies the selected cells of the editor's table, or null. */
  public abstract CopyableJTableAdapter getCopyableJTableAdapter();

  /** The component of the editor that had the focus last, or null. */
  public abstract Component getLastFocusedComponent();
}
