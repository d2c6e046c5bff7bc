// Stand-in for the IDE's Java model field variable (oracle.javatools.parser.java.v2.model.SourceFieldVariable): one variable of a field declaration.
package oracle.javatools.parser.java.v2.model;

// S5-H5: a class (a variable that is a member, as the IDE's model has it), no longer an interface
public abstract class SourceFieldVariable extends SourceMemberVariable implements SourceHasName // S6-H2: a member variable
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

  // S6-H2: adds these modifiers (java.lang.reflect.Modifier bits) to the field's declaration
  public void addModifiers(int modifiers)
  {
    setModifiers(getModifiers() | modifiers);
  }

  // H53: removeSelf takes the field out of its class (its declaration too when it declares no other);
  // H63: getOwningDeclaration gives the declaration the field belongs to (a SourceFieldDeclaration)
}
