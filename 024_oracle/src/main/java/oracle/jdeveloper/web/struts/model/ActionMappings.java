/*
 * Holds the array of Action entries for an action-mappings element, using the same dirty tracking
 * as Action. setAction and addAction replace the array only when it differs element by element,
 * then relink the children as embedded dirtyables and mark dirty. copyTo makes a deep copy by
 * calling each Action's copyTo, and equals compares the arrays element by element.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class ActionMappings
  extends DefaultLinkedDirtyable
  implements Copyable
{

  /**
   * Assign only through setActionImpl, so that the embedded-dirtyable links match the stored
   * array.
   */
  private Action[] _action;

  public ActionMappings ()
  {
  }

  public ActionMappings (ActionMappings actions)
  {
    if (actions != null)
    {
      actions.copyToImpl(this);
    }
  }

  public ActionMappings (Action[] actions)
  {
    // Goes through setAction, so a non-null array differs from the initial null and leaves the new
    // object marked dirty; a null argument changes nothing.
    setAction(actions);
  }

  public Object copyTo (Object target)
  {
    // A non-null target must be an ActionMappings, otherwise the cast throws.
    ActionMappings copy = (target != null) ? (ActionMappings) target : new ActionMappings();
    copyToImpl(copy);
    return copy; 
  }

  protected final void copyToImpl (ActionMappings copy)
  {
    // Each non-null Action is deep-copied and null slots are kept; the copy is linked without
    // being marked dirty.
    if (_action != null)
    {
      int n = _action.length;
      Action[] tempCopy = new Action[n];
      
      for (int i = n - 1; i >= 0; i--)
      {
        Action orig = _action[i];
        tempCopy[i] = (orig != null) ? (Action) orig.copyTo(null) : null;
      }
      
      copy.setActionImpl(tempCopy);
    }
    else
    {
      copy.setActionImpl(null);
    }
  }

  public Action[] getAction ()
  {
    return _action;
  }

  public void setAction (Action[] action)
  {
    // An array with equal elements keeps the stored array and does not mark dirty.
    if (!Arrays.equals(_action, action))
    {
      setActionImpl(action);
      markDirty(true);
    }
  }

  private void setActionImpl (Action[] action)
  {
    // The old children must be unlinked before the field is overwritten.
    unlinkEmbeddedDirtyables(_action);
    _action = action;
    linkEmbeddedDirtyables(_action);
  }

  public boolean equals (Object o)
  {
    if (o == null || (o.getClass() != getClass()))
    {
      return false;
    }
    else
    {
      return equalsImpl((ActionMappings) o);
    }
  }
  
  protected final boolean equalsImpl (ActionMappings source)
  {
    // Element-wise comparison: two null arrays count as equal, and null never equals a non-null
    // array.
    return (Arrays.equals(_action, source._action));
  }

  private static Class actionMappingsClass;

  public static PropertyInfo[] getPropertyInfos ()
  {
    Class c = actionMappingsClass;
    if (c == null)
    {
      c = ActionMappings.loadClass("oracle.jdeveloper.web.struts.model.ActionMappings");
      actionMappingsClass = c;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(c);
    // The single "action" child element maps to the Action property, that is getAction/setAction.
    return new PropertyInfo[]
    { 
      pif.newElem("action", "Action" /*DO NOT TRANSLATE*/),
    };
  }

  /**
   *  Adds other to the action element child array. 
   *  The array will automatically be created if it is null.
   *  @param newAction action element to add
   */  
  public void addAction(Action newAction) {
    Action[] tmpValues = null;

    //
    //  If the array is null then just set the new action and return.  
    //  Otherwise add the new action to the list.
    //
    Action[] curActions = getAction();
    int numActions=(curActions !=null) ? curActions.length : 0;
    // Example: three existing actions give a length-4 array with newAction at index 3; because the
    // length changes, setAction always stores it and marks dirty.
    Action[] newActions = new Action[numActions+1];
    if (curActions !=null) {
      System.arraycopy(curActions,0,newActions,0,numActions);
    }
    newActions[numActions]=newAction;
    tmpValues = newActions;

    // Set the new action list.  

    setAction(tmpValues);
       
    }
    
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError with the same message.
   */
  static Class loadClass( String className )
  {
     try
     {
       return Class.forName( className );
     }
     catch( ClassNotFoundException e )
     {
       throw new NoClassDefFoundError( e.getMessage() );
     }
  }
}
