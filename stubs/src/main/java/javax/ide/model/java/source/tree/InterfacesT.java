// Stand-in for the JSR-198 extension API's InterfacesT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.List;
import javax.ide.model.java.source.TreeVisitor;

public interface InterfacesT
  extends Tree
{
  List getInterfaces();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
