/*
 * Adapts a parser JavaAnnotation to the AnnotationD declaration interface. It reads the
 * annotation's type and element values through the shared JavaModelImpl, which turns parser
 * elements into declaration wrappers.
 */
package oracle.jdevimpl.jsr198.java;

import java.util.Map;

import javax.ide.model.java.declaration.AnnotationD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.TypeD;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;

class AnnotationDImpl extends DeclarationImpl implements AnnotationD {

  AnnotationDImpl(
    JavaAnnotation thing,
    JavaModelImpl  model)
  {
    super(thing,model);
  }

  public Declaration.DeclarationKind getDeclarationKind()
  {
    return DeclarationKind.ANNOTATION;
  }

  public TypeD getAnnotationType()
  {
    JavaAnnotation annThing = (JavaAnnotation)thing;
    return (TypeD)model.elementToDecl(annThing.getAnnotationType());
  }

  public Map getElements()
  {
    JavaAnnotation annThing = (JavaAnnotation)thing;
    // Element values are exposed through a model-owned MapOfValues view built from the
    // annotation's components.
    return model.new MapOfValues(annThing.getComponents());
  }

}
