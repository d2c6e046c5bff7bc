/*
 * Wraps an array type from the parser as an ArrayTypeD, reporting the ARRAY_TYPE kind and
 * resolving the component type through the model into a declaration.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.ArrayTypeD;
import javax.ide.model.java.declaration.TypeD;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;

class ArrayTypeDImpl extends TypeDImpl implements ArrayTypeD {

  ArrayTypeDImpl(
    JavaClass thing,
    JavaModelImpl model)
  {
    super(thing,model);
  }

  public DeclarationKind getDeclarationKind()
  { return DeclarationKind.ARRAY_TYPE; }

  public TypeD getComponentType()
  {
    JavaType typeThing = (JavaType)thing;
    // The component type goes through the same elementToDecl conversion as other types, then is
    // cast to TypeD.
    return (TypeD)model.elementToDecl(typeThing.getComponentType());
  }

}
