// Stand-in for the JSR-198 extension API's BlockT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.Collection;
import java.util.List;
import javax.ide.model.java.source.TreeVisitor;

public interface BlockT
  extends Tree
{
  List getBlockElements();
  Collection getLocalClasses();
  Collection getLocalVariables();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
