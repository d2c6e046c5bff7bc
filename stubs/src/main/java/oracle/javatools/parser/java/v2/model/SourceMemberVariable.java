// Stand-in for the IDE's Java model member variable (oracle.javatools.parser.java.v2.model.SourceMemberVariable): a variable that is a member of a class, a field variable's base.
package oracle.javatools.parser.java.v2.model;

public abstract class SourceMemberVariable extends SourceVariable implements JavaField
{
  protected SourceMemberVariable(com.github.javaparser.ast.Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The class it is a member of. */
  public abstract SourceClass getEnclosingClass();
}
