/*
 * Holds eight string properties of one palette item behind get/set pairs, with copying, value
 * equality and a PropertyInfo table for the marshalling library. ExtensionPalettePageModel keeps
 * arrays of these items, copies each through copyTo(null) and compares them with Arrays.equals,
 * which calls equals here. Every property, including the persistence flag, is stored as a String.
 */
package oracle.jdevimpl.wizard.extension.model;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public class ExtensionPaletteItemModel {
  private String _editor;
  private String _icon;
  private String _info;
  /**
   * Stored as text; nothing here parses it, so any value set is copied and compared exactly as
   * given.
   */
  private String _persistent;
  private String _library;
  private String _longLabel;
  private String _shortLabel;
  private String _type;
  
  public ExtensionPaletteItemModel() {
  }
  
  /**
   * Returns the filled target when one is given, otherwise a new item; both cases go through
   * copyToImpl, so the field list lives in one place.
   */
  public Object copyTo(Object target) {
    ExtensionPaletteItemModel copy =
      (ExtensionPaletteItemModel)
      ((target != null)?
       target: (new ExtensionPaletteItemModel()));
    copyToImpl(copy);
    return copy;
  }
  
  protected final void copyToImpl(ExtensionPaletteItemModel copy) {
    copy._editor = _editor;
    copy._icon = _icon;
    copy._info = _info;
    copy._persistent = _persistent;
    copy._library = _library;
    copy._longLabel = _longLabel;
    copy._shortLabel = _shortLabel;
    copy._type = _type;
  }
  
  public boolean equals(Object o) {
    return ((o != null) &&
            (o.getClass() == getClass()))?
      equalsImpl(((ExtensionPaletteItemModel)o)):
      false;
  }
  
  /**
   * Fields are compared in declaration order with short-circuit &&, so the first differing field
   * decides; a new field must be added both here and in copyToImpl.
   */
  protected final boolean equalsImpl(ExtensionPaletteItemModel other) {
    return
      ((ModelUtil.areEqual(other._editor, _editor)) &&
       (ModelUtil.areEqual(other._icon, _icon)) &&
       (ModelUtil.areEqual(other._info, _info)) &&
       (ModelUtil.areEqual(other._persistent, _persistent)) &&
       (ModelUtil.areEqual(other._library, _library)) &&
       (ModelUtil.areEqual(other._longLabel, _longLabel)) &&
       (ModelUtil.areEqual(other._shortLabel, _shortLabel)) &&
       (ModelUtil.areEqual(other._type, _type)));
  }
  
  public static PropertyInfo[] getPropertyInfos() {
    Class c = modelClass;
    if (c == null) {
      modelClass = c =
loadClass("oracle.jdevimpl.wizard.extension.model.ExtensionPaletteItemModel");
    }
    
    PropertyInfoFactory pif =
      new PropertyInfoFactory(c);
    
    // "isPersistent" is the one first argument that differs from its property name "Persistent";
    // the other seven pairs differ only in capitalisation.
    return new PropertyInfo[]{
      pif.newElem("editor", "Editor"),
      pif.newElem("icon", "Icon"),
      pif.newElem("info", "Info"),
      pif.newElem("isPersistent", "Persistent"),
      pif.newElem("library", "Library"),
      pif.newElem("longLabel", "LongLabel"),
      pif.newElem("shortLabel", "ShortLabel"),
      pif.newElem("type", "Type")};
  }
  
  public void setEditor(String editor) {
    _editor = editor;
  }
  
  public String getEditor() {
    return _editor;
  }
  
  public void setIcon(String icon) {
    _icon = icon;
  }
  
  public String getIcon() {
    return _icon;
  }
  
  public void setInfo(String info) {
    _info = info;
  }
  
  public String getInfo() {
    return _info;
  }
  
  public void setPersistent(String persistent) {
    _persistent = persistent;
  }
  
  public String getPersistent() {
    return _persistent;
  }
  
  public void setLibrary(String library) {
    _library = library;
  }
  
  public String getLibrary() {
    return _library;
  }
  
  public void setLongLabel(String longLabel) {
    _longLabel = longLabel;
  }
  
  public String getLongLabel() {
    return _longLabel;
  }
  
  public void setShortLabel(String shortLabel) {
    _shortLabel = shortLabel;
  }
  
  public String getShortLabel() {
    return _shortLabel;
  }
  
  public void setType(String type) {
    _type = type;
  }
  
  public String getType() {
    return _type;
  }
  
  // Resolved lazily by getPropertyInfos().
  private static Class modelClass = null;
  
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      // A missing class surfaces as NoClassDefFoundError from the first getPropertyInfos call.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
