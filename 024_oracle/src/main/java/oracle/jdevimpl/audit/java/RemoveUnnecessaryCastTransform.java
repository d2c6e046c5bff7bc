/*
 * Replaces a typecast with its operand, so the value is used without the cast, and highlights the
 * operand. The operand is taken at index 1, after the type name. It is detached from the cast and
 * then written into the cast's own slot in the parent's child list. Example: foo((String) obj)
 * becomes foo(obj). A null cast or a missing operand leaves the tree untouched. The bundle class
 * is resolved lazily and cached.
 */
package oracle.jdevimpl.audit.java;

import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;

/**
 * Transform to remove an unnecessary cast operation.
 */
public class RemoveUnnecessaryCastTransform extends Transform
{
  public RemoveUnnecessaryCastTransform()
  {
    super(new JavaTransformAdapter(), "remove-unnecessary-cast",
          Localizer.instance(getUnusedAnalyzerBundleClass()));
  }

  private static Class getUnusedAnalyzerBundleClass()
  {
    Class bundleClass = unusedAnalyzerBundleClass;
    if (bundleClass == null)
    {
      bundleClass =
        classForName("oracle.jdevimpl.audit.java.UnusedAnalyzerBundle");
      unusedAnalyzerBundleClass = bundleClass;
    }
    return bundleClass;
  }

  public void apply(TransformContext context, SourceTypecastExpression construct)
  {
    if (construct == null)
      return;
    SourceExpression operand = construct.getOperandAt(1); // skip type name operand
    if (operand == null)
      return;
    SourceElement parent = construct.getParent();
    List list = parent.getChildren();
    // The index is taken while the cast is still in the list, so set replaces exactly that
    // position.
    int index = list.indexOf(construct);
    // Detaching first means the operand is no longer the cast's child before it becomes the
    // parent's child.
    operand.removeSelf();
    list.set(index, operand);
    context.addHighlight(operand);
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
  private static Class unusedAnalyzerBundleClass;

}
