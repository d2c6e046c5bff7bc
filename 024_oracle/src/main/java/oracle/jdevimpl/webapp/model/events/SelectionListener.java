package oracle.jdevimpl.webapp.model.events;

import java.util.EventListener;

/** Told when the selection of a page's SelectionModel changes. */
public interface SelectionListener extends EventListener
{
  public void valueChanged(SelectionEvent e);
}
