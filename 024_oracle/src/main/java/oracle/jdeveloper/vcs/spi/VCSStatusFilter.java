package oracle.jdeveloper.vcs.spi;

/**
 * Picks the statuses a command works on.
 */
public interface VCSStatusFilter
{
    public boolean accept( VCSStatus status );
}
