/*
 * Base class for version-control commands whose behaviour comes from the VCSActionInfo that the
 * assigned profile holds under this command's registered name. A command is available when every
 * configured requirement is satisfied and the size of the filtered selection fits the action's
 * style. Running it goes through a fixed chain: pick operands, save dirty nodes, build a
 * CommandState from the filtered nodes, invoke, then post-process. Post-processing reloads
 * buffers, refreshes the navigator and clears the status cache for the processed URLs. setProfile
 * must be called before any of this, because every lookup dereferences the profile.
 */
package oracle.jdeveloper.vcs.generic;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.vcs.spi.VCSCommand;
import oracle.jdeveloper.vcs.spi.VCSCommandState;
import oracle.jdeveloper.vcs.spi.VCSCommandStyle;
import oracle.jdeveloper.vcs.spi.VCSDirectoryInvokableState;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;
import oracle.jdeveloper.vcs.util.VCSBufferUtils;
import oracle.jdeveloper.vcs.util.VCSCommandUtils;
import oracle.jdeveloper.vcs.util.VCSModelUtils;
import oracle.jdeveloper.vcs.util.VCSStatusFilters;
import oracle.jdeveloper.vcs.util.VCSURLFilters;

public abstract class ActionCommand
    extends VCSCommand
{
    /**
     * Set only through setProfile; while it is null, getActionInfo, getStatusCache and
     * getURLFilter throw NullPointerException.
     */
    private VCSProfile _profile;

    protected ActionCommand( int cmdId )
    {
        super(cmdId);
    }

    protected ActionCommand( int cmdId, int type )
    {
        super(cmdId, type);
    }

    protected ActionCommand( int cmdId, int type, String name )
    {
        super(cmdId, type, name);
    }

    public void setProfile( VCSProfile profile )
    {
        _profile = profile;
    }

    /**
     * The IDE command name for this command's id, used as the key for looking up the action info
     * in the profile.
     */
    protected String getActionId()
    {
        return Ide.findCmdName(getId());
    }

    protected VCSProfile getProfile()
    {
        return _profile;
    }

    protected VCSActionInfo getActionInfo()
    {
        return getProfile().getActionInfo(getActionId());
    }

    protected VCSStatusCache getStatusCache()
    {
        return getProfile().getStatusCache();
    }

    /**
     * Chains the profile's default URL filter, when one is defined, ahead of the action's own
     * filters. With a default and two action filters the AND chain has three members; with
     * neither, an empty array is passed on.
     */
    protected URLFilter getURLFilter()
    {
        VCSProfile profile = getProfile();
        Collection filters = new ArrayList(10);
        URLFilter defaultFilter =
            profile.getURLFilter(VCSProfile.URL_FILTER_ID_DEFAULT);
        Collection otherFilters = getActionInfo().getURLFilters();
        if ( defaultFilter != null )
        {
            filters.add(defaultFilter);
        }
        if ( !otherFilters.isEmpty() )
        {
            filters.addAll(otherFilters);
        }
        return VCSURLFilters.createChainedANDFilter(
            (URLFilter[])filters.toArray(new URLFilter[filters.size()]));
    }

    /**
     * Returns null rather than an empty chain when the action lists no status filters, so callers
     * must check for null.
     */
    protected VCSStatusFilter getStatusFilter()
    {
        Collection filters = getActionInfo().getStatusFilters();
        return !filters.isEmpty() ?
            VCSStatusFilters.createChainedANDFilter(
                (VCSStatusFilter[])filters.toArray(
                    new VCSStatusFilter[filters.size()])) :
            null;
    }

    protected boolean isAvailableImpl()
        throws Exception
    {
        return isAvailableImpl(getProfile());
    }

    /**
     * The && short-circuits, so the selection is only filtered and counted once all requirements
     * hold.
     */
    protected boolean isAvailableImpl( VCSProfile profile )
    {
        return requirementsSatisfied(profile) && locatablesValid(profile);
    }

    protected boolean requirementsSatisfied( VCSProfile profile )
    {
        boolean requirementsSatisfied = true;
        Collection requirements = getActionInfo().getRequirements();
        if ( !requirements.isEmpty() )
        {
            // Stops at the first unsatisfied requirement; an empty requirement list leaves the
            // result true.
            for ( Iterator it = requirements.iterator();
                  requirementsSatisfied && it.hasNext(); )
            {
                ActionRequirement requirement = (ActionRequirement)it.next();
                try
                {
                    requirementsSatisfied =
                        requirement.isSatisfied(profile, getContext(), null);
                }
                catch ( Exception e )
                {
                    // The exception is reported through the handler and not rethrown, so one
                    // failing requirement disables the command quietly.
                    getExceptionHandler().handleException(e);
                    // An exception is treated as not satisfying the
                    // requirement.
                    requirementsSatisfied = false;
                }
            }
        }
        return requirementsSatisfied;
    }

    protected boolean locatablesValid( VCSProfile profile )
    {
        // NORMAL style skips the selection check. Otherwise a filtered count of 0 disables the
        // command and 1 enables it, while 2 or more enables it only for MULTI; three selected
        // files under a single-item style give false.
        VCSCommandStyle style = getActionInfo().getStyle();
        if ( style == VCSCommandStyle.NORMAL )
        {
            return true;
        }

        try
        {
            Collection filtered = getFilteredSelection(getOperands(profile));
            switch ( filtered.size() )
            {
                case 0 : return false;
                case 1 : return true;
                default : return style == VCSCommandStyle.MULTI;
            }
        }
        catch ( Exception e )
        {
            // A failure while filtering the selection is reported and makes the command
            // unavailable instead of propagating.
            getExceptionHandler().handleException(e);
            return false;
        }
    }

    protected int doitImpl()
        throws Exception
    {
        return doitImpl(getProfile());
    }

    /**
     * Returns 1 when saving fails or the invocation reports failure, 9 when nothing survives
     * filtering, and 0 on success. postInvoke runs after invokeCommand whatever it returns, but
     * not if invokeCommand throws.
     */
    protected int doitImpl( VCSProfile profile )
        throws Exception
    {
        Locatable[] locatables = getOperands(profile);

        // If saving returns false, the command stops here with 1 and no state is built.
        if ( !saveDirtyNodes(locatables) )
        {
            return 1;
        }

        VCSCommandState commandState =
            getCommandState(profile, locatables);

        // A null state means the filtered selection was empty, which getCommandState signals by
        // returning null.
        if ( commandState == null )
        {
            return 9;
        }

        boolean success = invokeCommand(profile, commandState);

        postInvoke(profile, commandState);

        return success ? 0 : 1;
    }

    /**
     * Defaults to the context's locatables; overriding this changes the operands for both
     * availability and execution.
     */
    protected Locatable[] getOperands( VCSProfile profile )
    {
        return getContextLocatables();
    }

    protected boolean saveDirtyNodes( Locatable[] contextLocatables )
        throws Exception
    {
        return VCSCommandUtils.saveDirtyNodes(contextLocatables);
    }

    protected VCSCommandState getCommandState( VCSProfile profile,
                                               Locatable[] locatables )
        throws Exception
    {
        Collection nodes = getFilteredSelection(locatables);

        // Make sure that there are nodes to operate on
        if ( nodes.isEmpty() )
        {
            return null;
        }

        // Store timestamps for open nodes
        Map timestamps = VCSBufferUtils.storeTimestamps(nodes);

        // The invokable state is seeded with the URLs of the filtered nodes, and its processed
        // URLs later drive postInvoke.
        VCSDirectoryInvokableState invokableState =
            new VCSDirectoryInvokableState(
                VCSModelUtils.convertNodesToURLs(nodes));
        CommandState commandState = new CommandState();
        commandState.setInvokableState(invokableState);
        commandState.setTimestampMap(timestamps);
        // Stores the original unfiltered locatables, not the filtered nodes.
        commandState.setLocatables(locatables);
        return commandState;
    }

    protected boolean invokeCommand( VCSProfile profile,
                                     VCSCommandState commandState )
        throws Exception
    { 
        // Does nothing and reports success; subclasses override this to do the actual work.
        return true;
    }

    protected void postInvoke( VCSProfile profile, VCSCommandState commandState )
        throws Exception
    {
        // Reload buffers if needed
        Collection processed = commandState.getInvokableState().getProcessedURLs();
        // Buffers are reloaded only when at least one URL was processed, but the navigator refresh
        // and the cache clear still run with an empty array.
        if ( processed.size() > 0 )
        {
            VCSBufferUtils.reloadBuffers(commandState.getTimestampMap());
        }

        // Refresh the updated files in the navigator
        URL[] urls = (URL[])processed.toArray(new URL[processed.size()]);
        fireFileStructureChanged(urls);

        // Clear the cached status for these URLs
        URLFilter filter = VCSURLFilters.createSpecificURLFilter(urls);
        // Clears cached status for exactly the processed URLs, using the profile passed in rather
        // than the field.
        profile.getStatusCache().clear(filter);
    }

    /**
     * Holder for the three values built in getCommandState; the setters store the given references
     * as they are.
     */
    private static class CommandState implements VCSCommandState {

        private VCSDirectoryInvokableState _invokableState;
        private Map _timestampMap;
        private Locatable[] _locatables;

        public void setInvokableState(VCSDirectoryInvokableState invokableState) {
            _invokableState = invokableState;
        }

        public VCSDirectoryInvokableState getInvokableState() {
            return _invokableState;
        }

        public void setTimestampMap(Map timestampMap) {
            _timestampMap = timestampMap;
        }

        public Map getTimestampMap() {
            return _timestampMap;
        }

        public void setLocatables(Locatable[] locatables) {
            _locatables = locatables;
        }

        public Locatable[] getLocatables() {
            return _locatables;
        }
    }
}
