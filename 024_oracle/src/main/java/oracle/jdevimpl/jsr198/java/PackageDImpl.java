/*
 * Wraps a parser JavaPackage as a PackageD, listing its subpackages and declared classes through
 * the model and looking up members by name. Subpackage lookup asks the parser package directly,
 * while class lookup builds a qualified name and asks the model.
 */
package oracle.jdevimpl.jsr198.java;

import java.util.Collection;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.PackageD;

import oracle.javatools.parser.java.v2.model.JavaPackage;

/**
 * @layer2
 */
public class PackageDImpl extends DeclarationImpl
                                  implements PackageD {
  public PackageDImpl(
    JavaPackage thing,
    JavaModelImpl  model)
  {
    super(thing,model);
  }

  public String   getQualifiedName()
  {
    JavaPackage packageThing = (JavaPackage)thing;
    return packageThing.getQualifiedName();
  }

  public Collection  getPackages()
  {
    JavaPackage packageThing = (JavaPackage)thing;
    return model.new CollectionOfThings(packageThing.getPackages());
  }

  public PackageD getPackage(String name)
  {
    JavaPackage packageThing = (JavaPackage)thing;
    return (PackageD)model.elementToDecl(packageThing.getPackage(name));
  }

  public Collection getClasses()
  {
    JavaPackage packageThing = (JavaPackage)thing;
    return model.new CollectionOfThings(packageThing.getDeclaredClasses());
  }

  public ClassD    getClass(
    String      name)
  {
    // Joins the package's qualified name and the simple name with a dot: java.util and List give
    // java.util.List. In the unnamed package, whose qualified name is empty, the name is used as
    // given.
    String target = name;
    String myname = getQualifiedName();
    if (myname.length() > 0)
      target = myname + '.' + name;
    return model.getClass(target);
  }

  public DeclarationKind getDeclarationKind()
  {
    return DeclarationKind.PACKAGE;
  }


}
