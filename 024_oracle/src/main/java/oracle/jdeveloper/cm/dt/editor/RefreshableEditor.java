package oracle.jdeveloper.cm.dt.editor;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.controls.CopyableJTableAdapter;
import oracle.ide.editor.Editor;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;

/**
 * Base of the database object editors (table data and structure, sequence): an editor whose view
 * can be read again from the database (the Refresh command), whose table can be copied from,
 * and which remembers the component that had the focus last for the copy and select-all
 * commands of its controller. It hears the updates of the node it shows (e.g. a reload) while
 * it is open.
 */
public abstract class RefreshableEditor extends Editor implements Observer
{
  private Node _observed;

  /** Whether the Refresh command may run now. */
  public abstract boolean canRefreshView();

  /** Reads what the editor shows from the database again. */
  public abstract void refreshView();

  /** The adapter that copies the selected cells of the editor's table, or null. */
  public abstract CopyableJTableAdapter getCopyableJTableAdapter();

  /** The component of the editor that had the focus last, or null. */
  public abstract Component getLastFocusedComponent();

  /** Observes the context's node from now on. */
  public void setContext(Context context)
  {
    super.setContext(context);
    Node node = context != null ? context.getNode() : null;
    if (node != _observed)
    {
      if (_observed != null)
        _observed.detach(this);
      _observed = node;
      if (node != null)
        node.attach(this);
    }
  }

  public void close()
  {
    if (_observed != null)
      _observed.detach(this);
    _observed = null;
    super.close();
  }

  /** An update of the node shown; ignored unless the editor says otherwise. */
  public void update(Object observed, UpdateMessage change)
  {
  }
}
