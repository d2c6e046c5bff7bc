// Stand-in for the IDE's Java model field: name, owning class and type. A field declared in source (SourceFieldVariable) is one too.
package oracle.javatools.parser.java.v2.model;

public interface JavaField extends JavaMember, JavaHasType
{
  JavaClass getOwningClass();

  String getName();

  JavaType getResolvedType();

  /** A field's kind code is 5. */
  default int getElementKind()
  {
    return 5;
  }

  /** The source declaring the field, or null when the model is read from a class file. */
  default SourceElement getSourceElement()
  {
    return null;
  }

  // its modifiers (java.lang.reflect.Modifier bits): none known unless the field says
  default int getModifiers()
  {
    return 0;
  }

  default boolean isStatic()
  {
    return java.lang.reflect.Modifier.isStatic(getModifiers());
  }

  // an enum's constant carries the enum bit (0x4000) of the class file's access flags
  default boolean isEnumConstant()
  {
    return (getModifiers() & 0x4000) != 0;
  }

  default boolean isFinal()
  {
    return java.lang.reflect.Modifier.isFinal(getModifiers());
  }
}
