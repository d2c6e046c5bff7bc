// Plain stand-in for the page view's layout engine: the state of one layout pass (its reason and space keepers).
package oracle.jdevimpl.webapp.view.layout;

import java.util.ArrayList;
import java.util.List;

public class LayoutContext
{
  public LayoutContext(Layout layout)
  {
    _mLayout = layout;
  }

  public void reloadResource(boolean reload)
  {
  }

  public void setLayoutReason(int reason)
  {
    _mLayoutReason = reason;
  }

  public void createAndUseSpaceKeeper(int x, int width)
  {
    _mSpaceKeepers.add(new SpaceKeeper());
  }

  public SpaceKeeper getCurrentSpaceKeeper()
  {
    return _mSpaceKeepers.get(_mSpaceKeepers.size() - 1);
  }

  public void discardCurrentSpaceKeeper()
  {
    _mSpaceKeepers.remove(_mSpaceKeepers.size() - 1);
  }

  private final Layout _mLayout;
  private int _mLayoutReason;
  private final List<SpaceKeeper> _mSpaceKeepers = new ArrayList<SpaceKeeper>();
}
