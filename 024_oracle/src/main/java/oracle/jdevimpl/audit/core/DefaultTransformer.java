package oracle.jdevimpl.audit.core;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformAdapter;
import oracle.jdeveloper.audit.transform.TransformContext;

/**
 * Applies the default transform of each violation set (all of an audit model's for the model's
 * root). For each of its contexts, the construct at its location is found and the transform's
 * isApplicable(context, construct) asked; where the transform asks the user (its
 * isQueryRequired(context, construct), else the presence of query(context, construct)), its query
 * must accept, or with no parent window to ask from (a command line's run) the transform is left
 * out; then its apply(context, construct) is called between its adapter's beginTransform and
 * endTransform, in a read transaction of the context's model, and the commands it deferred run.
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
    asking = parent != null;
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
      Method isQueryRequired = method(transform, "isQueryRequired", context, construct);
      Method query = method(transform, "query", context, construct);
      if (query != null
          && (isQueryRequired == null
              || ((Boolean)isQueryRequired.invoke(transform, new Object[] { context, construct })).booleanValue())
          && (!asking || !((Boolean)query.invoke(transform, new Object[] { context, construct })).booleanValue()))
        return;
      TransformAdapter adapter = context.getAdapter(); // the transform's, or one the transform made the context with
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
      for (Iterator c = adapter.getDeferredCommands(context).iterator(); c.hasNext(); )
        CommandProcessor.getInstance().invoke((Command)c.next());
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getCause();
      throw cause instanceof Exception ? (Exception)cause : new IllegalStateException(cause);
    }
  }

  /** The public method name(context, construct) of transform that takes them (of several, the one for the most special construct), or null. */
  private static Method method(Transform transform, String name, TransformContext context,
                               Object construct)
  {
    Method found = null;
    Method[] all = transform.getClass().getMethods();
    for (int i = 0; i < all.length; i++)
    {
      Class[] parameters = all[i].getParameterTypes();
      if (all[i].getName().equals(name) && parameters.length == 2
          && parameters[0].isInstance(context) && parameters[1].isInstance(construct)
          && (found == null || found.getParameterTypes()[1].isAssignableFrom(parameters[1])))
        found = all[i];
    }
    return found;
  }

  private final AuditModel model;
  private final List violations = new ArrayList();
  // whether transforms may ask the user (a parent window given)
  private boolean asking;
}
