/*
 * Presents an action's parsed requires and affects descriptions as a VCSActionInfo. The filter ids
 * recorded by the affects description are turned into filter objects by asking the profile on each
 * call. When a description is missing, the result is an empty list, so callers need no null
 * checks.
 */
package oracle.jdevimpl.vcs.generic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import oracle.jdeveloper.vcs.generic.VCSActionInfo;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.spi.VCSCommandStyle;
import oracle.jdevimpl.vcs.generic.profile.ActionAffectsInfo;
import oracle.jdevimpl.vcs.generic.profile.ActionRequiresInfo;

public class VCSActionInfoImpl implements VCSActionInfo
{
    public VCSActionInfoImpl( VCSProfile profile,
                              VCSCommandStyle style,
                              ActionRequiresInfo requires,
                              ActionAffectsInfo affects )
    {
        // The constructor stores every argument as given and does not check any of them for null.
        _style = style;
        _profile = profile;
        _requiresInfo = requires;
        _affectsInfo = affects;
    }

    public VCSCommandStyle getStyle()
    {
        return _style;
    }

    public Collection getRequirements()
    {
        // Without a requires description, the shared immutable empty list is returned.
        return _requiresInfo != null
                ? _requiresInfo.getRequirements()
                : Collections.EMPTY_LIST;
    }


    public Collection getURLFilters()
    {
        if ( _affectsInfo != null )
        {
            // Each call resolves the ids again and returns a fresh list in reference order, so a
            // profile change between calls shows up in the next result.
            Collection refs =
                _affectsInfo.getURLFilterRefs();

            Collection filters =
                new ArrayList( refs.size() * 2 );
            
            Iterator it = refs.iterator();
            while ( it.hasNext() )
            {
                filters.add(
                    _profile.getURLFilter( (String) it.next() ) );
            }

            return filters;
        }

        return Collections.EMPTY_LIST;
        
    }
        

    public Collection getStatusFilters()
    {
        if ( _affectsInfo != null )
        {
            // Same resolution as getURLFilters, but looked up among the profile's status filters.
            Collection refs =
                _affectsInfo.getStatusFilterRefs();

            Collection filters =
                new ArrayList( refs.size() * 2 );
            
            Iterator it = refs.iterator();
            while ( it.hasNext() )
            {
                filters.add(
                    _profile.getStatusFilter( (String) it.next() ) );
            }

            return filters;
        }

        return Collections.EMPTY_LIST;
    }


    //
    //  members
    //
    
    private final VCSCommandStyle _style;
    private final VCSProfile _profile;
    private final ActionRequiresInfo _requiresInfo;
    private final ActionAffectsInfo _affectsInfo;
}
