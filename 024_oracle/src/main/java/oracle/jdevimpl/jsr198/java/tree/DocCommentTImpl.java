/*
 * Wraps a documentation comment element as DocCommentT, giving its processed text, its raw text
 * and the declaration it documents. All three come from the wrapped SourceDocElement, and the
 * declaration is converted to a tree with symToTree.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.Collections;
import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.DocCommentT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.doc.SourceDocElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class DocCommentTImpl
  extends TreeImpl
  implements DocCommentT {

  DocCommentTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }
  
  public Tree getOwningDeclaration() {
    SourceDocElement sym = (SourceDocElement)tSym;
    return symToTree(sym.getOwningMember());
  }
  
  public String getCommentText() {
    SourceDocElement sym = (SourceDocElement)tSym;
    // This text comes from getDocText, while getRawCommentText uses getText, so the two are read
    // through different source calls.
    return sym.getDocText();
  }
  
  public String getRawCommentText() {
    SourceDocElement sym = (SourceDocElement)tSym;
    return sym.getText();
  }

  public List getChildren() {
    // The node reports no children by returning the shared immutable empty list, so callers must
    // not add to it.
    return Collections.EMPTY_LIST;
  }
 
  public TreeKind getTreeKind() {
    return TreeKind.TREE_DOC_COMMENT;
  }

  public void accept(TreeVisitor v) {
    v.visitDocComment(this);
  }
}
