/*
 * Transform context for XML audits that gives the adapter the XmlModel to act on. The model is
 * fetched once from the model adapter and cached, so begin, end and cancel all work on the same
 * model.
 */
package oracle.jdeveloper.audit.xml;

import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;
import oracle.jdevimpl.audit.xml.XmlModelAdapter;

public class XmlTransformContext extends TransformContext
{

  public XmlTransformContext(XmlTransformAdapter transformAdapter,
                             Transform transform,
                             Violation violation,
                             Location location)
  {
    super(transformAdapter, transform, violation, location);
  }

  public XmlModel getXmlModel()
  {
      if(model == null)
      {
          ModelAdapter modelAdapter = getModelAdapter();
          // Only an XmlModelAdapter can provide the model; any other adapter fails this assertion
          // when assertions are enabled.
          assert modelAdapter instanceof XmlModelAdapter;
          model = ((XmlModelAdapter)modelAdapter).getXmlModel();
      }
      return model;
  }

    private XmlModel model;
}
