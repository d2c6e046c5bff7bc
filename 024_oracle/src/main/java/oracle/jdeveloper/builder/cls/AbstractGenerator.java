package oracle.jdeveloper.builder.cls;

import javax.swing.JComponent;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;

/**
 * Adds the code a subclass of one base class needs to a newly built class;
 * its options panel is shown under the base class in the builder.
 */
public abstract class AbstractGenerator
{
  protected AbstractGenerator()
  {
  }

  /**
   * The options panel for that base class, or null.
   */
  public abstract JComponent getAttributes(String baseType);

  /**
   * Adds this generator's code to the new class.
   */
  protected abstract void addDetails(JavaManager mgr, SourceFile file, SourceClass cls);

  public final void generate(JavaManager mgr, SourceFile file, SourceClass cls)
  {
    addDetails(mgr, file, cls);
  }
}
