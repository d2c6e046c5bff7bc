/*
 * Holds five string properties of a JSP library entry behind get/set pairs, with copying, value
 * equality and a PropertyInfo table for the marshalling library. copyTo fills a given instance or
 * a fresh one through copyToImpl, and equals reaches equalsImpl only after an exact class match.
 * getPropertyInfos resolves this class once into the static modelClass and builds one descriptor
 * per property.
 */
package oracle.jdevimpl.wizard.extension.model;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public class ExtensionJspLibraryModel {
  private String _uri;
  private String _classesURL;
  private String _displayName;
  private String _prefix;
  private String _tldURL;
  
  public ExtensionJspLibraryModel() {
  }
  
  /**
   * A non-null target must be an ExtensionJspLibraryModel or the cast throws ClassCastException;
   * its five fields are overwritten and that same object is returned.
   */
  public Object copyTo(Object target) {
    ExtensionJspLibraryModel copy =
      (ExtensionJspLibraryModel)
      ((target != null)?
       target: (new ExtensionJspLibraryModel()));
    copyToImpl(copy);
    return copy;
  }
  
  protected final void copyToImpl(ExtensionJspLibraryModel copy) {
    copy._uri = _uri;
    copy._classesURL = _classesURL;
    copy._displayName = _displayName;
    copy._prefix = _prefix;
    copy._tldURL = _tldURL;
  }
  
  public boolean equals(Object o) {
    // Uses getClass() rather than instanceof, so a subclass instance never equals a plain
    // ExtensionJspLibraryModel.
    return ((o != null) &&
            (o.getClass() == getClass()))?
      equalsImpl(((ExtensionJspLibraryModel)o)):
      false;
  }
  
  protected final boolean equalsImpl(ExtensionJspLibraryModel other) {
    return
      ((ModelUtil.areEqual(other._uri, _uri)) &&
       (ModelUtil.areEqual(other._classesURL, _classesURL)) &&
       (ModelUtil.areEqual(other._displayName, _displayName)) &&
       (ModelUtil.areEqual(other._prefix, _prefix)) &&
       (ModelUtil.areEqual(other._tldURL, _tldURL)));
  }
  
  public static PropertyInfo[] getPropertyInfos() {
    // The first call loads the class by name and stores it in modelClass; later calls reuse it.
    Class c = modelClass;
    if (c == null) {
      modelClass = c =
loadClass("oracle.jdevimpl.wizard.extension.model.ExtensionJspLibraryModel");
    }
    
    PropertyInfoFactory pif =
      new PropertyInfoFactory(c);
    
    // Each second argument matches an accessor suffix, e.g. "TldURL" for getTldURL/setTldURL,
    // while the first argument is spelled separately, as "URI" here.
    return new PropertyInfo[]{
      pif.newElem("URI", "URI"),
      pif.newElem("classesURL", "ClassesURL"),
      pif.newElem("displayName", "DisplayName"),
      pif.newElem("prefix", "Prefix"),
      pif.newElem("tldURL", "TldURL")};
  }
  
  public void setURI(String uri) {
    _uri = uri;
  }
  
  public String getURI() {
    return _uri;
  }
  
  public void setClassesURL(String classesURL) {
    _classesURL = classesURL;
  }
  
  public String getClassesURL() {
    return _classesURL;
  }
  
  public void setDisplayName(String displayName) {
    _displayName = displayName;
  }
  
  public String getDisplayName() {
    return _displayName;
  }

  public void setPrefix(String prefix) {
    _prefix = prefix;
  }
  
  public String getPrefix() {
    return _prefix;
  }
  
  public void setTldURL(String tldURL) {
    _tldURL = tldURL;
  }
  
  public String getTldURL() {
    return _tldURL;
  }
  
  // Resolved lazily by getPropertyInfos().
  private static Class modelClass = null;
  
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into an unchecked Error, so getPropertyInfos
      // needs no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
