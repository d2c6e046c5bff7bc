package oracle.jdeveloper.cmt;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.inspector.DefaultInspectable;

/**
 * What the property inspector shows of a selected subcomponent (or of a model node standing for
 * one, or of several): its properties, as a CmtMultiObjectModel.
 */
public class InspectableSubcomponent extends DefaultInspectable
{
  public PropertyModel getPropertyModel()
  {
    if (propertyModel == null)
      propertyModel = new CmtMultiObjectModel(subcomponents(getTarget()));
    return propertyModel;
  }

  private static CmtSubcomponent[] subcomponents(Object target)
  {
    Object[] targets = (target instanceof Object[]) ? (Object[]) target : new Object[] { target };
    java.util.List list = new java.util.ArrayList();
    for (int i = 0; i < targets.length; i++)
    {
      Object t = targets[i];
      if (t instanceof CmtModelNode)
        t = ((CmtModelNode) t).getSubcomponent();
      if (t instanceof CmtSubcomponent)
        list.add(t);
    }
    return (CmtSubcomponent[]) list.toArray(new CmtSubcomponent[0]);
  }
}
