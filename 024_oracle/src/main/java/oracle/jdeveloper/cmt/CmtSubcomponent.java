package oracle.jdeveloper.cmt;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceVariable;

/**
 * One component of a designed class in the component model: a field of the
 * class (or the class itself, "this") with the component it stands for.
 */
public interface CmtSubcomponent
{
  /** The field's name, or "this". */
  String getName();

  /** The field, or null for "this". */
  SourceVariable getVariable();

  /** The component type of the field's value. */
  CmtComponent getComponent();

  /** The designed class's component, which holds this one. */
  CmtComponent getOuterComponent();

  /** The init method that sets this subcomponent up, or null when there is none yet. */
  CmtMethod getInitMethod();

  /** Where the subcomponent is declared (field, local, ...). */
  int getScope();

  /** True when the field refers to a component made elsewhere. */
  boolean isProxy();

  /** For a proxy, the type it stands for (an array's element type); else null. */
  JavaClass getRepresentedType();

  /** The instance the designer made from the field's initializer (or a stand-in for it). */
  Object getLiveInstance();

  CmtPropertyState[] getPropertyStates();

  /** The state of the named property, or null. */
  CmtPropertyState getPropertyState(String name);

  CmtEventState[] getEventStates();

  CmtEventState getEventState(String name);

  /** The setting of the named property in the init method, or null. */
  CmtPropertySetting getPropertySetting(String name);

  /** Writes a setting of the property with the given value source into the init method. */
  CmtPropertySetting addPropertySetting(CmtProperty property, String valueSource);

  /** Removes the setting of the named property from the init method. */
  void removePropertySetting(String name);

  /**
   * Copies the subcomponent, with its settings, into another component; returns the copy, or
   * null when the target has a subcomponent of this name already.
   */
  CmtSubcomponent copy(CmtComponentSource target, java.util.List names, boolean cutAndPaste);

  /** Drops what the subcomponent holds; it is not used after this. */
  void release();

  /** The declared class of the subcomponent's field. */
  JavaClass getDeclaredClass();

  /** The class of the component (the form's own class for its root). */
  JavaClass getComponentType();

  /** The class its live instance is made of. */
  JavaClass getLiveClass();

  /** The container its live instance adds children to (its content pane for a window), or null. */
  java.awt.Container getAsContainer();
}
