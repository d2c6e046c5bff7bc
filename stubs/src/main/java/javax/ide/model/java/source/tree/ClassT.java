// Stand-in for the JSR-198 extension API's ClassT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.Collection;
import java.util.List;
import javax.ide.model.java.source.TreeVisitor;

/**
 * Declares the tree for a class, interface, enum or annotation type declaration, whose form is
 * given by the nested ClassKind with one constant for each of these four.
 */
public interface ClassT
  extends MemberT, BlockElementT
{
  ClassKind getTypeKind();
  void setTypeKind(ClassKind typeKind);
  boolean isClass();
  boolean isInterface();
  boolean isEnum();
  boolean isAnnotation();
  PackageT getPackageDeclaration();
  String getPackageName();
  boolean isInnerClass();
  boolean isExported();
  boolean isAnonymous();
  SuperclassT getSuperclassClause();
  InterfacesT getInterfacesClause();
  ClassBodyT getClassBody();
  List getTypeParameters();
  TypeReferenceT getSuperclass();
  void setSuperclass(TypeReferenceT that);
  List getInterfaces();
  List getDeclaredMembers();
  Collection getDeclaredMemberVariables();
  MemberVariableT getDeclaredMemberVariable(String name);
  List getDeclaredEnumConstants();
  List getDeclaredFieldDeclarations();
  Collection getDeclaredFieldVariables();
  List getDeclaredMethods();
  Collection getDeclaredMethods(String name);
  List getDeclaredConstructors();
  List getDeclaredClasses();
  ClassT getDeclaredClass(String name);
  List getDeclaredInitializers();
  MemberT getOwningMember();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);

  enum ClassKind
  {
    CLASS_TYPE, INTERFACE_TYPE, ENUM_TYPE, ANNOTATION_TYPE
  }
}
