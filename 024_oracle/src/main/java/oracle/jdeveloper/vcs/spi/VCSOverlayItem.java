package oracle.jdeveloper.vcs.spi;

import oracle.ide.explorer.IconOverlay;

/**
 * The status of a file together with the overlay its icon shows for that status.
 */
public final class VCSOverlayItem
{
    private final VCSStatus _status;
    private final IconOverlay _overlay;

    public VCSOverlayItem( VCSStatus status, IconOverlay overlay )
    {
        _status = status;
        _overlay = overlay;
    }

    public VCSStatus getStatus()
    {
        return _status;
    }

    public IconOverlay getOverlay()
    {
        return _overlay;
    }
}
