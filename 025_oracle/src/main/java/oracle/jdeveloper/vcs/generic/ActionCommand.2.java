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

/**
 * Abstract super class for all versioning actions.
 */
public abstract class ActionCommand extends VCSCommand {

    /**
     * Must be set through setProfile before any method that reads the profile runs; those methods
     * dereference it without a check.
     */
    private VCSProfile _profile;

    protected ActionCommand(int cmdId) {
        super(cmdId);
    }

    protected ActionCommand(int cmdId, int type) {
        super(cmdId, type);
    }

    protected ActionCommand(int cmdId, int type, String name) {
        super(cmdId, type, name);
    }

    public void setProfile(VCSProfile profile) {
        _profile = profile;
    }

    protected String getActionId() {
        return Ide.findCmdName(getId());
    }

    protected VCSProfile getProfile() {
        return _profile;
    }

    /**
     * Action definitions are keyed by the command name registered for this command's id.
     */
    protected VCSActionInfo getActionInfo() {
        return getProfile().getActionInfo(getActionId());
    }

    protected VCSStatusCache getStatusCache() {
        return getProfile().getStatusCache();
    }

    /**
     * A URL must pass the profile's default filter, if there is one, and then every filter defined
     * for this action.
     */
    protected URLFilter getURLFilter() {
        // return default command url filter chained with command url filters
        VCSProfile profile = getProfile();
        Collection filters = new ArrayList(10);

        URLFilter defaultFilter = profile.getURLFilter(VCSProfile.URL_FILTER_ID_DEFAULT);
        Collection otherFilters = getActionInfo().getURLFilters();

        if ( defaultFilter != null )
            filters.add(defaultFilter);

        if ( !otherFilters.isEmpty() )
            filters.addAll(otherFilters);

        return VCSURLFilters.createChainedANDFilter((URLFilter[]) filters.toArray(new URLFilter[filters.size()]));
    }

    /**
     * Returns null when the action defines no status filters.
     */
    protected VCSStatusFilter getStatusFilter() {
        Collection filters = getActionInfo().getStatusFilters();

        return !filters.isEmpty()
            ? VCSStatusFilters.createChainedANDFilter((VCSStatusFilter[]) filters.toArray(new VCSStatusFilter[filters.size()]))
            : null;
    }

    protected boolean isAvailableImpl()
        throws Exception {
        return isAvailableImpl(getProfile());
    }

    protected boolean isAvailableImpl(VCSProfile profile) {
        return requirementsSatisfied(profile) && locatablesValid(profile);
    }

    /**
     * Stops at the first unsatisfied requirement. A requirement that throws is reported and counts
     * as unsatisfied. No requirements means satisfied.
     */
    protected boolean requirementsSatisfied(VCSProfile profile) {
        // returns true if all the requirements defined for this action are satisfied
        boolean requirementsSatisfied = true;
        Collection requirements = getActionInfo().getRequirements();

        if ( !requirements.isEmpty() ) {
            Iterator it = requirements.iterator();
            ActionRequirement requirement;

            while ( requirementsSatisfied && it.hasNext() ) {
                requirement = (ActionRequirement) it.next();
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

    /**
     * NORMAL style skips the operand count entirely. Otherwise no operands is invalid, one suits
     * any style, and more than one only suits MULTI. Any exception is reported and makes the
     * action invalid.
     */
    protected boolean locatablesValid(VCSProfile profile) {
        // returns true if the number of locatables matches the command handling style
        VCSCommandStyle style = getActionInfo().getStyle();

        if ( style == VCSCommandStyle.NORMAL )
            return true;

        try {
            // give subclasses a chance to override the determination of operands
            Collection filtered = getFilteredSelection(getOperands(profile));

            // more than one operand is only valid for the multi style
            switch ( filtered.size() ) {
                case 0:
                    return false;
                case 1:
                    return true;
                default:
                    return style == VCSCommandStyle.MULTI;
            }
        } catch ( Exception e ) {
            getExceptionHandler().handleException(e);
        }

        return false;
    }

    protected int doitImpl()
        throws Exception
    {
        return doitImpl(getProfile());
    }

    /**
     * Returns 0 on success, 1 when saving fails or the command fails, and 9 when no operand
     * survives the selection filter. Dirty nodes are saved before getCommandState records
     * timestamps, so the stored timestamps match what is on disk before the command runs.
     */
    protected int doitImpl(VCSProfile profile) throws Exception
    {
        // gets operands
        Locatable[] locatables = getOperands(profile);

        // saves any dirty nodes
        if ( !saveDirtyNodes(locatables) )
            return 1;

        // constructs the invokable state
        VCSCommandState commandState = getCommandState(profile, locatables);

        if ( commandState == null )
            return 9;

        // invokes the actual command
        boolean success = invokeCommand(profile, commandState);

        // performs any post-invocation behavior
        postInvoke(profile, commandState);

        // postInvoke has already run at this point, even when the command failed.
        return success ? 0 : 1;
    }

    protected Locatable[] getOperands(VCSProfile profile) {
        return getContextLocatables();
    }

    protected boolean saveDirtyNodes(Locatable[] contextLocatables) throws Exception {
        return VCSCommandUtils.saveDirtyNodes(contextLocatables);
    }

    /**
     * Returns null when filtering leaves no nodes. The invokable state gets the URLs of the
     * filtered nodes, while the unfiltered locatables are stored as passed in.
     */
    protected VCSCommandState getCommandState(VCSProfile profile, Locatable[] locatables) throws Exception {
        Collection nodes = getFilteredSelection(locatables);

        if ( nodes.isEmpty() ) return null;

        // stores timestamps before invoking command
        Map timestamps = VCSBufferUtils.storeTimestamps(nodes);

        // construct the invokable state
        VCSDirectoryInvokableState invokableState = new VCSDirectoryInvokableState(VCSModelUtils.convertNodesToURLs(nodes));
        CommandState commandState = new ActionCommand.CommandState();

        commandState.setInvokableState(invokableState);
        commandState.setTimestampMap(timestamps);
        commandState.setLocatables(locatables);

        return commandState;
    }

    /**
     * By default this does nothing and reports success. Subclasses perform the real work here.
     */
    protected boolean invokeCommand(VCSProfile profile, VCSCommandState commandState) throws Exception {
        // this call delegates to the subclasses
        return true;
    }

    /**
     * Only the URLs the command marked as processed have their buffers reloaded, are reported to
     * file listeners and are cleared from the status cache. Listeners are notified even when that
     * list is empty.
     */
    protected void postInvoke(VCSProfile profile, VCSCommandState commandState) throws Exception {
        // reloads any stale buffers
        Collection processed = commandState.getInvokableState().getProcessedURLs();

        if ( processed.size() > 0 )
            VCSBufferUtils.reloadBuffers(commandState.getTimestampMap());

        // update the file system listeners
        URL[] urls = (URL[]) processed.toArray(new URL[processed.size()]);

        fireFileStructureChanged(urls);

        // clears the cache
        URLFilter filter = VCSURLFilters.createSpecificURLFilter(urls);
        profile.getStatusCache().clear(filter);
    }

    /**
     * Carries state from getCommandState through invokeCommand to postInvoke.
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
