/*
 * Records a client setting's properties as a map from each property's id to its default value.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.HashMap;
import java.util.Map;

import oracle.jdevimpl.vcs.generic.util.AbstractIdentifiable;

public final class ClientSettingInfo
    extends AbstractIdentifiable
{
    public void addProperty( Object prop )
    {
        if ( !(prop instanceof PropertyInfo) )
        {
            throw new IllegalArgumentException();
        }
        
        PropertyInfo info = (PropertyInfo) prop;        
        // A later property with the same id overwrites the earlier default.
        _propertiesMap.put( info.getID(), info.getDefaultValue() );
    }


    public Map getProperties()
    {
        // The live map is returned, so changes made by callers affect this setting.
        return _propertiesMap;
    }
    

    //
    //  members
    //

    private Map _propertiesMap;

    
    //
    //  constructor
    //

    public ClientSettingInfo() 
    { 
        super(); 

        initFields();
    } 
    

    //
    //  private members
    //
    
    void initFields()
    {
        _propertiesMap = new HashMap( 10 );
    }
}
