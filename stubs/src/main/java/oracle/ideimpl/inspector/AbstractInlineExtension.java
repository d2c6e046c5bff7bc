// Part of the IDE host stand-in: base of the property-inspector extensions that edit a property in place, choosing a value by tag (a property editor).
package oracle.ideimpl.inspector;

import java.beans.PropertyEditorSupport;

public abstract class AbstractInlineExtension extends PropertyEditorSupport
{
  /** The value edited; null for none. */
  protected Object value;

  /** The classes of the values this extension edits. */
  public abstract Class[] getImplementationClasses();

  /** Makes the value the tag names. */
  public abstract void setSelectedTag(String tag);

  /** Whether value may be edited by this extension. */
  protected abstract boolean isValid(Object value);

  /** Takes value when it is valid, and tells the listeners. */
  public void setValue(Object value)
  {
    if (!isValid(value))
      throw new IllegalArgumentException(String.valueOf(value));
    this.value = value;
    super.setValue(value);
  }

  public Object getValue()
  {
    return value;
  }

  /** Picking a tag is how the value is set from text. */
  public void setAsText(String text)
  {
    setSelectedTag(text);
  }

  /**
   * A new extension of those the class path lists (META-INF/services/oracle.ideimpl.inspector.AbstractInlineExtension)
   * that edits the values of a property of type: one of its implementation classes is a type (Object excepted); null for none.
   */
  public static AbstractInlineExtension forType(Class type)
  {
    if (type == null || type == Object.class)
      return null;
    for (AbstractInlineExtension extension :
         java.util.ServiceLoader.load(AbstractInlineExtension.class, AbstractInlineExtension.class.getClassLoader()))
      for (Class c : extension.getImplementationClasses())
        if (type.isAssignableFrom(c))
          return extension;
    return null;
  }
}
