/*
 * Presents a method or constructor declaration from the parser model as one tree node. Each getter
 * casts tSym to SourceMethod and wraps the requested part with symToTree or symsToTrees. Each
 * setter converts the given tree back with treeToSym and stores it on the source method.
 * isConstructor drives both the reported tree kind and the visitor callback, so constructors and
 * methods share this class, and getBlock and setBlock override the refusing versions in
 * MemberTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.FormalParameterListT;
import javax.ide.model.java.source.tree.MethodT;
import javax.ide.model.java.source.tree.ThrowsT;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeReferenceT;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class MethodTImpl extends MemberTImpl
  implements MethodT
{
  MethodTImpl(JavaModelImpl  model,
              SourceElement  sym)
  {
    super(model, sym);
  }

  public boolean
  isConstructor()
  {
    SourceMethod  sym = (SourceMethod)tSym;
    return sym.isConstructor();
  }

  public boolean
  isVarargs()
  {
    SourceMethod  sym = (SourceMethod)tSym;
    return sym.isVarargs();
  }

  public List
  getTypeParameters()
  {
    SourceMethod  sym = (SourceMethod)tSym;
    return symsToTrees(sym.getSourceTypeParameters());
  }

  public TypeReferenceT
  getReturnType()
  {
    SourceMethod  sym = (SourceMethod)tSym;
    return (TypeReferenceT)symToTree(sym.getSourceReturnType());
  }

  public void
  setReturnType(TypeReferenceT  that)
  {
    SourceMethod  sym = (SourceMethod)tSym;
    // The tree is converted back and cast to SourceTypeReference before it is stored; a tree that
    // maps to any other element kind fails that cast.
    SourceTypeReference  inSym = (SourceTypeReference)treeToSym(that);
    sym.setSourceReturnType(inSym);
  }

  public List
  getParameters()
  {
    SourceMethod  sym = (SourceMethod)tSym;
    return symsToTrees(sym.getSourceParameters());
  }

  public List
  getExceptions()
  {
    SourceMethod  sym = (SourceMethod)tSym;
    return symsToTrees(sym.getSourceExceptions());
  }

  public FormalParameterListT
  getFormalParameterList()
  {
    SourceMethod  sym = (SourceMethod)tSym;
    return (FormalParameterListT)symToTree(sym.getFormalParameterList());
  }

  public ThrowsT
  getThrowsClause()
  {
    SourceMethod  sym = (SourceMethod)tSym;
    return (ThrowsT)symToTree(sym.getThrowsClause());
  }

  public BlockT
  getBlock()
  {
    SourceMethod  sym = (SourceMethod)tSym;
    return (BlockT)symToTree(sym.getBlock());
  }

  public void
  setBlock(BlockT  that)
  {
    SourceMethod  sym = (SourceMethod)tSym;
    // Replaces the method body in the parser model; this override is what lets methods hold blocks
    // while MemberTImpl refuses them.
    SourceBlock  inSym = (SourceBlock)treeToSym(that);
    sym.setBlock(inSym);
  }

  public TreeKind
  getTreeKind()
  {
    // Example: a source method whose isConstructor is true yields TREE_CONSTRUCTOR_D, and any
    // other yields TREE_METHOD_D.
    if (isConstructor())
      return TreeKind.TREE_CONSTRUCTOR_D;
    return TreeKind.TREE_METHOD_D;
  }

  public void
  accept(TreeVisitor  v)
  {
    if (isConstructor())
      v.visitConstructorDeclaration(this);
    else
      v.visitMethodDeclaration(this);
  }
}
