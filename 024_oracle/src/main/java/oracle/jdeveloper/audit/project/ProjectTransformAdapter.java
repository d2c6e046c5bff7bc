package oracle.jdeveloper.audit.project;

import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformAdapter;
import oracle.jdeveloper.audit.transform.TransformContext;

/**
 * The adapter of transforms that change the project of a violation (its settings, its
 * libraries) rather than a file's text: a transform makes its change through the project's own
 * commands, so there is nothing to begin, end or cancel here.
 */
public class ProjectTransformAdapter extends TransformAdapter
{
  public Class getContextClass()
  {
    return TransformContext.class;
  }

  public TransformContext createContext(Transform transform, Violation violation, Location location)
  {
    return new TransformContext(this, transform, violation, location);
  }

  public void beginTransform(TransformContext context)
  {
  }

  public void endTransform(TransformContext context)
  {
  }

  public void cancelTransform(TransformContext context)
  {
  }
}
