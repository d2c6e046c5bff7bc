package oracle.jdevimpl.webapp.common;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.gui.base.inspector.XmlKeyPropertyRow;
import oracle.bali.xml.gui.jdev.inspector.JDevInspectorGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.css.inspector.StyleRulePropertyModel;

import org.w3c.dom.Node;

/**
 * WebAppInspectorGui provides a GUI for the visual design editor's Property Inspector.
 */
public class WebAppInspectorGui
 extends JDevInspectorGui
{
  /**
   * Creates a new WebAppInspectorGui object.
   * @param xmlView the XmlView with which this inspector gui is associated
   */
  public WebAppInspectorGui(XmlView xmlView)
  {
    super(xmlView);
  }

  /**
   * Returns the inspector property for the specified key and node.
   * @param key the XmlKey for the generator
   * @param node the Element or Attr node for which the new property is to be created
   * @param parentKey the XmlKey of the owner
   * @return the new property
   */
  protected XmlKeyPropertyRow createPropertyRow(XmlKey key, Node node, XmlKey parentKey)
  {
    XmlView view = getView();

    // This cast assumes the view's base model is a WebAppXmlModel; any other model throws
    // ClassCastException.
    WebAppXmlModel model = (WebAppXmlModel) view.getBaseModel();
    WebAppMetadataResolver resolver = model.getMetadataResolver();

    // Style keys get a drillable row. Every other key gets the inherited row.
    if (resolver.isStyle(key))
    {
            
      return new StyleXmlKeyPropertyRow(this, key, node, parentKey);
    }

    return super.createPropertyRow(key, node, parentKey);
  }

  /**
   * Returns the inspector property for the specified key and value.
   * @param key the XmlKey for the generator
   * @param defaultValue the value of the property
   * @param owner the node owning the property
   * @param ownerKey the XmlKey of the owner
   * @return the new property
   */
  protected XmlKeyPropertyRow createPropertyRow(XmlKey key, Object defaultValue,
                                                Node owner, XmlKey ownerKey)
  {
    XmlView view = getView();

    WebAppXmlModel model = (WebAppXmlModel) view.getBaseModel();
    WebAppMetadataResolver resolver = model.getMetadataResolver();

    // This applies the same style check as the node overload, so both ways of creating a row stay
    // consistent.
    if (resolver.isStyle(key))
    {
      return new StyleXmlKeyPropertyRow(this, key, defaultValue, owner, ownerKey);
    }

    return super.createPropertyRow(key, defaultValue, owner, ownerKey);
  }

  // Special XmlKeyPropertyRow for Style properties
  private static final class StyleXmlKeyPropertyRow
    extends XmlKeyPropertyRow
  {
    public StyleXmlKeyPropertyRow(
      BaseInspectorGui inspectorGui, XmlKey key, Node owner, XmlKey ownerKey)
    {
      super(inspectorGui, key, owner, ownerKey);
    }

    public StyleXmlKeyPropertyRow(
      BaseInspectorGui inspectorGui, XmlKey key, Object value, Node owner, XmlKey ownerKey)
    {
      super(inspectorGui, key, value, owner, ownerKey);
    }

    public void dispose()
    {
      // The base row is disposed first, then the drilled model. The field is cleared afterwards,
      // so a second dispose call does nothing more.
      super.dispose();

      if (m_StyleRulePropertyModel != null)
      {
        m_StyleRulePropertyModel.dispose();
      }
      
      m_StyleRulePropertyModel = null;
    }

    /**
     * Style rows can always be drilled into, whatever their value.
     */
    protected boolean isDrillable()
    {
      return true;
    }

    /**
     * Each call builds a new model from the owner node and the key's local name. The field holds
     * only the latest one, which is what dispose() releases.
     */
    protected PropertyModel createDrilledPropertyModel(XmlKey key)
    {
      XmlView view = getView();

      boolean hideExpert = true;
      m_StyleRulePropertyModel = new StyleRulePropertyModel(view.getBaseModel(),
        getOwner(), getKey().getLocalName(), true);
      return m_StyleRulePropertyModel;
    }

    private StyleRulePropertyModel m_StyleRulePropertyModel;
  }
}
