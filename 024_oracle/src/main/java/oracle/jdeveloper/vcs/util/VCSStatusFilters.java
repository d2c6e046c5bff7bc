package oracle.jdeveloper.vcs.util;

import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;

/**
 * Factory for common <code>VCSStatusFilter</code> implementations.
 */
public final class VCSStatusFilters
{
    private VCSStatusFilters()
    {
    }

    /**
     * Accepts a status that equals one of the given valid statuses.
     */
    public static final VCSStatusFilter createStatusFilter(final VCSStatus[] validStatuses)
    {
        return new VCSStatusFilter()
        {
            public boolean accept(VCSStatus status)
            {
                for (int i = 0; i < validStatuses.length; i++)
                {
                    if (validStatuses[i] == null ? status == null : validStatuses[i].equals(status))
                        return true;
                }
                return false;
            }
        };
    }

    /**
     * Accepts a status that every one of the given filters accepts.
     */
    public static final VCSStatusFilter createChainedANDFilter(final VCSStatusFilter[] filters)
    {
        return new VCSStatusFilter()
        {
            public boolean accept(VCSStatus status)
            {
                for (int i = 0; i < filters.length; i++)
                {
                    if (!filters[i].accept(status))
                        return false;
                }
                return true;
            }
        };
    }
}
