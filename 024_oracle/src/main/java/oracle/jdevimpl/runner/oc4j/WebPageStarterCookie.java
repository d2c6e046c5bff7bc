package oracle.jdevimpl.runner.oc4j;

import oracle.ide.model.Displayable;
import oracle.jdeveloper.runner.BrowseablePaths;

/**
 * Running one of the paths a node names (BrowseablePaths): its index, its label and icon.
 */
final class WebPageStarterCookie extends Oc4jStarterCookie
{
  private final BrowseablePaths _paths;
  private final int _index;

  WebPageStarterCookie(Oc4jAdmin oc4jAdmin, BrowseablePaths paths, int index)
  {
    super(oc4jAdmin);
    _paths = paths;
    _index = index;
  }

  Displayable getDisplayable()
  {
    return _paths.getDisplayable(_index);
  }

  String getBrowseablePath()
  {
    return _paths.getBrowseablePath(_index);
  }
}
