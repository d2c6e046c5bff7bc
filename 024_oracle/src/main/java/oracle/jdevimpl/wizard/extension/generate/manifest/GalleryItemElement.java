/*
 * Describes one gallery item of the manifest: name, technology key, description, help, category,
 * folder, resource class and a parameter array. populate fills five of these from the wizard
 * Model, and getPropertyInfos maps each property to a child element for marshalling. copyTo and
 * equals handle all eight values; the parameter array is copied and compared element by element.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.ui.code.GalleryTechnology;

public class GalleryItemElement implements Copyable {

    private String      _name;
    private String      _technology;
    private String      _description;
    private String      _help;
    private String      _category;
    private String      _folder;
    private String[]    _parameters;
    private String      _resClass;


    public void populate(Model model){
        populateImpl(model);
    }
    
    public Object copyTo(Object target) {

        // A non-null target must be a GalleryItemElement, and its fields are overwritten in place.
        GalleryItemElement copy = (target != null) ? (GalleryItemElement)target : new GalleryItemElement();
        copyToImpl(copy);

        return copy;
    }

    protected final void copyToImpl(GalleryItemElement copy) {
        
        // Fields are assigned directly rather than through the setters.
        copy._name =_name;
        copy._technology = _technology;
        copy._description = _description;   
        copy._help = _help; 
        copy._category = _category;  
        copy._folder = _folder;
        copy._resClass = _resClass;
   
         // The parameter array is copied into a new array, so changing the copy's elements leaves
         // this one unchanged; a null array stays null.
         if (_parameters != null) {
         copy._parameters = new String[_parameters.length];
         System.arraycopy(_parameters, 0, copy._parameters, 0, _parameters.length);
         }
         else {
            copy._parameters = null;        
         }

     }

    public boolean equals(Object o) {
        if (o != null && o.getClass() == getClass()) {
            return equalsImpl((GalleryItemElement)o);
        }
        return false;
    }

    protected final boolean equalsImpl(GalleryItemElement other) {
       // Arrays.equals treats two null arrays as equal and otherwise compares the length and each
       // element in order, e.g. {"a"} equals a separate {"a"} array.
       return  ModelUtil.areEqual(other._name,_name)  && 
               ModelUtil.areEqual(other._technology, _technology) &&
               ModelUtil.areEqual(other._description, _description) &&
               ModelUtil.areEqual(other._help, _help) &&
               ModelUtil.areEqual(other._category, _category) &&
               ModelUtil.areEqual(other._folder, _folder) &&
               ModelUtil.areEqual(other._resClass, _resClass) &&
               Arrays.equals(_parameters, other._parameters);
    }

    public static PropertyInfo[] getPropertyInfos() {

        PropertyInfoFactory pif = 
            new PropertyInfoFactory(galleryItemElementClass == null ?
                                    galleryItemElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.GalleryItemElement") 
                                     : galleryItemElementClass);
        // The element names resClass, parameter and technologyKey differ from their property names
        // ResClass, Parameters and Technology, so changing either side here changes how the XML is
        // read and written.
        return new PropertyInfo[] { 
            pif.newElem("name", "Name"),
            pif.newElem("resClass", "ResClass"),
            pif.newElem("description", "Description"),
            pif.newElem("help", "Help"),
            pif.newElem("category", "Category"),
            pif.newElem("folder", "Folder"),
            pif.newElem("parameter", "Parameters"),
            pif.newElem("technologyKey", "Technology"),
        };
    }
    
      public void setName(String name){
          _name = name;
      }
    
    public String getName(){
        return _name;
    }

      public void setDescription(String description){
          _description = description;
      }
    
    public String getDescription(){
        return _description;
    }

      public void setHelp(String help){
          _help = help;
      }
    
    public String getHelp(){
        return _help;
    }

      public void setCategory(String category){
          _category = category;
      }
    
    public String getCategory(){
        return _category;
    }

      public void setFolder(String folder){
          _folder = folder;
      }
    
    public String getFolder(){
        return _folder;
    }

      /**
       * Keeps the caller's array itself, so later changes to it show in this element, unlike
       * copyTo, which copies it.
       */
      public void setParameters(String[] parameters){
          _parameters = parameters;
      }
    
    public String[] getParameters(){
        return _parameters;
    }

      public void setTechnology(String technology){
          _technology = technology;
      }
    
    public String getTechnology(){
        return _technology;
    }

      public void setResClass(String resclass){
          _resClass = resclass;
      }
    
    public String getResClass(){
        return _resClass;
    }      

    /**
     * Sets the name to the model's qualified class name and takes technology, category, folder and
     * description from the model; help, parameters and resource class keep their current values.
     */
    private void populateImpl(Model model) {

        setName(model.getQualifiedClassName());
        setTechnology(getTechnologyScope(model));
        setCategory(model.getGalleryCategoryName());
        setFolder(model.getGalleryFolderName());
        setDescription(model.getGalleryDescription());
    }

    /**
     * Returns the key of the model's gallery technology, or null when either the GalleryTechnology
     * or the technology inside it is null.
     */
    private String getTechnologyScope(Model ewmodel) {
        String techkey;
        GalleryTechnology tech = ewmodel.getGalleryTechnology();
        if (tech != null && tech.getTechnology() != null) {
            techkey = tech.getTechnology().getKey();
        } else {
            techkey = null;
        }
        return techkey;
    }
    
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError; used only to fill the
     * galleryItemElementClass cache.
     */
    static Class classForName(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
    }

    private static Class galleryItemElementClass;    
}
