/*
 * Holds the name and version of one imported extension. Both can be set through the constructors,
 * the setters or assignExtension, and copyTo copies them.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import oracle.javatools.marshal.StringConversion;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;

public class ImportElement implements StringConversion, Copyable {

    private String _version;
    private String _name;

    public ImportElement(){        
    }

    public ImportElement(String name){
        _name = name;
    }
    
    public void populate(Model model){
        populateImpl(model);
    }
      
    public void setVersion(String version){
        _version = version;
    }
    
    public String getVersion(){
        return _version;
    }

    public void setName(String name){
        _name = name;
    }
    
    public String getName(){
        return _name;
    }

    /**
     * Returns the name, which is null for an element made with the no-argument constructor until a
     * name is set.
     */
    public String toString(){
        return getName();
    }

    /**
     * Package-private way to set name and version together in one call.
     */
    void assignExtension(String name, String version){
       _name = name;
       _version = version;
    }

    private void populateImpl(Model model){
    
    
    }


    public static PropertyInfo[] getPropertyInfos() {

        PropertyInfoFactory pif = 
            new PropertyInfoFactory(importElementClass == null ?
                                    importElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.ImportElement") 
                                    : importElementClass);
        // Only version is listed, as an attribute; name has no entry here.
        return new PropertyInfo[] {
            pif.newAttr("version", "Version"),
        };
    }

    public Object copyTo(Object target) {

        ImportElement copy = (target != null) ? (ImportElement)target : new ImportElement();
        copyToImpl(copy);

        return copy;
    }
    
    /**
     * Copies both fields; the target is a new ImportElement when copyTo gets null, and otherwise
     * the given object cast to ImportElement.
     */
    protected final void copyToImpl(ImportElement copy) {
        copy.setVersion(_version);
        copy.setName(_name);  
    }    

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class importElementClass;
}
