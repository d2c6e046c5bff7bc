/*
 * Wraps a parser JavaMethod as a MethodD, adding the return type, the default value of an
 * annotation element and a test for whether the method is one.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.MethodD;
import javax.ide.model.java.declaration.TypeD;

import oracle.javatools.parser.java.v2.model.JavaMethod;

class MethodDImpl extends ExecutableDImpl implements MethodD
{
  protected MethodDImpl(
    JavaMethod    thing,
    JavaModelImpl model)
  {
    super(thing,model);
  }

  public DeclarationKind getDeclarationKind()
  {
    return DeclarationKind.METHOD;
  }

  public TypeD   getReturnType()
  {
    // the return type is the method's resolved type
    return getType();
  }

  public Object  getDefaultValue()
  {
    // The parser's default value is converted through model.getValue, the same path used for field
    // constants.
    JavaMethod methodThing = (JavaMethod)thing;
    return model.getValue(methodThing.getDefaultValue());
  }

  public boolean isAnnotationElement()
  {
    // Decided by the 0x2000 modifier bit read in DeclarationImpl.isAnnotation.
    return isAnnotation();
  }

}
