package oracle.jdevimpl.vcs.util;

import oracle.ide.explorer.IconOverlay;
import oracle.ide.util.ArrayResourceBundle;
import oracle.jdeveloper.vcs.spi.VCSStatus;

/**
 * A file status whose overlay (icon and tool tip from a bundle) is made the first time it is
 * asked for, so the status constants cost nothing until a view shows them. A status that is not
 * versioned marks a candidate for adding to version control.
 */
public final class LazyStatus implements VCSStatus
{
  private final boolean _versioned;
  private final ArrayResourceBundle _bundle;
  private final int _toolTipKey;
  private final int _iconKey;
  private IconOverlay _overlay;

  public LazyStatus(boolean versioned, ArrayResourceBundle bundle, int toolTipKey, int iconKey)
  {
    _versioned = versioned;
    _bundle = bundle;
    _toolTipKey = toolTipKey;
    _iconKey = iconKey;
  }

  public boolean isVersioned()
  {
    return _versioned;
  }

  public boolean isCandidate()
  {
    return !_versioned;
  }

  public synchronized IconOverlay getOverlay()
  {
    if (_overlay == null)
    {
      _overlay = new IconOverlay(_bundle.getIconImpl(_iconKey), null,
                                 _bundle.getStringImpl(_toolTipKey));
    }
    return _overlay;
  }
}
