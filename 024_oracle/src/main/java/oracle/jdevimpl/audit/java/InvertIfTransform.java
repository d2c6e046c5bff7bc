/*
 * Inverts an if statement: the condition becomes its complement and the then and else branches
 * swap places, with an empty block used when there is no else. The two public apply overloads, one
 * reached from the if and one from its else clause, both resolve the if and its else and then call
 * the private apply. That method detaches the branches, rebuilds the condition, creates a new
 * if-else and replaces the old statement with it. The appliedFromIf flag only affects what gets
 * highlighted.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

public class InvertIfTransform extends Transform {
  private static Class cachedAssistAnalyzerBundle;

    public InvertIfTransform() { 
      super( new JavaTransformAdapter(),
             "invert-if",
             Localizer.instance(assistAnalyzerBundleClass()) );
    } 
    
    /**
     * Caches the bundle class statically, so the name lookup happens once per class.
     */
    private static Class assistAnalyzerBundleClass() {
      Class bundleClass = cachedAssistAnalyzerBundle;
      if (bundleClass == null) {
        bundleClass = loadClass( "oracle.jdevimpl.audit.java.AssistAnalyzerBundle" );
        cachedAssistAnalyzerBundle = bundleClass;
      }
      return bundleClass;
    }
  
    public void apply(JavaTransformContext context, SourceIfStatement construct) {
      // When reached from the if itself, the else clause is null if the statement has none; the
      // private apply handles that case.
      apply( context, construct, construct.getElseClause(), true );
    }
    
    public void apply(JavaTransformContext context, SourceElseClause construct) {
      // When reached from an else clause, the owning if is looked up, so both entry points finish
      // with the same if and else pair.
      apply( context, construct.getOwningIf(), construct, false );
    }
    
    private void apply(JavaTransformContext context,
                       SourceIfStatement ifStatement, 
                       SourceElseClause elseClause,
                       boolean appliedFromIf) {
      SourceFactory factory = context.getSourceFactory();
      // Detaches the then branch so that it can be moved into the new statement.
      SourceStatement thenBlock = ifStatement.getPrimaryClause();
      thenBlock.removeSelf();
      SourceStatement elseBlock;
      if (elseClause != null) {
        elseBlock = elseClause.getPrimaryClause();
        elseBlock.removeSelf();
      }
      else {
        // With no else, an empty block becomes the new then branch. So "if (a) x();" becomes an if
        // on the complement of a, with an empty then block and x(); in its else.
        elseBlock = factory.createBlockStatement( factory.createBlock() );
      }
      SourceExpression controlExpression = ifStatement.getControlExpression();
      // The condition is the first operand of the control expression.
      SourceExpression condition = controlExpression.getFirstOperand();
      // A missing or synthetic condition gives nothing to negate, so the control expression is
      // detached and reused unchanged.
      if (condition == null || condition.isSynthetic()) {
        controlExpression.removeSelf();
      }
      else {
        // Otherwise the condition is detached, complemented, and wrapped in a new control
        // expression.
        condition.removeSelf();
        condition = JavaHelper.createComplementExpression(condition);
        controlExpression = factory.createWrapperExpression(condition);
      }
      // The old else branch becomes the then branch and the old then branch becomes the else
      // branch.
      SourceIfStatement newIf = factory.createIfElseStatement(controlExpression,
                                                              JavaHelper.createBlockStatement(elseBlock),
                                                              JavaHelper.createBlockStatement(thenBlock));
      ifStatement.replaceSelf(newIf);
      // When reached from an else clause, the whole new statement is highlighted.
      Object highlight = newIf;
      if (appliedFromIf) {
        // if invoked from the if statement, highlight the else clause
        highlight = newIf.getElseClause();
      }
      context.addHighlight(highlight);
    }

  /**
   * Wraps the checked ClassNotFoundException as NoClassDefFoundError, so the constructor and
   * static helper need no throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
