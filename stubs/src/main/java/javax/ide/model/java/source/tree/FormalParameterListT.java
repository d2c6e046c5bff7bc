// Stand-in for the JSR-198 extension API's FormalParameterListT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.List;
import javax.ide.model.java.source.TreeVisitor;

public interface FormalParameterListT
  extends Tree
{
  List getParameters();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
