// Stand-in for the IDE's Java model variable declaration (oracle.javatools.parser.java.v2.model.SourceVariableDeclaration): a field or local declaration with all its variables (int a, b = 2;), over a JavaParser FieldDeclaration or VariableDeclarationExpr.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceVariableDeclaration extends SourceElement
{
  public SourceVariableDeclaration(Node node, SourceFile file)
  {
    super(node, file);
  }
}
