// Stand-in for the IDE's Java source model enum constant (oracle.javatools.parser.java.v2.model.SourceEnumConstant), over a JavaParser enum constant declaration.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.EnumConstantDeclaration;

public class SourceEnumConstant extends SourceMember implements SourceHasName
{
  public SourceEnumConstant(Node node, SourceFile file)
  {
    super(node, file);
  }

  public String getName()
  {
    return ((EnumConstantDeclaration) node).getNameAsString();
  }

  public SourceName getNameElement()
  {
    return (SourceName) getOwningSourceFile().wrap(((EnumConstantDeclaration) node).getName());
  }

  /** The arguments it passes its constructor, as a list expression. */
  public oracle.javatools.parser.java.v2.model.expression.SourceListExpression getArguments()
  {
    return new oracle.javatools.parser.java.v2.model.expression.SourceListExpression(((EnumConstantDeclaration) node).getArguments(), getOwningSourceFile());
  }

  public void setArguments(oracle.javatools.parser.java.v2.model.expression.SourceListExpression arguments)
  {
    ((EnumConstantDeclaration) node).setArguments(arguments.getExpressions());
    getOwningSourceFile().regenerate();
  }

  /** Its class body, as an anonymous class: this model has no class for a body without a declaration (null). */
  public SourceClass getAnonymousClass()
  {
    return null;
  }

  /** Gives it the members of cls as its class body. */
  public void setAnonymousClass(SourceClass cls)
  {
    ((EnumConstantDeclaration) node).setClassBody(((com.github.javaparser.ast.body.TypeDeclaration<?>) cls.getNode()).getMembers());
    getOwningSourceFile().regenerate();
  }

  /** An enum constant's kind. */
  public int getSymbolKind()
  {
    return 7;
  }
}
