/*
 * Exposes a version-control profile's history settings to the IDE history view. It decides which
 * URLs it serves from the profile's status cache, builds the column properties from the provider
 * description, and fetches entries through a producer class named in that description. Properties,
 * the type filter and the producer are each created on first request and cached in fields. The id
 * index used by getProperty is filled only while the property array is built, so getProperties
 * must run before lookups by id succeed. The type filter calls back into getProperties and the
 * shared-property table to decide which entries belong to this provider.
 */
package oracle.jdevimpl.vcs.generic;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.table.DefaultTableCellRenderer;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.history.HistoryEntry;
import oracle.javatools.history.HistoryProperty;
import oracle.jdeveloper.history.DefaultHistoryProperty;
import oracle.jdeveloper.history.HistoryFilter;
import oracle.jdeveloper.history.HistoryProvider;
import oracle.jdeveloper.history.SharedProperties;
import oracle.jdeveloper.vcs.generic.HistoryEntryProducer;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdevimpl.vcs.generic.profile.ClientInfoInfo;
import oracle.jdevimpl.vcs.generic.profile.HistoryPropertyInfo;
import oracle.jdevimpl.vcs.generic.profile.HistoryProviderInfo;

public final class GenericHistoryProvider extends HistoryProvider
{
    public GenericHistoryProvider( VCSProfile profile,
                                   HistoryProviderInfo providerInfo,
                                   ClientInfoInfo clientInfo )
    {
        // Runs before the final fields are assigned, so it may touch only the filter array and the
        // property index.
        initFields();
        _profile = profile;
        _providerInfo = providerInfo;
        _clientInfo = clientInfo;
    }
    
    
    public HistoryFilter getTypeFilter()
    {
        // Built once and reused, so the filter's cached label is worked out at most once per
        // provider.
        if ( _typeFilter == null )
        {
            _typeFilter = createTypeFilter();
        }
        
        return _typeFilter;
    }
    
    public HistoryFilter[] getPredefinedFilters()
    {
        // This is the empty array set in initFields, because this provider offers no predefined
        // filters.
        return _predefinedFilters;
    }
    

    public HistoryProperty[] getProperties()
    {
        // The array and the id index are filled together on the first call, and later calls return
        // the same array.
        if ( _properties == null )
        {
            _properties = createProperties();
        }
        
        return _properties;
    }
    

    public HistoryProperty getProperty( String id )
    {
        // Returns null for unknown ids, and for every id until getProperties has built the index.
        // The date property is indexed under its fixed id even when the profile does not list it.
        return (HistoryProperty) _propIndex.get( id );
    }
    

    public boolean isProviderFor( URL url )
    {
        try
        {
            // A URL is claimed only when the profile's status cache reports it as versioned, and a
            // missing status counts as not served.
            VCSStatus status =
                _profile.getStatusCache().get( url );
            
            return status != null && status.isVersioned();
        }
        catch ( Exception e )
        {
            // Any failure of the lookup is logged with the platform path and treated as not
            // versioned, so the exception never reaches the history view.
            _profile.getLogger().log(
                Level.WARNING, new StringBuffer()
                    .append( "history provider could not determine status "
                                 + "for ")
                    .append( URLFileSystem.getPlatformPathName( url ) )
                    .toString(), e );

            return false;
        }
    }
    
    
    public HistoryEntry[] getEntries( URL url,
                                      HistoryFilter historyFilter )
    {
        // Entries come straight from the producer for the URL. If the producer class could not be
        // created, an empty array is returned instead of null.
        HistoryEntryProducer producer =
            getEntryProducer();
        
        if ( producer != null )
        {
            return producer.produceEntries( url );
        }
        
        return new HistoryEntry[0];
    }
    
    
    //
    // private members
    //
    
    void initFields()
    {
        // no predefined filters
        _predefinedFilters = new HistoryFilter[0];

        _propIndex =
            new HashMap( 10 );
    }

    
    private HistoryEntryProducer getEntryProducer()
    {
        // On failure the field stays null, so every later call retries the load and logs again.
        if ( _producer == null )
        {
            try
            {
                Class theClass =
                    _providerInfo.getEntryProducerClass();
                
                // Needs a public no-argument constructor. If the class is not a
                // HistoryEntryProducer, the cast fails and that failure is caught below.
                _producer =
                    (HistoryEntryProducer) theClass.newInstance();
            }
            catch ( ClassNotFoundException cnfe )
            {
                _profile.getLogger().warning(
                    "unable to load history entry producer class: "
                        + cnfe.getMessage() );
            }
            catch ( Exception e )
            {
                // If the failure is an InvocationTargetException, its target exception is logged
                // instead of the wrapper, so the producer's own error shows up in the log.
                _profile.getLogger().log(
                    Level.WARNING,
                    "unable to instantiate history entry producer",
                    (e instanceof InvocationTargetException)
                        ? ((InvocationTargetException) e).getTargetException()
                        : e );
            }
        }
        
        return _producer;
    }
    
    
    private HistoryProperty[] createProperties()
    {
        // Builds one property per configured info plus the date column, giving them increasing
        // weights in list order.
        Collection propertyInfos =
            _providerInfo.getHistoryProperties();

        Collection properties = new ArrayList( propertyInfos.size() + 5 );

        // date prop
        HistoryProperty dateProperty =
            SharedProperties.getDateProperty();
        
        // Weights start at 0.1 for the date and grow by 0.1 for each accepted property. For infos
        // DATE, REVISION and X, the date gets 0.1, REVISION 0.2 and X 0.3, because the listed DATE
        // is skipped without using up a step.
        float weight = 0.1f;
        dateProperty.setWeight( weight );
        properties.add( dateProperty );
        _propIndex.put( "oracle.jdeveloper.vcs.history.DATE", dateProperty );

        Iterator it = propertyInfos.iterator();
        while ( it.hasNext() )
        {
            HistoryPropertyInfo propInfo =
                (HistoryPropertyInfo) it.next();
            
            String propId = propInfo.getID();

            // the date property has already been added above
            if ( "oracle.jdeveloper.vcs.history.DATE".equals( propId ) )
            {
                // Skipping here keeps the date from appearing twice in the array.
                continue;
            }

            try
            {
                // try for special known columns
                HistoryProperty property =
                    (HistoryProperty) sSharedProps.get( propId );
                
                // An id found in the shared table reuses the shared property object. Any other id
                // gets a new DefaultHistoryProperty built from the info's labels, type and
                // prototype.
                if ( property == null )
                {
                    property = 
                        new DefaultHistoryProperty(
                            propInfo.getCustomFilterId(),
                            propInfo.getShortLabel(),
                            propInfo.getLongLabel(),
                            propInfo.getType(),
                            propInfo.getPrototype() );
                }
                else
                {
                    // limit the auto-size width of the description column
                    if ("oracle.jdeveloper.vcs.history.DESCRIPTION".equals( propId ))
                    {
                        // The width a default renderer asks for to show twenty-four 'm' characters
                        // becomes the cap on the description column's auto-size.
                        DefaultTableCellRenderer r = 
                            new DefaultTableCellRenderer();
                        r.setText("mmmmmmmmmmmmmmmmmmmmmmmm");
                        property.setAutoSizeMaximum(r.getPreferredSize().width);
                    }
                }
                
                // set other bits
                weight += 0.1f;
                property.setWeight( weight );
                // The info's visible flag decides whether the column is shown by default.
                property.setDefault( propInfo.getVisible() );
                            
                properties.add( property );
                _propIndex.put( propId, property );
            }
            catch ( ClassNotFoundException cnfe )
            {
                // A property whose type cannot be resolved is logged and left out, and the loop
                // goes on. Its weight step is not used, because the exception is raised before the
                // increment. The log names the property by id, or by short label when it has no
                // id.
                String identifier =
                    propInfo.getID();
                
                if ( identifier == null )
                {
                    identifier = propInfo.getShortLabel();
                }
                _profile.getLogger().log(
                    Level.WARNING,
                    new StringBuffer()
                        .append( "unable to set type for history property " )
                        .append( identifier )
                        .toString(), cnfe );
            }
        }
        
        // The array is sized exactly to the collected properties, so toArray fills it in place.
        HistoryProperty[] props =
            new HistoryProperty[properties.size()];
        
        return (HistoryProperty[])
            properties.toArray( props );
    }
    
    
    private HistoryFilter createTypeFilter()
    {
        // The anonymous filter reads outer state, so its results follow whatever getProperties has
        // cached.
        return new HistoryFilter()
        {
            public boolean accept( HistoryEntry entry )
            {
                // determine whether or not the entry contains
                // a value for any of the non-shared history properties
                HistoryProperty[] props =
                    getProperties();
                
                // An entry is accepted when it has a non-null value for at least one property that
                // is not a value of the shared table. An entry with values only for shared
                // properties is rejected.
                for ( int i = 0; i < props.length; i++ )
                {
                    if ( (!sSharedProps.containsValue( props[i] ) )
                         && entry.getValue( props[i] ) != null )
                    {
                        return true;
                    }
                }
                
                return false;
            }
            

            public String getShortLabel()
            {
                // The label is resolved once: the provider's filter label is used, or the client's
                // short label when that is null or empty.
                if ( _label == null )
                {
                    String label =
                        _providerInfo.getFilterLabel();

                    if ( label == null
                         || label.equals( "" ) )
                    {
                        label =
                            _clientInfo.getShortLabel();
                    }

                    _label = label;
                }
                
                return _label;
            }
            
            
            // Cache for getShortLabel, null until the label is first asked for.
            private String _label;
        };
    }

    
    
    //
    // instance private members
    //
    
    private final VCSProfile _profile;
    private final HistoryProviderInfo _providerInfo;
    private final ClientInfoInfo _clientInfo;
    private HistoryFilter[] _predefinedFilters;
    /**
     * Null until getEntryProducer succeeds.
     */
    private HistoryEntryProducer _producer;
    /**
     * Maps property id to HistoryProperty, and is filled only by createProperties.
     */
    private Map _propIndex;
    private HistoryFilter _typeFilter;
    /**
     * Null until the first getProperties call.
     */
    private HistoryProperty[] _properties;
    
    //
    // static private members
    //
    
    private static final Map sSharedProps = new HashMap( 7 );
    /**
     * Keys are the fixed ids that createProperties checks. Properties found here are reused rather
     * than built from the info, and the type filter ignores them.
     */
    static
    {
        Map sharedProps = sSharedProps;
        sharedProps.put( "oracle.jdeveloper.vcs.history.DATE",
                         SharedProperties.getDateProperty() );

        sharedProps.put( "oracle.jdeveloper.vcs.history.REVISION",
                         SharedProperties.getRevisionProperty() );
 
        sharedProps.put( "oracle.jdeveloper.vcs.history.DESCRIPTION", 
                         SharedProperties.getDescriptionProperty() );
    }    
}
