package oracle.jdevimpl.wizard.extension.generate.code;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.wizard.extension.model.Model;

/**
 * Writes what one IDE interface needs into the generated extension class: its fields and imports
 * (the class header) and the bodies of its methods.
 */
public interface Generator
{
  /** False stops the interface from being implemented. */
  boolean generateClassHeader(JavaManager mgr, SourceFile file, SourceClass cls, Model model);

  /** False when the method is not this generator's, so it gets the default body. */
  boolean generateMethod(JavaManager mgr, SourceFile file, SourceClass cls, SourceMethod mthd,
                         SourceTypeReference retType, String methodName, Model model);
}
