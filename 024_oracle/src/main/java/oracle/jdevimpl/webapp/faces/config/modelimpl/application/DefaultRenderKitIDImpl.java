/*
 * Wraps a default-render-kit-id element whose render kit id is kept as the node's text value.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class DefaultRenderKitIDImpl
          extends IDHolderImpl
          implements DefaultRenderKitID
{
    public DefaultRenderKitIDImpl(XmlModel ownerModel,
                                  Node     node,
                                  XmlKey   xmlKey)
    {
        super(ownerModel, node, xmlKey);
    }

    public String getDefaultRenderKitID()
    {
        // Reads the id straight from the node text each time, with no caching.
        return getTextNodeValue();
    }

    public void setDefaultRenderKitID(String renderKitID)
    {
        // Writes the id as the node text, replacing any earlier value.
        setTextNodeValue(renderKitID);
    }

    /**
     * Used by ApplicationImpl when listing and creating these elements.
     */
    public static final XmlKey XML_KEY =
            createKey("default-render-kit-id");

}
