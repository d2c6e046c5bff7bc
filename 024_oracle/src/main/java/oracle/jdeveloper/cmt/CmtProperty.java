package oracle.jdeveloper.cmt;

import java.beans.PropertyEditor;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * One property of a component type in the component model: a bean property (or, with
 * isEvent, an event of a listener set) that a designer can set in the class's init method.
 */
public interface CmtProperty
{
  /** The component type this property belongs to. */
  CmtComponent getComponent();

  /** The property's name; an event set's pseudo-property ends with "&lt;es&gt;". */
  String getName();

  String getDisplayName();

  String getShortDescription();

  boolean isHidden();

  boolean isExpert();

  /** The property's type in the Java model, or null when it can't be resolved. */
  JavaType getType();

  /** The property's type as a loaded class, or null. */
  Class getPropertyType();

  boolean isReadable();

  JavaMethod getReadMethod();

  String getReadMethodName();

  boolean isWritable();

  JavaMethod getWriteMethod();

  /** The name of the setter an init method calls to set this property ("setText"). */
  String getWriteMethodName();

  boolean isBound();

  boolean isConstrained();

  /** True for an event (a listener method) rather than a bean property. */
  boolean isEvent();

  /** The editor that shows and reads the property's value as text, or null. */
  PropertyEditor getEditor();
}
