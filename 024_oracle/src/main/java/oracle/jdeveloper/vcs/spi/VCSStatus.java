package oracle.jdeveloper.vcs.spi;

import oracle.ide.explorer.IconOverlay;

/**
 * The version-control status of a file: whether the system versions it, whether it is a candidate
 * for adding, and the overlay shown on its icon.
 */
public interface VCSStatus
{
    public boolean isVersioned();

    public boolean isCandidate();

    public IconOverlay getOverlay();
}
