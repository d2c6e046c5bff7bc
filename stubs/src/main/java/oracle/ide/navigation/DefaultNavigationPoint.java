// Stand-in for the IDE host's navigation point: a place the user was (its context) in the back/forward history; it tells its listeners when it expires.
package oracle.ide.navigation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.Context;

public class DefaultNavigationPoint
{
  private Context context;
  private final List<NavigationPointListener> listeners = new CopyOnWriteArrayList<NavigationPointListener>();

  public void setContext(Context context)
  {
    this.context = context;
  }

  public Context getContext()
  {
    return context;
  }

  public void addNavigationPointListener(NavigationPointListener l)
  {
    listeners.add(l);
  }

  public void removeNavigationPointListener(NavigationPointListener l)
  {
    listeners.remove(l);
  }

  /** Copies this point's state into copy. */
  protected void copyToImpl(DefaultNavigationPoint copy)
  {
    copy.context = context;
  }

  protected void fireExpired(NavigationPointEvent e)
  {
    for (NavigationPointListener l : listeners)
      l.pointExpired(e);
  }

  /** Goes to the place; this plain point has no place beyond its context. */
  public void navigate() throws Exception
  {
  }
}
