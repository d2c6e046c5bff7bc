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
    {
      CmtSubcomponent[] subs = subcomponents(getTarget());
      propertyModel = new CmtMultiObjectModel(subs, nodes(getTarget(), subs.length));
    }
    return propertyModel;
  }

  /** The model nodes among the targets that stand for a subcomponent (null where a subcomponent itself is one). */
  private static CmtModelNode[] nodes(Object target, int count)
  {
    Object[] targets = (target instanceof Object[]) ? (Object[]) target : new Object[] { target };
    CmtModelNode[] nodes = new CmtModelNode[count];
    int n = 0;
    for (int i = 0; i < targets.length && n < count; i++)
    {
      Object t = targets[i];
      CmtSubcomponent sub = (t instanceof CmtModelNode) ? ((CmtModelNode) t).getSubcomponent() : (t instanceof CmtSubcomponent) ? (CmtSubcomponent) t : null;
      if (sub != null)
        nodes[n++] = (t instanceof CmtModelNode) ? (CmtModelNode) t : null;
    }
    return nodes;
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
