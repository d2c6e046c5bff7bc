package oracle.jdevimpl.wizard.extension.generate.manifest;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.ide.extension.Extension;

import oracle.ide.ExtensionRegistry;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;

/**
 * Dependencies element. This is the list of extensions imported
 * by the generated extension.
 *
 * @element deps deps ImportList{@link ImportElement[]}
 * @element import import ImportElement 1..*
 *
 */
public class DependenciesElement implements Copyable
{
    /**
     * Populate the deps element with the Model data
     * 
     * @param model - Model to use to populate the deps element.
     */
    public void populate(Model model)
    {
        populateImpl(model);
    }

    /**
     * Get the import element deps
     * @return the import elements
     */
    public ImportElement[] getImport()
    {
        // Requires a non-null list; it is null until populate or a non-null setImport runs.
        ImportElement[] importE = new ImportElement[_imports.size()];
        importE = (ImportElement[])_imports.toArray(importE);
        return importE;
    }
    /**
     * Set the import element deps
     * @param imports The dependent elements
     */ 
    public void setImport(final ImportElement[] imports)
    {
        if (imports == null)
        {
            _imports = null;
            return;
        }
        // The array is copied into a new list, though the ImportElement objects themselves are
        // shared.
        _imports = new ArrayList(imports.length);
        for (int i = 0; i < imports.length; i++)
        {
            _imports.add(imports[i]);
        }
    }

    /**
     * Returns a copy of this DependenciesElement object. If obj is <code>null</code>, a newly
     * allocated object is filled with the properties and returned.
     * If <code>obj</code> is of the same type as this object, it's properties
     * are set as a copy of <code>this</code> object and <code>obj</code> is returned.
     * Otherwise, a {@link ClassCastException} is thrown.
     *
     * @param target optional target object or <code>null</code>
     * @throws ClassCastException if <code>obj</code> is of an incompatible type   
     */
    @Override
    public Object copyTo(Object target)
    {
    
        final DependenciesElement copy = target != null ? (DependenciesElement)target : new DependenciesElement();
        copyToImpl(copy);
        return copy;
    }

    /**
     * Copies object into DependenciesElement
     * @param copy the DependenciesElement to copy to
     */
    protected final void copyToImpl(DependenciesElement copy)
    {
        // The copy gets its own list but shares the ImportElement instances with this object.
        if (_imports != null)
        {
            ImportElement[] imports = new ImportElement[_imports.size()];
            _imports.toArray(imports);
            copy.setImport(imports);
        }
        else
        {
            copy.setImport((ImportElement[])null);
        }
    }

    private void populateImpl(Model model)
    {
        // Only the first call adds an import, so repeated populate calls keep exactly one. Later
        // calls leave existing entries unchanged.
        if (_imports == null)
        {
            _imports = new ArrayList();
            final ImportElement importElm = new ImportElement();
            // The import element is added even when the extension is not found, in which case it
            // stays unassigned.
            _imports.add(importElm);
            Extension elm = getJDeveloperExtension();
            if (elm != null)
            {
                // The version is split at any punctuation. More than three parts are cut to the
                // first three and rejoined with '.', so "a.b.c.d" becomes "a.b.c" and "a-b_c.d"
                // becomes "a.b.c". Three or fewer parts keep the original text, separators
                // included.
                String[] version = pattern.split(elm.getVersion().toString());
                String extensionNo;
                if (version.length > 3)
                {
                    StringBuffer num = new StringBuffer();
                    num.append(version[0]);
                    num.append('.');
                    num.append(version[1]);
                    num.append('.');
                    num.append(version[2]);
                    extensionNo = num.toString();
                }
                else
                {
                    extensionNo = elm.getVersion().toString();
                }
                importElm.assignExtension(elm.getID(), extensionNo);
            }
        }
    }

    /**
     * Get the Extension for JDeveloper
     */ 
    private Extension getJDeveloperExtension()
    {
        return ExtensionRegistry.getExtensionRegistry().findExtension("oracle.jdeveloper");
    }

    /**
     * return marshalling property infos
     */
    public static PropertyInfo[] getPropertyInfos()
    {
        PropertyInfoFactory pif = new PropertyInfoFactory(
                                                        dependenciesElementClass == null ? dependenciesElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.DependenciesElement") : dependenciesElementClass);
        return new PropertyInfo[] {
                       pif.newElem("ex:import", "Import")};
    }

    /**
     * Splits version strings at punctuation characters.
     */ 
    private static Pattern pattern = Pattern.compile("\\p{Punct}");

    private List _imports;
    private static java.lang.Class dependenciesElementClass;
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
