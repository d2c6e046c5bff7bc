/*
 * Runs the version history command for whichever profile is active when the command object is
 * created, taking its filters and availability rules from that profile's action info. getAction
 * binds this class to the profile-specific history action, whose id is the profile id joined to
 * HISTORY_ACTION_ID with a dot. The URL filter ANDs the base command filter with the profile's
 * default filter and the action's own filters. Availability needs every declared requirement met
 * and at least one context locatable left after filtering.
 */
package oracle.jdevimpl.vcs.generic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.vcs.generic.ActionRequirement;
import oracle.jdeveloper.vcs.generic.VCSActionInfo;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.generic.VCSProfiles;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;
import oracle.jdeveloper.vcs.util.VCSStatusFilters;
import oracle.jdeveloper.vcs.util.VCSURLFilters;
import oracle.jdeveloper.vcs.versionhistory.VersionHistoryCommand;

/**
 * <p>Version History command that defers to the active profile
 * for its implementation.
 * </p>
 */
public class GenericHistoryAction extends VersionHistoryCommand {

    /**
     * Suffix of the per-profile command id; for a profile with id p1 the id is
     * p1.oracle.jdeveloper.vcs.action.HISTORY.
     */
    protected static final String HISTORY_ACTION_ID = "oracle.jdeveloper.vcs.action.HISTORY";
    /**
     * Captured once in the constructor, so later changes of the active profile do not affect this
     * instance.
     */
    private final VCSProfile _profile;

    /*
       Gets the history action of the profile, bound to this command class
    */
    protected static IdeAction getAction(VCSProfile profile) {
        String cmdId = new StringBuffer().append(profile.getID()).append(".").append(HISTORY_ACTION_ID).toString();
        IdeAction action = VersionHistoryCommand.getVersionHistoryAction(cmdId);

        // Binds the action to this class so that invoking it is handled by a GenericHistoryAction.
        action.setCommand(GenericHistoryAction.class.getName());

        return action;
    }

    /**
     * Resolves the command id from the active profile's id with the same pattern getAction uses;
     * the active profile is read twice, once here and once for the field.
     */
    public GenericHistoryAction() {
        super(Ide.findCmdID(new StringBuffer().append(VCSProfiles.getInstance()
                            .getActiveProfile()
                            .getID())
                            .append(".")
                            .append(HISTORY_ACTION_ID)
                            .toString()));

        _profile = VCSProfiles.getInstance().getActiveProfile();
    }

    protected VCSStatusCache getStatusCache() {
      return _profile.getStatusCache();
    }

    protected URLFilter getURLFilter() {
        // return default command url filter chained with command url filters
        Collection filterList = new ArrayList(10);

        // The base filter always comes first, and the AND chain can only narrow what it accepts.
        filterList.add(super.getURLFilter());
        URLFilter defaultFilter = _profile.getURLFilter(VCSProfile.URL_FILTER_ID_DEFAULT);

        if ( defaultFilter != null )
            filterList.add(defaultFilter);

        VCSActionInfo actionInfo = getActionInfo();

        // With no action info, only the base filter and the default filter, if present, remain.
        if ( actionInfo != null )
            filterList.addAll(actionInfo.getURLFilters());

        URLFilter[] filters = (URLFilter[])filterList.toArray(new URLFilter[filterList.size()]);

        return VCSURLFilters.createChainedANDFilter(filters);
    }

    protected VCSStatusFilter getStatusFilter() {
        VCSActionInfo actionInfo = getActionInfo();

        // When action info exists, its status filters replace the inherited status filter instead
        // of extending it.
        if ( actionInfo != null ) {
            Collection filterList = actionInfo.getStatusFilters();

            return VCSStatusFilters.createChainedANDFilter((VCSStatusFilter[])filterList.toArray(new VCSStatusFilter[filterList.size()]));
        }

        return super.getStatusFilter();
    }

    protected boolean isAvailableImpl() {
        // Short-circuits, so the selection is only filtered once every requirement has passed.
        return requirementsSatisfied(_profile) && locatablesValid(_profile);
    }

    private VCSActionInfo getActionInfo() {
        // Maps the runtime command id back to its registered name to find the profile's info for
        // this action; this is null when the profile defines none.
        return _profile.getActionInfo(Ide.findCmdName(getId()));
    }

    /**
     * No action info, or an empty requirement list, counts as satisfied.
     */
    private boolean requirementsSatisfied(VCSProfile profile) {
        // returns true if all the requirements defined for this action are satisfied
        VCSActionInfo actionInfo = getActionInfo();

        if ( actionInfo != null ) {
            boolean requirementsSatisfied = true;
            Collection requirements = actionInfo.getRequirements();

            if ( !requirements.isEmpty() ) {
                Iterator it = requirements.iterator();
                ActionRequirement requirement;

                // Stops at the first requirement that returns false.
                while ( requirementsSatisfied && it.hasNext() ) {
                    requirement = (ActionRequirement) it.next();
                    // A requirement that throws is reported to the exception handler and treated
                    // as unmet, which also ends the loop.
                    try {
                        requirementsSatisfied = requirement.isSatisfied(profile, getContext(), null);
                    } catch ( Exception e ) {
                        getExceptionHandler().handleException(e);
                        requirementsSatisfied = false;
                    }
                }
            }

            return requirementsSatisfied;
        }

        return true;
    }

    /**
     * True only when at least one context locatable survives the filtered selection; zero gives
     * false, as does any exception once it has been reported.
     */
    private boolean locatablesValid(VCSProfile profile) {
        try {
            Collection filtered = getFilteredSelection(getContextLocatables());

            switch ( filtered.size() ) {
                case 0:
                    return false;
                default:
                    return true;
            }
        } catch ( Exception e ) {
            getExceptionHandler().handleException(e);
        }

        return false;
    }
}
