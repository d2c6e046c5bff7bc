package oracle.jdeveloper.model;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.resource.ModelArb;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.util.CopyOnWriteList;
import oracle.jdeveloper.resource.JProjectArb;
import oracle.jdevimpl.config.JProjectPaths;
import oracle.jdevimpl.jar.JarNode;

/**
 * JDeveloper Model implementation of a Java-based Project. Classes implementing
 * Project may maintain an instance of this class to provide java based project
 * behavior.
 */
public final class JavaProject extends HashStructureAdapter {

    /**
     * Project files carry this suffix; generateDefaultPackageName strips it from a project label
     * before deriving a package name.
     */
    public static final String EXT = ".jpr";

    public static final String SOURCEPATH_PROPERTY = "sourcePath";

    public static final String CLASSPATH_PROPERTY = "classPath";

    public static final String PROJECT_SOURCEPATH_PROPERTY =
        "projectSourcePath";

    public static final String DOCPATH_PROPERTY = "docPath";

    /**
     * Results of addToProjectSourcePath and addToAdditionalClassPath. addToProject acts only on
     * SRC_PATH_CANCEL_ADD, so "already present" and "added" are handled the same way.
     */
    private static final int SRC_PATH_EXIST      = 0;
    private static final int SRC_PATH_ADD        = 1;
    private static final int SRC_PATH_CANCEL_ADD = 2;

    // ProjectChangeListener instances that fire PropertiesChanged
    // notifications on the Project

    private static ProjectChangeListener _sourcepathListener;
    private static
        ProjectChangeListener _projectSourcepathListener;
    private static ProjectChangeListener _classpathListener;
    private static ProjectChangeListener _docpathListener;
    private static
      ProjectChangeListener _exportedRefListener;

    /**
     * Shared by every JavaProject instance. addIfAbsent keeps each listener registered at most
     * once.
     */
    private static
        final CopyOnWriteList _javaProjectListeners = new CopyOnWriteList();

    private final Project _project;
    /**
     * Per-user properties of the project. Recent-package state goes here so it is never written
     * into the shared project settings.
     */
    private final HashStructure _user;

    public static final String OUTPUT_DIRECTORY_LOCAL_KEY = "outputDirectory";

    //==================================
    private JavaProject(Project project, HashStructure hash) {
        // The adapter wraps hash, which need not be the project's properties. _user is always
        // taken from the project itself.
        super(hash);
        _project = project;
        _user = project.getUserPropertiesOnly();
    }

    /**
     * Instantiates a JavaProject for <code>project</code> using the
     * contents <code>project</code>.
     *
     * @throws NullPointerException if <code>project</code> is
     * <code>null</code>.
     * @see Project#getProperties
     */
    public static JavaProject getInstance(Project project)
    {
        return new JavaProject(project, project.getProperties());
    }

    /**
     * Instantiates a JavaProject for <code>project</code> using the
     * contents of <code>hash</code>. Useful in cases where the project
     * has not yet been fully constructed.
     *
     * @throws NullPointerException if <code>project</code> is
     * <code>null</code>.
     * @see Project#getProperties
     */
    public static JavaProject getInstance(Project project, HashStructure hash) {
        return new JavaProject(project, hash);
    }

    static void addJavaProjectListener(JavaProjectListener listener) {
        _javaProjectListeners.addIfAbsent(listener);
    }

    static void removeJavaProjectListener(JavaProjectListener listener) {
        _javaProjectListeners.remove(listener);
    }

    /**
     * The output directory attribute of the project.
     */
    public static final String OUTPUT_DIRECTORY =
      JProjectPaths.DATA_KEY + "/" + OUTPUT_DIRECTORY_LOCAL_KEY;

    public static final String DEFAULT_PACKAGE = "defaultPackage";

    private static final String MOST_RECENT_PACKAGE =
      "mostRecentPackage";

    private static final String RECENT_PACKAGES = "recentlyUsedPackages";

    /**
     * Returns the full URL to the output directory. This is the location
     * where the compiler places the output of compilations. If no output
     * directory is configured, the default is "classes" relative to the
     * project.
     */
    public URL getOutputDirectory() {
        // With no stored value, the output directory falls back to "classes" beside the project
        // file. For example, /work/app/app.jpr gives /work/app/classes/. The result is null only
        // when nothing is stored and the project URL has no parent.
        URL out = _hash.getURL(OUTPUT_DIRECTORY);
        if (out == null) {
          // Use the project's directory
          URL projectDirURL = URLFileSystem.getParent(_project.getURL());
          if (projectDirURL != null) {
            out = URLFactory.newDirURL(projectDirURL, "classes");   // NOI18N
          }
        }
        return out;
    }

    /**
     * Set the output directory of the project.
     */
    public void setOutputDirectory(URL outputDirectory) {
        _hash.putURL(OUTPUT_DIRECTORY, outputDirectory);
    }

    /**
     * Returns the default package of this project. The default package is
     * prefixed to classes inside the source paths declared in the project.
     */
    public String getDefaultPackage() {
      // A generated name is not stored, so it is derived again on every call until a default
      // package is set.
      String pkg = _hash.getString(DEFAULT_PACKAGE);
      if (pkg == null) {
        pkg = generateDefaultPackageName(_project);
      }
      return pkg;
    }

    /**
     * Generates a default package name for the specified Java project.
     */
    public static String generateDefaultPackageName(Project project) {
      if (project == null) {
        return ModelArb.getString(4);
      }
      return generateDefaultPackageName(project.getShortLabel());
    }

    /**
     * Generates a default package name for the specified Java project
     * label.
     */
    public static String generateDefaultPackageName(String projectName) {
      // Worked example: "MyApp.jpr" becomes "myapp.jpr", then "myapp", which is a valid package
      // identifier and is returned as is. A label of exactly ".jpr" keeps its suffix because len
      // must exceed extLen.
      String projectLabel = projectName.toLowerCase();
      int len = projectLabel.length();
      int extLen = EXT.length();
      String name = (projectLabel.endsWith(EXT) && len > extLen)
        ? projectLabel.substring(0, len - EXT.length()) : projectLabel;
      if (IdeUtil.isPackageIdentifier(name)) {
        return name;
      }
      // Filters an invalid name character by character. The first kept character must be a Java
      // identifier start; later ones must be identifier parts; all others are dropped. For
      // example, "1st app" keeps 's', 't', 'a', 'p', 'p' and gives "stapp".
      StringBuffer sb = new StringBuffer(name.length());
      char[] characters = name.toCharArray();
      int maxLen = characters.length-1;
      for (int i=0; i<=maxLen; i++) {
          int textLen = sb.length();
          if ((textLen == 0 && Character.isJavaIdentifierStart(characters[i]))
              || (textLen > 0 && Character.isJavaIdentifierPart(characters[i]))) {
              sb.append(characters[i]);
          }
          else if (textLen == 0 && i == maxLen){
              // Nothing usable found: start over with a prefix
              sb.append(
                ModelArb.getString(5));
              i = -1;
          }
      }
      return sb.toString();
    }

    /**
     * Sets the default package for the project
     */
    void setDefaultPackage(String defaultPackage) {
      // Setting the default also records it as the most recent package and moves it to the front
      // of the recent list.
      _hash.putString(DEFAULT_PACKAGE, defaultPackage);
      setMostRecentPackage(defaultPackage);
    }

    /**
     * Returns the most recent package.
     */
    public String getMostRecentPackage() {
        // The first read seeds the user setting from the default package. After that, the stored
        // value is returned even if the default changes.
        String pkg = _user.getString(MOST_RECENT_PACKAGE);
        if (pkg == null) {
          pkg = getDefaultPackage();
          setMostRecentPackage(pkg);
        }
        return pkg;
    }

    /**
     * Sets the most recent package, and adds it to the recently used packages
     * list. This state is remembered only for the current user.
     * @param mostRecentPackage the package to be recorded as the last used.
     */
    public void setMostRecentPackage(String mostRecentPackage) {
        _user.putString(MOST_RECENT_PACKAGE, mostRecentPackage);

        // Insert the package into the recently used package list
        ListStructure recentPkgs = getRecentPackages();
        // The lookup and reordering happen under the list's own lock, matching the caller-side
        // locking that getRecentPackages requires. Example: ["a","b","c"] with "c" gives
        // ["c","a","b"]. "a" leaves the list unchanged, and a new "d" is prepended. The list has
        // no length limit.
        synchronized (recentPkgs) {
            int idx = recentPkgs.indexOf(mostRecentPackage);
            if (idx == -1) {
                recentPkgs.add(0, mostRecentPackage);
            } else if (idx > 0) {
                recentPkgs.remove(idx);
                recentPkgs.add(0, mostRecentPackage);
            }
        }
    }

    /**
     * Returns a list of the recently used packages. Never null. The list is a
     * live view of the properties of the current user and not a a copy;
     * changes to it will persist. Synchronization is the responsibility of the
     * caller.<p>
     */
    public ListStructure getRecentPackages() {
        return getOrCreateRecentPackages();
    }

    /**
     * Sets the collection of recently used packages. The list is mirrored
     * to the property hash structure immediately.
     *
     * @see #getRecentPackages()
     */
    public void setRecentPackages(List pkgs) {
        ListStructure recentPkgs = getOrCreateRecentPackages();
        synchronized (recentPkgs) {
            recentPkgs.mirror(pkgs);
        }
    }

    /**
     * Ensures that the recently used packages will always go to the user
     * settings, not to shared. If only the shared settings hold them, they
     * are copied to the user settings.
     */
    private ListStructure getOrCreateRecentPackages() {
        HashStructure shared = _project.getSharedPropertiesOnly();
        // This must be computed before getOrCreateListStructure, which creates the user key and
        // would make the check always false. The copy happens only once; after that, the shared
        // list is ignored.
        boolean migrated =
          !_user.containsKey(RECENT_PACKAGES)
          && shared.containsKey(RECENT_PACKAGES);
        ListStructure recentPackages =
          _user.getOrCreateListStructure(RECENT_PACKAGES);
        if (migrated) {
          try {
            ListStructure migratedRecentPackages =
            shared.getListStructure(RECENT_PACKAGES);
            migratedRecentPackages.copyTo(recentPackages);
          }
          catch (ClassCastException e) {
            e.printStackTrace();
          }
        }
        return recentPackages;
    }

    /**
     * Adds the source root for the <code>javaSourceNode</code> to the
     * source path if it isn't already in the source path.
     */
    public void addToProjectSourcePath(JavaSourceNode javaSourceNode) {
        // A one-element array lets the callee clear the flag once the user has been asked.
        boolean[] ask = new boolean[] { true };
        addToProjectSourcePath(javaSourceNode, ask);
    }

    // Determines whether or not to add each node to the source path or class
    // path.  If the node does not add to the source path it will not be added
    // to the class path as well. Modifies the elements collection if any nodes
    // cannot be added.
    public void addToProject(Collection elements, boolean askToAdd) {
        // Elements rejected by canAdd are removed from the caller's collection, so it must support
        // Iterator.remove. ask1 and ask2 persist across the loop, so each kind of prompt appears
        // at most once per call. After "No", no further elements are added to that path.
        if (elements.size() > 0) {
            boolean addSrcPath = true;
            boolean addClsPath = true;

            // If askToAdd is true, a user is prompted to include add nodes to
            // the project.
            boolean[] ask1 = new boolean[] { askToAdd };
            boolean[] ask2 = new boolean[] { askToAdd };
            for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
                Element element = (Element) iterator.next();
                // If the node cannot be added remove it from the list and
                // don't do any further processing.
                if (!_project.canAdd(element)) {
                  iterator.remove();
                  continue;
                }
                if (element instanceof Locatable) {
                    Locatable locatable = (Locatable) element;
                    if (addSrcPath && locatable instanceof JavaSourceNode) {
                        switch (addToProjectSourcePath(
                                    (JavaSourceNode)locatable, ask1)) {
                            case SRC_PATH_CANCEL_ADD:
                                addSrcPath = false;
                                break;
                            default :
                                break;
                        }
                    }
                    // Let all class nodes and jars to be added to classpath.
                    else if (addClsPath && ((locatable instanceof JarNode) ||
                                           (locatable instanceof JavaClassNode))) {
                        switch (addToAdditionalClassPath(locatable.getURL(), ask2)) {
                            case SRC_PATH_CANCEL_ADD:
                                addClsPath = false;
                                break;
                            default :
                                break;
                        }
                    }
                }
            }
        }
    }

    // Add the URL to the additional classpath. If the URL points to a binary
    // archive without the archive separator, the separator is added.
    // Returns SRC_PATH_ADD if the URL was added to the class path,
    // SRC_PATH_CANCEL_ADD if the add was canceled, or SRC_PATH_EXIST if the
    // entry already exists.
    private int addToAdditionalClassPath(URL url, boolean[] ask) {
        JProjectPaths jProjectPaths = JProjectPaths.getInstance(_project);
        URLPath classPath = jProjectPaths.getAdditionalClassPath();
        // The URL is converted to the stored archive form before the contains check, so a plain
        // .jar URL matches an existing entry.
        url = validateJarURL(url);
        if (classPath.contains(url)) {
            return SRC_PATH_EXIST;
        }
        else if (ask[0]) {
            // The flag is cleared whatever the answer is, so later elements in the same call are
            // added without asking.
            ask[0] = false;
            String msg = JProjectArb.getString(JProjectArb.ADD_ADDITIONAL_CLS_PATH_MSG);
            if (JOptionPane.showConfirmDialog(Ide.getMainWindow(), msg, 
                JProjectArb.getString(JProjectArb.ADD_ADDITIONAL_CLS_PATH_TITLE),  
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return SRC_PATH_CANCEL_ADD;
            }
        }
        classPath.add(url);
        jProjectPaths.setAdditionalClassPath(classPath);
        return SRC_PATH_ADD;
    }

    private URL validateJarURL(URL url) {
        // An archive path such as /lib/x.jar becomes a jar URL with an empty entry path, referring
        // to the archive root.
        if (JarUtil.isArchive(url.getPath())) {
            return URLFactory.newJarURL(url, "");
        }
        return url;
    }

    // Adds the specified package/source to the project source path.
    // Returns SRC_PATH_ADD if a component of the source file's path is added
    // to the source path, SRC_PATH_CANCEL_ADD if the add was canceled, or
    // SRC_PATH_EXIST if the path is or a parent of the path already exists.
    private int addToProjectSourcePath(JavaSourceNode node, boolean[] ask) {
        URLPath urlPath = PathsConfiguration.getInstance(
                _project).getProjectSourcePath();
        URL nodeURL = node.getURL();
        // Quick exit when the file already lies under some source path entry.
        if (urlPath.toRelativePath(nodeURL) != null) {
            // File is already in one of the source path entries, including
            // sqlj.
            return SRC_PATH_EXIST;
        }

        URL parentURL = URLFileSystem.getParent(nodeURL);
        String pack = node.getPackage(_project);
        // With a package, the file counts as covered if, for some entry, the file's relative path
        // has the package directory as its parent. Example: package com.acme gives "com/acme/";
        // the entry /src and the file /src/com/acme/A.java give the parent "com/acme", which
        // matches.
        if (ModelUtil.hasLength(pack)) {
          pack = pack.replace('.', '/');
          pack = pack.concat("/");      // NOI18N
          File packFile = new File(pack);

          URL [] entries = urlPath.getEntries();
          for (int i=0; i<entries.length; ++i) {
            URL entryURL = entries[i];
            String relPath =
              URLFileSystem.toRelativeSpec(node.getURL(),
                                           entryURL, true);
            if (ModelUtil.hasLength(relPath)) {
              File parent = new File(relPath).getParentFile();
              if ((parent != null) && (packFile.compareTo(parent) == 0)) {
                return SRC_PATH_EXIST;
              }
            }
          }
        }
        else {
          // In the default package, only an entry equal to the file's own directory counts.
          if (urlPath.contains(parentURL)) {
            // The directory holding the source file is already a
            // source path entry.
            return SRC_PATH_EXIST;
          }
        }

        if (ask[0]) {
            ask[0] = false;
            String msg = JProjectArb.getString(107);
            int result = JOptionPane.showConfirmDialog(Ide.getMainWindow(), msg,
                JProjectArb.getString(108), 
                JOptionPane.YES_NO_OPTION);
            // -1 is JOptionPane.CLOSED_OPTION, so closing the dialog also cancels.
            if (result == JOptionPane.NO_OPTION || result == -1) 
                return SRC_PATH_CANCEL_ADD;
        }

        // The source root is derived from the node, then appended to a freshly fetched project
        // source path and stored back.
        URL srcPathURL = JProjectUtil.determineSourceRoot(
                node, true,
                new boolean[] { false });
        PathsConfiguration pathsConfig = PathsConfiguration.getInstance(_project);
        URLPath paths = pathsConfig.getProjectSourcePath();
        paths.add(srcPathURL);
        pathsConfig.setProjectSourcePath(paths);
        return SRC_PATH_ADD;
    }


    // ======= Initializers =======
    static void init() {
        // Each initializer checks its field for null, so calling init again registers no listener
        // twice.
        JavaProject.initSourcepathListener();
        JavaProject.initProjectSourcepathListener();
        JavaProject.initClasspathListener();
        JavaProject.initDocpathListener();
        JavaProject.initExportedRefListener();
    }

    // A ProjectChangeListener base class that defers the firing of
    // PropertiesChanged notifications until the "current" value of the
    // Project property values (sourcepath, classpath, etc.) changes
    //
    private abstract static class CachingProjectChangeListener
    extends ProjectChangeListener {
      /**
       * Read from the system property once; any value above zero prints each update.
       */
      private static
        int _debugLevel =
        Integer.getInteger("ProjectChangeListener.debug.level", 0);//NOI18N

      protected abstract Object getValue(Project project);

      protected abstract String getUpdateMessageName();

      @Override
      public final void projectOpened(Project project) {
        Object initialValue = getValue(project);
        Map tp = project.getTransientProperties();
        String key = getUpdateMessageName();
        synchronized (tp) {
          tp.put(key, initialValue);
        }
      }

      @Override
      public final void projectPropertiesChanged(ProjectChangeEvent event) {
        Project project = event.getProject();
        Map tp = project.getTransientProperties();
        String key = getUpdateMessageName();
        Object curValue = getValue(project);
        // The compare and the put happen under the map's lock, so concurrent changes cannot both
        // fire for the same transition. The value itself is computed before the lock is taken.
        synchronized (tp) {
          Object lastValue = tp.get(key);
          if (ModelUtil.areDifferent(lastValue, curValue)) {
            tp.put(key, curValue);
            String updateMessageName = getUpdateMessageName();
            if (_debugLevel > 0) {
              System.out.println(">>>>> " +               /* No I18N */
                                 "Updated " + updateMessageName);        /* No I18N */
            }
            PropertyChangeEvent pce =
                new PropertyChangeEvent(project,
                                        updateMessageName,
                                        lastValue,
                                        curValue);
            PropertyChangeEvent[] pces = {pce};
            fireEvents(project, pces, this);
          }
        }
      }

      void fireEvents(Project project,
                      PropertyChangeEvent[] pces,
                      Object origin) {
        UpdateMessage.firePropertiesChanged(project, pces, origin);
      }
    }

    private static void initSourcepathListener() {
      if (_sourcepathListener == null) {
        _sourcepathListener = new CachingProjectChangeListener() {
            protected Object getValue(Project project) {
              return PathsConfiguration.getInstance(project).getSourcePath();
            }
            protected String getUpdateMessageName() {
              return SOURCEPATH_PROPERTY;
            }
          };
        // The source path is recomputed when the Java content set, JDK, libraries or dependencies
        // change.
        Project.addProjectChangeListener(PathsConfiguration.JAVA_CONTENT_SET_KEY,
                                         _sourcepathListener);
        registerJDKLibrariesDependencies(_sourcepathListener);
      }
    }

    private static void initProjectSourcepathListener() {
      if (_projectSourcepathListener == null) {
        _projectSourcepathListener = new CachingProjectChangeListener() {
            protected Object getValue(Project project) {
              return PathsConfiguration.getInstance(project).getProjectSourcePath();
            }
            protected String getUpdateMessageName() {
              return PROJECT_SOURCEPATH_PROPERTY;
            }
          };
        // The project source path follows only the Java content set.
        Project.addProjectChangeListener(PathsConfiguration.JAVA_CONTENT_SET_KEY,
                                         _projectSourcepathListener);
         //Don't register JDK Library Dependency
      }
    }

    private static void initClasspathListener() {
      if (_classpathListener == null) {
        _classpathListener = new CachingProjectChangeListener() {
            protected Object getValue(Project project) {
              return PathsConfiguration.getInstance(project).getClassPath();
            }
            protected String getUpdateMessageName() {
              return CLASSPATH_PROPERTY;
            }
          };
        // The class path depends on the output directory and the additional class path, as well as
        // library settings.
        Project.addProjectChangeListener(OUTPUT_DIRECTORY,
                                         _classpathListener);
        Project.addProjectChangeListener(JProjectPaths.DATA_KEY + "/" + "additionalClassPath",
                                         _classpathListener);
        registerJDKLibrariesDependencies(_classpathListener);
      }
    }

    private static void initDocpathListener() {
      if (_docpathListener == null) {
        _docpathListener = new CachingProjectChangeListener() {
            protected Object getValue(Project project) {
              return PathsConfiguration.getInstance(project).getDocPath();
            }
            protected String getUpdateMessageName() {
              return DOCPATH_PROPERTY;
            }
          };
        // The doc path is registered only for library and dependency keys.
        registerJDKLibrariesDependencies(_docpathListener);
      }
    }

    private static void initExportedRefListener() {
      if (_exportedRefListener == null) {
        // The caching comparison above fires only when the exported references change.
        _exportedRefListener = new CachingProjectChangeListener() {
          protected Object getValue(Project project) {
            return JProjectLibraries.getInstance(project).getExports();
          }
          protected String getUpdateMessageName() {
            return "exportedReferences";
          }
        };
        Project.addProjectChangeListener("oracle.jdevimpl.config.JProjectLibraries/exportedReferences",
                                        _exportedRefListener);
      }
    }

    private static void registerJDKLibrariesDependencies(
                                                ProjectChangeListener listener) {
      // Library and dependency keys shared by the source path, class path and doc path listeners.
      Project.addProjectChangeListener("oracle.jdevimpl.config.JProjectLibraries/jdkReference",
                                       listener);
      Project.addProjectChangeListener("oracle.jdevimpl.config.JProjectLibraries/libraryReferences",
                                       listener);
      Project.addProjectChangeListener("oracle.jdevimpl.config.JProjectLibraries/internalDefinitions",
                                       listener);
      Project.addProjectChangeListener(DependencyConfiguration.DATA_KEY + "/" + "dependencyList",
                                       listener);
    }



}
