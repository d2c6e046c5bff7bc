package oracle.jdevimpl.webapp.model.events;

import java.util.EventObject;

/**
 * A change of a page's selection. While the selection is adjusting (a series of changes),
 * getValueIsAdjusting is true; isIgnoringAdjustingEvents is true when the change was forced out
 * during such a series.
 */
public class SelectionEvent extends EventObject
{
  private final boolean _adjusting;
  private final boolean _ignoringAdjusting;

  public SelectionEvent(Object source, boolean adjusting, boolean ignoringAdjusting)
  {
    super(source);
    _adjusting = adjusting;
    _ignoringAdjusting = ignoringAdjusting;
  }

  public boolean getValueIsAdjusting() { return _adjusting; }
  public boolean isIgnoringAdjustingEvents() { return _ignoringAdjusting; }
}
