/*
 * Offers a fix that deletes a formal parameter whose name equals the finding's "name" parameter;
 * apply records a removal highlight and then detaches the parameter. The localization bundle class
 * is loaded by name on first construction and kept in a static field.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Removes unused parameters.
 */
public class RemoveUnusedParameterTransform extends Transform
{
    /**
     * Creates a transform of the named rule and localization data.
     */
    public RemoveUnusedParameterTransform()
    {
        super(new JavaTransformAdapter(), "remove-unused-parameter",
              Localizer.instance(getBundleClass()));
    }
    
    public boolean isApplicable(JavaTransformContext context,
                                SourceFormalParameter construct)
    {
        // String.equals returns false for a null or non-String parameter, so the fix is then not
        // offered.
        return construct.getName().equals(context.getParameter("name"));
    }
    
    public void apply(JavaTransformContext context,
                      SourceFormalParameter construct)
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
            // A missing bundle class surfaces as an unchecked error at construction time.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    private static Class bundleClass;
}
