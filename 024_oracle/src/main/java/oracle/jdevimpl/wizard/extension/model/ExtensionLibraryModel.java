/*
 * Holds a named library entry with three path strings, offering get/set pairs, copying into a new
 * or given instance, field-by-field equality with an exact class check, and a PropertyInfo table
 * for the marshalling library. The class is resolved once into the static modelClass the first
 * time getPropertyInfos runs.
 */
package oracle.jdevimpl.wizard.extension.model;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public class ExtensionLibraryModel {
  private String _name;
  private String _classpath;
  private String _docpath;
  private String _srcpath;
  
  public ExtensionLibraryModel() {
  }
  
  /**
   * Passing null yields a new instance; passing an existing model overwrites its four fields in
   * place, so a caller can reuse an object it already holds.
   */
  public Object copyTo(Object target) {
    ExtensionLibraryModel copy =
      (ExtensionLibraryModel)
      ((target != null)?
       target: (new ExtensionLibraryModel()));
    copyToImpl(copy);
    return copy;
  }
  
  protected final void copyToImpl(ExtensionLibraryModel copy) {
    copy._name = _name;
    copy._classpath = _classpath;
    copy._docpath = _docpath;
    copy._srcpath = _srcpath;
  }
   
  public boolean equals(Object o) {
    return ((o != null) &&
            (o.getClass() == getClass()))?
      equalsImpl(((ExtensionLibraryModel)o)):
      false;
  }
  
  /**
   * Compares the four fields pairwise through ModelUtil.areEqual, and the && chain stops at the
   * first mismatch.
   */
  protected final boolean equalsImpl(ExtensionLibraryModel other) {
    return
      ((ModelUtil.areEqual(other._name, _name)) &&
       (ModelUtil.areEqual(other._classpath, _classpath)) &&
       (ModelUtil.areEqual(other._docpath, _docpath)) &&
       (ModelUtil.areEqual(other._srcpath, _srcpath)));
  }
  
  public static PropertyInfo[] getPropertyInfos() {
    Class c = modelClass;
    if (c == null) {
      modelClass = c =
        loadClass("oracle.jdevimpl.wizard.extension.model.ExtensionLibraryModel");
    }
    
    PropertyInfoFactory pif =
      new PropertyInfoFactory(c);
    
    // name is the only descriptor built with newAttr; the three path properties use newElem, so
    // editing this table changes how each property is described to the marshaller.
    return new PropertyInfo[]{
      pif.newAttr("name", "Name"),
      pif.newElem("classpath", "Classpath"),
      pif.newElem("docpath", "Docpath"),
      pif.newElem("srcpath", "Srcpath")};
  }
  
  public void setName(String name) {
    _name = name;
  }
  
  public String getName() {
    return _name;
  }
  
  public void setClasspath(String classpath) {
    _classpath = classpath;
  }
  
  public String getClasspath() {
    return _classpath;
  }
  
  public void setDocpath(String docpath) {
    _docpath = docpath;
  }
  
  public String getDocpath() {
    return _docpath;
  }

  public void setSrcpath(String srcpath) {
    _srcpath = srcpath;
  }
  
  public String getSrcpath() {
    return _srcpath;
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
