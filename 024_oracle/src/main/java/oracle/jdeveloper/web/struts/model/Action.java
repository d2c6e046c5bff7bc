/*
 * Holds one Struts action mapping: fourteen string attributes plus three child arrays of
 * GlobalException, SetProperty and Forward. Every setter compares the new value with the stored
 * one and calls markDirty only on a real change. Array setters route through private *Impl methods
 * that unlink the old children as embedded dirtyables and link the new ones. copyTo and the copy
 * constructor make deep copies of the children, equals compares every field, and getPropertyInfos
 * lists the XML attributes and child elements used for marshaling.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class Action
  extends DefaultLinkedDirtyable
  implements Copyable
{

  /**
   * toString returns this value.
   */
  private String _path;

  private String _name;

  private String _attribute;

  private String _className;

  private String _type;

  private String _forward;

  private String _input;

  private String _include;

  private String _parameter;

  private String _prefix;

  private String _scope;

  private String _suffix;

  private String _unknown;

  private String _validate;

  /**
   * The three child arrays must be assigned only through their *Impl methods, so that the
   * embedded-dirtyable links always match the array that is actually stored.
   */
  private GlobalException[] _exceptions;

  private SetProperty[] _properties;

  private Forward[] _forwardArr;

  public Action()
  {
  }

  /**
   * Copy constructor; a null source leaves every field null.
   */
  public Action(Action obj)
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  public Action(String path)
  {
    _path = path;
  }

  public Object copyTo(Object target)
  {
    // A non-null target must be an Action, otherwise the cast throws ClassCastException; every
    // field of an existing target is overwritten.
    Action copy = (target != null) ? (Action) target : new Action();
    copyToImpl(copy);
    return copy; 
  }

  /**
   * Strings are shared by reference, while each child array is rebuilt with every non-null element
   * copied through its own copyTo. Null slots stay null at the same index. The private *Impl
   * setters link the copy's new children without calling markDirty on the copy.
   */
  protected final void copyToImpl(Action copy)
  {
    copy._name = _name;
    copy._path = _path;
    copy._attribute = _attribute;
    copy._className = _className;
    copy._type = _type;
    copy._forward = _forward;
    copy._include = _include;
    copy._input = _input;
    copy._parameter = _parameter;
    copy._prefix = _prefix;
    copy._scope = _scope;
    copy._suffix = _suffix;
    copy._unknown = _unknown;
    copy._validate = _validate;

    if (_forwardArr != null)
    {
      // Example: an array of two Forwards, the second null, yields a new length-2 array holding a
      // copy of the first and a null.
      int n = _forwardArr.length;
      Forward[] tempCopy = new Forward[n];
      
      for (int i = n - 1; i >= 0; i--)
      {
        Forward orig = _forwardArr[i];
        tempCopy[i] = (orig != null) ? (Forward) orig.copyTo(null) : null;
      }
      
      copy.setForwardArrImpl(tempCopy);
    }
    else
    {
      copy.setForwardArrImpl(null);
    }

    if (_properties != null)
    {
      int n = _properties.length;
      SetProperty[] tempCopy = new SetProperty[n];
      
      for (int i = n - 1; i >= 0; i--)
      {
        SetProperty orig = _properties[i];
        tempCopy[i] = (orig != null) ? (SetProperty) orig.copyTo(null) : null;
      }
      
      copy.setPropertiesImpl(tempCopy);
    }
    else
    {
      copy.setPropertiesImpl(null);
    }

    if (_exceptions != null)
    {
      int n = _exceptions.length;
      GlobalException[] tempCopy = new GlobalException[n];
      
      for (int i = n - 1; i >= 0; i--)
      {
        GlobalException orig = _exceptions[i];
        tempCopy[i] = (orig != null) ? (GlobalException) orig.copyTo(null) : null;
      }
      
      copy.setExceptionsImpl(tempCopy);
    }
    else
    {
      copy.setExceptionsImpl(null);
    }
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    // ModelUtil.areDifferent filters out unchanged values, so setting the same name again leaves
    // the dirty state alone; every string setter below follows this pattern.
    if (ModelUtil.areDifferent(_name, name))
    {
      _name = name;
      markDirty(true);
    }
  }

  public String getPath()
  {
    return _path;
  }

  /**
   * Changing the path also changes what toString returns.
   */
  public void setPath(String path)
  {
    if (ModelUtil.areDifferent(_path, path))
    {
      _path = path;
      markDirty(true);
    }
  }

  public String getAttribute()
  {
    return _attribute;
  }

  public void setAttribute(String attribute)
  {
    if (ModelUtil.areDifferent(_attribute, attribute))
    {
      _attribute = attribute;
      markDirty(true);
    }
  }

  public String getClassName()
  {
    return _className;
  }

  public void setClassName(String className)
  {
    if (ModelUtil.areDifferent(_className, className))
    {
      _className = className;
      markDirty(true);
    }
  }

  public String getForward()
  {
    return _forward;
  }

  public void setForward(String forward)
  {
    if (ModelUtil.areDifferent(_forward, forward))
    {
      _forward = forward;
      markDirty(true);
    }
  }

  public String getInclude()
  {
    return _include;
  }

  public void setInclude(String include)
  {
    if (ModelUtil.areDifferent(_include, include))
    {
      _include = include;
      markDirty(true);
    }
  }

  public String getInput()
  {
    return _input;
  }

  public void setInput(String input)
  {
    if (ModelUtil.areDifferent(_input, input))
    {
      _input = input;
      markDirty(true);
    }
  }

  public String getParameter()
  {
    return _parameter;
  }

  public void setParameter(String parameter)
  {
    if (ModelUtil.areDifferent(_parameter, parameter))
    {
      _parameter = parameter;
      markDirty(true);
    }
  }

  public String getPrefix()
  {
    return _prefix;
  }

  public void setPrefix(String prefix)
  {
    if (ModelUtil.areDifferent(_prefix, prefix))
    {
      _prefix = prefix;
      markDirty(true);
    }
  }

  public String getScope()
  {
    return _scope;
  }

  public void setScope(String scope)
  {
    if (ModelUtil.areDifferent(_scope, scope))
    {
      _scope = scope;
      markDirty(true);
    }
  }

  public String getSuffix()
  {
    return _suffix;
  }

  public void setSuffix(String suffix)
  {
    if (ModelUtil.areDifferent(_suffix, suffix))
    {
      _suffix = suffix;
      markDirty(true);
    }
  }

  public String getType()
  {
    return _type;
  }

  public void setType(String type)
  {
    if (ModelUtil.areDifferent(_type, type))
    {
      _type = type;
      markDirty(true);
    }
  }

  public String getUnknown()
  {
    return _unknown;
  }

  public void setUnknown(String unknown)
  {
    // Same change-only rule as the other string setters: an equal value leaves the dirty state
    // untouched.
    if (ModelUtil.areDifferent(_unknown, unknown))
    {
      _unknown = unknown;
      markDirty(true);
    }
  }

  public String getValidate()
  {
    return _validate;
  }

  public void setValidate(String validate)
  {
    if (ModelUtil.areDifferent(_validate, validate))
    {
      _validate = validate;
      markDirty(true);
    }
  }

  public GlobalException[] getExceptions()
  {
    return _exceptions;
  }

  public void setExceptions(GlobalException[] exceptions)
  {
    // Arrays.equals compares element by element, so passing a different array with equal elements
    // keeps the stored array and does not mark dirty. Two null arrays also count as equal.
    if (!Arrays.equals(_exceptions, exceptions))
    {
      setExceptionsImpl(exceptions);
      markDirty(true);
    }
  }

  private void setExceptionsImpl(GlobalException[] exceptions)
  {
    // The old array must be unlinked before the field is overwritten, because afterwards it can no
    // longer be reached.
    unlinkEmbeddedDirtyables(_exceptions);
    _exceptions = exceptions;
    linkEmbeddedDirtyables(_exceptions);
  }

  public Forward[] getForwardArr()
  {
    return _forwardArr;
  }

  public void setForwardArr(Forward[] forwardArr)
  {
    // Same element-wise check as setExceptions: an equal array neither replaces the stored one nor
    // marks dirty.
    if (!Arrays.equals(_forwardArr, forwardArr))
    {
      setForwardArrImpl(forwardArr);
      markDirty(true);
    }
  }

  private void setForwardArrImpl(Forward[] forwardArr)
  {
    unlinkEmbeddedDirtyables(_forwardArr);
    _forwardArr = forwardArr;
    linkEmbeddedDirtyables(_forwardArr);
  }

  public SetProperty[] getProperties()
  {
    return _properties;
  }

  public void setProperties(SetProperty[] properties)
  {
    if (!Arrays.equals(_properties, properties))
    {
      setPropertiesImpl(properties);
      markDirty(true);
    }
  }

  private void setPropertiesImpl(SetProperty[] properties)
  {
    unlinkEmbeddedDirtyables(_properties);
    _properties = properties;
    linkEmbeddedDirtyables(_properties);
  }

  public boolean equals(Object o)
  {
    // Requires the exact same class, not a subclass.
    if (o == null || (o.getClass() != getClass()))
    {
      return false;
    }
    else
    {
      return equalsImpl((Action) o);
    }
  }
  
  protected final boolean equalsImpl(Action obj)
  {
    // Strings are compared with ModelUtil.areEqual, and the three child arrays element by element
    // with Arrays.equals, so arrays whose children are equal count as equal.
    if (ModelUtil.areEqual(_name, obj._name) && ModelUtil.areEqual(_path, obj._path) && ModelUtil.areEqual(_attribute, obj._attribute)
        && ModelUtil.areEqual(_className, obj._className) && ModelUtil.areEqual(_forward, obj._forward) && ModelUtil.areEqual(_include, obj._include)
        && ModelUtil.areEqual(_input, obj._input) && ModelUtil.areEqual(_parameter, obj._parameter) && ModelUtil.areEqual(_prefix, obj._prefix)
        && ModelUtil.areEqual(_scope, obj._scope) && ModelUtil.areEqual(_suffix, obj._suffix) && ModelUtil.areEqual(_type, obj._type)
        && ModelUtil.areEqual(_unknown, obj._unknown) && ModelUtil.areEqual(_validate, obj._validate)
        && Arrays.equals(_exceptions, obj._exceptions) && Arrays.equals(_forwardArr, obj._forwardArr)
        && Arrays.equals(_properties, obj._properties))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public String toString()
  {
    // Returns the path, which is null for an Action built without one.
    return getPath();
  }

  private static Class actionClass;

  public static PropertyInfo[] getPropertyInfos()
  {
    // The Class is cached, but each call builds a new factory and a new array.
    Class c = actionClass;
    if (c == null)
    {
      c = Action.loadClass("oracle.jdeveloper.web.struts.model.Action");
      actionClass = c;
    }
    // Attributes come first, then the three child elements. The second argument of each entry
    // matches the accessor suffix, for example ForwardArr with getForwardArr/setForwardArr. The
    // XML name "forward" is used both for an attribute and for the child element.
    PropertyInfoFactory pif = new PropertyInfoFactory(c);
    return new PropertyInfo[]
    {
        pif.newAttr("name", "Name" /*DO NOT TRANSLATE*/),
        pif.newAttr("path", "Path" /*DO NOT TRANSLATE*/),
        pif.newAttr("attribute", "Attribute" /*DO NOT TRANSLATE*/),
        pif.newAttr("className", "ClassName" /*DO NOT TRANSLATE*/),
        pif.newAttr("forward", "Forward" /*DO NOT TRANSLATE*/),
        pif.newAttr("include", "Include" /*DO NOT TRANSLATE*/),
        pif.newAttr("input", "Input" /*DO NOT TRANSLATE*/),
        pif.newAttr("parameter", "Parameter" /*DO NOT TRANSLATE*/),
        pif.newAttr("prefix", "Prefix" /*DO NOT TRANSLATE*/),
        pif.newAttr("scope", "Scope" /*DO NOT TRANSLATE*/),
        pif.newAttr("suffix", "Suffix" /*DO NOT TRANSLATE*/),
        pif.newAttr("type", "Type" /*DO NOT TRANSLATE*/),
        pif.newAttr("unknown", "Unknown" /*DO NOT TRANSLATE*/),
        pif.newAttr("validate", "Validate" /*DO NOT TRANSLATE*/),
        pif.newElem("exception", "Exceptions" /*DO NOT TRANSLATE*/),
        pif.newElem("set-property", "Properties" /*DO NOT TRANSLATE*/),
        pif.newElem("forward", "ForwardArr" /*DO NOT TRANSLATE*/),};
  }

  /**
   * Adds other to the Forward element child array. The array will automatically be created if it is null.
   * @param newForward Forward element to add
   */
  public void addForward(Forward newForward)
  {
    // Builds an array one longer, copies the current forwards and appends the new one; a null
    // argument is appended as a null slot.
    Forward[] tmpValues = null;

    //
    // If the array is null then just set the new Forward and return.
    // Otherwise add the new Forward to the list.
    //
    Forward[] curForwards = getForwardArr();
    int numForwards = (curForwards != null) ? curForwards.length : 0;
    // Example: two existing forwards give a length-3 array with newForward at index 2. The lengths
    // always differ, so setForwardArr always replaces the array and marks dirty.
    Forward[] newForwards = new Forward[numForwards + 1];
    if (curForwards != null)
    {
      System.arraycopy(curForwards, 0, newForwards, 0, numForwards);
    }
    newForwards[numForwards] = newForward;
    tmpValues = newForwards;

    // Set the new Forward list.

    setForwardArr(tmpValues);

  }

  /**
   * Adds other to the property element child array. The array will automatically be created if it is null.
   * @param newSetProperty property element to add
   */
  public void addProperty(SetProperty newSetProperty)
  {
    // Same append scheme as addForward, ending in setProperties, which relinks the children and
    // marks dirty.
    SetProperty[] tmpValues = null;

    //
    // If the array is null then just set the new property and return.
    // Otherwise add the new property to the list.
    //
    SetProperty[] curSetPropertys = getProperties();
    int numSetPropertys = (curSetPropertys != null) ? curSetPropertys.length : 0;
    // Example: an array that was null gives a length-1 array holding only the new property.
    SetProperty[] newSetPropertys = new SetProperty[numSetPropertys + 1];
    if (curSetPropertys != null)
    {
      System.arraycopy(curSetPropertys, 0, newSetPropertys, 0, numSetPropertys);
    }
    newSetPropertys[numSetPropertys] = newSetProperty;
    tmpValues = newSetPropertys;

    // Set the new property list.

    setProperties(tmpValues);

  }

  /**
   * Adds other to the exception element child array. The array will automatically be created if it is null.
   * @param exception exception element to add
   */
  public void addGlobalException(GlobalException exception)
  {
    // Appends through an ArrayList, with the same effect as the manual array copy in addForward.
    ArrayList list = null;
    if (_exceptions == null)
    {
      list = new ArrayList();
    }
    else
    {
      list = new ArrayList(Arrays.asList(_exceptions));
    }
    list.add(exception);
    setExceptions((GlobalException[]) list.toArray(new GlobalException[list.size()]));
  }

  /**
   * Removes the specified exception from this element.
   * 
   * @param exception
   *            The exception to remove.
   */
  public void removeGlobalException(GlobalException exception)
  {
    // Expects a non-null exceptions array, since Arrays.asList throws NullPointerException for a
    // null array. Only the first element equal to the argument is removed. If none matches, the
    // rebuilt array equals the old one and setExceptions changes nothing.
    ArrayList list = new ArrayList(Arrays.asList(_exceptions));
    list.remove(exception);
    setExceptions((GlobalException[]) list.toArray(new GlobalException[list.size()]));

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
