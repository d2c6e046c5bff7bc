/*
 * Validation error for patch operations, based on VCSValidationException, taking a title and
 * message or using a default title from the VCS resource strings.
 */
package oracle.jdeveloper.vcs.patch;

import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.spi.VCSValidationException;

class PatchValidationException extends VCSValidationException {

    public PatchValidationException(
        final String title,
        final String message) {
        super(title, message);
    }

    public PatchValidationException(
        final String message) {
        super(VCSArb.getString(122),
            message);
    }
}
