/*
 * Inserts casts on the arguments of a method invocation whose types do not fit the called method's
 * parameters. apply reads two arrays of type names, parameterTypes and argumentTypes, from the
 * transform context and resolves them to JavaTypes. It then walks them position by position. Each
 * argument whose type is not assignable to its parameter type is cast to that parameter type, an
 * import is ensured, and the new type is highlighted.
 */
package oracle.jdevimpl.audit.java;

import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Instances of <tt>AddArgumentCastsTransform</tt> cast the arguments of a
 * <tt>SourceInvokeExpression</tt> that are not assignable to the
 * corresponding parameter types.
 */
public class AddArgumentCastsTransform extends Transform
{
  public AddArgumentCastsTransform() {
    super(new JavaTransformAdapter(), "add-argument-casts",
          Localizer.instance(assistBundleClass != null
                             ? assistBundleClass
                             : (assistBundleClass = classForName("oracle.jdevimpl.audit.java.AssistAnalyzerBundle"))));
  }

  public boolean isApplicable(JavaTransformContext context,
                              SourceInvokeExpression construct) {
    // Accepts every invocation. apply therefore relies on both context parameters being present
    // and on parameterTypes having at least as many entries as argumentTypes.
    return true;
  }

  public void apply(JavaTransformContext context,
                    SourceInvokeExpression construct) {
    SourceFactory factory = context.getSourceFactory();

    JavaType parameterTypes[] = context.getTypes((String[]) context.getParameter("parameterTypes"));
    JavaType argumentTypes[] = context.getTypes((String[]) context.getParameter("argumentTypes"));

    // The index j is shared by both type arrays and getArgumentAt, so the type lists must follow
    // argument order. An argument that already fits is left untouched.
    for (int j = 0; j < argumentTypes.length; j++) {
      JavaType argumentType = argumentTypes[j];
      JavaType parameterType = parameterTypes[j];

      if (!parameterType.isAssignableFrom(argumentType)) {
        String name = parameterType.getName();
        SourceTypeReference type = factory.createType(name);
        SourceExpression argument = construct.getArgumentAt(j);

        // If a TypecastExpression itself was cast, replace its TypeExpression
        // to avoid nested TypecastExpressions:
        if (argument instanceof SourceTypecastExpression) {
          SourceTypecastExpression typecast = (SourceTypecastExpression) argument;
          typecast.getChildren().set(0, factory.createTypeExpression(type));
        } else {
          List elements = argument.getParent().getChildren();
          // The position is read before removeSelf detaches the argument. The cast is then added
          // at that same position so argument order is kept, and the detached argument becomes its
          // operand.
          int index = elements.indexOf(argument);

          argument.removeSelf();
          elements.add(index, factory.createTypecast(type, argument));
        }

        context.ensureImport(parameterType);
        context.addHighlight(type);
      }
    }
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
