/*
 * Adds an import declaration to the current source file and highlights it. The type name is read
 * from the context parameter "type" followed by this instance's index. Each index also gives a
 * distinct transform id, so instances with different indexes are told apart and read different
 * parameters. Localized text comes from a bundle class that is loaded by name and cached
 * statically.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

public class ImportTypeTransform extends Transform {
  /**
   * Selects which "typeN" parameter apply reads; it matches the suffix of the id passed to super.
   */
  private int index;
  private static Class cachedAssistAnalyzerBundle;
  
  public ImportTypeTransform(int index) { 
    super( new JavaTransformAdapter(),
           "import-type" + index,
           Localizer.instance(assistAnalyzerBundleClass()) );
    this.index = index;
  } 
  
  /**
   * Loads the bundle class on first use, then returns the cached Class.
   */
  private static Class assistAnalyzerBundleClass() {
    Class bundleClass = cachedAssistAnalyzerBundle;
    if (bundleClass == null) {
      bundleClass = loadClass( "oracle.jdevimpl.audit.java.AssistAnalyzerBundle" );
      cachedAssistAnalyzerBundle = bundleClass;
    }
    return bundleClass;
  }
  
  /**
   * With index 2, the id is "import-type2" and the name comes from the parameter "type2". The
   * import is appended to the file's import list, and this method does not look for an existing
   * import of the same name.
   */
  public void apply(JavaTransformContext context, SourceElement construct) {
    String name = (String) context.getParameter("type" + index);
    SourceFile file = context.getSourceFile();
    SourceImport importDeclaration = context.getSourceFactory().createImportDeclaration(name);
    file.getSourceImports().add( importDeclaration );
    context.addHighlight( importDeclaration );
  }
  
  /**
   * Wraps the checked ClassNotFoundException as NoClassDefFoundError so callers need no throws
   * clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
}
