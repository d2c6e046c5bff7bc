// Stand-in for the JSR-198 extension API's ExpressionT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.List;

/**
 * Declares operand and argument access for expression trees, with the nested ExpressionKind
 * listing each expression kind; the interface holds no code of its own.
 */
public interface ExpressionT
  extends Tree
{
  ExpressionT.ExpressionKind getExpressionKind();
  ExpressionT getFirstOperand();
  ExpressionT getSecondOperand();
  ExpressionT getThirdOperand();
  List getOperands();
  int getOperandCount();
  ExpressionT getOperandAt(int index);
  ExpressionT getLhsOperand();
  void setLhsOperand(ExpressionT e);
  ListExpressionT getArgumentList();
  int getArgumentCount();
  ExpressionT getArgumentAt(int i);

  enum ExpressionKind
  {
    EXPR_ADD, EXPR_ADDASG, EXPR_AND, EXPR_ANNOTATION, EXPR_ARRAYCONST, EXPR_ASG, EXPR_BITAND, EXPR_BITANDASG, EXPR_BITNOT, EXPR_BITOR, EXPR_BITORASG, EXPR_BITXOR, EXPR_BITXORASG, EXPR_CLASS_LITERAL, EXPR_COND, EXPR_DEREF, EXPR_DIV, EXPR_DIVASG, EXPR_DOT, EXPR_EQ, EXPR_GE, EXPR_GT, EXPR_IDENTIFIER, EXPR_INSTANCEOF, EXPR_INVOKE, EXPR_LE, EXPR_LIST, EXPR_LITERAL, EXPR_LSH, EXPR_LSHASG, EXPR_LT, EXPR_MINUS, EXPR_MINUSASG, EXPR_MOD, EXPR_MODASG, EXPR_MUL, EXPR_MULASG, EXPR_NEGATIVE, EXPR_NEWARRAY, EXPR_NEWOBJECT, EXPR_NOT, EXPR_NOTEQ, EXPR_OR, EXPR_POSITIVE, EXPR_POSTDEC, EXPR_POSTINC, EXPR_PREDEC, EXPR_PREINC, EXPR_QUALIFIED_SUPER, EXPR_QUALIFIED_THIS, EXPR_RSH, EXPR_RSHASG, EXPR_TYPE, EXPR_TYPECAST, EXPR_URSH, EXPR_URSHASG, EXPR_WRAPPER
  }
}
