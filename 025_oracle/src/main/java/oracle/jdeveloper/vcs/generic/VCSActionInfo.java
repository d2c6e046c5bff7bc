/*
 * Configuration of one action as read by ActionCommand: its selection style, its requirements, and
 * its URL and status filters.
 */
package oracle.jdeveloper.vcs.generic;

import java.util.Collection;

import oracle.jdeveloper.vcs.spi.VCSCommandStyle;

public interface VCSActionInfo
{
    public VCSCommandStyle getStyle();

    public Collection getRequirements();

    public Collection getURLFilters();

    public Collection getStatusFilters();
}
