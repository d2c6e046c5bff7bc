/*
 * Holds the list of global exception mappings as an array of GlobalException, with deep copying,
 * element-wise equality and an XML mapping of each exception child element. setGlobalException
 * swaps the array in only when Arrays.equals sees a difference, then relinks embedded dirtyables
 * and calls markDirty(true). addException builds an array one slot longer and hands it to that
 * setter, while copyToImpl calls setGlobalExceptionImpl directly.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class GlobalExceptions extends DefaultLinkedDirtyable
  implements Copyable
{
  public GlobalExceptions()
  {
  }

  public GlobalExceptions( GlobalExceptions obj )
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  /**
   * Routed through setGlobalException, so a non-null array marks the new object dirty, while null
   * matches the initial null field and changes nothing.
   */
  public GlobalExceptions( GlobalException[] exception )
  {
    this.setGlobalException(exception);
  }

  public Object copyTo( Object template )
  {
    GlobalExceptions copy = template != null ? (GlobalExceptions)template : new GlobalExceptions();
    this.copyToImpl(copy);
    return copy;
  }

  /**
   * Each non-null element is copied through copyTo(null), so the copy holds new GlobalException
   * objects, each with its own copied SetProperty array.
   */
  protected final void copyToImpl( GlobalExceptions copy )
  {
    if (_exception != null)
    {
      int len = _exception.length;
      GlobalException[] temp = new GlobalException[len];
      for (int i = len - 1; i >= 0; --i)
      {
        temp[i] = _exception[i] != null ? (GlobalException)_exception[i].copyTo(null) : null;
      }
      copy.setGlobalExceptionImpl(temp);
    } else {
      copy.setGlobalExceptionImpl(null);
    }
  }

  public GlobalException[] getGlobalException()
  {
    // Returns the internal array, not a copy.
    return _exception;
  }

  public void setGlobalException( GlobalException[] exception )
  {
    if (!Arrays.equals(_exception, exception))
    {
      this.setGlobalExceptionImpl(exception);
      markDirty(true);
    }
  }

  private void setGlobalExceptionImpl( GlobalException[] exception )
  {
    unlinkEmbeddedDirtyables(_exception);
    _exception = exception;
    linkEmbeddedDirtyables(_exception);
  }

  public boolean equals( Object obj )
  {
    if (obj != null && obj.getClass() == this.getClass())
    {
      return this.equalsImpl((GlobalExceptions)obj);
    }
    return false;
  }

  protected final boolean equalsImpl( GlobalExceptions other )
  {
    return
      Arrays.equals(_exception, other._exception);
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    PropertyInfoFactory f = new PropertyInfoFactory(globalExceptionsClass == null ? (globalExceptionsClass = classForName("oracle.jdeveloper.web.struts.model.GlobalExceptions")) : globalExceptionsClass);
    return new PropertyInfo[]{
      f.newElem("exception", "GlobalException")
      };
  }

  /**
   * Adds the given <code>newException</code> to the array of GlobalExceptions.
   * @param newException GlobalException to add to the GlobalExceptions element
   */
  public void addException(GlobalException newException)
  {
    // With two stored exceptions this makes a three-slot array, copies indexes 0 and 1 and puts
    // newException at index 2; with none stored, the result has one slot. The new length always
    // differs from the old one, so setGlobalException always replaces the array and marks the
    // object dirty.
    GlobalException[] curExceptions = this.getGlobalException();
    int numExceptions = curExceptions != null ? curExceptions.length : 0;
    GlobalException[] newExceptions = new GlobalException[numExceptions + 1];
    if (curExceptions != null)
    {
      System.arraycopy(curExceptions, 0, newExceptions, 0, numExceptions);
    }
    newExceptions[numExceptions] = newException;
    this.setGlobalException(newExceptions);
  }
  
  private GlobalException[] _exception;
  static private Class globalExceptionsClass;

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
