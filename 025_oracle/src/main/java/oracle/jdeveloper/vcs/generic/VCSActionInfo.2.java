package oracle.jdeveloper.vcs.generic;

import java.util.Collection;

import oracle.jdeveloper.vcs.spi.VCSCommandStyle;

/**
 * An abstraction of a single action definition in an action profile.
 */
public interface VCSActionInfo {

    /**
     * Decides how many operands the action accepts; see ActionCommand.locatablesValid.
     */
    VCSCommandStyle getStyle();

    Collection getRequirements();

    Collection getURLFilters();

    Collection getStatusFilters();

}
