package oracle.jdeveloper.audit.transform;

import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.ceditor.template.PseudoTemplateFactory;

/**
 * An adapter for text transforms that leave a template in the text: the transform names its
 * variables and marks their zones through its TemplateTransformContext, and the editor then lets
 * the user fill them in.
 */
public class TemplateTransformAdapter extends TextTransformAdapter
{
  public Class getContextClass()
  {
    return TemplateTransformContext.class;
  }

  public TransformContext createContext(Transform transform, Violation violation,
                                        Location location)
  {
    return new TemplateTransformContext(this, transform, violation, location);
  }

  public void beginTransform(TransformContext context)
  {
    factory = new PseudoTemplateFactory();
    super.beginTransform(context);
  }

  /** Returns the template of the transform being applied. */
  public PseudoTemplateFactory getFactory()
  {
    return factory;
  }

  private PseudoTemplateFactory factory;
}
