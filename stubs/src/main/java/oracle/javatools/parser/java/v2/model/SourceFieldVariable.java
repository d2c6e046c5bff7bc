// Stand-in for the IDE's Java model field variable (oracle.javatools.parser.java.v2.model.SourceFieldVariable): one variable of a field declaration.
package oracle.javatools.parser.java.v2.model;

// a class (a variable that is a member, as the IDE's model has it)
public abstract class SourceFieldVariable extends SourceMemberVariable implements SourceHasName // a member variable
{
  protected SourceFieldVariable(com.github.javaparser.ast.Node node, SourceFile file)
  {
    super(node, file);
  }

  public abstract SourceClass getEnclosingClass();

  /** The declared type, or null. */
  public abstract SourceTypeReference getSourceType();

  /** Its annotations (those of its field declaration), live. */
  public java.util.List getSourceAnnotations()
  {
    return SourceAnnotation.annotationsOf((SourceElement) this);
  }

  // adds these modifiers (java.lang.reflect.Modifier bits) to the field's declaration
  public void addModifiers(int modifiers)
  {
    setModifiers(getModifiers() | modifiers);
  }

  // removeSelf takes the field out of its class (its declaration too when it declares no other);
  // getOwningDeclaration gives the declaration the field belongs to (a SourceFieldDeclaration)
}
