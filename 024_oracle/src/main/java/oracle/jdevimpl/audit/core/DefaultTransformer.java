package oracle.jdevimpl.audit.core;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformAdapter;
import oracle.jdeveloper.audit.transform.TransformContext;

/**
 * Applies default transforms. For each violation set (all of an audit model's for the model's
 * root), the transform's contexts are made; for each, the construct at its location is found and
 * the transform's isApplicable(context, construct) asked, then its apply(context, construct)
 * called between its context's adapter's beginTransform and endTransform.
 */
public class DefaultTransformer implements Transformer
{
  public DefaultTransformer(AuditModel model)
  {
    this.model = model;
  }

  public void setTransforms(Object[] objects)
  {
    violations.clear();
    for (int i = 0; i < objects.length; i++)
    {
      if (objects[i] == model.getRoot() && model instanceof DefaultAuditModel)
        violations.addAll(((DefaultAuditModel)model).getViolations());
      else if (objects[i] instanceof Violation)
        violations.add(objects[i]);
    }
  }

  public void apply(String label, Context context, Component parent) throws Exception
  {
    for (int v = 0; v < violations.size(); v++)
    {
      Violation violation = (Violation)violations.get(v);
      Transform transform = violation.getDefaultTransform();
      if (transform == null)
        continue;
      TransformContext[] contexts = transform.createContexts(violation);
      for (int c = 0; c < contexts.length; c++)
        apply(transform, contexts[c]);
    }
  }

  /** Applies the transform in a read transaction of the context's model. */
  private void apply(Transform transform, TransformContext context) throws Exception
  {
    ModelAdapter model = context.getModelAdapter();
    model.beginRead(false);
    try
    {
      apply(transform, context, model.getConstruct(context.getLocation()));
    }
    finally
    {
      model.endRead(false);
    }
  }

  private void apply(Transform transform, TransformContext context, Object construct) throws Exception
  {
    Method isApplicable = method(transform, "isApplicable", context, construct);
    Method apply = method(transform, "apply", context, construct);
    if (apply == null)
      return;
    try
    {
      if (isApplicable != null
          && !((Boolean)isApplicable.invoke(transform, new Object[] { context, construct })).booleanValue())
        return;
      TransformAdapter adapter = context.getAdapter(); // the one that made the context (a transform may have none)
      adapter.beginTransform(context);
      boolean applied = false;
      try
      {
        apply.invoke(transform, new Object[] { context, construct });
        applied = true;
      }
      finally
      {
        if (applied)
          adapter.endTransform(context);
        else
          adapter.cancelTransform(context);
      }
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getCause();
      throw cause instanceof Exception ? (Exception)cause : new IllegalStateException(cause);
    }
  }

  /** The public method name(context, construct) of transform that takes them, or null. */
  private static Method method(Transform transform, String name, TransformContext context,
                               Object construct)
  {
    Method[] all = transform.getClass().getMethods();
    for (int i = 0; i < all.length; i++)
    {
      Class[] parameters = all[i].getParameterTypes();
      if (all[i].getName().equals(name) && parameters.length == 2
          && parameters[0].isInstance(context) && parameters[1].isInstance(construct))
        return all[i];
    }
    return null;
  }

  private final AuditModel model;
  private final List violations = new ArrayList();
}
