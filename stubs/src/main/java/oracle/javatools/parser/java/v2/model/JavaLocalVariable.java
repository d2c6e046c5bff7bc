// Stand-in for the IDE's Java model local variable (oracle.javatools.parser.java.v2.model.JavaLocalVariable): a parameter or local variable, with its name and type; one declared in source (SourceLocalVariable) is its own source element.
package oracle.javatools.parser.java.v2.model;

public interface JavaLocalVariable extends JavaHasName, JavaHasType // an interface, as the model's users cast a source local variable to it
{
  String getName();

  JavaType getResolvedType();

  // a variable read from a class file has no source
  SourceElement getSourceElement();

  /** A local variable's kind code. */
  int getElementKind();
}
