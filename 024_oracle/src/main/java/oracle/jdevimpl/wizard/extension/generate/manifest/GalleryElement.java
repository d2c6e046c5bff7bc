/*
 * Holds the gallery items of a manifest as a list of GalleryItemElement, exposed as an array for
 * marshalling under the item element. populate appends one item built from the model when the
 * model is invoked from the gallery, and copyTo and equals work on that list.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;

public class GalleryElement implements Copyable {
    private List _items;


    /**
     * Copies the array into a new list, so later changes to the array don't affect this element; a
     * null array leaves the list null rather than empty.
     */
    public void setItems(GalleryItemElement[] gItems){
        if (gItems == null) {
            _items = null;
            return;
        }
        
        _items = new ArrayList(gItems.length);
        for (int g = 0; g < gItems.length; g++) {
            _items.add(gItems[g]);
        }

    
    }
    
    /**
     * Returns a fresh array on every call; a null list gives null, and an empty list gives a
     * zero-length array.
     */
    public GalleryItemElement[] getItems(){
        if (_items != null) {
            GalleryItemElement[] gitems = new GalleryItemElement[_items.size()];    
            gitems = (GalleryItemElement[])_items.toArray(gitems);
            return gitems;
        }    
        
        return null;
    
    }

    public void populate(Model model){
        populateImpl(model);
    }

    public Object copyTo(Object target) {

        GalleryElement copy = (target != null) ? (GalleryElement)target : new GalleryElement();
        copyToImpl(copy);
    
        return copy;
    }    
    
    public boolean equals(Object o) {
        if (o != null && o.getClass() == getClass()) {
            return equalsImpl((GalleryElement)o);
        }
        
        return false;
    }    

    protected final boolean equalsImpl(GalleryElement other) {
         return ModelUtil.areEqual(_items, other._items);
             
    }        
    
    public static PropertyInfo[] getPropertyInfos() {

        PropertyInfoFactory pif = 
            new PropertyInfoFactory(galleryElementClass == null ?
                                    galleryElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.GalleryElement") 
                                      : galleryElementClass);
        return new PropertyInfo[] { 
           pif.newElem("item", "Items"),
        };
    }
    
    /**
     * Appends rather than replaces, so each call with a gallery-invoked model adds one more item;
     * nothing changes when the model is not invoked from the gallery.
     */
    private void populateImpl(Model model){
        if (model.isInvokeFromGallery()) {
            GalleryItemElement gItem = new GalleryItemElement();
            gItem.populate(model);
            if (_items == null) {
                _items = new ArrayList();   
            }
            _items.add(gItem);
        }    
    }   
    
    /**
     * The copy gets its own list, but that list holds the same item objects as this one.
     */
    private void copyToImpl(GalleryElement copy) {
        if (_items != null) {
          GalleryItemElement[] gitems = new GalleryItemElement[_items.size()];
          gitems = (GalleryItemElement[])_items.toArray(gitems);
          copy.setItems(gitems);
        }
        else {
            copy.setItems(null);        
        }
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    private static Class galleryElementClass;    
}
