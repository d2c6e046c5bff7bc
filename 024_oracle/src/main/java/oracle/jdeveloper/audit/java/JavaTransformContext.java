package oracle.jdeveloper.audit.java;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.TextTransformContext;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * The context of a transform of a Java source file: the transform works on the elements of the
 * parsed file (the file of the violation's model).
 */
public class JavaTransformContext extends TextTransformContext
{
  public JavaTransformContext(JavaTransformAdapter adapter, Transform transform,
                              Violation violation, Location location)
  {
    super(adapter, transform, violation, location);
  }

  /** The parsed file the transform changes. */
  public SourceFile getSourceFile()
  {
    return (SourceFile)getModelAdapter().getRoot();
  }
}
