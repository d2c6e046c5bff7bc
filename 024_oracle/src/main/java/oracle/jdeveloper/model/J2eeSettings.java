/*
 * Typed view over the hash stored in a project's properties under DATA_KEY, which is this class's
 * fully qualified name. It holds the web content set path, the web app name and the context root.
 * Getters fall back to values derived from the project URL when a key is unset. Static
 * copy-on-write lists hold the node classes that count as JSP and compilable JSP, and isJsp and
 * isCompilableJsp check names against them.
 */
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.ContentSet;
import oracle.ide.model.NodeIdentityUtils;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.util.CopyOnWriteList;

public class J2eeSettings extends HashStructureAdapter {
   public static final String DATA_KEY;
   public static final String WEB_CONTENT_SET_LOCAL_KEY = "webContentSet";
   public static final String WEB_CONTENT_SET_KEY;
   static final String DEFAULT_HTML_ROOT = "public_html";
   /**
    * The project URL, captured at construction. It is used only for fallbacks, and when it is null
    * the getters return whatever the hash holds.
    */
   private URL _prjURL;
   public static final String HTML_SOURCE_ROOT = "webContentSet/url-path";
   static final String J2EE_WEB_APP_NAME = "j2eeWebAppName";
   static final String J2EE_WEB_CONTEXT_ROOT = "j2eeWebContextRoot";
   private static CopyOnWriteList jspTypes;
   private static CopyOnWriteList jspCompilableTypes;
   private static Class j2eeSettingsClass;
   private static Class classClass;

   private J2eeSettings(Project project, HashStructure hash) {
      super(hash);
      this._prjURL = project.getURL();
   }

   public static J2eeSettings getInstance(Project project) {
      return getInstance(project, project);
   }

   /**
    * getOrCreateHashStructure creates the sub-hash if it is missing. Each call returns a new
    * adapter over the same stored data, so writes through any instance are shared.
    */
   public static J2eeSettings getInstance(Project project, PropertyStorage propertyData) {
      HashStructure properties = propertyData.getProperties();
      return new J2eeSettings(project, properties.getOrCreateHashStructure(DATA_KEY));
   }

   public URL getHtmlRootDirectory() {
      // Uses the first root of the content set. If there is none, it falls back to public_html
      // beside the project file: project .../App/Model.jpr gives .../App/public_html/.
      URL htmlRootDirectory = this.getHtmlContentSet().getAllRootDirs().getFirstEntry();
      if (htmlRootDirectory == null && this._prjURL != null) {
         htmlRootDirectory = URLFactory.newDirURL(URLFileSystem.getParent(this._prjURL), "public_html");
      }

      return htmlRootDirectory;
   }

   public void setHtmlRootDirectory(URL root) {
      if (root != null) {
         // newDirURL(root, "") forces directory form. The path is then replaced by that single
         // entry. A null root removes the key, so getHtmlRootDirectory falls back to the default.
         URL dirURL = URLFactory.newDirURL(root, "");
         URLPath.setURLPath(this._hash, "webContentSet/url-path", new URLPath(dirURL));
      } else {
         this._hash.remove("webContentSet/url-path");
      }

   }

   public ContentSet getHtmlContentSet() {
      return new ContentSet(this._hash.getOrCreateHashStructure("webContentSet"));
   }

   public String getJ2eeWebAppName() {
      String name = this._hash.getString("j2eeWebAppName");
      // With no stored name, the project file's name is used.
      if (name == null && this._prjURL != null) {
         name = URLFileSystem.getName(this._prjURL);
      }

      return name;
   }

   public void setJ2eeWebAppName(String j2eeWebAppName) {
      this._hash.putString("j2eeWebAppName", j2eeWebAppName);
   }

   public String getJ2eeWebContextRoot() {
      return this.getJ2eeWebContextRoot(false);
   }

   public String getJ2eeWebContextRoot(boolean forceSlash) {
      String j2eeWebContextRoot = this._hash.getString("j2eeWebContextRoot");
      if (j2eeWebContextRoot == null && this._prjURL != null) {
         j2eeWebContextRoot = URLFileSystem.getName(this._prjURL);
      }

      // With forceSlash, "app" becomes "/app" and "/app" is unchanged.
      if (forceSlash && !j2eeWebContextRoot.startsWith("/")) {
         j2eeWebContextRoot = "/" + j2eeWebContextRoot;
      }

      return j2eeWebContextRoot;
   }

   /** The project's deployment configuration file (setting "deploymentConfigURL"), or null. */
   public URL getDeploymentConfigURL() {
      return this._hash.getURL("deploymentConfigURL");
   }

   public void setJ2eeWebContextRoot(String j2eeWebContextRoot) {
      this._hash.putString("j2eeWebContextRoot", j2eeWebContextRoot);
   }

   public static boolean isJsp(String name) {
      return NodeIdentityUtils.isNodeClass(name, (Class[])jspTypes.getItems(), false);
   }

   public static void addJspType(Class jspType) {
      jspTypes.add(jspType);
   }

   public static boolean isCompilableJsp(String name) {
      return NodeIdentityUtils.isNodeClass(name, (Class[])jspCompilableTypes.getItems(), true);
   }

   public static void addCompilableJspType(Class jspCompilableType) {
      jspCompilableTypes.add(jspCompilableType);
   }

   // Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      Class c = j2eeSettingsClass;
      if (c == null) {
         c = loadClass("oracle.jdeveloper.model.J2eeSettings");
         j2eeSettingsClass = c;
      }

      DATA_KEY = c.getName();
      WEB_CONTENT_SET_KEY = DATA_KEY + "/" + "webContentSet";
      Class c1 = classClass;
      if (c1 == null) {
         c1 = loadClass("java.lang.Class");
         classClass = c1;
      }

      jspTypes = new CopyOnWriteList(c1);
      Class c2 = classClass;
      if (c2 == null) {
         c2 = loadClass("java.lang.Class");
         classClass = c2;
      }

      jspCompilableTypes = new CopyOnWriteList(c2);
   }
}
