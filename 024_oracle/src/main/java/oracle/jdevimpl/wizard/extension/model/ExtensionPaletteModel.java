/*
 * Root of the palette description: an array of page models, each holding an array of item models.
 * copyTo makes a deep copy by cloning every page, which in turn clones its items, and equals
 * compares the page arrays element by element. getPropertyInfos describes the single Pages
 * property.
 */
package oracle.jdevimpl.wizard.extension.model;

import java.util.Arrays;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public class ExtensionPaletteModel {
  /**
   * Package-private, unlike the other model fields; it may be null or hold null slots, and copying
   * keeps both.
   */
  ExtensionPalettePageModel[] _pages;
  
  public ExtensionPaletteModel() {
  }
  
  public Object copyTo(Object target) {
    ExtensionPaletteModel copy =
      (ExtensionPaletteModel)
      ((target != null)?
       target: (new ExtensionPaletteModel()));
    copyToImpl(copy);
    return copy;
  }
  
  protected final void copyToImpl(ExtensionPaletteModel copy) {
    // A null array stays null in the copy, while an empty one becomes a new empty array; each slot
    // is filled on its own, so the backward loop order does not matter.
    if (_pages != null) {
      int n = _pages.length;
      ExtensionPalettePageModel[] tempCopy =
        (new ExtensionPalettePageModel[n]);
      {
        for (int i = (n - 1); i >= 0; --i) {
          ExtensionPalettePageModel orig = _pages[i];
          tempCopy[i] = ((orig != null)? ((ExtensionPalettePageModel)orig.copyTo(null)): null);
        }
      }
      copy.setPages(tempCopy);
    }
    else {
      copy.setPages(null);
    }
  }
  
  public boolean equals(Object o) {
    return ((o != null) &&
            (o.getClass() == getClass()))?
      equalsImpl(((ExtensionPaletteModel)o)):
      false;
  }
  
  protected final boolean equalsImpl(ExtensionPaletteModel other) {
    return
      ((Arrays.equals(other._pages, _pages)));
  }
  
  public static PropertyInfo[] getPropertyInfos() {
    Class c = modelClass;
    if (c == null) {
      modelClass = c =
loadClass("oracle.jdevimpl.wizard.extension.model.ExtensionPaletteModel");
    }
    
    PropertyInfoFactory pif =
      new PropertyInfoFactory(c);
    
    return new PropertyInfo[]{
      pif.newElem("page", "Pages")};
  }
  
  public void setPages(ExtensionPalettePageModel[] pages) {
    _pages = pages;
  }
  
  public ExtensionPalettePageModel[] getPages() {
    return _pages;
  }
  
  
  // Resolved lazily by getPropertyInfos().
  private static Class modelClass = null;
  
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
