/*
 * Models one plug-in entry: a class name plus an ordered array of SetProperty children, with dirty
 * tracking from the base class. The class-name and property-array setters mark the object dirty
 * only when the value really changes. The array setter also moves child links from the old array
 * to the new one. copyTo copies the class name and deep-copies each SetProperty, and equals
 * compares the same two fields. The list name is a plain field that stays outside copying,
 * equality, dirty tracking and the marshalled XML.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class PlugIn extends DefaultLinkedDirtyable
    implements Copyable
{
    private String _className;

    private SetProperty[] _properties;
    
    /**
     * Set and read only through setListName and getListName; it is not copied, compared, marked
     * dirty or listed in getPropertyInfos.
     */
    private String _listName;

    public PlugIn() {
        super();
    }

    public PlugIn(
            final PlugIn plugIn) {
        if (plugIn != null) {
            plugIn.copyToImpl(this);
        }
    }

    public Object copyTo(
            final Object copy) {
        PlugIn copyObj = (copy != null) ? (PlugIn) copy : new PlugIn();
        copyToImpl(copyObj);
        return copyObj;
    }

    protected final void copyToImpl(
            final PlugIn copy) {
        // The class name is copied directly, bypassing setClassName, so the copy is not marked
        // dirty.
        copy._className = _className;
        if (_properties != null) {
            int len = _properties.length;
            SetProperty[] tempCopy = new SetProperty[len];
            for (int i = len - 1; i >= 0; i--) {
                SetProperty origObj = _properties[i];
                // Child copies come from copyTo(null), so each is a fresh SetProperty; null slots
                // stay null.
                tempCopy[i] = (origObj != null)
                    ? ((SetProperty) origObj.copyTo(null))
                    : null;
            }
            copy.setPropertiesImpl(tempCopy);
        } else {
            copy.setPropertiesImpl(null);
        }
    }

    public SetProperty[] getProperties() {
        return _properties;
    }

    public void setProperties(
            final SetProperty[] properties) {
        // Element-wise comparison: an array with equal contents is ignored, so there is no relink
        // and no dirty mark.
        if (!Arrays.equals(_properties, properties)) {
            setPropertiesImpl(properties);
            markDirty(true);
        }
    }

    private void setPropertiesImpl(
            final SetProperty[] properties) {
        // Unlink before replacing and link after, so only the current children stay attached.
        unlinkEmbeddedDirtyables(_properties);
        _properties = properties;
        linkEmbeddedDirtyables(_properties);
    }

    public String getClassName() {
        return _className;
    }

    public void setClassName(
            final String className) {
        // areDifferent decides; setting the same name again leaves the dirty flag untouched.
        if (ModelUtil.areDifferent(_className, className)) {
            _className = className;
            markDirty(true);
        }
    }

    public boolean equals(
            final Object any) {
        if ((any == null) || (any.getClass() != getClass())) {
            return false;
        }
        return equalsImpl((PlugIn) any);
    }

    protected final boolean equalsImpl(
            final PlugIn any) {
        return
            ModelUtil.areEqual(_className, any._className)
              && Arrays.equals(_properties, any._properties);
    }
    
    public String toString()
    {
        // Returns null while no class name has been set.
        return getClassName();
    }

    public static PropertyInfo[] getPropertyInfos() {
        Class clazz = _class;
        if (clazz == null) {
            clazz = loadClass("oracle.jdeveloper.web.struts.model.PlugIn");
            _class = clazz;
        }
        final PropertyInfoFactory pif = new PropertyInfoFactory(clazz);
        // The class name maps to an attribute, and the properties map to repeated set-property
        // elements.
        return
            new PropertyInfo[] {
                pif.newAttr("className", "ClassName"),
                pif.newElem("set-property", "Properties"),
            };
    }

    /**
     * Example: one existing property gives a two-slot array with the new one at index 1. The
     * length change means setProperties always marks the object dirty.
     */
    public void addProperties(SetProperty newSetProperty) {
        SetProperty[] curSetPropertys = getProperties();
        int numSetPropertys = (curSetPropertys != null) ?
            curSetPropertys.length : 0;
        SetProperty[] newSetPropertys = new SetProperty[numSetPropertys + 1];
        if (curSetPropertys != null) {
            System.arraycopy(curSetPropertys, 0, newSetPropertys, 0,
                numSetPropertys);
        }
        newSetPropertys[numSetPropertys] = newSetProperty;
        setProperties(newSetPropertys);
    }
    
    public void setListName(final String listName)
    {
      // No change check or markDirty here, unlike the other setters.
      _listName = listName;
    }
    
    public String getListName()
    {
      return _listName;
    }
    
    private static Class _class;
    
    static final Class loadClass(String className)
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
