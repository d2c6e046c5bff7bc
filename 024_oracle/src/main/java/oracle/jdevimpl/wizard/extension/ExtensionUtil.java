/*
 * Builds file URLs under a project's base directory from a package and class name, and resolves
 * icon images as class-relative resources. Icon lookup loads a helper class by name once, caches
 * it in a static field, and asks that class for the resource.
 */
package oracle.jdevimpl.wizard.extension;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.JProjectUtil;

public class ExtensionUtil {
  /**
   * Filled on the first getIconUrl call and reused by later calls.
   */
  private static Class extensionIconUtilClass;
  
    public static URL getFileURL(String packageName, String className,
                                 String extension, Project project) {
        
        // For package "a.b", class "Foo" and extension ".java", this gives "a/b" and "Foo.java",
        // and the result is the project base path followed by a/b/Foo.java.
        String relDirName = packageName.replace('.', '/');
        String fileName = new StringBuffer().append(className).append(extension).toString();

        URL projectRoot = JProjectUtil.getProjectBasePath(project);
        URL baseURL = URLFactory.newDirURL(projectRoot, relDirName);
        return URLFactory.newURL(baseURL, fileName);
    }

    public static URL getDefaultGalleryIcon() {
        String gallIcon = ExtensionArb.getString(69);
        return getIconUrl(gallIcon);
    }

    public static URL getDefaultMenuIcon() {
        String icon = ExtensionArb.getString(86);
        return getIconUrl(icon);
    }

    public static URL getIconUrl(String iconName) {
      Class iconUtilClass = extensionIconUtilClass;
      if (iconUtilClass == null) {
        iconUtilClass = 
          loadClass("oracle.jdevimpl.wizard.extension.ExtensionIconUtil");
        extensionIconUtilClass = iconUtilClass;
      }
      // Class.getResource resolves a relative name against the class's own package, so a plain
      // file name is looked up beside that class.
      return iconUtilClass.getResource(iconName);
        
    }

    public static String getFileName(URL fileUrl) {
        return URLFileSystem.getFileName(fileUrl);
    }
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that carries
   * the same message, so callers need no try block.
   */
  static Class loadClass(String className) {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  } 
}
