/*
 * Keeps the layout's listeners in the order they were added, skipping null and duplicate
 * listeners. startLayout and endLayout notify a snapshot of the list, taken under the lock. A
 * listener that adds or removes listeners while being told therefore affects only the next
 * notification.
 */
package oracle.jdevimpl.webapp.view.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a layout's listeners and tells them when a layout pass starts and ends.
 */
public class LayoutSupport
{
  public synchronized void addLayoutListener(LayoutListener listener)
  {
    if (listener != null && !_mListeners.contains(listener))
      _mListeners.add(listener);
  }

  public synchronized void removeLayoutListener(LayoutListener listener)
  {
    _mListeners.remove(listener);
  }

  public void startLayout()
  {
    for (LayoutListener l : listeners())
      l.layoutStarted();
  }

  public void endLayout()
  {
    for (LayoutListener l : listeners())
      l.layoutFinished();
  }

  private synchronized List<LayoutListener> listeners()
  {
    return new ArrayList<LayoutListener>(_mListeners);
  }

  private final List<LayoutListener> _mListeners = new ArrayList<LayoutListener>();
}
