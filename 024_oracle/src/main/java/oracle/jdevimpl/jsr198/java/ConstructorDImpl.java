/*
 * Marks a parser JavaMethod as a constructor declaration; all behavior apart from its kind comes
 * from ExecutableDImpl.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.ConstructorD;

import oracle.javatools.parser.java.v2.model.JavaMethod;

final class ConstructorDImpl extends ExecutableDImpl implements ConstructorD {

  protected ConstructorDImpl(
    JavaMethod    thing,
    JavaModelImpl model)
  {
    super(thing,model);
  }

  public DeclarationKind getDeclarationKind()
  {
    return DeclarationKind.CONSTRUCTOR;
  }

}
