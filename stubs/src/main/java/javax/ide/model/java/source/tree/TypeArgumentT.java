// Stand-in for the JSR-198 extension API's TypeArgumentT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import javax.ide.model.java.source.TreeVisitor;

public interface TypeArgumentT
  extends Tree
{
  BoundKind getBoundKind();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);

  enum BoundKind
  {
    EXACT, EXTENDS, SUPER, UNBOUNDED
  }
}
