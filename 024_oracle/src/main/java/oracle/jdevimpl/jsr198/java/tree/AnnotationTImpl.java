/*
 * Presents a parsed annotation as an AnnotationT tree node. Each accessor casts the wrapped tSym
 * element to SourceAnnotation and asks it for argument data; where an element comes back,
 * symToTree converts it to a tree node first.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.AnnotationT;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class AnnotationTImpl
  extends TreeImpl
  implements AnnotationT {

  AnnotationTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public ListExpressionT getArgumentList() {
    SourceAnnotation sym = (SourceAnnotation)tSym;
    return (ListExpressionT)symToTree(sym.getArgumentList());
  }

  public int getArgumentCount() {
    SourceAnnotation sym = (SourceAnnotation)tSym;
    // The count comes straight from the source annotation rather than from the converted argument
    // list.
    return sym.getArgumentCount();
  }

  public ExpressionT getArgumentAt(int i) {
    SourceAnnotation sym = (SourceAnnotation)tSym;
    // The index is passed unchanged to the source annotation, and the element it returns is
    // converted with symToTree.
    return (ExpressionT)symToTree(sym.getArgumentAt(i));
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_ANNOTATION;
  }

  public void accept(TreeVisitor v) {
    v.visitAnnotation(this);
  }
}
