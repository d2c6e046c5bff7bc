/*
 * Wraps a parser JavaClass as a ClassD, adding class-only queries on top of TypeDImpl: its
 * package, whether it is a member class, and its static initializer, each answered by the parser
 * class or the model.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.MethodD;
import javax.ide.model.java.declaration.PackageD;

import oracle.javatools.parser.java.v2.model.JavaClass;

class ClassDImpl extends TypeDImpl implements ClassD {

  ClassDImpl(
    JavaClass thing,
    JavaModelImpl model)
  {
    super(thing,model);
  }

  public DeclarationKind getDeclarationKind()
  {
    return DeclarationKind.CLASS;
  }

  public PackageD getPackage()
  {
    // Looks the package up by name in the model, overriding TypeDImpl.getPackage, which returns
    // null.
    return model.getPackage(getPackageName());
  }

  public boolean isMemberClass()
  {
    JavaClass typeThing = (JavaClass)thing;
    return typeThing.isMemberClass();
  }

  public MethodD getClinitMethod()
  {
    JavaClass typeThing = (JavaClass)thing;
    return (MethodD)model.elementToDecl(typeThing.getClinitMethod());
  }

}
