package oracle.jdeveloper.vcs.spi;

import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.util.VCSDefaultUtils;
import oracle.jdevimpl.vcs.util.LazyStatus;

/**
 * Standard VCSStatus implementation constants.  
 *
 * <p>These constant instances should be used where possible to ensure 
 * correct <code>VCSStatus</code> values are returned for files under 
 * your VCS control.</p>
 *
 * @see VCSStatus
 */
public final class VCSStatusConstants {

    /**
     * The constructor is private, so no instances are made. Each status is a static final built
     * once when the class initialises, and every caller receives that same shared instance.
     */
    private VCSStatusConstants() { }

    /**
 * <p>File should be marked as checked in.</p>
 */
    public static final VCSStatus STATUS_CHECKED_IN = 
        new LazyStatus(true, VCSArb.getInstance(),
                       6, 9);

    /**
 * <p>File should be marked as checked out.</p>
 */
    public static final VCSStatus STATUS_CHECKED_OUT = 
        new LazyStatus(true, VCSArb.getInstance(),
                       7, 10);

    /**
 * <p>VCS recognizes file but takes no action.</p>
 */
    public static final VCSStatus STATUS_VERSIONED = 
        VCSDefaultUtils.createRecognizedStatus(true, null, null);

    /**
 * <p>VCS recognizes file as not being under its control.</p>
 */
    public static final VCSStatus STATUS_UNVERSIONED = 
        new LazyStatus(false, VCSArb.getInstance(),
                       8, 11);

    /**
 * <p>VCS does not recognize file.</p>
 */
    public static final VCSStatus STATUS_UNRECOGNIZED = 
        VCSDefaultUtils.createUnrecognizedStatus();
}
