// Stand-in for the JSR-198 extension API's NameT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import javax.ide.model.java.source.TreeVisitor;

public interface NameT
  extends Tree
{
  void setText(String text);
  String getValue();
  void setValue(String value);
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
