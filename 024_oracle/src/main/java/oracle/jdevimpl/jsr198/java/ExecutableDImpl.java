/*
 * Shared base for method and constructor declarations that wrap a parser JavaMethod. It resolves
 * the executable's type and lists its parameters, parameter types and declared exceptions, each
 * converted into declarations through the model's CollectionOfThings view.
 */
package oracle.jdevimpl.jsr198.java;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.ide.model.java.declaration.ExecutableD;
import javax.ide.model.java.declaration.TypeD;

import oracle.javatools.parser.java.v2.model.JavaMethod;

abstract class ExecutableDImpl extends DeclarationImpl implements ExecutableD {

  protected ExecutableDImpl(
    JavaMethod    thing,
    JavaModelImpl model)
  {
    super(thing,model);
  }

  public abstract DeclarationKind getDeclarationKind();

  public TypeD    getType()
  {
    // Overrides the base version, which tests for JavaHasType, by casting directly, since the
    // constructor only accepts a JavaMethod.
    JavaMethod methodThing = (JavaMethod)thing;
    return (TypeD)model.elementToDecl(methodThing.getResolvedType());
  }

  public boolean isVarArgs()
  {
    return (getModifiers() & 0x80) != 0;
  }

  public Collection getParameters()
  {
    JavaMethod methodThing = (JavaMethod)thing;
    return model.new CollectionOfThings(methodThing.getParameters());
  }

  public Collection getParameterTypes()
  {
    JavaMethod methodThing = (JavaMethod)thing;
    // Parameter types come back as an array, so they are wrapped in a fixed-size list view before
    // the model converts them.
    List list = Arrays.asList(methodThing.getParameterTypes());
    return model.new CollectionOfThings(list);
  }

  public Collection getExceptionTypes()
  {
    JavaMethod methodThing = (JavaMethod)thing;
    return model.new CollectionOfThings(methodThing.getExceptions());
  }

}
