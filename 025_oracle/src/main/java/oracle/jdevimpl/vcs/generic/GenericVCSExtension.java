package oracle.jdevimpl.vcs.generic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.IdeAction;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.vcs.generic.ActionCommand;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.spi.VCSController;
import oracle.jdeveloper.vcs.spi.VCSExtension;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.util.VCSMenuUtils;
import oracle.jdevimpl.vcs.generic.profile.ActionInfo;
import oracle.jdevimpl.vcs.generic.profile.ProfileInfo;

/**
 * A profile as a version control extension of the IDE: its statuses and default URL filter, and
 * on activation one IDE action for each action of the profile, run by the action's class through
 * a VCS controller that hands the command its profile.
 */
public final class GenericVCSExtension extends VCSExtension
{
    private final GenericVCSProfile _profile;

    /** The profile's context menu items (its context menus), shown while the profile is active. */
    private GenericContextMenuListener _contextMenuListener;

    /** The IDE actions given a controller on activation, and those controllers, in step. */
    private final List _controlledActions = new ArrayList();
    private final List _controllers = new ArrayList();

    public GenericVCSExtension( GenericVCSProfile profile )
    {
        _profile = profile;
    }

    public String getId()
    {
        return _profile.getID();
    }

    public VCSStatusCache getStatusCache()
    {
        return _profile.getStatusCache();
    }

    public URLFilter getURLFilter()
    {
        return _profile.getURLFilter( VCSProfile.URL_FILTER_ID_DEFAULT );
    }

    /** Makes this the IDE's version control system and registers the profile's actions. */
    public void activate()
    {
        Ide.getDTCache().putData( "Ide.VCS", getId() );
        ProfileInfo info = _profile.getProfileInfo();
        if ( info.getActions() == null )
            return;
        Class bundle;
        try
        {
            bundle = info.getRsbundleClass();
        }
        catch ( ClassNotFoundException e )
        {
            _profile.getLogger().warning( "unable to load the profile's bundle: " + e );
            bundle = null;
        }
        for ( Iterator it = info.getActions().getActions().iterator(); it.hasNext(); )
        {
            ActionInfo action = (ActionInfo) it.next();
            if ( action.getActionClassName() == null )
                continue;
            int cmdId = Ide.findOrCreateCmdID( action.getID() );
            IdeAction ideAction = bundle != null
                ? GLazyIdeAction.getAction( cmdId, action.getActionClassName(), bundle,
                                            action.getResourcePrefix(), action.getIconRef() )
                : IdeAction.get( cmdId, action.getActionClassName(), action.getLabel() );
            String commandPackage = action.getActionClassName().substring( 0, action.getActionClassName().lastIndexOf( '.' ) );
            Controller controller = new Controller( commandPackage );
            ideAction.addController( controller );
            _controlledActions.add( ideAction );
            _controllers.add( controller );
        }
        if ( info.getMenus() != null && _contextMenuListener == null )
        {
            _contextMenuListener = new GenericContextMenuListener( info, _profile.getLogger() );
            VCSMenuUtils.installContextMenuListener( _contextMenuListener );
        }
    }

    public void deactivate()
    {
        if ( getId().equals( Ide.getDTCache().getData( "Ide.VCS" ) ) )
            Ide.getDTCache().putData( "Ide.VCS", null );
        for ( int i = 0; i < _controlledActions.size(); i++ )
            ( (IdeAction) _controlledActions.get( i ) ).removeController( (Controller) _controllers.get( i ) );
        _controlledActions.clear();
        _controllers.clear();
        if ( _contextMenuListener != null )
        {
            VCSMenuUtils.uninstallContextMenuListener( _contextMenuListener );
            _contextMenuListener = null;
        }
    }

    /** Runs the profile's commands (those of one package), each given the profile first. */
    private final class Controller extends VCSController
    {
        private final String _commandPackage;

        Controller( String commandPackage )
        {
            super( GenericVCSExtension.class.getPackage() );
            _commandPackage = commandPackage;
        }

        protected boolean isHandledAction( IdeAction action )
        {
            return action.getCommand() != null && action.getCommand().startsWith( _commandPackage );
        }

        protected void preUpdate( IdeAction ideAction, Command command )
        {
            if ( command instanceof ActionCommand )
                ( (ActionCommand) command ).setProfile( _profile );
        }

        protected void preInvoke( IdeAction ideAction, Command command )
        {
            preUpdate( ideAction, command );
        }
    }
}
