/*
 * Presents a parsed type declaration as ClassT. Every method casts the wrapped tSym to SourceClass
 * and either returns its answer directly, for flags and names, or converts the source elements it
 * returns into tree nodes with symToTree or symsToTrees. The setters go the other way:
 * setSuperclass maps the given tree back with treeToSym and setTypeKind converts the kind with
 * ckind2ty, so changes land on the same SourceClass that later reads use. isInnerClass and
 * getOwningMember look at parent elements instead of this one.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.Collection;
import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ClassBodyT;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.InterfacesT;
import javax.ide.model.java.source.tree.MemberT;
import javax.ide.model.java.source.tree.MemberVariableT;
import javax.ide.model.java.source.tree.PackageT;
import javax.ide.model.java.source.tree.SuperclassT;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeReferenceT;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ClassTImpl
  extends MemberTImpl
  implements ClassT {

  ClassTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public ClassKind getTypeKind() {
    SourceClass sym = (SourceClass)tSym;
    // The parser's integer type kind is mapped to ClassKind by ty2ckind, and setTypeKind uses
    // ckind2ty for the reverse; the two must agree for a kind set here to read back unchanged.
    return ty2ckind(sym.getTypeKind());
  }

  public void setTypeKind(ClassKind typeKind) {
    SourceClass sym = (SourceClass)tSym;
    int ty = ckind2ty(typeKind);
    sym.setTypeKind(ty);
  }

  public boolean isClass() {
    SourceClass sym = (SourceClass)tSym;
    return sym.isClass();
  }

  public boolean isInterface() {
    SourceClass sym = (SourceClass)tSym;
    return sym.isInterface();
  }

  public boolean isEnum() {
    SourceClass sym = (SourceClass)tSym;
    return sym.isEnum();
  }

  public boolean isAnnotation() {
    SourceClass sym = (SourceClass)tSym;
    return sym.isAnnotation();
  }

  public PackageT getPackageDeclaration() {
    SourceClass sym = (SourceClass)tSym;
    return (PackageT)symToTree(sym.getSourcePackage());
  }
  
  public String getPackageName() {
    SourceClass sym = (SourceClass)tSym;
    // The name comes as a string from the source class, without building the package declaration
    // tree that getPackageDeclaration returns.
    return sym.getPackageName();
  }

  public boolean isInnerClass() {
    SourceClass sym = (SourceClass)tSym;
    SourceElement parent = sym.getParent();
    // A top-level element with no parent cannot be nested, so the check ends at false.
    if (parent == null) {
      return false;
    }
    // True only when the immediate parent's symbol kind equals 11; elements further up are not
    // checked.
    return (parent.getSymbolKind() == 11);
  }

  public boolean isExported() {
    SourceClass sym = (SourceClass)tSym;
    return sym.isExported();
  }

  public boolean isAnonymous() {
    SourceClass sym = (SourceClass)tSym;
    return sym.isAnonymous();
  }
  
  public SuperclassT getSuperclassClause() {
    SourceClass sym = (SourceClass)tSym;
    return (SuperclassT)symToTree(sym.getSuperclassClause());
  }

  public InterfacesT getInterfacesClause() {
    SourceClass sym = (SourceClass)tSym;
    return (InterfacesT)symToTree(sym.getInterfacesClause());
  }

  public ClassBodyT getClassBody() {
    SourceClass sym = (SourceClass)tSym;
    // The whole body is converted as one ClassBodyT; the getDeclared methods below instead convert
    // member lists taken straight from the SourceClass.
    return (ClassBodyT)symToTree(sym.getSourceBody());
  }

  public List getTypeParameters() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees(sym.getSourceTypeParameters());
  }

  public TypeReferenceT getSuperclass() {
    SourceClass sym = (SourceClass)tSym;
    return (TypeReferenceT)symToTree(sym.getSourceSuperclass());
  }
  
  public void setSuperclass(TypeReferenceT that) {
    SourceClass sym = (SourceClass)tSym;
    // The given tree must map back to a SourceTypeReference, or this cast throws
    // ClassCastException before the superclass changes.
    SourceTypeReference inSym = (SourceTypeReference)treeToSym(that);
    sym.setSourceSuperclass(inSym);
  }

  public List getInterfaces() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees(sym.getSourceInterfaces());
  }

  public List getDeclaredMembers() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees(sym.getSourceMembers());
  }

  public Collection getDeclaredMemberVariables() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees((Collection)sym.getSourceMemberVariables());
  }

  public MemberVariableT getDeclaredMemberVariable(String name) {
    SourceClass sym = (SourceClass)tSym;
    // Looks the variable up by name on the source class and converts the single element it returns
    // with symToTree.
    return (MemberVariableT)symToTree(sym.getSourceMemberVariable(name));
  }

  public List getDeclaredEnumConstants() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees(sym.getSourceEnumConstants());
  }
  
  public List getDeclaredFieldDeclarations() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees(sym.getSourceFieldDeclarations());
  }

  public Collection getDeclaredFieldVariables() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees((Collection)sym.getSourceFieldVariables());
  }
  
  public List getDeclaredMethods() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees(sym.getSourceMethods());
  }

  public Collection getDeclaredMethods(String name) {
    SourceClass sym = (SourceClass)tSym;
    // Name-filtered overload: several methods can share a name, so a Collection of converted nodes
    // is returned instead of one node.
    return symsToTrees((Collection)sym.getSourceMethods(name));
  }

  public List getDeclaredConstructors() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees(sym.getSourceConstructors());
  }
  
  public List getDeclaredClasses() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees(sym.getSourceClasses());
  }

  public ClassT getDeclaredClass(String name) {
    SourceClass sym = (SourceClass)tSym;
    // Looks up one nested class by name and converts it with symToTree.
    return (ClassT)symToTree(sym.getSourceClass(name));
  }

  public List getDeclaredInitializers() {
    SourceClass sym = (SourceClass)tSym;
    return symsToTrees(sym.getSourceInitializers());
  }
  
  /**
   * The walk starts at this class's parent, not its own element, so the enclosing member is found.
   * It returns null only when nothing up to the root is a SourceMember.
   */
  public MemberT getOwningMember() {
    SourceElement sym = tSym.getParent();
    while (sym != null) {
      if (sym instanceof SourceMember) {
        return (MemberT)symToTree(sym);
      }
      sym = sym.getParent();
    }
    return null;
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_CLASS_D;
  }

  public void accept(TreeVisitor v) {
    v.visitClassDeclaration(this);
  }
}
