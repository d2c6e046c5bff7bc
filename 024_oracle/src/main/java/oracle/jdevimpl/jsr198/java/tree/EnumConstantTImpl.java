/*
 * Presents an enum constant declaration as a variable node with two extra parts, the constructor
 * argument list and an optional anonymous class body. Getters read these from the wrapped
 * SourceEnumConstant and convert them with symToTree. Setters go the other way with treeToSym and
 * hand the element to the parser model, so changes land in the source model rather than in this
 * wrapper.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.EnumConstantT;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceEnumConstant;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class EnumConstantTImpl extends VariableTImpl
  implements EnumConstantT
{
  EnumConstantTImpl(JavaModelImpl model,
                    SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // EnumConstantT interface
  //----------------------------------------------------

  public ListExpressionT getArguments()
  {
    // Every method here uses the same cast, so the wrapped element must be a SourceEnumConstant.
    SourceEnumConstant sym = (SourceEnumConstant) tSym;
    return (ListExpressionT) symToTree(sym.getArguments());
  }

  public void setArguments(ListExpressionT that)
  {
    SourceEnumConstant    sym   = (SourceEnumConstant) tSym;
    // treeToSym unwraps the caller's tree node. A node whose element is not a SourceListExpression
    // fails at this cast before the model is touched.
    SourceListExpression  inSym = (SourceListExpression) treeToSym(that);
    sym.setArguments(inSym);
  }

  public ClassT getAnonymousClass()
  {
    SourceEnumConstant sym = (SourceEnumConstant) tSym;
    return (ClassT) symToTree(sym.getAnonymousClass());
  }

  public void setAnonymousClass(ClassT that)
  {
    SourceEnumConstant sym   = (SourceEnumConstant) tSym;
    // The anonymous-class setter has the same guard: a ClassT whose element is not a SourceClass
    // fails here, before setAnonymousClass runs.
    SourceClass        inSym =
      (SourceClass) treeToSym(that);
    sym.setAnonymousClass(inSym);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_ENUM_CONSTANT_D;
  }

  public void accept(TreeVisitor v)
  {
    v.visitEnumConstantDeclaration(this);
  }

}
