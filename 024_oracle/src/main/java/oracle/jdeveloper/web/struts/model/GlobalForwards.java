/*
 * Holds the global forwards as an array of Forward objects that is deep-copied, compared element
 * by element and mapped to forward child elements for XML. setForward checks for a change, relinks
 * embedded dirtyables and calls markDirty(true). The array constructor and addForward both go
 * through it, while copyToImpl calls setForwardImpl directly.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class GlobalForwards extends DefaultLinkedDirtyable
  implements Copyable
{
  public GlobalForwards()
  {
  }

  public GlobalForwards( GlobalForwards obj )
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  public GlobalForwards( Forward[] forward )
  {
    this.setForward(forward);
  }

  public Object copyTo( Object template )
  {
    GlobalForwards copy = template != null ? (GlobalForwards)template : new GlobalForwards();
    this.copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl( GlobalForwards copy )
  {
    if (_forward != null)
    {
      int len = _forward.length;
      Forward[] temp = new Forward[len];
      for (int i = len - 1; i >= 0; --i)
      {
        temp[i] = _forward[i] != null ? (Forward)_forward[i].copyTo(null) : null;
      }
      copy.setForwardImpl(temp);
    } else {
      copy.setForwardImpl(null);
    }
  }

  public Forward[] getForward()
  {
    return _forward;
  }

  public void setForward( Forward[] forward )
  {
    // A new array whose elements equal the stored ones under Forward.equals is dropped, and the
    // stored instance is kept.
    if (!Arrays.equals(_forward, forward))
    {
      this.setForwardImpl(forward);
      markDirty(true);
    }
  }

  /**
   * Unlinking must run on the outgoing array before the field is reassigned, and linking must run
   * on the incoming array after it.
   */
  private void setForwardImpl( Forward[] forward )
  {
    unlinkEmbeddedDirtyables(_forward);
    _forward = forward;
    linkEmbeddedDirtyables(_forward);
  }

  public boolean equals( Object obj )
  {
    if (obj != null && obj.getClass() == this.getClass())
    {
      return this.equalsImpl((GlobalForwards)obj);
    }
    return false;
  }

  protected final boolean equalsImpl( GlobalForwards other )
  {
    return
      Arrays.equals(_forward, other._forward);
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    PropertyInfoFactory f = new PropertyInfoFactory(globalForwardsClass == null ? (globalForwardsClass = classForName("oracle.jdeveloper.web.struts.model.GlobalForwards")) : globalForwardsClass);
    return new PropertyInfo[]{
      f.newElem("forward", "Forward")
      };
  }

  /**
   * Adds the given <code>newForward</code> to the array of GlobalForwards.
   * @param newForward Forward to add to the GlobalForwards element
   */
  public void addForward(Forward newForward)
  {
    // For example, one stored forward becomes a two-slot array with newForward at index 1. Because
    // the length grows by one, setForward always sees a change, stores the array and marks the
    // object dirty.
    Forward[] curForwards = this.getForward();
    int numForwards = curForwards != null ? curForwards.length : 0;
    Forward[] newForwards = new Forward[numForwards + 1];
    if (curForwards != null)
    {
      System.arraycopy(curForwards, 0, newForwards, 0, numForwards);
    }
    newForwards[numForwards] = newForward;
    this.setForward(newForwards);
  }

  private Forward[] _forward;
  static private Class globalForwardsClass;

  /**
   * Internal method to convert the exception thrown by Class.forName into an error.
   */
  static Class classForName( String className )
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
