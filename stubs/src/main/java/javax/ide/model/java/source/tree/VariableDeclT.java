// Stand-in for the JSR-198 extension API's VariableDeclT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface VariableDeclT
  extends MemberT
{
  List getVariables();
}
