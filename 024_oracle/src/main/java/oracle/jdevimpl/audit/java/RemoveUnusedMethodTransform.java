/*
 * Offers a fix that deletes a method named by the finding's "name" parameter, recording a removal
 * highlight before detaching the method from the source tree. The localization bundle class is
 * loaded by name on first construction and cached in a static field.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Removes unused methods.
 */
public class RemoveUnusedMethodTransform extends Transform
{
    /**
     * Creates a transform of the named rule and localization data.
     */
    public RemoveUnusedMethodTransform()
    {
        super(new JavaTransformAdapter(), "remove-unused-method",
              Localizer.instance(getBundleClass()));
    }
    
    public boolean isApplicable(JavaTransformContext context,
                                SourceMethod construct)
    {
        // Only the name is compared, so every overload with that name qualifies; constructors are
        // rejected first.
        return !construct.isConstructor() &&
               construct.getName().equals(context.getParameter("name"));
    }
    
    public void apply(JavaTransformContext context, SourceMethod construct)
    {
        context.addRemovedHighlight(construct);
        construct.removeSelf();
    }
    
    private static Class getBundleClass()
    {
        // Null until the first call; later calls reuse the loaded class.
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
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    private static Class bundleClass;
}
