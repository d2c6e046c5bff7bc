/*
 * Patch operation error carrying a title and a message; with only a message, the title is a
 * default looked up from the VCS resource strings.
 */
package oracle.jdeveloper.vcs.patch;

import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.spi.VCSException;

class PatchOperationException extends VCSException {

    public PatchOperationException(
        final String title,
        final String message) {
        super(title, message);
    }

    public PatchOperationException(
        final String message) {
        super(VCSArb.getString(121), message);
    }
}
