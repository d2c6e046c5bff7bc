/*
 * Describes one palette page: five string properties plus an array of ExtensionPaletteItemModel
 * entries, and is itself held by ExtensionPaletteModel. copyToImpl copies the strings by reference
 * and the item array deeply, so editing a copied item leaves the original untouched. equals checks
 * the exact class, then the strings through ModelUtil.areEqual and the items through
 * Arrays.equals. getPropertyInfos lists six descriptors, the last for the item array.
 */
package oracle.jdevimpl.wizard.extension.model;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public class ExtensionPalettePageModel {
  private String _name;
  private String _showForTypes;
  private String _type;
  private String _view;
  private String _remove;
  private ExtensionPaletteItemModel[] _items;
  
  public ExtensionPalettePageModel() {
  }
  
  public Object copyTo(Object target) {
    ExtensionPalettePageModel copy =
      (ExtensionPalettePageModel)
      ((target != null)?
       target: (new ExtensionPalettePageModel()));
    copyToImpl(copy);
    return copy;
  }
  
  protected final void copyToImpl(ExtensionPalettePageModel copy) {
    copy._name = _name;
    copy._showForTypes = _showForTypes;
    copy._type = _type;
    copy._view = _view;
    copy._remove = _remove;
    // Builds a new array of the same length and fills each slot with orig.copyTo(null); for
    // example [item, null] becomes [fresh copy, null], and a three-item page gives the copy three
    // new items.
    if (_items != null) {
      int n = _items.length;
      ExtensionPaletteItemModel[] tempCopy =
        (new ExtensionPaletteItemModel[n]);
      {
        for (int i = (n - 1); i >= 0; --i) {
          ExtensionPaletteItemModel orig = _items[i];
          tempCopy[i] = ((orig != null)? ((ExtensionPaletteItemModel)orig.copyTo(null)): null);
        }
      }
      copy.setPaletteItems(tempCopy);
    }
    else {
      copy.setPaletteItems(null);
    }
  }
  
  public boolean equals(Object o) {
    return ((o != null) &&
            (o.getClass() == getClass()))?
      equalsImpl(((ExtensionPalettePageModel)o)):
      false;
  }
  
  /**
   * Arrays.equals treats two null arrays as equal and otherwise needs the same length and pairwise
   * equal items, which calls ExtensionPaletteItemModel.equals.
   */
  protected final boolean equalsImpl(ExtensionPalettePageModel other) {
    return
      ((ModelUtil.areEqual(other._name, _name)) &&
       (ModelUtil.areEqual(other._showForTypes, _showForTypes)) &&
       (ModelUtil.areEqual(other._type, _type)) &&
       (ModelUtil.areEqual(other._view, _view)) &&
       (ModelUtil.areEqual(other._remove, _remove)) &&
       (Arrays.equals(other._items, _items)));
  }
  
  public static PropertyInfo[] getPropertyInfos() {
    Class c = modelClass;
    if (c == null) {
      modelClass = c =
loadClass("oracle.jdevimpl.wizard.extension.model.ExtensionPalettePageModel");
    }
    
    PropertyInfoFactory pif =
      new PropertyInfoFactory(c);
    
    // The array property is described as "item" with the accessor name "PaletteItems", matching
    // getPaletteItems/setPaletteItems rather than the field name.
    return new PropertyInfo[]{
      pif.newElem("name", "Name"),
      pif.newElem("showForTypes", "ShowForTypes"),
      pif.newElem("type", "Type"),
      pif.newElem("view", "View"),
      pif.newElem("remove", "Remove"),
      pif.newElem("item", "PaletteItems")};
  }
  
  public void setName(String name) {
    _name = name;
  }
  
  public String getName() {
    return _name;
  }
  
  public void setShowForTypes(String showForTypes) {
    _showForTypes = showForTypes;
  }
  
  public String getShowForTypes() {
    return _showForTypes;
  }
  
  public void setType(String type) {
    _type = type;
  }
  
  public String getType() {
    return _type;
  }
  
  public void setView(String view) {
    _view = view;
  }
  
  public String getView() {
    return _view;
  }
  
  public void setRemove(String remove) {
    _remove = remove;
  }
  
  public String getRemove() {
    return _remove;
  }
  
  public void setPaletteItems(ExtensionPaletteItemModel[] items) {
    _items = items;
  }
  
  public ExtensionPaletteItemModel[] getPaletteItems() {
    return _items;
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
