/*
 * Wraps a parser JavaField as a FieldD, reporting the FIELD kind and whether the field is an enum
 * constant.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.FieldD;
import javax.ide.model.java.source.SourcePosition;

import oracle.javatools.parser.java.v2.model.JavaField;

class FieldDImpl extends DeclarationImpl implements FieldD {
  protected FieldDImpl(
    JavaField thing,
    JavaModelImpl model)
  {
    super(thing,model);
  }

  public ClassD getEnclosingClass()
  {
    // Casts to JavaField rather than the base JavaMember; the model turns the owning class into a
    // ClassD.
    JavaField fieldThing = (JavaField)thing;
    return (ClassD)model.elementToDecl(fieldThing.getOwningClass());
  }

  public Declaration.DeclarationKind getDeclarationKind()
  {
    return DeclarationKind.FIELD;
  }

  public boolean isEnumConstant()
  {
    JavaField fieldThing = (JavaField)thing;
    return fieldThing.isEnumConstant();
  }

  public SourcePosition getPosition()
  {
    // No source position is provided for fields
    return null;
  }
}
