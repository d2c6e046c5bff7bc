/*
 * Wraps a parsed annotation that appears as an expression so it can be read through the
 * AnnotationExpressionT tree interface; the parsed element lives in the inherited tSym field and
 * each query reads it from there.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.AnnotationExpressionT;
import javax.ide.model.java.source.tree.AnnotationT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceAnnotationExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class AnnotationExpressionTImpl
  extends ExpressionTImpl
  implements AnnotationExpressionT {

  AnnotationExpressionTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public AnnotationT getAnnotation() {
    // The cast expects tSym to be a SourceAnnotationExpression; its inner annotation is turned
    // into a tree node by symToTree before being returned as an AnnotationT.
    SourceAnnotationExpression sym = (SourceAnnotationExpression)tSym;
    return (AnnotationT)symToTree(sym.getSourceAnnotation());
  }
  
  public TreeKind getTreeKind() {
    return TreeKind.TREE_EXPR_ANNOTATION;
  }

  public void accept(TreeVisitor v) {
    v.visitAnnotationExpression(this);
  }
}
