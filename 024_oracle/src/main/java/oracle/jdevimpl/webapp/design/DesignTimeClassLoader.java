package oracle.jdevimpl.webapp.design;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.usage.util.FileUtilities;

/**
 * This is the Java class loader used by DTE renderers for generating 
 * the view. It delegates to the project's class loader first. If a
 * resource cannot be found there or in the given URLs, it is looked up
 * as a node within the URLs of this class loader.
 * <p>
 * See {@link #getResourceFromNode getResourceFromNode} method for more information on how a resource is found within a DTE context.
 * </p>
 */
public class DesignTimeClassLoader extends URLClassLoader {

  private static String DESIGN_TIME_RESPONSE_WRITER_CLASS =
    "oracle.jdevimpl.webapp.design.renderer.DesignTimeResponseWriter";
  private static String FACES_ACTION_RENDERER_CLASS =
    "oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer";
  private static String DESIGN_TIME_RESPONSE_WRITER_DOT_CLASS =
    "DesignTimeResponseWriter.class";

  /**
   * Creates a DesignTimeClassLoader for a project context with a list of URLs.
   * @param project the current applicable project context
   * @param urls the list of class directory or JAR paths that form the CLASSPATH 
   */
  DesignTimeClassLoader(Project project, URL[] urls) {
    // The project's class loader is the parent, so normal parent-first delegation finds project
    // classes and resources before the URLs given here.
    super(urls, JavaManager.getJavaManager(project).getClassLoader());
  }

  /**
   * Creates a DesignTimeClassLoader with an explicit parent class loader.
   * @param urls the list of class directory or JAR paths that form the CLASSPATH 
   * @param parent the parent class loader
   */
  DesignTimeClassLoader(URL[] urls, ClassLoader parent) {
    super(urls, parent);
  }

  /**
   * Specialized resource loading method for DTE; it loads resources based
   * on the DTE customized URL "orajdevdte".
   * @param name the resource name
   */
  public URL getResource(String name) {
    // super.getResource asks the parent first and then this loader's URLs.
    URL result = super.getResource(name);
    // try without prepended path separator char
    if ((result == null) && name.startsWith("/")) {
      // Class-style names such as "/img/a.gif" are not found by ClassLoader lookups, so the name
      // is tried again without the leading slash.
      result = super.getResource(name.substring(1));
    }

    // look for a resource using the node resource lookup
    if (result == null) {
      result = getResourceFromNode(name);
    }

    // Resources found as file URLs are rewritten to the "orajdevdte" protocol, keeping host, port
    // and path. If no handler is registered for that protocol, the MalformedURLException leaves
    // the original file URL in place.
    if (result != null) {
      String protocol = result.getProtocol();

      if (protocol.equals("file")) {
        try {
          result =
              new URL("orajdevdte", result.getHost(), result.getPort(), result.getFile());
        } catch (MalformedURLException e) {
        }
      }
    }

    return result;
  }

  /**
   * Specialized resource loading method for DTE; it loads resources based
   * on the DTE customized URL "orajdevdte".
   * @param name the resource name
   */
  public InputStream getResourceAsStream(String name) {
    // Going through getResource means file resources are opened by the "orajdevdte" handler. A
    // failed open returns null, the same as a missing resource.
    URL url = getResource(name);
    if (url != null) {
      try {
        return url.openStream();
      } catch (IOException ioe) {
      }
    }
    return null;
  }

  /** 
   * Attempts to find the resource within the urls which form the classpath
   * of the project context.
   * @param name the resource name
   */
  URL getResourceFromNode(String name) {

    // Sanity check
    if (name == null || name.length() == 0) {
      return null;
    }

    // make sure for Project root, the first char of db path is not '/'
    if (name.charAt(0) == '/') {
      // The leading slash must go: resolving "/img/a.gif" against file:/p/classes/ would give
      // file:/img/a.gif and leave the classpath entry.
      name = name.substring(1);
    }

    URL[] urls = this.getURLs();
    // Classpath order decides which entry wins; the first one holding the resource is returned.
    for (int i = 0; i < urls.length; i++) {
      try {
        URL parent = urls[i];
        if (parent == null) {
          continue;
        }

        // Relative resolution appends only to URLs ending in "/": file:/p/classes/ plus "a/b.gif"
        // gives file:/p/classes/a/b.gif.
        URL next = new URL(parent, name);
        if (URLFileSystem.exists(next)) {
          return next;
        }
      } catch (MalformedURLException mue) {
        // do nothing
      }
    }

    return null;
  }

  protected Class findClass(String name) throws ClassNotFoundException {
    Class clazz = null;

    // The response writer is defined by this loader, so the references inside it resolve through
    // this loader. Its class file is found next to FacesActionRenderer, which Class.forName loads
    // through the loader that loaded this class.
    if (name.equals(DESIGN_TIME_RESPONSE_WRITER_CLASS)) {
      // Locate the DesignTimeResponseWriter class file next to the FacesActionRenderer class
      clazz = Class.forName(FACES_ACTION_RENDERER_CLASS);
      // A relative name given to Class.getResource resolves inside that class's package directory.
      URL classURL =clazz.getResource(DESIGN_TIME_RESPONSE_WRITER_DOT_CLASS);
      addURL(classURL);
      
      try {
        if (classURL != null) {
          try {
            // We dynamically load the class file using byte code loading
            byte[] classBytes = FileUtilities.readFile(classURL);
            if (classBytes != null && classBytes.length > 0) {
              clazz = defineClass(name, classBytes, 0, classBytes.length);
            }
          } catch (IOException ioe) {
            throw new ClassNotFoundException(name);
          }
        }
      } catch (Throwable t) {
        // Any error from reading or defining, such as a LinkageError, is reported as
        // ClassNotFoundException.
        throw new ClassNotFoundException(name);
      }
    } else {
      clazz = super.findClass(name);
    }

    return clazz;

  }
  
  public Class loadClass(String name) throws ClassNotFoundException {
    Class clazz = null;
    // This name skips parent-first delegation so the class is always defined here. findLoadedClass
    // stops a second defineClass for the same name, which would throw.
    if (name.equals(DESIGN_TIME_RESPONSE_WRITER_CLASS)) {
      clazz = findLoadedClass(name);
      if (clazz == null) {
        clazz = findClass(name);
      }
    } else {
      // Every other name uses standard parent-first delegation.
      clazz = super.loadClass(name);
    }

    return clazz;
  }


  /**
   * Bean and tag classes are looked up child-first in the classpath nodes, so a project copy wins
   * over one the parent can see.
   */
  public Class loadBeanClass(String name) throws ClassNotFoundException {
    return _loadClass(name);
  }

  public Class loadTagClass(String name) throws ClassNotFoundException {
    return _loadClass(name);
  }

  /**
   * Lookup order: a class already loaded here, then bytes read from the classpath nodes, then
   * normal delegation.
   */
  private Class _loadClass(String name) throws ClassNotFoundException {
    Class clazz = findLoadedClass(name);
    if (clazz == null) {
      // attempt to load the class from the project context
      clazz = _findClass(name);
    }
    
    if (clazz == null) {
      // fall back to the normal delegation
      clazz = loadClass(name);
    }
    return clazz;
  }

  private Class _findClass(String name) throws ClassNotFoundException {
    Class clazz = null;
    try {
      String classResourceName = name.replace('.', '/') + ".class";
      URL classURL = getResourceFromNode(classResourceName);
      if (classURL != null) {
        try {
          // We dynamically load the class file using byte code loading
          byte[] classBytes = FileUtilities.readFile(classURL);
          // An IOException while reading is swallowed and falls through to findClass below.
          if (classBytes != null && classBytes.length > 0) {
            return defineClass(name, classBytes, 0, classBytes.length);
          }
        } catch (IOException ioe) {
        }
      }

    } catch (Throwable t) {
      // A failure while defining the class, such as a LinkageError, becomes
      // ClassNotFoundException.
      throw new ClassNotFoundException(name);
    }
    if (clazz == null) {
      // This searches only this loader's URLs, not the parent.
      try {
        clazz = findClass(name);
      } catch (ClassNotFoundException cnfe) {
      }
    }

    return clazz;
  }
}
