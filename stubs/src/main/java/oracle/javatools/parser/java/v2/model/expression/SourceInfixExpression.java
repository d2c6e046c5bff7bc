// Stand-in for the IDE's Java binary expression (oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression), over a JavaParser BinaryExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.expr.BinaryExpr;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceInfixExpression extends SourceExpression
{
  public SourceInfixExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The operator's code, as the model's users switch on it: + 1, && 3, & 7, | 10, ^ 12, / 17, == 20, >= 21, > 22, <= 25, << 28, < 30, - 31, % 33, * 35, != 42, || 43, >> 51, >>> 56. */
  public int getOperatorCode()
  {
    switch (((BinaryExpr) node).getOperator())
    {
      case PLUS: return 1;
      case AND: return 3;
      case BINARY_AND: return 7;
      case BINARY_OR: return 10;
      case XOR: return 12;
      case DIVIDE: return 17;
      case EQUALS: return 20;
      case GREATER_EQUALS: return 21;
      case GREATER: return 22;
      case LESS_EQUALS: return 25;
      case LEFT_SHIFT: return 28;
      case LESS: return 30;
      case MINUS: return 31;
      case REMAINDER: return 33;
      case MULTIPLY: return 35;
      case NOT_EQUALS: return 42;
      case OR: return 43;
      case SIGNED_RIGHT_SHIFT: return 51;
      case UNSIGNED_RIGHT_SHIFT: return 56;
      default: return 0;
    }
  }

  public SourceExpression getSecondOperand()
  {
    return getOperandAt(1);
  }
}
