package oracle.jdeveloper.cmt;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;

/**
 * A component type in the component model: a class with its bean properties and listener sets,
 * and (for a class in source) its subcomponents, the fields its init method sets up.
 */
public interface CmtComponent
{
  /** The class's qualified name. */
  String getName();

  /** The class in the Java model. */
  JavaClass getType();

  /** The file that declares the class, or null for a class without source. */
  JavaFile getFile();

  /** The component manager this component belongs to. */
  CmtComponents getComponents();

  /** True for a java.awt.Container. */
  boolean isContainer();

  CmtProperty[] getProperties();

  CmtProperty getProperty(String name);

  CmtEventSet[] getEventSets();

  CmtEventSet getEventSet(String name);

  /** The named subcomponent ("this" for the class itself), or null. */
  CmtSubcomponent getSubcomponent(String name);

  /** Its subcomponents: "this" and the fields its init method sets up (none for a class without source). */
  CmtSubcomponent[] getSubcomponents();
}
