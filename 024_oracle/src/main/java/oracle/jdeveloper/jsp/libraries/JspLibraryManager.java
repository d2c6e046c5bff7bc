package oracle.jdeveloper.jsp.libraries;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.bali.xml.share.PropertyChange;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdevimpl.webapp.jsp.libraries.JspLibraryLoader;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.jsp.libraries.model.JspLibraries;
import oracle.jdevimpl.webapp.jsp.libraries.model.JspLibraryHistoryItem;
import oracle.jdevimpl.webapp.jsp.libraries.model.UserJspLibraryItem;

/**
 * Class for maintaining taglibrary information. The library data are
 * stored in both memory and file-based form. The file, called
 * "jsp-libraries.xml", contains user defined libraries and the history
 * of user editings of the other libraries.
 */
public final class JspLibraryManager {
  private static final String libraryFileLocation = "jsp-libraries.xml";

  /**
   * Set by initFromFile once the file has loaded or is found missing; null until then.
   */
  private URL                 _location;
  /**
   * Keyed by TLD URL after convertMacros and fixURL.
   */
  private Map                 _history          = new HashMap();

  private boolean             _saveOnChanges    = true;

  private Map                 _namespaceMap     = new HashMap(); // <String, SortedSet <JspLibrary>>
  private Map                 _prefixMap        = new HashMap(); // <String, SortedSet <JspLibrary>>
  private Map                 _nameMap          = new HashMap(); // <String, SortedSet <JspLibrary>>
  /**
   * Holds only libraries whose TLD lies inside an archive.
   */
  private Map                 _packagedLibsMap  = new HashMap(); // <URL, List <JspLibrary>>
  private Collection          _allLibs          = new ArrayList();
  /**
   * Holds the first, highest-version entry of each name set.
   */
  private Collection          _latestLibVersions = new ArrayList();
  private ArrayList           _listeners        = new ArrayList();


  private JspLibraryManager() {
  }

  /**
   * Returns a copy of this manager. The returned object already contains
   * copies of all configured libraries from this instance and doesn't
   * save its changes to file.
   */
  public JspLibraryManager getCopy() {
    JspLibraryManager copy = new JspLibraryManager();
    // Copies never write the library file; their changes reach it only through copyTo on the
    // saving manager.
    copy._saveOnChanges = false;
    java.util.Iterator it = getAllLibraries().iterator();
    while (it.hasNext()) {
      JspLibrary wrkLibrary = (JspLibrary)it.next();
      boolean isEditable = isEditable(wrkLibrary);
      JspLibrary libraryCopy = new JspLibrary(wrkLibrary);
      // No events while copying. The copy's history is empty, so applyHistory has no effect on its
      // read-only libraries.
      copy._addLibrary(libraryCopy, isEditable, false);
    }
    return copy;
  }

  /**
   * Applies the latest user changes from this object to the target.
   */
  public void copyTo(JspLibraryManager target) {
    Map changedEvents = new HashMap();
    Collection addedLibs = new ArrayList();
    Collection removedLibs = new ArrayList();
    // Libraries match by URI and version. A matched pair whose names differ is replaced rather
    // than synced.
    Iterator libs1 = this.getAllLibraries().iterator();
    while (libs1.hasNext()) {
      JspLibrary lib1 = (JspLibrary)libs1.next();
      JspLibrary lib2 = target.getLibraryFromURI(lib1.getURI(), lib1.getVersion());
      if (lib2 != null) {
        if (ModelUtil.areDifferent(lib2.getName(), lib1.getName())) {
          addedLibs.add(lib1);
          removedLibs.add(lib2);
        } else {
          List changes = TldUtils.syncPropeties(lib2, lib1);
          if (!changes.isEmpty()) {
            changedEvents.put(lib2, changes);
          }
        }
      } else {
        addedLibs.add(lib1);
      }
    }
    Iterator libs2 = target.getAllLibraries().iterator();
    while (libs2.hasNext()) {
      JspLibrary lib2 = (JspLibrary)libs2.next();
      JspLibrary lib1 = this.getLibraryFromURI(lib2.getURI(), lib2.getVersion());
      if (lib1 == null) {
        removedLibs.add(lib2);
      }
    }
    // Removals go first so that an added library with the same name and version as a removed one
    // isn't refused as a duplicate.
    java.util.Iterator it = removedLibs.iterator();
    while (it.hasNext()) {
      JspLibrary lib = (JspLibrary)it.next();
      target.removeLibrary(lib);
    }
    it = addedLibs.iterator();
    while (it.hasNext()) {
      JspLibrary lib = (JspLibrary)it.next();
      boolean isEditable = this.isEditable(lib);
      // The target registers this manager's own instances, not copies.
      target.addLibrary(lib, isEditable);
    }
    it = changedEvents.keySet().iterator();
    while (it.hasNext()) {
      JspLibrary lib = (JspLibrary)it.next();
      java.util.List events = (List)changedEvents.get(lib);
      // Change events go out after the target's structure is updated; they also record history for
      // read-only libraries.
      target.notifyObservers(lib, events);
    }
  }


  public static JspLibraryManager getInstance() {
    return singleton;
  }


  /**
   * Loads the user libraries and the history from the library file.
   */
  void initFromFile() {
    try {
      // Any exception is swallowed; libraries added before the failure stay, and a missing file
      // leaves the manager empty.
      URL exensionURL = AddinManager.getAddinManager().getExtensionUserHomeURL("oracle.j2ee");
      URL location = URLFactory.newURL(exensionURL, JspLibraryManager.libraryFileLocation);
      if (URLFileSystem.exists(location)) {
        JspLibraries libData = JspLibraryLoader.getLibraries(location);
        UserJspLibraryItem[] userLibs = libData.getUserLibraries();
        // 1. add only user libraries
        if (userLibs != null) {
          for (int i = 0; i < userLibs.length; i++) {
            JspLibrary library = userLibs[i].getJspLibrary();
            // User libraries are editable and are added without events.
            _addLibrary(library, true, false);
          }
        }
        // 2. read also history
        JspLibraryHistoryItem[] history = libData.getHistory();
        if (history != null) {
          for (int i = 0; i < history.length; i++) {
            // Keys are normalized the same way applyHistory normalizes them: macros first, then
            // fixURL.
            String url = convertMacros(history[i].getTldURL());
            url = fixURL(url);
            _history.put(url, history[i]);
          }
        }
      }
      this._location = location;
    } catch (Exception ex) {
    }
  }

  /**
   * Saves the user libraries and the history to the library file.
   */
  void saveToFile() throws IOException {
    // Before initFromFile sets the location, saving does nothing.
    if (this._location != null) {
      JspLibraryLoader.save(this.getLibrariesToSave(), getHistory(), this._location);
    }
  }

  private void saveOnChanges() {
    if (_saveOnChanges) {
      try {
        saveToFile();
      } catch (IOException ioExc) {
        // A failed save is only printed; the change stays in memory.
        ioExc.printStackTrace();
      }
    }
  }

  public void addJspLibraryListener(JspLibraryListener listener) {
    _listeners.add(listener);
  }

  public void removeJspLibraryListener(JspLibraryListener listener) {
    _listeners.remove(listener);
  }


  /**
   * Called when one of the library attributes is changed.
   */
  public void notifyObservers(JspLibrary library, PropertyChange change) {
    notifyJspLibraryChanged(new JspLibraryChangeEvent(this, library, change));
    // notifyJspLibraryChanged has already saved, so this history entry reaches the file on the
    // next save.
    saveToHistory(library);
  }

  /**
   * Called when more of the library attributes are changed.
   */
  public void notifyObservers(JspLibrary library, List changes) {
    notifyJspLibraryChanged(new JspLibraryChangeEvent(this, library, changes));
    // notifyJspLibraryChanged has already saved, so this history entry reaches the file on the
    // next save.
    saveToHistory(library);
  }


  /**
   * This method adds library to the manager with the specified attributes.
   * It doesn't handle concurrence now; the listeners get notified.
   */
  public JspLibrary addLibrary(JspLibrary library) {
    return addLibrary(library, false);
  }

  /**
   * This method adds library to the manager with the specified attributes.
   * If the manager contains any library with the same name and version
   * as the given, the specified library isn't added.
   */
  public JspLibrary addLibrary(JspLibrary library, boolean isEditable) {
    return _addLibrary(library, isEditable, true);
  }

  /**
   * This method adds library to the manager with the specified attributes,
   * prefix name equal to library name. If the library can't be added,
   * null is returned.
   * Helper method for the hardcoded libraries.
   */
  public final JspLibrary addLibrary(String tldURL, String uri, String libraryName) {
    return addLibrary(tldURL, uri, libraryName, libraryName);
  }

  /**
   * This method adds library to the manager with the specified attributes.
   * If no Java library is found for the TLD or the library can't be added,
   * null is returned.
   * Helper method for the hardcoded libraries.
   */
  public final JspLibrary addLibrary(String tldURL, String uri, String libraryName, String prefferedPrefix) {
    JLibrary jLib = TldUtils.getJavaLibrary(libraryName, JspLibraryManager.convertMacros(tldURL));
    // No Java library found for the TLD means nothing is added.
    if (jLib == null) return null;
    return addLibrary(tldURL, uri, libraryName, prefferedPrefix, jLib.getName(), true);
  }

  /**
   * This method adds library to the manager with the specified attributes.
   * If the library can't be added, null is returned.
   * Helper method for the hardcoded libraries.
   */
  public final JspLibrary addLibrary(String tldURL, String uri, String libraryName, String prefferedPrefix,
                                     String libraries, boolean runInEditor) {
    JspLibrary jspLib = new JspLibrary(tldURL, uri, libraryName, libraries);
    jspLib.setPrefix(prefferedPrefix);
    jspLib.setRunInEditor(runInEditor);
    return addLibrary(jspLib);
  }

  public boolean containsLibrary(JspLibrary library) {
    return _allLibs.contains(library);
  }

  /**
   * The listeners get notified.
   */
  public boolean removeLibrary(JspLibrary library) {
    return _removeLibrary(library, true);
  }

  /**
   * The listeners get notified.
   */
  public void removeLibrary(String uri) {
    // Removes the highest version for the URI; an unknown URI changes nothing.
    removeLibrary(getLibraryFromURI(uri));
  }


  public JspLibrary getFirstLibraryFromPrefix(final String prefix) {
    SortedSet libs = (SortedSet)_prefixMap.get(prefix);
    // Prefix sets use the URI comparator, so this is the greatest URI, then the highest version.
    if (libs == null || libs.size() < 1) return null;
    return (JspLibrary)libs.first();
  }


  public Collection getLibrariesFromPrefix(final String prefix) {
    Collection libs = (Collection)_prefixMap.get(prefix);
    if (libs == null) return Collections.EMPTY_LIST;
    return Collections.unmodifiableCollection(libs);
  }

  public JspLibrary getLibrary(final String libraryName) {
    SortedSet libs = (SortedSet)_nameMap.get(libraryName);
    if (libs == null || libs.size() < 1) return null;
    // Highest version with this name.
    return (JspLibrary)libs.first();
  }

  public Collection getLibraries(final String libraryName) {
    Collection libs = (Collection)_nameMap.get(libraryName);
    if (libs == null) return Collections.EMPTY_LIST;
    return Collections.unmodifiableCollection(libs);
  }

  public JspLibrary getLibrary(String libraryName, String version) {
    Collection libs = getLibraries(libraryName);
    Iterator in = libs.iterator();
    while (in.hasNext()) {
      JspLibrary lib = (JspLibrary)in.next();
      if (ModelUtil.areEqual(version, lib.getVersion())) {
        return lib;
      }
    }
    return null;
  }

  public JspLibrary getLibraryFromURI(final String uri) {
    SortedSet libs = (SortedSet)_namespaceMap.get(uri);
    if (libs == null || libs.size() < 1) return null;
    // Highest version for this URI.
    return (JspLibrary)libs.first();
  }

  public JspLibrary getLibraryFromURI(String uri, String version) {
    Collection libs = getLibrariesFromURI(uri);
    Iterator in = libs.iterator();
    while (in.hasNext()) {
      JspLibrary lib = (JspLibrary)in.next();
      if (ModelUtil.areEqual(version, lib.getVersion())) {
        return lib;
      }
    }
    return null;
  }

  public Collection getLibrariesFromURI(final String uri) {
    SortedSet libs = (SortedSet)_namespaceMap.get(uri);
    if (libs == null) return Collections.EMPTY_LIST;
    return libs;
  }

  public Collection getAllLibraries() {
    return Collections.unmodifiableCollection(_allLibs);
  }

  /**
   * Returns the latest version of the each managed library.
   */
  public Collection getLatestLibraryVersions() {
    return Collections.unmodifiableCollection(_latestLibVersions);
  }

  public String getPrefixFromURI(String uri) {
    JspLibrary jspLibrary = getLibraryFromURI(uri);
    if (jspLibrary != null) {
      return jspLibrary.getPrefix();
    }
    return null;
  }


  /**
   * Null is never editable.
   */
  public boolean isEditable(JspLibrary library) {
    return (library == null) ? false : library.isMutable();
  }


  public Collection getPackagedLibraries(URL archiveURL) {
    Collection libs = (Collection)_packagedLibsMap.get(archiveURL);
    if (libs == null) return Collections.EMPTY_LIST;
    return Collections.unmodifiableCollection(libs);
  }



  /**
   * This method adds library to the manager with the specified attributes.
   * If the manager contains any library with the same name and version
   * as the given, the specified library isn't added.
   *
   * @param library the library to be added to manager
   * @param isEditable true, when the library is after adding user editable
   * @param isNotify true, when the listeners should be notified
   */
  private JspLibrary _addLibrary(JspLibrary library, boolean isEditable, boolean isNotify) {

    // Null, a TLD URL not ending in .tld or .jar, or a misplaced archive entry returns null
    // without touching any map.
    if (library == null) return null;
    // Check consistency
    if (!this.validateTldURL(library)) return null;
    if (!this.validateURI(library)) return null;

    library.setMutable(isEditable);
    // Macros are converted before history is applied, so the lookup key matches the keys built in
    // initFromFile.
    library.setTldURL(JspLibraryManager.convertMacros(library.getTldURL()));
    library.setLibraries(JspLibraryManager.convertMacros(library.getLibraries()));
    // Only read-only libraries take stored user edits.
    if (!isEditable) {
      applyHistory(library);
    }
    // With no Java library set and the TLD inside an archive, use the id of the matching Java
    // library; a URL id is stored as its file path.
    if (library.getLibraries() == null) {
      if (JSPTagUtils.getTaglibDescriptorArchiveURL(library.getTldURL()) != null) {
        JLibrary jLib = TldUtils.getJavaLibrary(library.getShortLabel(),library.getTldURL());
        if (jLib != null) {
          String libID;
          if (jLib.getID() instanceof URL) {
            URL libDefURL = (URL)jLib.getID();
            libID = URLFileSystem.getPath(libDefURL);
          } else {
            libID = String.valueOf(jLib.getID());
          }

          library.setLibraries(libID);
        }
      }
    }
    SortedSet nameCollection = (SortedSet)_nameMap.get(library.getName());
    if (nameCollection != null) {
      Iterator in = nameCollection.iterator();
      while (in.hasNext()) {
        JspLibrary sameNameLib = (JspLibrary)in.next();
        // A name and version that are already present, ignoring case, refuse the add with null:
        // "1.0" and "1.0" collide, "1.0" and "1.1" do not.
        if (sameNameLib.getVersion().equalsIgnoreCase(library.getVersion())) {
          return null;
        }
      }
      // Remove the older version from Latest Versions collection
      _latestLibVersions.remove(nameCollection.first());
    } else {
      nameCollection = new TreeSet(new JspLibraryNameComparator());
      _nameMap.put(library.getName(), nameCollection);
    }
    nameCollection.add(library);
    _latestLibVersions.add(nameCollection.first());

    Collection namespaceCollection = (Collection)_namespaceMap.get(library.getURI());
    if (namespaceCollection == null) {
      namespaceCollection = new TreeSet(new JspLibraryUriComparator());
      _namespaceMap.put(library.getURI(), namespaceCollection);
    }
    namespaceCollection.add(library);
    Collection prefixCollection = (Collection)_prefixMap.get(library.getPrefix());
    if (prefixCollection == null) {
      prefixCollection = new TreeSet(new JspLibraryUriComparator());
      _prefixMap.put(library.getPrefix(), prefixCollection);
    }
    prefixCollection.add(library);

    URL archiveURL = JSPTagUtils.getTaglibDescriptorArchiveURL(library.getTldURL());
    if (archiveURL != null) {
      Collection archLibs = (Collection)_packagedLibsMap.get(archiveURL);
      if (archLibs == null) {
        archLibs = new ArrayList();
        _packagedLibsMap.put(archiveURL, archLibs);
      }
      archLibs.add(library);
    }

    _allLibs.add(library);


    if (isNotify) {
      notifyJspLibraryAdded(library);
    }
    return library;
  }

  /**
   * This method removes library from the manager.
   * It doesn't handle concurrence now.
   *
   * @return true, when the library was a part of a collection and was
   * removed, or false otherwise.
   */
  private boolean _removeLibrary(JspLibrary library, boolean isNotify) {

    if (library == null) return false;
    // A library that isn't registered here leaves every map untouched.
    if (!_allLibs.remove(library)) return false;

    SortedSet nameCollection = (SortedSet)_nameMap.get(library.getName());
    if (nameCollection != null) {
      // Update the Latest Versions collection
      _latestLibVersions.remove(nameCollection.first());

      nameCollection.remove(library);
      if (nameCollection.isEmpty()) {
        _nameMap.remove(library.getName());
      } else {
        // Update the Latest Versions collection
        _latestLibVersions.add(nameCollection.first());
      }
    }
    Collection namespaceCollection = (Collection)_namespaceMap.get(library.getURI());
    if (namespaceCollection != null) {
      namespaceCollection.remove(library);
      if (namespaceCollection.isEmpty()) {
        _namespaceMap.remove(library.getURI());
      }
    }
    Collection prefixCollection = (Collection)_prefixMap.get(library.getPrefix());
    if (prefixCollection != null) {
      prefixCollection.remove(library);
      if (prefixCollection.isEmpty()) {
        _prefixMap.remove(library.getPrefix());
      }
    }
    URL archiveURL = JSPTagUtils.getTaglibDescriptorArchiveURL(library.getTldURL());
    if (archiveURL != null) {
      Collection archLibs = (Collection)_packagedLibsMap.get(archiveURL);
      if (archLibs != null) {
        // The archive entry stays even when its list empties, so getPackagedLibraries then returns
        // an empty list.
        archLibs.remove(library);
      }
    }

    // History is recorded on removal only while the IDE runs and isn't quitting.
    if (Ide.isRunning() && !Ide.isQuitting()) {
      saveToHistory(library);
    }

    if (isNotify) {
      notifyJspLibraryRemoved(library);
    }

    return true;
  }

  private boolean validateTldURL(final JspLibrary library) {
    String tldURL = library.getTldURL();
    // Backslashes count as slashes, so "C:\tlds\a.tld" is checked as "C:/tlds/a.tld".
    tldURL = tldURL.replace('\\','/');
    if (!(tldURL.endsWith(".tld") || tldURL.endsWith(".jar"))) {
      return false;
    }
    // "!" separates archive and entry: "file:/a/b.jar!/META-INF/c.tld" has entry
    // "/META-INF/c.tld".
    final int tldIndex = tldURL.indexOf("!");
    final boolean insideArchive = tldIndex != -1;
    String archiveEntry = insideArchive ? tldURL.substring(tldIndex + 1) : null;

    if (insideArchive) {
      int webAppVersion = TldUtils.getMinWebAppVersion(library);
      // -1 accepts any entry.
      if (webAppVersion == -1) return true;
      // Below 514 only "/META-INF/taglib.tld" passes; from 514 any entry under "/META-INF/" does,
      // so the example above passes only from 514.
      if (webAppVersion < 514) {
        if (!"/META-INF/taglib.tld".equals(archiveEntry)) {
          return false;
        }
      } else {
      // Newer web applications allow the TLD anywhere
      // under the META-INF directory
        if (!archiveEntry.startsWith("/META-INF/")) {
          return false;
        }
      }
    }
    return true;
  }

  private boolean validateURI(JspLibrary library) {
    // Every URI is accepted.
    library.getURI();
    return true;
  }


  private Collection getLibrariesToSave() {
    ArrayList forSaving = new ArrayList();
    Iterator definedLibraries = getAllLibraries().iterator();
    while (definedLibraries.hasNext()) {
      JspLibrary library = (JspLibrary)definedLibraries.next();
      // Only editable libraries are written as libraries; read-only ones persist through history.
      // The copy keeps macro conversion off the live library.
      if (library.isMutable()) {
        JspLibrary copy = new JspLibrary(library);
        copy.setTldURL(JspLibraryManager.convertMacros(copy.getTldURL()));

        forSaving.add(copy);
      }
    }
    return forSaving;
  }

  private void applyHistory(JspLibrary library) {
    String tldURL = fixURL(library.getTldURL());
    JspLibraryHistoryItem history = (JspLibraryHistoryItem)_history.get(tldURL);
    if (history != null) {
      history.apply(library);
    }
  }

  private void saveToHistory(JspLibrary library) {
    // Only read-only libraries get history, one entry per normalized TLD URL, with the latest
    // winning.
    if (!library.isMutable()) {
      JspLibraryHistoryItem history = new JspLibraryHistoryItem(library);
      String tldURL = fixURL(library.getTldURL());
      _history.put(tldURL, history);
    }
  }

  private JspLibraryHistoryItem[] getHistory() {
    Collection values = _history.values();
    int size = values.size();
    JspLibraryHistoryItem[] history = (JspLibraryHistoryItem[])values.toArray(new JspLibraryHistoryItem[size]);
    return history;
  }


  private static String convertMacros(String str) {
    return TldUtils.convertMacros(str);
  }

  /**
   * Strips one leading slash or backslash, then turns backslashes into slashes: "\lib\x.tld"
   * becomes "lib/x.tld". Expects a non-null url.
   */
  private static String fixURL(String url) {
    if (url.startsWith("/") || url.startsWith("\\")) {
      url = url.substring(1);
    }
    url = url.replace('\\','/');  // for Unix, Linux
    return url;
  }

  private void notifyJspLibraryAdded(JspLibrary library) {
    // event type 1: library added
    notifyJspLibraryChanged(new JspLibraryChangeEvent(this, library, 1));
  }

  private void notifyJspLibraryRemoved(JspLibrary library) {
    // event type 2: library removed
    notifyJspLibraryChanged(new JspLibraryChangeEvent(this, library, 2));
  }

  /**
   * Notifies the listeners and saves the changes. A replaced library
   * (event type 3) is re-registered first; when it can't be added back,
   * the listeners get a removal event instead.
   */
  private void notifyJspLibraryChanged(JspLibraryChangeEvent changeEvent) {
    // While the IDE is starting or quitting, no listener is told and nothing is saved.
    if (Ide.isRunning() && (Ide.isStarting() || Ide.isQuitting())) return;
    // Type 3 re-registers the library so every map sorts it by its current name, URI, prefix and
    // version. If the add is refused, for example because another library has that name and
    // version, listeners get a removal instead.
    if (changeEvent.getEventType() == 3) {
      JspLibrary library = changeEvent.getLibrary();
      removeFromAllSets(_nameMap, library);
      removeFromAllSets(_namespaceMap, library);
      removeFromAllSets(_prefixMap, library);
      _removeLibrary(library, false);
      boolean isOK = _addLibrary(library, library.isMutable(), false) == library;
      if (!isOK) {
        changeEvent = new JspLibraryChangeEvent(this, library, 2);
      }
    }
    // Listeners run in registration order, then the file is saved unless this is a copy.
    Iterator iter = _listeners.iterator();
    while(iter.hasNext()) {
      JspLibraryListener l = (JspLibraryListener)iter.next();
      l.changed(changeEvent);
    }
    saveOnChanges();
  }



  /**
   * Drops the library from every set of the map by identity, whatever key it was filed under.
   */
  private void removeFromAllSets(Map map, JspLibrary library) {
    Iterator sets = map.values().iterator();
    while (sets.hasNext()) {
      SortedSet libs = (SortedSet)sets.next();
      Iterator in = libs.iterator();
      while (in.hasNext()) {
        if (in.next() == library) {
          boolean wasFirst = libs.first() == library;
          in.remove();
          if (map == _nameMap && wasFirst) {
            _latestLibVersions.remove(library);
            if (!libs.isEmpty()) _latestLibVersions.add(libs.first());
          }
          break;
        }
      }
      if (libs.isEmpty()) sets.remove();
    }
  }

  private static JspLibraryManager singleton = new JspLibraryManager();



  // ************************************************************************
  //    S E R V I C E   C L A S S E S
  // ************************************************************************

  /**
   * Comparator, sorting the libraries by name, the biggest version first.
   */
  private static class JspLibraryNameComparator implements Comparator {
    public int compare(Object o1, Object o2) {
      JspLibrary lib1 = (JspLibrary)o1;
      JspLibrary lib2 = (JspLibrary)o2;
      if (lib1 == lib2) return 0;
      // Sorts in descending order, so first() of a set holding one name is its highest version.
      // Versions compare as plain strings, so "9" sorts ahead of "10".
      int nameComp = lib2.getName().compareTo(lib1.getName());
      if (nameComp == 0) {
        // Equally names. Check Version
        int verComp = lib2.getVersion().compareTo(lib1.getVersion());
        if (verComp != 0) return verComp;
        // Never returns 0 for two distinct objects, so a TreeSet keeps every library even when
        // name and version are equal.
        return -1;
      } else {
        return nameComp;
      }
    }

    public boolean equals(Object obj) {
      return ((obj instanceof JspLibraryNameComparator));
    }
  }
  /**
   * Comparator, sorting the libraries by name space URI,
   * the biggest version first.
   */
  private static class JspLibraryUriComparator implements Comparator {
    public int compare(Object o1, Object o2) {
      JspLibrary lib1 = (JspLibrary)o1;
      JspLibrary lib2 = (JspLibrary)o2;
      if (lib1 == lib2) return 0;
      int nameComp = lib2.getURI().compareTo(lib1.getURI());
      if (nameComp == 0) {
        // Equally names. Check Version
        int verComp = lib2.getVersion().compareTo(lib1.getVersion());
        if (verComp != 0) return verComp;
        int libNameComp = lib2.getName().compareTo(lib1.getName());
        if (libNameComp != 0) return libNameComp;
        // Never returns 0 for two distinct objects, so sets keyed by URI or prefix keep every
        // library.
        return -1;
      } else {
        return nameComp;
      }
    }
    public boolean equals(Object obj) {
      return ((obj instanceof JspLibraryUriComparator));
    }
  }



  // ************************************************************************
  //    S T A T I C   U T I L   M E T H O D S
  // ************************************************************************

  private static final Map KNOWN_NAME_SPACE_ANNOTATIONS = new HashMap();
  private static final Map KNOWN_NAME_SPACE_SCHEMAS = new HashMap();

  private static Class htmlResourceBundleClass;
  
  static {
    // If the class can't be found, loadClass throws NoClassDefFoundError and this class fails to
    // initialize. A missing resource leaves null under the key.
    KNOWN_NAME_SPACE_ANNOTATIONS.put("http://xmlns.oracle.com/uix/ui",
       (htmlResourceBundleClass != null ? htmlResourceBundleClass :
           (htmlResourceBundleClass =
                   loadClass("oracle.jdevimpl.webapp.metadata" +
                             ".annotations.HtmlResourceBundle"))).
                   getResource("UIXAnnotations.xml"));

  }


  /**
   * Helper method for the hardcoded libraries.
   * @return annotations file for the given library, or null
   */
  public static URL getKnownLibraryAnnotations(String tagLibUri) {
    URL annotationsFile = (URL)KNOWN_NAME_SPACE_ANNOTATIONS.get(tagLibUri);
    return annotationsFile;
  }
  /**
   * Helper method for the hardcoded libraries.
   */
  public static void registerKnownLibraryAnnotations(String tagLibUri, URL url) {
    KNOWN_NAME_SPACE_ANNOTATIONS.put(tagLibUri, url);
  }


  /**
   * Helper method for the hardcoded libraries.
   * @return XML Schema for the given library, or null
   */
  public static URL getKnownLibrarySchema(String tagLibUri) {
    URL annotationsFile = (URL)KNOWN_NAME_SPACE_SCHEMAS.get(tagLibUri);
    return annotationsFile;
  }
  
  /**
   * Helper method for the hardcoded libraries.
   */
  public static void registerKnownLibrarySchema(String tagLibUri, URL url) {
    KNOWN_NAME_SPACE_SCHEMAS.put(tagLibUri, url);
  }
  
  /**
   * Turns the checked exception into an error so it can be used inside a static initializer
   * expression.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
