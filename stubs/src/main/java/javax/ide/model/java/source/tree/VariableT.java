// Stand-in for the JSR-198 extension API's VariableT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;


public interface VariableT
  extends MemberT
{
  ExpressionT getInitializer();
  void setInitializer(ExpressionT that);
  VariableDeclT getOwningDeclaration();
}
