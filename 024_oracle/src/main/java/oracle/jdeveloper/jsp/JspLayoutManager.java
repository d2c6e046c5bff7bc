package oracle.jdeveloper.jsp;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.layout.PreferredLayoutListener;

/**
 * The listeners that may change the web editing layout when it is made or activated again; the
 * web editing add-in's layout listener hands each layout event on to them.
 */
public final class JspLayoutManager
{
  private static final JspLayoutManager _instance = new JspLayoutManager();

  private final List _listeners = new ArrayList();

  private JspLayoutManager()
  {
  }

  public static JspLayoutManager getInstance()
  {
    return _instance;
  }

  public synchronized void addPreferredLayoutListener(PreferredLayoutListener listener)
  {
    _listeners.add(listener);
  }

  /** A copy of the listeners, in the order added. */
  public synchronized PreferredLayoutListener[] getPreferredLayoutListeners()
  {
    return (PreferredLayoutListener[])_listeners.toArray(new PreferredLayoutListener[_listeners.size()]);
  }
}
