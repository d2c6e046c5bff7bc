/*
 * Holds the attributes of a Struts controller entry as nullable strings, plus an array of nested
 * SetProperty children, and keeps dirty tracking in step with every change. Each public setter
 * compares the new value with the old one, and only when they differ does it store the value and
 * call markDirty(true). The SetProperty array is always replaced through setPropertiesImpl, which
 * unlinks the old elements as embedded dirtyables before linking the new ones. getPropertyInfos
 * describes the same properties to the XML marshalling layer, and copyTo and equals cover all
 * eleven fields.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class Controller extends DefaultLinkedDirtyable implements Copyable
{
  private String     _bufferSize;
  private String     _debug;
  private String     _className;
  private String     _contentType;
  private String     _locale;
  private String     _maxFileSize;
  private String     _multipartClass;
  private String     _nocache;
  private String     _processorClass;
  private String     _tempDir;
  /**
   * Nullable. While held, its elements are linked to this object as embedded dirtyables, so the
   * array should only be swapped through setPropertiesImpl.
   */
  private SetProperty[] _properties;

  public Controller()
  {
  }

  /**
   * A null source leaves every field null. Otherwise copyToImpl fills the fields directly, without
   * going through the public setters.
   */
  public Controller(Controller obj)
  {
    if (obj != null)
      obj.copyToImpl(this);
  }

  /**
   * Stores the buffer size directly, so the empty-to-null conversion of setBufferSize does not run
   * and no dirty marking takes place.
   */
  public Controller(String bufferSize)
  {
    _bufferSize = bufferSize;
  }
  /**
   * A null target gets a fresh Controller. A non-null target must be a Controller or the cast
   * throws ClassCastException. The instance that was filled is returned.
   */
  public Object copyTo(Object target)
  {
    Controller copy = target != null ? (Controller)target : new Controller();
    copyToImpl(copy);
    return copy;
  }

  /**
   * Strings are immutable and shared by reference, but each SetProperty is cloned with
   * copyTo(null), so the copy shares no nested elements with this object and null slots stay null.
   * The array is installed through setPropertiesImpl, which skips the equality check and the
   * markDirty call of setProperties.
   */
  protected final void copyToImpl(Controller copy)
  {
    copy._bufferSize = _bufferSize;
    copy._debug = _debug;
    copy._className = _className;
    copy._maxFileSize = _maxFileSize;
    copy._locale = _locale;
    copy._multipartClass = _multipartClass;
    copy._nocache = _nocache;
    copy._processorClass = _processorClass;
    copy._tempDir = _tempDir;
    copy._contentType = _contentType;
    if (_properties != null)
    {
      int n = _properties.length;
      SetProperty[] tempCopy = new SetProperty[n];
      for (int i = n - 1; i >= 0; i--)
      {
        SetProperty orig = _properties[i];
        tempCopy[i] = orig != null ? (SetProperty)orig.copyTo(null) : null;
      }
      copy.setPropertiesImpl(tempCopy);
      return;
    }
    copy.setPropertiesImpl(null);    
  }

  public String getBufferSize()             { return _bufferSize; }
  /**
   * Unlike the other setters, a value for which ModelUtil.hasLength is false, such as "", is
   * stored as null, so getBufferSize may not return the exact string that was passed in.
   */
  public void   setBufferSize(String bufferSize)
  {
    if (ModelUtil.areDifferent(_bufferSize, bufferSize))
    {
      if(!ModelUtil.hasLength(bufferSize)){
        _bufferSize = null;  
      } else {
        _bufferSize = bufferSize;
      }
      markDirty(true);
    }
  }

  public String getDebug()             { return _debug; }
  public void   setDebug(String debug)
  {
    if (ModelUtil.areDifferent(_debug, debug))
    {
      _debug = debug;
      markDirty(true);
    }
  }

  public String getClassName()             { return _className; }
  public void   setClassName(String className)
  {
    if (ModelUtil.areDifferent(_className, className))
    {
      _className = className;
      markDirty(true);
    }
  }

  public String getMaxFileSize()             { return _maxFileSize; }
  public void   setMaxFileSize(String maxFileSize)
  {
    if (ModelUtil.areDifferent(_maxFileSize, maxFileSize))
    {
      _maxFileSize = maxFileSize;
      markDirty(true);
    }
  }

  public String getLocale()             { return _locale; }
  public void   setLocale(String locale)
  {
    if (ModelUtil.areDifferent(_locale, locale))
    {
      _locale = locale;
      markDirty(true);
    }
  }

  public String getMultipartClass()             { return _multipartClass; }
  public void   setMultipartClass(String multipartClass)
  {
    if (ModelUtil.areDifferent(_multipartClass, multipartClass))
    {
      _multipartClass = multipartClass;
      markDirty(true);
    }
  }

  public String getNocache()             { return _nocache; }
  public void   setNocache(String nocache)
  {
    if (ModelUtil.areDifferent(_nocache, nocache))
    {
      _nocache = nocache;
      markDirty(true);
    }
  }

  public String getProcessorClass()             { return _processorClass; }
  public void   setProcessorClass(String processorClass)
  {
    if (ModelUtil.areDifferent(_processorClass, processorClass))
    {
      _processorClass = processorClass;
      markDirty(true);
    }
  }

  public String getTempDir()             { return _tempDir; }
  public void   setTempDir(String tempDir)
  {
    if (ModelUtil.areDifferent(_tempDir, tempDir))
    {
      _tempDir = tempDir;
      markDirty(true);
    }
  }

  public String getContentType()             { return _contentType; }
  public void   setContentType(String contentType)
  {
    if (ModelUtil.areDifferent(_contentType, contentType))
    {
      _contentType = contentType;
      markDirty(true);
    }
  }

  /**
   * Returns the held array itself. Changing its slots in place bypasses setProperties, so nothing
   * is relinked or marked dirty.
   */
  public SetProperty[] getProperties()
  {
    return _properties;
  }
  
  public void setProperties(SetProperty[] properties)
  {
    // Arrays.equals treats two nulls as equal but null and an empty array as different, and
    // compares the elements with their own equals.
    if (!Arrays.equals(_properties, properties))
    {
      setPropertiesImpl(properties);
      markDirty(true);
    }
  }
  
  private void setPropertiesImpl(SetProperty[] properties)
  {
    // The old elements are unlinked before the field changes and the new ones are linked
    // afterwards, so only the current array's elements stay linked.
    unlinkEmbeddedDirtyables(_properties);
    _properties = properties;
    linkEmbeddedDirtyables(_properties);
  }
  
  public boolean equals(Object o)
  {
    // Requires the exact same runtime class, so a null argument or any other type yields false.
    if (o != null && o.getClass() == getClass())
      return equalsImpl((Controller)o);
    return false;
  }

  protected final boolean equalsImpl(Controller obj)
  {
    return ModelUtil.areEqual(_bufferSize, obj._bufferSize) &&
           ModelUtil.areEqual(_debug, obj._debug) && 
           ModelUtil.areEqual(_className, obj._className) &&
           ModelUtil.areEqual(_maxFileSize, obj._maxFileSize) &&
           ModelUtil.areEqual(_locale, obj._locale) &&
           ModelUtil.areEqual(_multipartClass, obj._multipartClass) &&
           ModelUtil.areEqual(_nocache, obj._nocache) &&
           ModelUtil.areEqual(_processorClass, obj._processorClass) &&
           ModelUtil.areEqual(_tempDir, obj._tempDir) &&
           ModelUtil.areEqual(_contentType, obj._contentType) &&
           Arrays.equals(_properties, obj._properties);
  }

  /**
   * Returns the buffer size, which may be null.
   */
  public String toString()
  {
    return getBufferSize();
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    // The Class is resolved once and cached in controllerClass, but a fresh PropertyInfo array is
    // still built on every call.
    Class clazz = controllerClass;
    
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.web.struts.model.Controller");
      controllerClass = clazz;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(clazz);
    // The second argument of each entry matches an accessor pair above, for example "BufferSize"
    // for getBufferSize/setBufferSize and "Properties" for getProperties/setProperties.
    // set-property is the only entry made with newElem.
    return new PropertyInfo[] {
                              pif.newAttr("bufferSize", "BufferSize"),
                              pif.newAttr("debug", "Debug"),
                              pif.newAttr("className", "ClassName"),
                              pif.newAttr("maxFileSize", "MaxFileSize"),
                              pif.newAttr("locale", "Locale"),
                              pif.newAttr("multipartClass", "MultipartClass"),
                              pif.newAttr("nocache", "Nocache"),
                              pif.newAttr("processorClass", "ProcessorClass"),
                              pif.newAttr("tempDir", "TempDir"),
                              pif.newAttr("contentType", "ContentType"),
                              pif.newElem("set-property", "Properties")};
  }
  
  /**
   * Builds an array one slot longer and appends at the end: with 2 existing entries, the new one
   * lands at index 2 of a 3-slot array. Passing it to setProperties relinks the elements and,
   * because the array always differs from the current one, marks the object dirty. A null argument
   * is appended as a null slot.
   */
  public void addProperty(SetProperty newSetProperty)
  {
    SetProperty[] curSetPropertys = getProperties();
    int numSetPropertys = curSetPropertys != null ? curSetPropertys.length : 0;
    
    SetProperty[] newSetPropertys = new SetProperty[numSetPropertys +1];
    if (curSetPropertys != null) {
      System.arraycopy(curSetPropertys, 0, newSetPropertys, 0, numSetPropertys);
    }
    newSetPropertys[numSetPropertys] = newSetProperty;
    setProperties(newSetPropertys);
  }
  
  private static Class controllerClass;
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
   * getPropertyInfos need not declare it. Only the message is carried over.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
