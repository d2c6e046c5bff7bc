package oracle.jdevimpl.wizard.extension.generate.code;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.wizard.extension.model.Model;

/**
 * The generated add-in's initialize: the place where the controller and context menu generators
 * then add their registrations.
 */
public class AddinGenerator implements Generator
{
  public boolean generateClassHeader(JavaManager mgr, SourceFile file, SourceClass cls, Model model)
  {
    return true;
  }

  public boolean generateMethod(JavaManager mgr, SourceFile file, SourceClass cls, SourceMethod mthd,
                                SourceTypeReference retType, String methodName, Model model)
  {
    // initialize starts empty; the other generators add to it
    return methodName.equals("initialize");
  }
}
