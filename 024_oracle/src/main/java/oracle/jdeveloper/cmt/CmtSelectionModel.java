package oracle.jdeveloper.cmt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.model.Element;

/**
 * The selected model nodes of a component source, shared by its editors, structure and
 * inspector: setting it tells the listeners.
 */
public class CmtSelectionModel
{
  private Element[] selection = new Element[0];
  private final List listeners = new CopyOnWriteArrayList();

  public synchronized Element[] getSelection()
  {
    return selection.clone();
  }

  /** Sets the selection (null clears it) and tells the listeners. */
  public void setSelection(Element[] nodes)
  {
    synchronized (this)
    {
      selection = (nodes != null) ? nodes.clone() : new Element[0];
    }
    CmtSelectionEvent event = new CmtSelectionEvent(this);
    for (Object l : listeners)
      ((CmtSelectionListener) l).selectionChanged(event);
  }

  public void addCmtSelectionListener(CmtSelectionListener listener)
  {
    listeners.add(listener);
  }

  public void removeCmtSelectionListener(CmtSelectionListener listener)
  {
    listeners.remove(listener);
  }
}
