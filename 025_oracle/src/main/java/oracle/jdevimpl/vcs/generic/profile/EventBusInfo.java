/*
 * Holds the event-bus settings parsed from a profile: a single node observer and an ordered list
 * of components. Both setters check the type of their argument. Their error message names the
 * required interface, which is loaded by name only when a rejection happens.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import oracle.jdeveloper.vcs.spi.VCSEBComponent;
import oracle.jdeveloper.vcs.spi.VCSSingleNodeObserver;

public final class EventBusInfo
{

  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch ( ClassNotFoundException e )
    {
      // A missing class becomes an unchecked NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


    public void setNodeObserver( Object nodeObserver )
    {
        // Null fails this check as well. A valid observer replaces any earlier one.
        if ( !(nodeObserver instanceof VCSSingleNodeObserver) )
        {
            throw new IllegalArgumentException(
                        "instance of "
                            + vcsSingleNodeObserverClass().getName()
                            + " required");
        }
        
        _nodeObserver = (VCSSingleNodeObserver) nodeObserver;
    }
    
    
    public VCSSingleNodeObserver getNodeObserver()
    {
        return _nodeObserver;
    }
    
    
    public void addComponent( Object component )
    {
        if ( !(component instanceof VCSEBComponent) )
        {
            throw new IllegalArgumentException(
                        "instance of "
                            + vcsEBComponentClass().getName()
                            + " required");
        }
        
        // Components keep insertion order, and duplicates are not filtered out.
        _components.add( component );
    }
    
    
    public Collection getComponents()
    {
        // Read-only view over the live list, so later additions show through.
        return Collections.unmodifiableCollection( _components );
    }
    
    
    //
    //  members
    //
    
    private Collection _components;
    private VCSSingleNodeObserver _nodeObserver;
    
    
    //
    //  constructor
    //
    
    public EventBusInfo()
    {
        initFields();
    }
    

    //
    // private members
    //

    void initFields()
    {
        _components =
            new ArrayList( 10 );
    }
    private static Class vcsEBComponentClass()
    {
      return cachedVcsEBComponentClass("oracle.jdeveloper.vcs.spi.VCSEBComponent");
    }

  private static Class vcsEBComponentClass;

  // loads the class on first use and caches it
  private static Class cachedVcsEBComponentClass(String string)
  {
    // The first call loads and stores the class, and later calls reuse it. The observer cache
    // below works the same way.
    return (vcsEBComponentClass != null)
             ? vcsEBComponentClass
             : (vcsEBComponentClass = loadClass(string));
  }
    private static Class vcsSingleNodeObserverClass()
    {
      return cachedVcsSingleNodeObserverClass("oracle.jdeveloper.vcs.spi.VCSSingleNodeObserver");
    }

  private static Class vcsSingleNodeObserverClass;

  // loads the class on first use and caches it
  private static Class cachedVcsSingleNodeObserverClass(String string)
  {
    return (vcsSingleNodeObserverClass != null)
             ? vcsSingleNodeObserverClass
             :
             (vcsSingleNodeObserverClass = loadClass(string));
  }
}
