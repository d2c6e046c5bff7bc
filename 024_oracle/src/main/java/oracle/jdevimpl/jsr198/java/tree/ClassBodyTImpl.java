/*
 * Adapts a class body to ClassBodyT. Each getter casts tSym to SourceClassBody, asks it for one
 * group of members (members, field variables, enum constants, field declarations, methods,
 * constructors, nested classes or initializers) and converts that result to tree nodes through
 * symsToTrees. In the getters that return Collection, the source result is cast to Collection
 * before conversion.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.Collection;
import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ClassBodyT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ClassBodyTImpl
  extends TreeImpl
  implements ClassBodyT {

  ClassBodyTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public List getMembers() {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceMembers());
  }
  
  /**
   * Built from the same source call as getFieldVariables, so both return tree nodes for the body's
   * field variables.
   */
  public Collection getMemberVariables() {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees((Collection)sym.getSourceFieldVariables());
  }

  public List getEnumConstants() {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceEnumConstants());
  }
  
  public List getFieldDeclarations() {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceFieldDeclarations());
  }

  public Collection getFieldVariables() {
    SourceClassBody sym = (SourceClassBody)tSym;
    // The cast lets symsToTrees take the source result; if that result is not a Collection, this
    // throws ClassCastException.
    return symsToTrees((Collection)sym.getSourceFieldVariables());
  }
  
  public List getMethods() {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceMethods());
  }

  public List getConstructors() {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceConstructors());
  }

  public List getClasses() {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceClasses());
  }

  public List getInitializers() {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceInitializers());
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_CLASS_BODY;
  }

  public void accept(TreeVisitor v) {
    v.visitClassBody(this);
  }
}
