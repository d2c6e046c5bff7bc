// Stand-in for the IDE's Java model field variable (oracle.javatools.parser.java.v2.model.SourceFieldVariable): one variable of a field declaration.
package oracle.javatools.parser.java.v2.model;

public interface SourceFieldVariable extends SourceHasName, JavaField
{
  String getName();

  SourceClass getEnclosingClass();

  /** The declared type, or null. */
  SourceTypeReference getSourceType();

  /** Its annotations (those of its field declaration), live. */
  default java.util.List getSourceAnnotations()
  {
    return SourceAnnotation.annotationsOf((SourceElement) this);
  }

  /** H53: takes the field out of its class (its declaration too when it declares no other). */
  void removeSelf();

  // H63: the declaration the field belongs to (a SourceFieldDeclaration)
  SourceVariableDeclaration getOwningDeclaration();
}
