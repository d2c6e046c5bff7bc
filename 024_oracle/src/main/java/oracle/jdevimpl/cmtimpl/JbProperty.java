/*
 * Adapts a java.beans PropertyDescriptor to the component model's property interface. Names,
 * flags, the property type and the read and write method names come straight from the descriptor,
 * while getReadMethod and getWriteMethod look the methods up by name in the owning component's
 * JavaClass model. The hidden flag starts as the descriptor's but is kept here, so setHidden
 * leaves the descriptor unchanged. The second constructor builds a descriptor for a listener
 * registration from a one-argument method of the loaded live class.
 */
package oracle.jdevimpl.cmtimpl;

import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtProperty;

/**
 * A bean property of a component type, read from its PropertyDescriptor: what the designer
 * shows in the inspector and writes as a setter call in the init method.
 */
class JbProperty implements CmtProperty
{
  private final CmtComponent component;
  private final PropertyDescriptor descriptor;
  private boolean hidden;

  JbProperty(CmtComponent component, PropertyDescriptor descriptor)
  {
    this.component = component;
    this.descriptor = descriptor;
    // Copied once; later setHidden calls change only this field.
    this.hidden = descriptor.isHidden();
  }

  PropertyDescriptor getDescriptor()
  {
    return descriptor;
  }

  public CmtComponent getComponent()
  {
    return component;
  }

  public String getName()
  {
    return descriptor.getName();
  }

  public String getDisplayName()
  {
    return descriptor.getDisplayName();
  }

  public String getShortDescription()
  {
    return descriptor.getShortDescription();
  }

  public boolean isHidden()
  {
    return hidden;
  }

  /** Hides the property from the inspector (the label of a button, the layout of a non-container). */
  void setHidden(boolean hidden)
  {
    this.hidden = hidden;
  }

  public boolean isExpert()
  {
    return descriptor.isExpert();
  }

  public JavaType getType()
  {
    Class c = descriptor.getPropertyType();
    // Null when the descriptor knows no type, as for a listener pseudo-property whose class has no
    // matching method.
    return (c != null) ? JavaClass.forClass(c) : null;
  }

  public Class getPropertyType()
  {
    return descriptor.getPropertyType();
  }

  public boolean isReadable()
  {
    return descriptor.getReadMethod() != null;
  }

  public JavaMethod getReadMethod()
  {
    // A getter takes no parameters, so it is looked up with an empty parameter list.
    return javaMethod(getReadMethodName(), new JavaType[0]);
  }

  public String getReadMethodName()
  {
    return (descriptor.getReadMethod() != null) ? descriptor.getReadMethod().getName() : null;
  }

  public boolean isWritable()
  {
    return descriptor.getWriteMethod() != null;
  }

  public JavaMethod getWriteMethod()
  {
    JavaType type = getType();
    // Without a known property type the setter's signature can't be given, so there is no lookup.
    return (type != null) ? javaMethod(getWriteMethodName(), new JavaType[] { type }) : null;
  }

  public String getWriteMethodName()
  {
    return (descriptor.getWriteMethod() != null) ? descriptor.getWriteMethod().getName() : null;
  }

  public boolean isBound()
  {
    return descriptor.isBound();
  }

  public boolean isConstrained()
  {
    return descriptor.isConstrained();
  }

  /**
   * False for every JbProperty, so JbMethod.getPropertySettings keeps the settings of these
   * properties whatever its includeEvents flag says.
   */
  public boolean isEvent()
  {
    return false;
  }

  /** The descriptor's editor, else the one registered for the property's type; null when there is none. */
  public PropertyEditor getEditor()
  {
    try
    {
      // Any failure making the descriptor's own editor, such as no public no-argument constructor
      // or a class that is no PropertyEditor, falls through to the editor registered for the
      // property's type.
      Class c = descriptor.getPropertyEditorClass();
      if (c != null)
        return (PropertyEditor) c.getDeclaredConstructor().newInstance();
    }
    catch (Exception e)
    {
    }
    Class type = descriptor.getPropertyType();
    return (type != null) ? PropertyEditorManager.findEditor(type) : null;
  }

  private JavaMethod javaMethod(String name, JavaType[] params)
  {
    // Null owner type or null method name gives null, and a RuntimeException from the model's
    // lookup is also turned into null, so callers see a missing method only as null.
    JavaClass owner = (component != null) ? component.getType() : null;
    if (name == null || owner == null)
      return null;
    try
    {
      return owner.getMethod(name, params);
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  public String toString()
  {
    return getName();
  }

  /**
   * A listener registration as the pseudo-property of its event set ("action&lt;es&gt;"), written
   * through the set's add-listener method.
   */
  JbProperty(JbComponent component, String name, JavaType listenerType, JavaMethod addListener)
  {
    this(component, listenerDescriptor(component, name, addListener));
  }

  private static PropertyDescriptor listenerDescriptor(JbComponent component, String name, JavaMethod addListener)
  {
    try
    {
      // The live class is loaded through the project's class loader without initialization, so
      // building a descriptor runs none of its static initializers.
      Class cls = component.getComponents().getPackages().loadClass(component.getLiveType().getQualifiedName(), false);
      for (java.lang.reflect.Method m : cls.getMethods())
      {
        // The first public one-argument method with the add-listener's name becomes the write
        // method; there is no read method.
        if (m.getName().equals(addListener.getName()) && m.getParameterCount() == 1)
          return new PropertyDescriptor(name, null, m);
      }
      // No such method: the descriptor has neither read nor write method, so the property is
      // neither readable nor writable.
      return new PropertyDescriptor(name, null, null);
    }
    catch (Exception e)
    {
      // A class that can't be loaded or a descriptor that can't be built ends construction with
      // the pseudo-property's name as the message.
      throw new IllegalArgumentException(name, e);
    }
  }
}
