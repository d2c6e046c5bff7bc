// Stand-in for the JSR-198 extension API's ClassBodyT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.Collection;
import java.util.List;
import javax.ide.model.java.source.TreeVisitor;

public interface ClassBodyT
  extends Tree
{
  List getMembers();
  Collection getMemberVariables();
  List getEnumConstants();
  List getFieldDeclarations();
  Collection getFieldVariables();
  List getMethods();
  List getConstructors();
  List getClasses();
  List getInitializers();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
