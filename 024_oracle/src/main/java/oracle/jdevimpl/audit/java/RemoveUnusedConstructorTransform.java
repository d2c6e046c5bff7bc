/*
 * Deletes a constructor from its class. isApplicable accepts any method for which isConstructor is
 * true and does not check whether it is used. apply records a removed-element highlight and then
 * detaches the method. The bundle class is resolved by name on first use and cached in a static
 * field.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;

/**
 * Transform to remove an unused constructor.
 */
public class RemoveUnusedConstructorTransform 
  extends Transform
{
  public RemoveUnusedConstructorTransform()
  {
    super(new JavaTransformAdapter(), "remove-unused-constructor",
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

  public boolean isApplicable(TransformContext context, SourceMethod construct)
  {
    return construct.isConstructor();
  }

  public void apply(TransformContext context, SourceMethod construct)
  {
    // The highlight is registered while the constructor is still attached to its class, and only
    // afterwards is the constructor removed.
    context.addRemovedHighlight(construct);
    construct.removeSelf();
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
