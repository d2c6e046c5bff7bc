package oracle.jdevimpl.webapp.design.renderer;

/**
 * The design-time renderer of JavaServer Faces tags (the JSF html and core libraries and the
 * tag libraries mapped to it): their tag handlers run as the custom actions of
 * DesignTimeJspActionRenderer, and a non-container tag's children get a fake f:subview parent
 * (renderCustomParentNode).
 */
public class FacesActionRenderer extends DesignTimeJspActionRenderer
{
  public FacesActionRenderer()
  {
    super();
  }
}
