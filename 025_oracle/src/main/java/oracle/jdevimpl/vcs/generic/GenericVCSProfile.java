/*
 * Wraps one parsed ProfileInfo and answers the VCSProfile queries from it. Statuses, URL filters
 * and the profile's own status filters come from its file-system section and are null when it has
 * none. The status cache and history provider are created on first use and kept, while check-out
 * providers and action infos are made anew on each call. Settings, logger, data keys and system
 * folder are all keyed by the profile id. Construction seeds that id's ClientSetting with the
 * defaults the profile declares.
 */
package oracle.jdevimpl.vcs.generic;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFilter;
import oracle.javatools.history.HistoryProperty;
import oracle.jdeveloper.vcs.generic.CheckOutProvider;
import oracle.jdeveloper.vcs.generic.VCSActionInfo;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.spi.VCSPropertyMap;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;
import oracle.jdevimpl.vcs.generic.profile.ActionInfo;
import oracle.jdevimpl.vcs.generic.profile.ClientSettingInfo;
import oracle.jdevimpl.vcs.generic.profile.ProfileInfo;
import oracle.jdevimpl.vcs.generic.profile.StatusesInfo;
import oracle.jdevimpl.vcs.generic.util.CandidateStatusFilter;
import oracle.jdevimpl.vcs.generic.util.UnversionedStatusFilter;
import oracle.jdevimpl.vcs.generic.util.VersionedStatusFilter;

/**
 * A version-control profile as read from its profile file: answers the profile's statuses,
 * filters, actions, settings and history columns by their ids.
 */
final class GenericVCSProfile implements VCSProfile
{
    private final ProfileInfo _info;
    private final Map _data = new HashMap();
    private GenericHistoryProvider _historyProvider;
    private VCSStatusCache _statusCache;

    GenericVCSProfile( ProfileInfo info )
    {
        // _info has to be assigned first, because getSettings reads the id from it.
        _info = info;
        // the client settings start with the defaults the profile declares
        ClientSetting settings = getSettings();
        for ( Iterator it = info.getClientSettings().iterator(); it.hasNext(); )
        {
            Map props = ((ClientSettingInfo) it.next()).getProperties();
            for ( Iterator p = props.entrySet().iterator(); p.hasNext(); )
            {
                Map.Entry e = (Map.Entry) p.next();
                // A key that already has a value keeps it, so stored settings are not reset to the
                // defaults. When two client-setting sections declare the same key, the first one
                // read wins.
                if ( settings.getData( (String) e.getKey() ) == null )
                {
                    settings.putData( (String) e.getKey(), e.getValue() );
                }
            }
        }
    }

    ProfileInfo getProfileInfo()
    {
        return _info;
    }

    public String getID()
    {
        return _info.getID();
    }

    /** The status cache the profile's status resolver class makes (a VCSStatusCache), or null. */
    public synchronized VCSStatusCache getStatusCache()
    {
        // Built lazily under the instance lock. If no resolver class is declared, or creating it
        // fails, the field stays null and every later call tries again, logging again on each
        // failure.
        if ( _statusCache == null )
        {
            try
            {
                StatusesInfo statuses = _info.getFileSystem() != null ? _info.getFileSystem().getStatuses() : null;
                Class c = statuses != null ? statuses.getResolverClass() : null;
                if ( c != null )
                    _statusCache = (VCSStatusCache) c.newInstance();
            }
            catch ( Exception e )
            {
                getLogger().warning( "unable to create the status resolver: " + e );
            }
        }
        return _statusCache;
    }

    public VCSStatus getStatusInstance( String id )
    {
        StatusesInfo statuses = _info.getFileSystem() != null ? _info.getFileSystem().getStatuses() : null;
        return statuses != null ? statuses.getStatus( id ) : null;
    }

    public ClientSetting getSettings()
    {
        return ClientSetting.findOrCreate( getID() );
    }

    public VCSPropertyMap getData( String key )
    {
        return (VCSPropertyMap) _data.get( getQualifiedDataKey( key ) );
    }

    public String getQualifiedDataKey( String key )
    {
        // For example, a profile with id demo and key props gives demo.props, the key getData
        // looks up.
        return getID() + "." + key;
    }

    public URLFilter getURLFilter( String filterId )
    {
        return _info.getFileSystem() != null ? _info.getFileSystem().getURLFilter( filterId ) : null;
    }

    public VCSStatusFilter getStatusFilter( String filterId )
    {
        // The three built-in ids are checked before the profile's statuses, so a profile cannot
        // replace those filters. Each call returns a new filter object.
        if ( STATUS_FILTER_ID_VERSIONED.equals( filterId ) )
            return new VersionedStatusFilter();
        if ( STATUS_FILTER_ID_UNVERSIONED.equals( filterId ) )
            return new UnversionedStatusFilter();
        if ( STATUS_FILTER_ID_CANDIDATE.equals( filterId ) )
            return new CandidateStatusFilter();
        StatusesInfo statuses = _info.getFileSystem() != null ? _info.getFileSystem().getStatuses() : null;
        return statuses != null ? statuses.getStatusFilter( filterId ) : null;
    }

    public VCSActionInfo getActionInfo( String actionId )
    {
        ActionInfo action = _info.getActions() != null ? _info.getActions().getAction( actionId ) : null;
        if ( action == null )
            return null;
        // A fresh VCSActionInfoImpl is made per call, bound to this profile and carrying the
        // action's style, requirements and affected items.
        return new VCSActionInfoImpl( this, action.getStyle(), action.getRequires(), action.getAffects() );
    }

    /** The profile's folder under the IDE's system folder (setting "ide.system.dir"). */
    public URL getSystemDirectory()
    {
        String system = Ide.getProperty( "ide.system.dir" );
        // Without the IDE property the folder falls back to .ide-system in the user's home, giving
        // <home>/.ide-system/<id>.
        if ( system == null )
            system = new File( System.getProperty( "user.home" ), ".ide-system" ).getPath();
        return URLFactory.newDirURL( new File( system, getID() ) );
    }

    public Logger getLogger()
    {
        // There is one logger name per profile id, and Logger.getLogger returns the same logger
        // for the same name.
        return Logger.getLogger( "oracle.jdevimpl.vcs.generic." + getID() );
    }

    public CheckOutProvider getCheckOutProvider()
    {
        try
        {
            Class c = _info.getCheckOutClass();
            // Nothing is cached: each call instantiates the declared class through its no-argument
            // constructor. A failure is logged and reported as null.
            return c != null ? (CheckOutProvider) c.newInstance() : null;
        }
        catch ( Exception e )
        {
            getLogger().warning( "unable to create the check-out provider: " + e );
            return null;
        }
    }

    public HistoryProperty getHistoryProperty( String propertyId )
    {
        GenericHistoryProvider provider = getHistoryProvider();
        // Null when the profile declares no history provider.
        return provider != null ? provider.getProperty( propertyId ) : null;
    }

    /** The history provider the profile declares, or null when it declares none. */
    synchronized GenericHistoryProvider getHistoryProvider()
    {
        // Created at most once; later calls reuse it. A profile without a declared history
        // provider gets null on every call.
        if ( _historyProvider == null && _info.getHistoryProvider() != null )
        {
            _historyProvider =
                new GenericHistoryProvider( this, _info.getHistoryProvider(), _info.getClientInfo() );
            // the provider indexes its columns when first asked for them
            _historyProvider.getProperties();
        }
        return _historyProvider;
    }
}
