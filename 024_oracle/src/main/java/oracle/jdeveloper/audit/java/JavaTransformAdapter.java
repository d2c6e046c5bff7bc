package oracle.jdeveloper.audit.java;

import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.TextTransformAdapter;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;

/**
 * The adapter of transforms of Java source files. A transform changes the elements of the
 * parsed file; when it ends, the file's text as changed becomes the text of the buffer, as one
 * undoable edit.
 */
public class JavaTransformAdapter extends TextTransformAdapter
{
  public Class getContextClass()
  {
    return JavaTransformContext.class;
  }

  public TransformContext createContext(Transform transform, Violation violation,
                                        Location location)
  {
    return new JavaTransformContext(this, transform, violation, location);
  }

  public void endTransform(TransformContext context) throws Exception
  {
    JavaTransformContext javaContext = (JavaTransformContext)context;
    String text = javaContext.getSourceFile().getText();
    int length = javaContext.getTextBuffer().getLength();
    if (!text.equals(javaContext.getTextBuffer().getString(0, length)))
    {
      javaContext.remove(0, length);
      javaContext.insert(0, text);
    }
    super.endTransform(context);
  }
}
