/*
 * Gathers the ActionRequirement objects declared for one action, in declaration order, and exposes
 * them as a read-only view of the live list.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.jdeveloper.vcs.generic.ActionRequirement;

public final class ActionRequiresInfo
{
    public void addRequirement( Object requirement )
    {
        // Null, and anything that is not an ActionRequirement, is rejected with
        // IllegalArgumentException.
        if ( !(requirement instanceof ActionRequirement) )
        {
            throw new IllegalArgumentException();
        }
        
        _requirements.add( requirement );
    }
    
    
    public List getRequirements()
    {
        return Collections.unmodifiableList(
                        _requirements );
    }
    
    
    //
    // constructor
    //
    
    public ActionRequiresInfo()
    {
        super();
        
        initFields();
    }
    
    
    //
    // private members
    //
    
    void initFields()
    {
        _requirements =
            new ArrayList( 10 );
    }
    
    private List _requirements;
}
