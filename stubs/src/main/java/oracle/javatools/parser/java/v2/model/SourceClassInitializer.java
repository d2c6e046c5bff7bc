// Stand-in for the IDE's class initializer (oracle.javatools.parser.java.v2.model.SourceClassInitializer): a static or instance initializer block of a class, over a JavaParser initializer declaration.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceClassInitializer extends SourceMember
{
  public SourceClassInitializer(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** An initializer has no name. */
  public String getName()
  {
    return null;
  }
  // the initializer's code block, and whether it is a static initializer
  public SourceBlock getBlock()
  {
    return (SourceBlock) getOwningSourceFile().wrap(((com.github.javaparser.ast.body.InitializerDeclaration) node).getBody());
  }

  public boolean isStatic()
  {
    return ((com.github.javaparser.ast.body.InitializerDeclaration) node).isStatic();
  }

  // gives it the statements of block
  public void setBlock(SourceBlock block)
  {
    ((com.github.javaparser.ast.body.InitializerDeclaration) node).setBody((com.github.javaparser.ast.stmt.BlockStmt) block.getNode());
    getOwningSourceFile().regenerate();
  }
}
