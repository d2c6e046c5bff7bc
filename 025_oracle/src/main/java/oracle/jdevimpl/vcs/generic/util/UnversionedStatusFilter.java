/*
 * Status filter that accepts exactly the statuses not under version control, registered under a
 * fixed identifier string.
 */
package oracle.jdevimpl.vcs.generic.util;

import javax.ide.Identifiable;

import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;

public class UnversionedStatusFilter implements Identifiable, VCSStatusFilter {

    public UnversionedStatusFilter() {
        super();
    }

    public String getID() {
        return "oracle.jdeveloper.vcs.filter.status.UNVERSIONED";
    }

    public boolean accept(VCSStatus status) {
        // Negated test, so any status the versioned filter rejects is accepted here.
        return !status.isVersioned();
    }
}
