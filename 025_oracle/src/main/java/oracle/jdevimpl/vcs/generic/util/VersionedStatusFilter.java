/*
 * Status filter that accepts only statuses reporting themselves as versioned, registered under a
 * fixed identifier string.
 */
package oracle.jdevimpl.vcs.generic.util;

import javax.ide.Identifiable;

import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;

public class VersionedStatusFilter implements Identifiable, VCSStatusFilter {

    public VersionedStatusFilter() {
        super();
    }

    public String getID() {
        return "oracle.jdeveloper.vcs.filter.status.VERSIONED";
    }

    public boolean accept(VCSStatus status) {
        // Exact inverse of the unversioned filter's test; status must be non-null.
        return status.isVersioned();
    }

}
