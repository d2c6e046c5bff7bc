/*
 * Defines the "create-inner-class" transform, which adds a new member class to the top-level class
 * containing the selected construct. The name, supertypes and constructor parameter types come
 * from context parameters. Each supertype that JavaManager can resolve is sorted into the
 * superclass or the interfaces list and imported. The class is then created and added to the
 * parent. A constructor is added when constructor types are given, and the new class name is
 * highlighted and selected.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.java.JavaManager;

public class CreateInnerClassTransform extends Transform
{

    /**
     * Creates a new CreateInnerClassTransform.
     */
    public CreateInnerClassTransform()
    {

        // Registers the "create-inner-class" identifier with a localizer built from the bundle
        // class that is looked up by name.
        super(new JavaTransformAdapter(),
              "create-inner-class",
              Localizer.instance(assistAnalyzerBundleClass()));

    }

    /**
     * Applies only to simple names: "Helper" is accepted and "util.Helper" is not.
     */
    public boolean isApplicable(final JavaTransformContext context,
                                final SourceElement construct)
    {

        String name =
          (String)context.getParameter("name");

        return name.indexOf('.') < 0;

    }

    public void apply(final JavaTransformContext context,
                      final SourceElement construct)
    {

        final JavaManager manager =
          context.getJavaManager();

        final SourceFactory factory =
          context.getSourceFactory();

        final SourceClass parentClass =
          getTopLevelClass(construct);

        // When the enclosing top-level element is not a class, nothing is created.
        if (parentClass == null)
        {

            return;

        }

        SourceTypeReference superClass = null;
        SourceTypeReference[] superInterfaces = null;

        final String[] superTypes =
          (String[])context.getParameter("superTypes");

        if (superTypes != null)
        {

          SourceTypeReference type;

          for (int i = 0; i < superTypes.length; ++i)
          {

            // Supertype names that cannot be resolved are skipped without error.
            JavaType name = manager.getClass(superTypes[i]);

            if (name != null)
            {
                type = factory.createType(name.getName());

                // The interfaces array grows by one for each interface found; if several
                // non-interface types are given, the last one becomes the superclass.
                if (name.isInterface())
                {
                    if (superInterfaces == null)
                    {
                        superInterfaces = new SourceTypeReference[]{type};
                    }
                    else
                    {
                       SourceTypeReference[] old = superInterfaces;

                       superInterfaces = new SourceTypeReference[old.length + 1];

                       System.arraycopy(old, 0, superInterfaces, 0, old.length);

                       superInterfaces[old.length] = type;

                    }
                }
                else
                {
                    superClass = type;
                }

                // Each resolved supertype is imported so that its simple name in the clause
                // compiles.
                context.ensureImport(name);
            }
        }
    }

    SourceSuperclassClause superclassClause = null;

    if (superClass != null)
    {
        superclassClause = factory.createSuperclassClause(superClass);
    }

    SourceInterfacesClause interfacesClause = null;

    if (superInterfaces != null)
    {
        interfacesClause = factory.createInterfacesClause(superInterfaces);
    }

      final SourceClass type =
        factory.createClass(0,
                            (String)context.getParameter("name"),
                            null,
                            superclassClause,
                            interfacesClause,
                            null);

    // The new class is added to the top-level class, not to the class nearest the construct.
    parentClass.getSourceClasses().add(type);

    // The modifier value is set only when the parent is not an interface.
    if (!parentClass.isInterface())
    {

        type.setModifiers(2);

    }

        final String[] constructorTypes =
          (String[])context.getParameter("constructorTypes");

    // A constructor is generated only when at least one parameter type is given, and those types
    // are imported too.
    if ((constructorTypes != null) && (constructorTypes.length > 0))
    {

        JavaHelper.createConstructor(type, constructorTypes);

        context.ensureImports(constructorTypes);

    }

    // The new class name is highlighted and selected in the editor.
    context.addHighlight(type.getNameElement());
    context.setSelection(type.getNameElement(), true, false);

  }


    /**
     * Climbs parents until the element directly under the source file is reached; it is returned
     * only if its kind matches the class kind, and null is returned otherwise.
     */
    private SourceClass getTopLevelClass(SourceElement construct)
    {

        SourceElement parent = construct.getParent();

        while (parent.getSymbolKind() != 11/*SourceSymbols.SourceFile*/)
        {

            construct = parent;

            parent = construct.getParent();

        }

        if (construct.getSymbolKind() != 3/*SourceSymbols.Class*/)
        {

            construct = null;

        }

        return (SourceClass)construct;

    }

    private static Class assistAnalyzerBundleClassCache;


    /**
     * The bundle class is looked up once and kept in the static cache.
     */
    private static Class assistAnalyzerBundleClass()
    {

        Class cls = assistAnalyzerBundleClassCache;
        if (cls == null) {
            cls = classForName("oracle.jdevimpl.audit.java.AssistAnalyzerBundle");
            assistAnalyzerBundleClassCache = cls;
        }
        return cls;

    }

    
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so callers need no throws clause.
     */
    static Class classForName(String name)
    {

        try
        {
            return Class.forName(name);
        }
        catch (final ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }

}
