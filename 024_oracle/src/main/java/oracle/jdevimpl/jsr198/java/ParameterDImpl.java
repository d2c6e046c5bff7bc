/*
 * Wraps a parser JavaLocalVariable that is a method parameter as a ParameterD, reporting the
 * PARAMETER kind and no source position; other queries come from DeclarationImpl, and
 * TypeDImpl.matchMethod reads parameter types through getType.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.ParameterD;
import javax.ide.model.java.source.SourcePosition;

import oracle.javatools.parser.java.v2.model.JavaLocalVariable;

/**
 * @layer2
 */
class ParameterDImpl extends DeclarationImpl
                                 implements ParameterD {
  protected ParameterDImpl(
    JavaLocalVariable thing,
    JavaModelImpl       model)
  {
    super(thing,model);
  }

  public Declaration.DeclarationKind getDeclarationKind()
  {
    return DeclarationKind.PARAMETER;
  }

  public SourcePosition getPosition()
  {
    // No source position is provided for parameters
    return null;
  }
}
