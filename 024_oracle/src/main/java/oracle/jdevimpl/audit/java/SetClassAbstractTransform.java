/*
 * Offers a fix that adds the abstract modifier to a declaration with modifiers. isApplicable
 * offers it only when the abstract bit is clear, and apply sets that bit while keeping all the
 * others. The localization bundle is the assist bundle, loaded once by name.
 */
package oracle.jdevimpl.audit.java;

import java.lang.reflect.Modifier;

import oracle.javatools.parser.java.v2.model.SourceHasModifiers;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Sets the abstract modifier of a class.
 */
public class SetClassAbstractTransform extends Transform
{
    /**
     * Creates a transform of the named rule and localization data.
     */
    public SetClassAbstractTransform()
    {
        super(new JavaTransformAdapter(), "set-class-abstract",
              Localizer.instance(getBundleClass()));
    }

    public boolean isApplicable(JavaTransformContext context,
                                SourceHasModifiers construct)
    {
        return !Modifier.isAbstract(construct.getModifiers());
    }
    
    public void apply(JavaTransformContext context,
                      SourceHasModifiers construct)
    {
        // Bitwise OR keeps existing modifiers: public (1) with ABSTRACT (1024) gives 1025.
        construct.setModifiers(construct.getModifiers() | Modifier.ABSTRACT);
    }
    
    private static Class getBundleClass()
    {
        if (bundleClass == null)
          bundleClass = classForName("oracle.jdevimpl.audit.java.AssistAnalyzerBundle");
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
            // A missing bundle class is raised as an unchecked error when the first transform is
            // constructed.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    private static Class bundleClass;
}
