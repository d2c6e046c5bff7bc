/*
 * Controller built from its own package whose isSystemActive always returns true, so its system
 * counts as active.
 */
package oracle.jdeveloper.vcs.patch;

import oracle.jdeveloper.vcs.spi.VCSController;

public class PatchController extends VCSController {

    public PatchController() {
        super(PatchController.class.getPackage());
    }

    protected boolean isSystemActive() {
        return true;
    }
}
