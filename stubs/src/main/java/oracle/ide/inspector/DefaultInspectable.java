// Stand-in for the IDE host's inspectable: what the property inspector shows for its target (the selected object).
package oracle.ide.inspector;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.Context;

public abstract class DefaultInspectable
{
  protected PropertyModel propertyModel;
  private Object target;

  /** The object inspected. */
  public Object getTarget()
  {
    return target;
  }

  /** The inspector hands in the object to inspect. */
  public void setTarget(Object target)
  {
    this.target = target;
    propertyModel = null;
  }

  private Context context;

  /** The inspector hands in the context of the selection to inspect. */
  public void setContext(Context context)
  {
    this.context = context;
    propertyModel = null;
  }

  public Context getContext()
  {
    return context;
  }

  /** The properties of the target. */
  public abstract PropertyModel getPropertyModel();
}
