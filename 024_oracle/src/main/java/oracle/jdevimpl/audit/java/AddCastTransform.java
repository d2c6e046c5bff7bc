/*
 * Casts an expression to the type named by the expectedType context parameter. A SourceName is
 * handled through its parent, which must be a SourceExpression. An expression qualifies only when
 * its own parent has one of five listed symbol kinds. apply either replaces the type of an
 * existing cast, wraps a conditional before casting it, or puts a plain cast around anything else.
 * It then imports expectedType and highlights the new type.
 */
package oracle.jdevimpl.audit.java;

import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.util.Strings;

/**
 * Instances of <tt>AddCastTransform</tt> cast a <tt>SourceExpression</tt>
 * to its expected type.
 */
public class AddCastTransform extends Transform
{
  public AddCastTransform() {
    super(new JavaTransformAdapter(), "add-cast",
          Localizer.instance(assistBundleClass != null
                             ? assistBundleClass
                             : (assistBundleClass = classForName("oracle.jdevimpl.audit.java.AssistAnalyzerBundle"))));
  }

  /**
   * Lets a subclass reuse the checks and the rewriting under its own transform name and localizer.
   */
  protected AddCastTransform(String name, Localizer localizer) {
    super(new JavaTransformAdapter(), name, localizer);
  }

  public boolean isApplicable(JavaTransformContext context, SourceName construct) {
    SourceElement parent = construct.getParent();

    return parent instanceof SourceExpression
      && isApplicable(context, (SourceExpression) parent);
  }

  public boolean isApplicable(JavaTransformContext context, SourceExpression construct) {
    SourceElement parent = construct.getParent();

    // Symbol kinds of the parents in which a cast can be inserted
    switch (parent.getSymbolKind()) {
      case 10:
      case 17:
      case 40:
      case 48:
      case 51:
        return true;
    }

    return false;
  }

  public void apply(JavaTransformContext context, SourceName construct) {
    // Casts the parent without checking its type, so isApplicable must have passed first;
    // otherwise this throws ClassCastException.
    apply(context, (SourceExpression) construct.getParent());
  }

  public void apply(JavaTransformContext context, SourceExpression construct) {
    SourceFactory factory = context.getSourceFactory();
    String qualifier = (String) context.getParameter("expectedType");
    String dot = Strings.lastToken(qualifier, '.');
    // The written type comes from the token that Strings.lastToken takes from expectedType at '.',
    // while the whole expectedType goes to ensureImport below.
    SourceTypeReference type = factory.createType(dot);

    if (construct instanceof SourceTypecastExpression) {
      // If a TypecastExpression itself is cast, replace its TypeExpression
      // to avoid nested TypecastExpressions:
      SourceTypecastExpression typecast = (SourceTypecastExpression) construct;
      // The type expression is child 0 of the cast, and only it is swapped; the operand stays in
      // place.
      typecast.getChildren().set(0, factory.createTypeExpression(type));
    } else if (construct instanceof SourceQuestionExpression) {
      // If a QuestionExpression is cast, create a WrapperExpression to
      // ensure valid syntax:
      List elements = construct.getParent().getChildren();
      int index = elements.indexOf(construct);

      construct.removeSelf();
      // A cast binds tighter than ?:, so casting a conditional directly would cast only its
      // condition. Wrapping it first keeps the whole conditional under the cast.
      elements.add(index, factory.createTypecast(type, factory.createWrapperExpression(construct)));
    } else {
      List elements = construct.getParent().getChildren();
      int index = elements.indexOf(construct);

      // The position is read before removal and reused, so the cast takes the expression's place
      // among its siblings.
      construct.removeSelf();
      elements.add(index, factory.createTypecast(type, construct));
    }

    context.ensureImport(qualifier);
    context.addHighlight(type);
  }

  private static Class assistBundleClass;

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
}
