/*
 * Offers a fix that deletes one import declaration. isApplicable matches the import's name against
 * the finding's "name" parameter, and apply records a removal highlight and then detaches the
 * import from the source tree. The localization bundle class is loaded by name on first
 * construction and kept in a static field.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Removes unused imports.
 */
public class RemoveUnusedImportTransform extends Transform
{
    /**
     * Creates a transform of the named rule and localization data.
     */
    public RemoveUnusedImportTransform()
    {
        super(new JavaTransformAdapter(), "remove-unused-import",
              Localizer.instance(getBundleClass()));
    }
    
    public boolean isApplicable(JavaTransformContext context,
                                SourceImport construct)
    {
        // A missing "name" parameter makes the comparison below false, so the fix is simply not
        // offered.
        String name = (String) context.getParameter("name");
        return construct.getName().equals(name);
    }
    
    public void apply(JavaTransformContext context, SourceImport construct)
    {
        context.addRemovedHighlight(construct);
        construct.removeSelf();
    }

    private static Class getBundleClass()
    {
        if (bundleClass == null)
          bundleClass = classForName("oracle.jdevimpl.audit.java.UnusedAnalyzerBundle");
        return bundleClass;
    }
    
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException exception)
        {
            // The checked exception becomes an unchecked error, so the constructor, which reaches
            // this through getBundleClass, needs no throws clause.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    private static Class bundleClass;
}
