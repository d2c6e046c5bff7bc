// Stand-in for the IDE's Java model member (oracle.javatools.parser.java.v2.model.JavaMember): a field or method of a class.
package oracle.javatools.parser.java.v2.model;

public interface JavaMember extends JavaHasName // a member is a named element
{
  JavaClass getOwningClass();

  String getName();

  // its access (from its modifiers) and its declaration in source (the member itself when it is one, else null)
  default boolean isPublic()
  {
    return java.lang.reflect.Modifier.isPublic(getModifiers());
  }

  default boolean isProtected()
  {
    return java.lang.reflect.Modifier.isProtected(getModifiers());
  }

  default boolean isPrivate()
  {
    return java.lang.reflect.Modifier.isPrivate(getModifiers());
  }

  default boolean isPackagePrivate()
  {
    int m = getModifiers();
    return !java.lang.reflect.Modifier.isPublic(m) && !java.lang.reflect.Modifier.isProtected(m) && !java.lang.reflect.Modifier.isPrivate(m);
  }

  default SourceElement getSourceElement()
  {
    return this instanceof SourceElement ? (SourceElement) this : null;
  }
}
