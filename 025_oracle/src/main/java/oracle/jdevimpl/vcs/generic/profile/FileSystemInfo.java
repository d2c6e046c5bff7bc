/*
 * Collects a profile's file-system settings: URL filters indexed by name, an ordered list of
 * helpers and the status definitions. As an InitializableProfileObject it receives its parent
 * ProfileInfo in preInitialize, so getProfileInfo returns null before that call.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ide.Identifiable;

import oracle.ide.net.URLFilter;

public final class FileSystemInfo
    implements InitializableProfileObject
{

    public void addUrlFilter( Object urlFilter )
    {
        if ( !(urlFilter instanceof URLFilter) )
        {
            throw new IllegalArgumentException();
        }
        
        // Identifiable filters are keyed by their id, and a null or empty id is mapped to the
        // default filter key. Other filters are keyed by their class name. A second filter of the
        // same class, or with the same id, replaces the first.
        if ( urlFilter instanceof Identifiable )
        {
            String id = ((Identifiable) urlFilter).getID();
            if ( id == null || id.equals("") )
            {
                id = "oracle.jdeveloper.vcs.filters.url.DEFAULT";
            }
            
            _urlFilters.put( id, urlFilter );
        }
        else
        {
            _urlFilters.put( urlFilter.getClass().getName(), urlFilter );
        }
    }


    public URLFilter getURLFilter( String name )
    {
        // Returns null for a name that no filter was stored under.
        return (URLFilter) _urlFilters.get( name );
    }


    public void addHelper( Object helper )
    {
        if ( !(helper instanceof FileSystemHelperInfo) )
        {
            throw new IllegalArgumentException();
        }

        _fsHelpers.add( helper );
    }


    public List getHelpers()
    {
        // Read-only view over the live helper list.
        return Collections.unmodifiableList( _fsHelpers );
    }


    public void setStatuses( Object statuses )
    {
        if ( !(statuses instanceof StatusesInfo) )
        {
            throw new IllegalArgumentException();
        }
        
        _statuses = (StatusesInfo) statuses;
    }


    public StatusesInfo getStatuses()
    {
        return _statuses;
    }


    //
    //  interface InitializableProfileObject
    //  methods

    public void preInitialize( Object parentProfileObject )
    {
        // Any parent other than a ProfileInfo, null included, is rejected.
        if ( !(parentProfileObject instanceof ProfileInfo) )
        {
            throw new IllegalArgumentException();
        }

        _profileInfo = (ProfileInfo) parentProfileObject;
    }


    public void postInitialize()
    {
        // nop
    }


    //
    //  members
    //

    private ProfileInfo _profileInfo;
    private Map _urlFilters;
    private List _fsHelpers;
    private StatusesInfo _statuses;


    //
    //  protected
    //

    protected ProfileInfo getProfileInfo()
    {
        return _profileInfo;
    }


    //
    //  constructor
    //

    public FileSystemInfo() 
    { 
        super();

        initFields();
    } 
    

    //
    //  private members
    //
    
    void initFields()
    {
        _urlFilters =
            new HashMap( 5 );

        _fsHelpers =
            new ArrayList( 5 );
    }
}
