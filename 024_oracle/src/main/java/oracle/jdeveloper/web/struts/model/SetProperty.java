/*
 * Holds one set-property entry: a property name, a value and a separate text body, each a string.
 * Setters mark the object dirty only when areDifferent reports a change. The constructors and
 * copyToImpl write the fields directly and mark nothing. Equality compares all three strings, but
 * getPropertyInfos lists only property and value as XML attributes; the text body is what toString
 * returns.
 */
package oracle.jdeveloper.web.struts.model;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.StringConversion;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class SetProperty extends DefaultLinkedDirtyable
    implements StringConversion, Copyable
{
    private String _pcdata;

    private String _property;

    private String _value;

    public SetProperty() {
        super();
    }

    public SetProperty(
            final SetProperty setProperty) {
        if (setProperty != null) {
            setProperty.copyToImpl(this);
        }
    }

    /**
     * Argument order is value first, then property name.
     */
    public SetProperty(String value, String property) {
        super();

        this._property = property;
        this._value = value;
    }

    /**
     * Chains to the no-argument constructor, so property and value stay null.
     */
    public SetProperty(String pcdata) {
        this();

        _pcdata = pcdata;
    }
    
  public Object copyTo(
            final Object copy) {
      SetProperty copyObj = (copy != null)
          ? (SetProperty) copy : new SetProperty();
      copyToImpl(copyObj);
      return copyObj;
  }

  /**
   * Plain field copies; strings need no deeper copy, and the target's dirty flag is not touched.
   */
  protected final void copyToImpl(
          final SetProperty copy) {
      copy._pcdata = this._pcdata;
      copy._property = this._property;
      copy._value = this._value;
  }

    public String getProperty() {
        return _property;
    }

    public void setProperty(
            String property) {
        if (ModelUtil.areDifferent(_property, property)) {
            _property = property;
            markDirty(true);
        }
    }

    public String getValue() {
        return _value;
    }

    public void setValue(
            String value) {
        if (ModelUtil.areDifferent(_value, value)) {
            _value = value;
            markDirty(true);
        }
    }

    public String toString() {
        // Returns null unless a text body was given.
        return getPcdata();
    }

    public String getPcdata() {
        return _pcdata;
    }

    public void setPcdata(String pcdata) {
        if (ModelUtil.areDifferent(_pcdata, pcdata)) {
            _pcdata = pcdata;
            markDirty(true);
        }
    }

    public boolean equals(
            final Object any) {
        if ((any == null) || (any.getClass() != getClass())) {
            return false;
        }
        return equalsImpl((SetProperty) any);
    }

    protected final boolean equalsImpl(
            final SetProperty any) {
        // Two instances with the same property and value but different text bodies are not equal.
        return
            ModelUtil.areEqual(_property, any._property)
              && ModelUtil.areEqual(_value, any._value)
              && ModelUtil.areEqual(_pcdata, any._pcdata);
    }

    public static PropertyInfo[] getPropertyInfos() {
        Class clazz = _class;
        if (clazz == null) {
            clazz = loadClass("oracle.jdeveloper.web.struts.model.SetProperty");
            _class = clazz;
        }
        final PropertyInfoFactory pif = new PropertyInfoFactory(clazz);
        return
            new PropertyInfo[] {
                pif.newAttr("property", "Property"),
                pif.newAttr("value", "Value"),
            };
    }
    
    private static Class _class;
    
    static final Class loadClass(String className)
    {
      try
      {
        // Wraps the checked exception in an error so static callers need no throws clause.
        return Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
