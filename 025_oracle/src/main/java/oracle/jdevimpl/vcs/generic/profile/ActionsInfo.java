/*
 * Holds a profile's action set: the ordered list of actions with an index by id, the automatic
 * actions keyed by type, the refresh action and the controller class name. An action's id must be
 * set before addAction, because the index captures the id at the moment of insertion.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ide.util.MetaClass;

public final class ActionsInfo
{

  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch ( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


    public void setControllerClass( String className )
    {
        // The calling thread's context class loader is captured now, but the class is loaded only
        // in getControllerClass.
        _controllerClass =
            new MetaClass(
                Thread.currentThread()
                    .getContextClassLoader(), className );
    }


    public Class getControllerClass()
        throws ClassNotFoundException
    {
        // Returns null when no controller was set. A name that cannot be loaded surfaces here as
        // ClassNotFoundException.
        return _controllerClass != null
            ? _controllerClass.toClass() : null;
    }


    public void setRefreshAction( Object refresh )
    {
        if ( !(refresh instanceof RefreshActionInfo) )
        {
            // The message names the required class, which is loaded by name only when a rejection
            // happens.
            throw new IllegalArgumentException("required type: "
                                               + refreshActionInfoClass()
                                                   .getName());
        }
        
        _refreshAction = (RefreshActionInfo) refresh;
    }


    public RefreshActionInfo getRefreshAction()
    {
        return _refreshAction;
    }


    public void addAction( Object object )
    {
        if ( !(object instanceof ActionInfo) )
        {
            throw new IllegalArgumentException();
        }
        
        // The list keeps every added action, but the map keeps only the last action for a given
        // id. A duplicate id therefore appears twice in getActions, while getAction returns the
        // later one.
        _ops.add( object );
        _opsMap.put( ((ActionInfo) object).getID(), object );
    }
    

    public ActionInfo getAction( String id )
    {
        return (ActionInfo) _opsMap.get( id );
    }


    public List getActions()
    {
        // Returns the live, modifiable list, not a copy.
        return _ops;
    }


    public void addAutomaticAction( Object object )
    {
        if ( !(object instanceof AutomaticActionInfo) )
        {
            throw new IllegalArgumentException();
        }
        
        // A second automatic action of the same type replaces the first.
        _autoOpsMap.put(
            ((AutomaticActionInfo) object).getType(), object );
    }


    public AutomaticActionInfo getAutomaticAction( String type )
    {
        return (AutomaticActionInfo) _autoOpsMap.get( type );
    }
    
    
    //
    //  members
    //
    
    private MetaClass _controllerClass;
    private RefreshActionInfo _refreshAction;
    private List _ops;
    private Map _opsMap;
    private Map _autoOpsMap;
    
    
    //
    //  constructor
    //
    
    public ActionsInfo() 
    { 
        super();
        
        initFields();
    } 
    
    
    //
    //  private members
    //
    
    void initFields()
    {
        _ops = new ArrayList( 10 );
        _opsMap = new HashMap( 20 );
        _autoOpsMap = new HashMap( 7 );
    }
    private static Class refreshActionInfoClass()
    {
      return cachedRefreshActionInfoClass("oracle.jdevimpl.vcs.generic.profile.RefreshActionInfo");
    }

  private static Class refreshActionInfoClass;

  // loads the class on first use and caches it
  private static Class cachedRefreshActionInfoClass(String string)
  {
    return (refreshActionInfoClass != null)
             ? refreshActionInfoClass
             :
             (refreshActionInfoClass = loadClass(string));
  }
}
