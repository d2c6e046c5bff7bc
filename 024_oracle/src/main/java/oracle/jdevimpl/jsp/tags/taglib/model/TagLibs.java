/*
 * Process-wide registry, reached through getInstance, that maps tag library prefixes to parsed
 * Tags. A lookup by name loads a missing library through TagLibParser on first request and keeps
 * the result. addTagLibrary never replaces an existing entry, so an entry must be removed before
 * it can be loaded again.
 */
package oracle.jdevimpl.jsp.tags.taglib.model;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ideimpl.resource.PaletteArb;
import oracle.jdevimpl.jsp.tags.insight.TagItem;

public final class TagLibs
{

  /**
   * Starts with an empty prefix map and no icon, so the icon is fetched again on next use.
   */
  void init() {
    _libraries = new HashMap();
    _tagIcon = null;    
  }

  private HashMap _libraries;
  private Tags _tags;
  private String _libraryName;

  private static volatile TagLibs _singleton = null;
  private static TagItem[]  _htmlCoreTags = null;
  private static TagItem[] _jspCoreTags = null;
  private Icon _tagIcon;


  private TagLibs() {
      init();
      // The constructor publishes itself into the singleton field as well as getInstance doing so.
      _singleton = this;
  }

  /**
     * Finds an appropriate tag icon to return
     *
     * @return the icon to display
     */
    
  private Icon getTagIcon() {
    // Fetched once and reused until init clears it.
    if (_tagIcon == null) {
      _tagIcon = PaletteArb.getIcon(33);
    }
    return _tagIcon;
  }

  /**
   * Double-checked creation that locks on the TagLibs class object. Any Exception from the lookup
   * or constructor is ignored, and the null field is then returned.
   */
  public static TagLibs getInstance() {
        if(_singleton == null) {
            try {
                Class c = tagLibsClass;
                if (c == null) {
                    c = classForName("oracle.jdevimpl.jsp.tags.taglib.model.TagLibs");
                    tagLibsClass = c;
                }
                synchronized(c)
                {
                    if(_singleton == null) {
                        _singleton = new TagLibs();
                    }
                }
            } catch(Exception e){

            }
        }
        return _singleton;
    }


  public void load(String libraryName) {
    // The parser already caches its result under the library's prefix, so when that prefix equals
    // libraryName this add is ignored. An unknown prefix is stored with a null value.
    addTagLibrary(libraryName, TagLibParser.getTagLibrary(libraryName));
  }

  public void addTagLibrary(String libraryName, Tags _tags) {
      if(!_libraries.containsKey(libraryName)) {
          _libraries.put(libraryName, _tags);
      }
  }

  public Iterator getTagLibraryPrefixes() {
      return _libraries.keySet().iterator();
  }

  public void removeTagLibrary(String libraryName) {
      _libraries.remove(libraryName);
  }

  public Tags getTagsInLibrary(String libraryName) {
    // After load the key always exists, so an unknown name returns the null stored by load and is
    // not reloaded on later calls.
    if(!containsLibrary(libraryName)) load(libraryName);
      return (Tags)_libraries.get(libraryName);
  }

  /**
   * Returns an empty Tag rather than null when the library has no Tags.
   */
  public Tag getTagByName(String libraryName, String tagName) {
      Tags tags = getTagsInLibrary(libraryName);
      if(tags != null) {
        return tags.getTagByName(tagName);
      } else {
        return new Tag();
      }
  }

  public final boolean containsLibrary(String libraryName) {
      return _libraries.containsKey(libraryName);
  }

  private static Class tagLibsClass;
  static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
