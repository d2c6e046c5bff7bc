/*
 * Offers a fix that deletes a class declaration whose name equals the finding's "name" parameter,
 * recording a removal highlight before detaching it. One transform class serves several rules,
 * chosen by the constructor argument.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

public class RemoveUnusedTypeTransform extends Transform
{
    /**
     * Creates a transform of the named rule and localization data.
     */
    public RemoveUnusedTypeTransform(ReferenceTypeType type)
    {
        // The rule name is "remove-unused-" followed by the argument's string form, so each
        // distinct argument gives its own rule.
        super(new JavaTransformAdapter(), "remove-unused-" + type, Localizer.instance(getBundleClass()));
    }
    
    public boolean isApplicable(JavaTransformContext context,
                                SourceClass construct)
    {
        return construct.getName().equals(context.getParameter("name"));
    }
    
    public void apply(JavaTransformContext context, SourceClass construct)
    {
        context.addRemovedHighlight(construct);
        construct.removeSelf();
    }

    private static Class getBundleClass()
    {
        // Loaded once by name and cached; a missing class throws NoClassDefFoundError.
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
