/*
 * Infers the type an expression is expected to have from its context. getExpectedType walks up the
 * parse tree from the expression and switches on each ancestor's symbol kind. Some kinds pass the
 * walk on to the next parent, and some end it with null. The rest decide the type from that
 * ancestor: local initializer, one infix operator, conditional test, invocation target or
 * argument, assignment right side, typecast or enclosing method. Patch.contains tells which
 * operand of the ancestor holds the expression, and classForName fills two lazily cached Class
 * fields.
 */
package oracle.jdevimpl.refactoring.util;

import java.util.Collection;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdevimpl.refactoring.jotpatch.Patch;

public class ExpressionUtil
{
  
  /** Returns the JavaType expected by the given SourceExpression */
  public static JavaType getExpectedType( SourceExpression expr )
  {
    // Stays null unless a handling ancestor sets it; it is returned unchanged when the walk runs
    // out of parents.
    JavaType expectedType= null;
    SourceElement parent= expr.getParent();
    while( parent != null )
    {
      int nodeID= parent.getSymbolKind();
      switch ( nodeID )
      {
        // Symbol kind 2 ends the walk with no expected type.
        case 2:
        {
          return null; // stop search
        }
        case 17:{
          // handle declaration as single expression, i.e. int foo= bar; bar should be of type int
          SourceLocalVariable localVar= (SourceLocalVariable) parent;
          // If the expression lies under the declaration but outside its initializer, the result
          // is null.
          if( Patch.contains( localVar.getInitializer(), expr ) )
          {
            expectedType= localVar.getResolvedType();
          }
          return expectedType;
        }
        // These kinds are transparent: break leaves the switch and the loop moves on to the next
        // parent.
        case 47:
        case 49:
        case 51:
        case 60:
        case 61:
          // continue with the parent
          break;
        case 50:{
          SourceInfixExpression infixExpr= (SourceInfixExpression) parent;
          int opCode = infixExpr.getOperatorCode();
          switch (opCode) {
            // Only operator code 20 is resolved; every other infix operator returns null.
            case 20:
              SourceExpression op1 = infixExpr.getFirstOperand();
              SourceExpression op2;
              // The expected type is taken from the other operand; for example, with the
              // expression inside the second operand, op2 becomes the first operand and its type
              // is used.
              if (Patch.contains(op1,expr)) {
                op2 = infixExpr.getSecondOperand();
              } else {
                op2 = op1;
              }
              // A literal null operand has no useful type, so it is detected by its text and
              // yields null.
              if (!op2.getText().equals("null")) {
                expectedType = op2.getResolvedType();
              } else {
                expectedType = null;
              }
              return expectedType;
            default: 
              return null; // todo: need to fix for most operators
          }
        }
        case 56:
        {
          SourceQuestionExpression condExpr= (SourceQuestionExpression) parent;
          SourceExpression firstOp= condExpr.getFirstOperand();
          // if expr is the 'test' operand, then expectedType= boolean
          if( firstOp != null && Patch.contains( firstOp, expr ) )
          {
            expectedType= CommonUtilities.getPrimitiveType( "boolean" );
            return expectedType;
          }
          break;
        }
        case 53:
        case 55:
        {
          SourceInvokeExpression invokeExpr= (SourceInvokeExpression) parent;
          SourceExpression lhsOperand= invokeExpr.getLhsOperand();

          // As the call target, the expression is expected to have the resolved method's owning
          // class as its type.
          if( lhsOperand != null && Patch.contains( lhsOperand, expr ) )
          {
            // check if lhs
            JavaMethod resolved= invokeExpr.getResolvedMethod();
            if( resolved != null )
            {
              expectedType= resolved.getOwningClass(); // get type
            }
          }
          else
          {
            // assume rhs (paran list)
            JavaMethod resolved= invokeExpr.getResolvedMethod();
            if( resolved != null )
            {
              // Example: as the second argument, argPos is 1 and the type of the second declared
              // parameter is returned; a negative or out-of-range position leaves the result null.
              int argPos= Patch.getArgumentPos( invokeExpr, expr ); // get position of expr
              if( argPos >= 0 )
              {
                Collection params= resolved.getParameters();
                JavaVariable[] paramArray=
                  (JavaVariable[]) params.toArray( new JavaVariable[params.size()] );
                if( argPos < paramArray.length )
                {
                  JavaVariable param= paramArray[argPos]; // get specific param
                  expectedType= param.getResolvedType(); // get type
                }
              }
            }
          }
          return expectedType;
        }
        case 48:
        {
          SourceAssignmentExpression assignExpr= (SourceAssignmentExpression) parent;
          SourceExpression lhs= assignExpr.getFirstOperand();
          // Only the right-hand side takes the left side's type; an expression inside the left
          // side gets null.
          if( !Patch.contains( lhs, expr ) )
          {
            expectedType= lhs.getResolvedType();
          }
          return expectedType;
        }
        case 59:
        {
          SourceTypecastExpression castExpr= (SourceTypecastExpression) parent;
          // The cast's own resolved type is returned regardless of which part of the cast holds
          // the expression.
          expectedType= castExpr.getResolvedType();
          return expectedType;
        }
        case 40:
        {
          // return type of the enclosing method
          SourceMethod method=
            (SourceMethod) Util.getAncestorOfClass( sourceMethodClass != null ? sourceMethodClass :
                                                    (sourceMethodClass =
                                                     classForName( "oracle.javatools.parser.java.v2.model.SourceMethod"
                                                                   )), parent );
                                                     if( method != null )
                                                     {
            expectedType= method.getReturnType();
          }
          return expectedType;
        }
        default:
          // Unhandled expression ancestors print their class name and end the walk with null;
          // unknown non-expression ancestors are skipped and the walk continues.
          if (parent instanceof SourceExpression ) {
            SourceExpression pExpr = (SourceExpression) parent;
            System.out.println((expressionUtilClass != null ? expressionUtilClass :
                                             (expressionUtilClass =
                                              classForName( "oracle.jdevimpl.refactoring.util.ExpressionUtil") ))
              .getName() + ": " + "Unhandled expression: " + pExpr.getClass().getName() );
            System.out.println("Please report" );
            return null;
          }
      }
      parent= parent.getParent();
    }
    return expectedType;
  }
  
  // cached Class lookups
  private static Class sourceMethodClass;
  /**
   * Both fields are null until getExpectedType first needs them, then keep the loaded Class for
   * later calls.
   */
  private static Class expressionUtilClass;
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message, so
   * the inline cached lookups need no try block.
   */
  static Class classForName( String className )
  {
    try
    {
      return Class.forName( className );
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError
      (e.getMessage());
    }
  }
  
}
