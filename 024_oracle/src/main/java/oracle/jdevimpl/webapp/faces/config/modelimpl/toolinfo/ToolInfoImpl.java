/*
 * Gives access to the description, display-name and icon children of an element, each kind as a
 * list built lazily on first use and cached in an instance field. Every getter first calls the
 * matching _init method, then the locale lookup picks one entry by language; the no-argument
 * getters pass Locale.getDefault(). The create methods build a new wrapper around a node from
 * createNode and leave the cached list fields untouched. Implementation classes for the lists are
 * loaded once by name and kept in static fields shared by all instances.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.toolinfo.Description;
import oracle.jdeveloper.faces.model.toolinfo.DisplayName;
import oracle.jdeveloper.faces.model.toolinfo.Icon;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;
import oracle.jdeveloper.faces.model.types.Language;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class ToolInfoImpl extends IDHolderImpl
  implements ToolInfo 
{
  public ToolInfoImpl(final XmlModel model,
                          final Node node,
                          final XmlKey key) {
       super(model,node,key);
  }
    //////////////////////////////////////////////////////////////////////////
    // ToolInfo implementation
    //////////////////////////////////////////////////////////////////////////

    public Description getDescription() {
        _initDescriptions();
        return (Description)_getObject(Locale.getDefault(), _descriptions);
    } // end of getDescription


    public Description getDescription(Locale attrs) {
        _initDescriptions();
        return (Description)_getObject(attrs, _descriptions);
    } // end of getDescription


    public List getDescriptions() {
        // Returns the cached list itself, so callers get the same object on every call.
        _initDescriptions(); return _descriptions;
    } // end of getDescriptions


    public Description createDescription(String txt) {
        return new DescriptionImpl(getModel(), createNode("description", txt), DescriptionImpl.XML_KEY);
    } // end of createDescription


    public DisplayName getDisplayName() {
        _initDisplayNames();
        return (DisplayName)_getObject(Locale.getDefault(), _displayNames);
    } // end of getDisplayName


    public DisplayName getDisplayName(Locale attrs) {
        _initDisplayNames();
        return (DisplayName)_getObject(attrs, _displayNames);
    } // end of getDisplayName


    public List getDisplayNames() {
        _initDisplayNames(); return _displayNames;
    } // end of getDisplayNames


    public DisplayName createDisplayName(String txt) {
        return new DisplayNameImpl(getModel(), createNode("display-name", txt), DisplayNameImpl.XML_KEY);
    } // end of createDisplayName


    public Icon getIcon() {
        _initIcons();
        return (Icon)_getObject(Locale.getDefault(), _icons);
    } // end of getIcon


    public Icon getIcon(Locale attrs) {
        _initIcons();
        return (Icon)_getObject(attrs, _icons);
    } // end of getIcon


    public List getIcons() {
        _initIcons(); return _icons;
    } // end of getIcons


    public Icon createIcon() {
        // Null text because an icon keeps its data in small-icon and large-icon children rather
        // than in its own text.
        return new IconImpl(getModel(), createNode("icon", null), IconImpl.XML_KEY);
    } // end of createIcon

  private void _initIcons() {
    // Builds the list only once per instance; later calls reuse the field.
    if (_icons == null) {
      Class c = classIconImpl;
       // The class is resolved only while the static cache is empty, then reused by every
       // ToolInfoImpl.
       if (c == null) {
        c = loadClassByName("oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.IconImpl");
        classIconImpl = c;
      }
      _icons = createNameList("icon", c, IconImpl.XML_KEY);
     }
   }
  private void _initDisplayNames() {
    if (_displayNames == null) {
      Class c = classDisplayNameImpl;
       if (c == null) {
        c = loadClassByName("oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.DisplayNameImpl");
        classDisplayNameImpl = c;
      }
      _displayNames = createNameList("display-name", c, DisplayNameImpl.XML_KEY);
     }
   }
  private void _initDescriptions() {
    if (_descriptions == null) {
      Class c = classDescriptionImpl;
       if (c == null) {
        c = loadClassByName("oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.DescriptionImpl");
        classDescriptionImpl = c;
      }
      _descriptions = createNameList("description", c, DescriptionImpl.XML_KEY);
     }
   }
  private List _icons;
  private List _displayNames;
  private List _descriptions;
  private static Class classIconImpl;
  private static Class classDisplayNameImpl;
  private static Class classDescriptionImpl;
  /**
   * Turns a ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the lazy init
   * methods need no throws clause.
   */
  static Class loadClassByName(String s) {
    try {
      return Class.forName(s);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  static final String __ICON = "icon";
  static final String __DISPLAYNAME = "display-name";
  static final String __DESCRIPTION = "description";

     // Returns the entry whose language matches the locale, otherwise the last entry without a language.
     private Object _getObject(Locale locale, List list) {
        // A null or empty list yields null, and entries that are not Language are skipped.
        // Example: with entries en, none and fr, locale fr returns the fr entry while locale de
        // returns the entry without a language. The locale must be non-null, since its language is
        // read for each Language entry.
        if (list == null) return null;
        Object defaultLanguage = null;
        Iterator i = list.iterator();
        while( i.hasNext()) {
            Object o = i.next();
            if (o instanceof Language){
                Language l = (Language) o;
                String implLanguage  = l.getLanguage();
                // An exact language match returns at once, so it beats any language-less entry
                // seen before or after it.
                if (locale.getLanguage().equals(implLanguage))
                    return l;
                if (implLanguage == null){
                    defaultLanguage = l;
                }
            }
        } // while
        return defaultLanguage;
    } // end of _getObject
}
