// Stand-in for the help engine's lazy navigator: builds its contents when first shown.
package oracle.help.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.help.common.View;

public abstract class LazyNavigator extends Navigator
{
  private boolean _initialized;
  private List _initialViews = new ArrayList();

  protected abstract void doInitializationNow();

  protected abstract void addViewNow(View view);

  protected abstract void removeViewNow(View view);

  public void initNavigator(View[] initialViews)
  {
    _initialViews = new ArrayList();
    if (initialViews != null)
      for (int i = 0; i < initialViews.length; i++)
        _initialViews.add(initialViews[i]);
  }

  protected View[] getInitialViewsArray()
  {
    return _initialViews.isEmpty() ? null : (View[]) _initialViews.toArray(new View[_initialViews.size()]);
  }

  public boolean isInitialized()
  {
    return _initialized;
  }

  public void initializeLazyNavigator()
  {
    if (!_initialized)
    {
      _initialized = true;
      doInitializationNow();
    }
  }

  public void setVisible(boolean visible)
  {
    if (visible)
      initializeLazyNavigator();
    super.setVisible(visible);
  }

  public void addView(View view)
  {
    super.addView(view);
    if (_initialized)
      addViewNow(view);
    else
      _initialViews.add(view);
  }

  public void removeView(View view)
  {
    super.removeView(view);
    if (_initialized)
      removeViewNow(view);
    else
      _initialViews.remove(view);
  }
}
