// Stand-in for the IDE's Java model element (oracle.javatools.parser.java.v2.model.JavaElement): anything of the model, with its kind code.
package oracle.javatools.parser.java.v2.model;

public interface JavaElement
{
  /** Its kind code (3 type, 5 field, 7 variable, 8 method, 14 local variable, 16 parameter). */
  int getElementKind();

  // its modifiers (java.lang.reflect.Modifier bits); an element that takes none (a package, an
  // annotation, a local variable) has none
  default int getModifiers()
  {
    return 0;
  }

  /** The element it belongs to: a member's class; null for a top-level class. */
  default JavaElement getOwner()
  {
    return this instanceof JavaMember ? (JavaElement) ((JavaMember) this).getOwningClass() : null;
  }
}
