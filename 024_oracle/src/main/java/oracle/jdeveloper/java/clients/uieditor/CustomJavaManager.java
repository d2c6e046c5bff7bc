/*
 * Builds a Java model over a project plus an extra system path by handing JavaManager a
 * CombinedProvider. It then keeps that provider typed, so owning-file lookup, path reloads and the
 * merged class locator can reach it.
 */
package oracle.jdeveloper.java.clients.uieditor;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.jdeveloper.java.JavaClassLocator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.provider.ProjectFileProvider;

/**
  * An encapsulation of a project's static model.
  */
 public class CustomJavaManager extends JavaManager
 {
   private CombinedProvider _combinedProvider;
   
   // Customized constructor that combines the project's file provider with the given system path
   public CustomJavaManager(Project project, URLPath systemURLPath) {
     super(new CombinedProvider(ProjectFileProvider.getFileProvider(project), systemURLPath));
     
     // The super call receives only the provider, so the project is stored here.
     _project = project;
    _combinedProvider = (CombinedProvider)_fileProvider;
   }

   public JavaFile getOwningFile(JavaClass javaClass) {
    JavaFile javaFile = _combinedProvider.getOwningFile(javaClass);
    
    // When the provider has no file for the class, the class's URL is resolved through this
    // manager's getFile instead.
    if (javaFile == null) {
      URL url = javaClass.getURL();
      javaFile = this.getFile(url);
    }
    
    return javaFile;
   }
   
  public void reloadProjectPaths() {
    _combinedProvider.reloadProjectPaths();
  }
  
  public JavaClassLocator getJavaClassLocator() {
    return _combinedProvider.getPublicClassLocator();
  }
  
 }  // end CustomJavaManager
