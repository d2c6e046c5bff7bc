/*
 * Runs the IDE's organize-imports action on the source file that owns whatever element the
 * transform is given, then highlights the imports that the action returns as changed. The IDE
 * context is taken from the transform context. The bundle class is resolved by name on first use
 * and cached in a static field.
 */
package oracle.jdevimpl.audit.java;

import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.java.imports.OrganizeImportsActionDelegate;

/**
 * Transform to organize the imports for a compilation unit.
 */
public class OrganizeImportsTransform extends Transform
{
  public OrganizeImportsTransform()
  {
    super(new JavaTransformAdapter(), "organize-imports",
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

  public void apply(final JavaTransformContext context,
                    final SourceElement construct)
  {
    List changedImports =
      OrganizeImportsActionDelegate
        .organizeImports(context.getIdeContext(),
                         construct.getOwningSourceFile(), -1);
    // The whole list returned by organizeImports is handed to the highlight in one call.
    context.addHighlight(changedImports);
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
