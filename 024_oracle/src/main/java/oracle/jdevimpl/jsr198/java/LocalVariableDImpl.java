/*
 * Wraps a parser JavaLocalVariable as a LocalVariableD; name, type, constant value and modifiers
 * come from DeclarationImpl, and this class only reports the LOCAL_VARIABLE kind.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.LocalVariableD;

import oracle.javatools.parser.java.v2.model.JavaLocalVariable;

/**
 * @layer2
 */
class LocalVariableDImpl extends DeclarationImpl
                                 implements LocalVariableD {
  LocalVariableDImpl(
    JavaLocalVariable thing,
    JavaModelImpl       model)
  {
    super(thing,model);
  }

  public Declaration.DeclarationKind getDeclarationKind()
  {
    return DeclarationKind.LOCAL_VARIABLE;
  }
}
