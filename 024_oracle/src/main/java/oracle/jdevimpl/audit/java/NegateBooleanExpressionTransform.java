/*
 * Replaces a boolean expression in place with the complement built by
 * JavaHelper.createComplementExpression and highlights the result. A name element is handled
 * through its parent: both checking and editing move up to that parent expression, and a name
 * whose parent is not an expression is refused. An expression qualifies only when its type
 * resolves and the resolved type's qualified name is exactly "boolean". The bundle class is
 * resolved by name once and cached in a static field.
 */
package oracle.jdevimpl.audit.java;

import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Transform to negate a boolean expression.
 */
public class NegateBooleanExpressionTransform extends Transform
{
  public NegateBooleanExpressionTransform()
  {
    super(new JavaTransformAdapter(), "negate-boolean-expression",
          Localizer.instance(getAssistAnalyzerBundleClass()));
  }

  private static Class getAssistAnalyzerBundleClass()
  {
    Class bundleClass = assistAnalyzerBundleClass;
    if (bundleClass == null)
    {
      bundleClass =
        classForName("oracle.jdevimpl.audit.java.AssistAnalyzerBundle");
      assistAnalyzerBundleClass = bundleClass;
    }
    return bundleClass;
  }

  public boolean isApplicable(JavaTransformContext context, SourceName construct)
  {
    SourceElement parent = construct.getParent();
    if (parent instanceof SourceExpression)
      return isApplicable(context, (SourceExpression)parent);
    else
      return false;
  }

  public boolean isApplicable(JavaTransformContext context,
                              SourceExpression construct)
  {
    JavaType type = construct.getResolvedType();
    return (type != null && type.getQualifiedName().equals("boolean"));
  }

  public void apply(JavaTransformContext context, SourceName construct)
  {
    // A name with no parent passes null to the other apply, which then returns without changing
    // anything.
    apply(context, (SourceExpression)construct.getParent());
  }
  
  /**
   * Records the expression's index among its parent's children, detaches it, builds the complement
   * from the detached node and inserts that into the same slot. Example: children [a, x, b] with x
   * at index 1 become [a, b], then [a, complement-of-x, b].
   */
  public void apply(JavaTransformContext context,
                    SourceExpression construct)
  {
    if (construct == null)
      return;
    
    // Remove the condition and construct a complement expression.
    List list = construct.getParent().getChildren();
    int index = list.indexOf(construct);
    construct.removeSelf();
    SourceExpression complement =
      JavaHelper.createComplementExpression(construct);
    
    // Change the condition to the complement expression.
    list.add(index, complement);
    context.addHighlight(complement);
  }
  
  // --- Class methods -------------------------------------------------------
  
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }    
  }
  
  /*------------------------------------------------------------------------*\
   * PRIVATE MEMBERS
  \*------------------------------------------------------------------------*/
  private static Class assistAnalyzerBundleClass;

}
