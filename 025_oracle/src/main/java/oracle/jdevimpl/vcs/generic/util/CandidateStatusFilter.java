/*
 * Status filter that accepts only statuses reporting themselves as candidates, registered under a
 * fixed identifier string.
 */
package oracle.jdevimpl.vcs.generic.util;

import javax.ide.Identifiable;

import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;

public class CandidateStatusFilter implements Identifiable, VCSStatusFilter {

    public CandidateStatusFilter() {
        super();
    }

    public String getID() {
        return "oracle.jdeveloper.vcs.filter.status.CANDIDATE";
    }    

    public boolean accept(VCSStatus status) {
        // Precondition: status must be non-null, since it is dereferenced directly.
        return status.isCandidate();
    }
}
