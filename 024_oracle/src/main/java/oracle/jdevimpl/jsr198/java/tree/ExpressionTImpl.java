/*
 * Shared base for expression nodes. It reads kind and operands from the wrapped SourceExpression,
 * and it also carries the dereference and invocation accessors so subclasses of those shapes
 * inherit them. Each method casts tSym to the parser type it needs and converts results back with
 * symToTree or symsToTrees, so the wrapper holds no expression state of its own.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.ListExpressionT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceDereferenceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Abstract: concrete subclasses supply the tree kind and the visitor dispatch.
 */
abstract class ExpressionTImpl extends TreeImpl
  implements ExpressionT
{
  ExpressionTImpl(JavaModelImpl model,
                  SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // ExpressionT interface
  //----------------------------------------------------

  public ExpressionT.ExpressionKind getExpressionKind()
  {
    SourceExpression sym = (SourceExpression) tSym;
    // The parser's expression code is converted to the API's ExpressionKind by opt2ekind.
    return opt2ekind(sym.getExpressionCode());
  }

  //--------------------
  // Unary and Binary
  //--------------------

  public ExpressionT getFirstOperand()
  {
    SourceExpression sym = (SourceExpression) tSym;
    return (ExpressionT) symToTree(sym.getFirstOperand());
  }

  public ExpressionT getSecondOperand()
  {
    SourceExpression sym = (SourceExpression) tSym;
    return (ExpressionT) symToTree(sym.getSecondOperand());
  }

  //--------------------
  // Ternary
  //--------------------

  public ExpressionT getThirdOperand()
  {
    SourceExpression sym = (SourceExpression) tSym;
    return (ExpressionT) symToTree(sym.getThirdOperand());
  }

  //--------------------
  // Other
  //--------------------

  public List getOperands()
  {
    SourceExpression sym = (SourceExpression) tSym;
    // Converts the parser element's operands into tree nodes with symsToTrees on each call.
    return symsToTrees(sym.getOperands());
  }

  public int getOperandCount()
  {
    SourceExpression sym = (SourceExpression) tSym;
    // The count comes straight from the parser element, so answering it involves no tree
    // conversion.
    return sym.getOperandCount();
  }
  
  public ExpressionT getOperandAt(int index)
  {
    SourceExpression sym = (SourceExpression) tSym;
    // The index goes to the parser element unchanged, so any range checking is left to it.
    return (ExpressionT) symToTree(sym.getOperandAt(index));
  }

  //----------------------------------------------------
  // DereferenceExpressionT interface
  //----------------------------------------------------

  public ExpressionT getLhsOperand()
  {
    // This cast limits the dereference methods to wrapped SourceDereferenceExpression elements; on
    // any other expression they throw ClassCastException.
    SourceDereferenceExpression sym =
      (SourceDereferenceExpression)tSym;
    return (ExpressionT) symToTree(sym.getLhsOperand());
  }

  public void setLhsOperand(ExpressionT e)
  {
    SourceDereferenceExpression sym = (SourceDereferenceExpression) tSym;
    // The new operand is unwrapped and set on the parser element, so a later getLhsOperand reads
    // it back from there.
    SourceExpression            inSym = (SourceExpression) treeToSym(e);
    sym.setLhsOperand(inSym);
  }

  //----------------------------------------------------
  // InvocationExpressionT interface
  //----------------------------------------------------

  public ListExpressionT getArgumentList()
  {
    // The invocation methods have the same limit: the wrapped element must be a
    // SourceInvokeExpression, or the cast throws.
    SourceInvokeExpression sym = (SourceInvokeExpression) tSym;
    return (ListExpressionT) symToTree(sym.getArgumentList());
  }

  public int getArgumentCount()
  {
    SourceInvokeExpression sym = (SourceInvokeExpression) tSym;
    return sym.getArgumentCount();
  }

  public ExpressionT getArgumentAt(int i)
  {
    SourceInvokeExpression sym = (SourceInvokeExpression) tSym;
    // The argument index is passed through as given.
    return (ExpressionT) symToTree(sym.getArgumentAt(i));
  }

}
