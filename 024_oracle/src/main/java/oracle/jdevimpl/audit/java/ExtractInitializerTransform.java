/*
 * Splits a local variable declaration that has an initializer into a bare declaration followed by
 * an assignment. isApplicable allows only declarations of a single variable that has an
 * initializer. apply replaces the declaration with the assignment, builds a fresh declaration with
 * the same modifiers, type text and name, inserts it before the assignment, and highlights both.
 * Localized text comes from a bundle class that is loaded by name once and cached in a static
 * field.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

public class ExtractInitializerTransform extends Transform {
  /**
   * Caches the bundle class across instances. Unsynchronized first calls may load it twice, but
   * Class.forName with the same loader returns the same Class.
   */
  private static Class cachedAssistAnalyzerBundle;

    /**
     * The bundle class must be resolved inside the super call's arguments, where only static
     * helpers such as assistAnalyzerBundleClass can run.
     */
    public ExtractInitializerTransform() { 
      super( new JavaTransformAdapter(),
             "extract-initializer",
             Localizer.instance(assistAnalyzerBundleClass()) );
    } 
    
    /**
     * Reads the cache once into a local, so the value returned is the one that was checked or
     * freshly loaded.
     */
    private static Class assistAnalyzerBundleClass() {
      Class bundleClass = cachedAssistAnalyzerBundle;
      if (bundleClass == null) {
        bundleClass = loadClass( "oracle.jdevimpl.audit.java.AssistAnalyzerBundle" );
        cachedAssistAnalyzerBundle = bundleClass;
      }
      return bundleClass;
    }

    public String getName(JavaTransformContext context) {
      return (String) context.getParameter("name");
    }
    
    /**
     * For example, "int a = 1;" qualifies, but "int a = 1, b = 2;" does not, because of the
     * single-variable test.
     */
    public boolean isApplicable(JavaTransformContext context, SourceLocalVariable construct) {
      return construct.getInitializer() != null 
        && construct.getOwningDeclaration().getVariables().size() == 1;
    }
  
    public void apply(JavaTransformContext context, SourceLocalVariable variable) {
      SourceFactory factory = context.getSourceFactory();
      SourceVariableDeclaration declaration = variable.getOwningDeclaration();
      // Builds "name = initializer;" from the variable. For example, "final int a = f();" yields
      // the statement "a = f();".
      SourceStatement statement = JavaHelper.createAssignmentStatement(variable.getName(),
                                                                       JavaHelper.extractInitializer(variable));
      // The assignment takes the old declaration's place in the tree. The local is then reused for
      // the new declaration.
      declaration.replaceSelf( statement );
      // The type is rebuilt from its source text, and no initializer is given. The example above
      // yields "final int a;".
      declaration = factory.createLocalVariableDeclaration(variable.getModifiers(),
                                                           factory.createType( variable.getSourceType().getText() ),
                                                           variable.getName() );
                                                                
      // Placing the declaration before the assignment keeps the name declared where the assignment
      // uses it.
      declaration.addSelfBefore(statement);
      context.addHighlight( declaration );
      context.addHighlight( statement );
    }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the static
   * helper and the constructor need no throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
