/*
 * Renames a class and every type reference with its old name in the same file to the finding's
 * "primaryName" parameter. isApplicable matches the class by its qualified name and refuses when a
 * class in the file already has the new name; apply rewrites references through a recursive walk
 * over the file's elements, then renames the class itself and highlights its name. The
 * localization bundle is the assist bundle, loaded once by name.
 */
package oracle.jdevimpl.audit.java;

import java.util.Iterator;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;

/**
 * Renames a type, and the references to it in its file, to the given primary name.
 */
public class RenameMismatchedTypeTransform extends Transform
{
    /**
     * Creates a transform of the named rule and localization data.
     */
    public RenameMismatchedTypeTransform()
    {
        super(new JavaTransformAdapter(), "rename-mismatched-type",
              Localizer.instance(getBundleClass()));
    }
    
    public boolean isApplicable(TransformContext context,
                                SourceClass construct)
    {
        // The class must match the "qualifiedName" parameter exactly before the file is searched.
        Object qualifiedName = context.getParameter("qualifiedName");
        if (!construct.getQualifiedName().equals(qualifiedName))
          return false;
        Object name = context.getParameter("primaryName");
        SourceFile file = construct.getOwningSourceFile();
        // Refusing when any class in the file already has the new name avoids two classes with
        // that name; for example, renaming Helper to Main is refused if Main is already declared
        // there.
        Iterator i = file.getClasses().iterator();
        while (i.hasNext())
        {
            SourceClass type = (SourceClass) i.next();
            if (name.equals(type.getName()))
              return false;
        }
        return true;
    }
    
    public void apply(TransformContext context, SourceClass type)
    {
        String name = (String) context.getParameter("primaryName");
        String oldName = type.getName();
        // References are renamed by the old name, which is read before setName changes it.
        renameReferences(oldName, name, type.getOwningSourceFile());
        type.setName(name);
        context.addHighlight(type.getNameElement());
    }
    
    private void renameReferences(String oldName, String newName, SourceElement element)
    {
        // The walk descends through every element, including the children of a type reference,
        // so nested references such as type arguments and qualifiers are visited too.
        if (!(element instanceof SourceTypeReference))
        {
            Iterator i = element.getChildren().iterator();
            while (i.hasNext())
              renameReferences(oldName, newName, (SourceElement) i.next());
            return;
        }
        SourceTypeReference type = (SourceTypeReference) element;
        // Only the reference's own name is compared, so any reference named like the old class
        // anywhere in the file is renamed.
        if (oldName.equals(type.getName()))
          type.setName(newName);
        Iterator i = type.getChildren().iterator();
        while (i.hasNext())
          renameReferences(oldName, newName, (SourceElement) i.next());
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
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
    
    private static Class bundleClass;
}
