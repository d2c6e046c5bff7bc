/*
 * Opens a project's Java model whose file and source-file lookups go straight to the inherited
 * file provider, each passing true as the provider's second argument.
 */
package oracle.jdeveloper.java.clients.bc4jdt;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;

/**
 * An encapsulation of a project's static model.
 */
public class CustomJavaManager extends JavaManager {
  public CustomJavaManager(Project project) {
    super(project);
  }
  
  public JavaFile getFile(URL url) {
    return _fileProvider.getFile(url, true);
  }
  
  public SourceFile getSourceFile(URL sourceURL) {
    return _fileProvider.getSourceFile(sourceURL, true);
  }
}
