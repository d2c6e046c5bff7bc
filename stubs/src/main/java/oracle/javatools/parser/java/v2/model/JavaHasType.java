// Stand-in for the IDE's Java model element with a type (oracle.javatools.parser.java.v2.model.JavaHasType): a class, field, variable or method; its kind code (3 type, 5 field, 8 method, 14 local variable, 16 parameter), its type and its source.
package oracle.javatools.parser.java.v2.model;

public interface JavaHasType extends JavaElement // every Java model object is an element
{
  int getElementKind();

  /** Its type: the type itself, a variable's type, a method's return type. */
  JavaType getResolvedType();

  /** The source declaring it, or null when read from a class file. */
  SourceElement getSourceElement();
}
