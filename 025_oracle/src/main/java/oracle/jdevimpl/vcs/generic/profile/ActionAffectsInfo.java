/*
 * Collects, for one action, the ids of the URL filters and status filters it affects, as parsed
 * reference objects are added one by one. Only each reference's id string is kept, in insertion
 * order and with duplicates retained. The getters return read-only views that still reflect later
 * additions.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.ide.Identifiable;

import oracle.jdevimpl.vcs.generic.util.AbstractIdentifiable;

public final class ActionAffectsInfo
{
    public static final class UrlFilterRef
        extends AbstractIdentifiable
    {
        /**
         * The parsed filter id becomes this reference's identity, which is what addUrlFilterRef
         * stores.
         */
        public void setUrlFilterId( String id )
        {
            setId( id );
        }
    }


    public static final class StatusFilterRef
        extends AbstractIdentifiable
    {
        public void setStatusFilterRef( String id )
        {
            setId( id );
        }
    }


    public void addUrlFilterRef( Object object )
    {
        // Any argument that is not Identifiable, null included, is rejected with
        // IllegalStateException.
        if ( !(object instanceof Identifiable) )
        {
            throw new IllegalStateException();
        }
        
        _urlFilters.add( ((Identifiable) object).getID() );
    }
    

    public Collection getURLFilterRefs()
    {
        return Collections.unmodifiableCollection( _urlFilters );
    }


    public void addStatusFilterRef( Object object )
    {
        if ( !(object instanceof Identifiable) )
        {
            throw new IllegalStateException();
        }
        
        // As with URL filters, only the id is stored, not the reference object.
        _statusFilters.add( ((Identifiable) object).getID() );
    }
    

    public Collection getStatusFilterRefs()
    {
        return Collections.unmodifiableCollection( _statusFilters );
    }


    //
    // constructor
    //
    
    public ActionAffectsInfo()
    {
        super();
        
        initFields();
    }
    
    
    //
    // private members
    //

    void initFields()
    {
        _urlFilters = new ArrayList( 10 );
        _statusFilters = new ArrayList( 10 );
    }
    
    private Collection _urlFilters;
    private Collection _statusFilters;
}
