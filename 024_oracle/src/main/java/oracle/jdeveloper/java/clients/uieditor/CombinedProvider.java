package oracle.jdeveloper.java.clients.uieditor;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ArraySortedSet;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaClassLocator;
import oracle.jdeveloper.java.JavaResourceLocator;
import oracle.jdeveloper.java.filter.ClassNameFilter;
import oracle.jdeveloper.java.filter.PackageNameFilter;
import oracle.jdeveloper.java.locator.BaseClassLocator;
import oracle.jdeveloper.java.locator.ClassLocatorFactory;
import oracle.jdeveloper.java.provider.CachedFileProvider;
import oracle.jdeveloper.java.provider.ProjectFileProvider;
import oracle.jdeveloper.java.util.JRLClassLoader;

/**
 * An extension of CachedFileProvider that combines a primary provider with a secondary
 * path. The class loader is built on the primary provider's class loader and the
 * locator for the secondary path.
 *
 */
class CombinedProvider extends CachedFileProvider {

  private CachedFileProvider _primaryProvider;
  private BaseClassLocator _secondaryLocator;
  private URLPath _secondaryPath;
  private ClassLoader _primaryLoader;
  private JavaClassLocator _mainLocator;
  
  // Combines the primary provider with the classes found on the secondary path
  CombinedProvider(CachedFileProvider primaryProvider, URLPath secondaryPath) {
    // _primaryLoader starts null, so the first getClassLoader call builds the combined loader.
    _primaryProvider = primaryProvider; 
    _primaryLoader = null;
    _secondaryPath = secondaryPath;
    // The secondary locator is built once here from the given path.
    _secondaryLocator = ClassLocatorFactory.getPathLocator(null, secondaryPath); 
  }

  /**
   * Returns a class loader whose parent is the primary provider's class loader
   * and which searches the secondary path. It is rebuilt whenever the primary
   * provider's class loader changes.
   */
  public ClassLoader getClassLoader() {
    // Locking keeps the compare-and-rebuild steps together, so concurrent callers share one
    // loader.
    synchronized (this) {
      ClassLoader checkPrimary = _primaryProvider.getClassLoader();
      
      // If the primary provider's loader has changed, invalidate this combined loader
      if (_primaryLoader != checkPrimary) {
        _primaryLoader = null;
        _classLoader = null;
      }
      
      // Create a class loader if there isn't already one present
      if (_classLoader == null) {
        _primaryLoader = checkPrimary;
        _classLoader = new JRLClassLoader(_primaryLoader, _secondaryLocator);
      }

      // Return the cached class loader
      return _classLoader;
    } 
  }

  /**
   * Force a refresh of the project paths in the ProjectFileProvider in primaryProvider.
   */
  public void reloadProjectPaths() {
    ((ProjectFileProvider)_primaryProvider).reloadClassLocator();
    
    // Invalidate the cache.
    flushCache();
    // Order matters. The primary's locator is reloaded first, so the caches and the class loader
    // cleared here are rebuilt against the new project paths. flushCache also flushes the primary.
    clearCompiledInfo();
    clearClassLoader();
  }

  /**
   * Updates the cache use count of this provider and the primary provider.
   */
  public void beginCacheUse() {
    // Calls must be paired with endCacheUse. Each call is forwarded, so this provider's count and
    // the primary's count stay in step.
    super.beginCacheUse();
    _primaryProvider.beginCacheUse();
  }

  /**
   * Updates the cache use count of this provider and the primary provider.
   */
  public void endCacheUse() {
    super.endCacheUse();
    _primaryProvider.endCacheUse();
  }
  
  /**
   * Flushes any cached files in this provider and the primary provider.
   */
  public void flushCache() {
    super.flushCache();
    _primaryProvider.flushCache();
  }
  
  /**
   * Covers only the secondary path. getPublicClassLocator gives the view over both paths.
   */
  public JavaClassLocator getClassLocator() {
    return _secondaryLocator;
  }

  public JavaClassLocator getPublicClassLocator() {
    // Created on first call and reused afterwards.
    if (_mainLocator == null) {
      _mainLocator = new CombinedLocator();
    }
    
    return _mainLocator;
  }
  
  // An implementation of both JavaResourceLocator and JavaClassLocator over the
  // primary and secondary paths, returned by getPublicClassLocator(). URL lookups
  // try the primary locator first and then the secondary one.
  private class CombinedLocator implements JavaResourceLocator, JavaClassLocator {
    
    public Collection getPackages(String packagePrefix) {
      JavaClassLocator primaryLocator = _primaryProvider.getClassLocator();
      
      Collection primaryPackages = primaryLocator.getPackages(packagePrefix);
      Collection secondaryPackages = _secondaryLocator.getPackages(packagePrefix);
      
      int count = primaryPackages.size() + secondaryPackages.size();
      ArraySortedSet resultSet = new ArraySortedSet(count);
      resultSet.addAll(primaryPackages);
      resultSet.addAll(secondaryPackages);
      
      return resultSet;
    }

    public Collection getClassesInPackage(String packagePrefix) {
      JavaClassLocator primaryLocator = _primaryProvider.getClassLocator();
      
      Collection primaryClasses = primaryLocator.getClassesInPackage(packagePrefix);
      Collection secondaryClasses = _secondaryLocator.getClassesInPackage(packagePrefix);
      
      int count = primaryClasses.size() + secondaryClasses.size();
      ArraySortedSet resultSet = new ArraySortedSet(count);
      resultSet.addAll(primaryClasses);
      resultSet.addAll(secondaryClasses);
      
      return resultSet;
    }

    public Collection getAllClasses() {
      return getAllClasses(null);
    }

    public Collection getAllClasses(ClassNameFilter filter) {
      JavaClassLocator primaryLocator = _primaryProvider.getClassLocator();
      
      Collection primaryClasses = primaryLocator.getAllClasses(filter);
      Collection secondaryClasses = _secondaryLocator.getAllClasses(filter);
      
      int count = primaryClasses.size() + secondaryClasses.size();
      ArraySortedSet resultSet = new ArraySortedSet(count);
      resultSet.addAll(primaryClasses);
      resultSet.addAll(secondaryClasses);
      
      return resultSet;
    }

    public Collection getAllPackages() {
      return getAllPackages(null);
    }

    public Collection getAllPackages(PackageNameFilter filter) {
      JavaClassLocator primaryLocator = _primaryProvider.getClassLocator();
      
      Collection primaryPackages = primaryLocator.getAllPackages(filter);
      Collection secondaryPackages = _secondaryLocator.getAllPackages(filter);
      
      int count = primaryPackages.size() + secondaryPackages.size();
      ArraySortedSet resultSet = new ArraySortedSet(count);
      resultSet.addAll(primaryPackages);
      resultSet.addAll(secondaryPackages);
      
      return resultSet;
    }

    public Collection getClassesByName(String name, boolean matchCase) {
      JavaClassLocator primaryLocator = _primaryProvider.getClassLocator();
      
      Collection primaryClasses = primaryLocator.getClassesByName(name, matchCase);
      Collection secondaryClasses = _secondaryLocator.getClassesByName(name, matchCase);
      
      int count = primaryClasses.size() + secondaryClasses.size();
      ArraySortedSet resultSet = new ArraySortedSet(count);
      resultSet.addAll(primaryClasses);
      resultSet.addAll(secondaryClasses);
      
      return resultSet;
    }

    public Collection getClassesByPrefix(String prefix, boolean matchCase) {
      JavaClassLocator primaryLocator = _primaryProvider.getClassLocator();
      
      Collection primaryClasses = primaryLocator.getClassesByPrefix(prefix, matchCase);
      Collection secondaryClasses = _secondaryLocator.getClassesByPrefix(prefix, matchCase);
      
      int count = primaryClasses.size() + secondaryClasses.size();
      ArraySortedSet resultSet = new ArraySortedSet(count);
      resultSet.addAll(primaryClasses);
      resultSet.addAll(secondaryClasses);
      
      return resultSet;
    }

    public URL getURL(String fqClassName) {
      JavaClassLocator primaryLocator = _primaryProvider.getClassLocator();
      URL resultURL = primaryLocator.getURL(fqClassName);
      
      if (resultURL == null) {
        resultURL = _secondaryLocator.getClassURL(fqClassName);
      }

      return resultURL;
    }

    public URL getSourceURL(String fqClassName) {
      JavaClassLocator primaryLocator = _primaryProvider.getClassLocator();
      // Only the primary is searched, so sources on the secondary path are never found here.
      return primaryLocator.getSourceURL(fqClassName);
    }

    public URL getClassURL(String fqClassName) {
      JavaClassLocator primaryLocator = _primaryProvider.getClassLocator();
      URL resultURL = primaryLocator.getClassURL(fqClassName);
      
      if (resultURL == null) {
        resultURL = _secondaryLocator.getClassURL(fqClassName);
      }

      return resultURL;
    }

    public URL getResourceURL(String resourceName) {
      URL resultURL = null;
      
      JavaClassLocator primaryLocator = _primaryProvider.getClassLocator();
      // The primary is consulted only if its locator also implements JavaResourceLocator.
      // Otherwise only the secondary path answers.
      if (primaryLocator instanceof JavaResourceLocator) {
        resultURL = ((JavaResourceLocator)primaryLocator).getResourceURL(resourceName);
      }
      
      if (resultURL == null) {
        resultURL = _secondaryLocator.getResourceURL(resourceName);      
      }

      return resultURL;
    }
  }  // end CombinedLocator


  /**
   * Returns the JavaFile for the given URL. URLs under one of the secondary
   * path entries are handled by this provider; other URLs are looked up in the
   * primary provider first and then in this provider.
   */
  public JavaFile getFile(URL url) {
    URL[] paths = _secondaryPath.getEntries();    
    // A null entries array is treated as an empty path.
    int pathCount = paths == null ? 0 : paths.length;

    // Search the secondary path entries for the given URL
    for (int i=0; i < pathCount; ++i) {
      
      // If the given URL was found in one of the secondary paths, return a JavaFile for it
      URL path = paths[i];
      // A URL under any secondary entry goes straight to this provider and never reaches the
      // primary.
      if (URLFileSystem.isBaseURLFor(path, url)) {
        return super.getFile(url);
      }
    }

    // Search for the file in the primary provider, then in this provider
    JavaFile javaFile = _primaryProvider.getFile(url);
    if (javaFile == null) {
      javaFile = super.getFile(url);
    }
    return javaFile;
  }  // end getFile()


  /**
   * Returns the JavaFile owning the given java class.
   */
  JavaFile getOwningFile(JavaClass javaClass) {
    // May return null. CustomJavaManager then falls back to a lookup by the class's URL.
    return getJavaFile(javaClass);
  }


  // Searches the primary provider
  public SourceFile getSourceFile(URL sourceURL) {
    // Source, text buffers and source classes come only from the primary. The secondary path
    // supplies compiled classes only.
    return _primaryProvider.getSourceFile(sourceURL);
  }

  // Searches the primary provider
  public SourceFile createSourceFile(URL sourceURL)  throws IOException, IllegalArgumentException {
    return _primaryProvider.createSourceFile(sourceURL);
  }

  /**
   * Search for a class by its fully qualified name.
   * If no class is found in the primary provider, then this provider is searched
   */
 public JavaClass getClass(String fqName) {
    // A class present on both paths resolves to the primary's copy. The same rule holds in the
    // other getClass variants.
    JavaClass javaClass = _primaryProvider.getClass(fqName);

    if (javaClass == null) {
      javaClass = super.getClass(fqName);
    }

    return javaClass;
 }


  /**
   * Gets the JavaClass with the specified source name and package name. If
   * no class is found in the primary provider, then this provider is searched
   */
  public JavaClass getClass(String fqPrefix, String name) {
    JavaClass javaClass = _primaryProvider.getClass(fqPrefix, name);

    if (javaClass == null) {
      javaClass = super.getClass(fqPrefix, name);
    }

    return javaClass;
  }


  /**
   * Retrieves the java class for the give virtual machine name
   * @param fqVMName The class name as the virtual machine sees it (the
   * $ replaces the dot in class names within class names)
   */
  public JavaClass getClassByVMName(String fqVMName) {
    JavaClass javaClass = _primaryProvider.getClassByVMName(fqVMName);

    if (javaClass == null) {
      javaClass = super.getClassByVMName(fqVMName);
    }

    return javaClass;
  }


  /**
   * Gets the source class for the given qualified name. Searches primary provider.
   */
  public SourceClass getSourceClass(String fqName) {
    return _primaryProvider.getSourceClass(fqName);
  }

  /**
   * Searches the primary provider.
   */
  public TextBuffer getTextBuffer(URL url) {
    return _primaryProvider.getTextBuffer(url);
  }


}  // end CombinedProvider
