/*
 * Represents one action-listener element of the application configuration as a ClassNameImpl bound
 * to an XML model and DOM node.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.application.ActionListener;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

public class ActionListenerImpl extends ClassNameImpl
          implements ActionListener
{
    public ActionListenerImpl(XmlModel ownerModel,
                              Node      node,
                              XmlKey    xmlKey)
    {
        super(ownerModel, node, xmlKey);
    }

    /**
     * ApplicationImpl passes this key both when listing existing action-listener children and when
     * building a new one.
     */
    public static final XmlKey XML_KEY =
            createKey("action-listener");
    
}
