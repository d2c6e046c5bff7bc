/*
 * Represents one variable-resolver element as a ClassNameImpl over the given XML model and DOM
 * node.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.application.VariableResolver;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

public class VariableResolverImpl
          extends ClassNameImpl
          implements VariableResolver
{
    public VariableResolverImpl(XmlModel ownerModel,
                         Node     node,
                         XmlKey   xmlKey)
    {
        super(ownerModel, node, xmlKey);
    }

    /**
     * Key that ApplicationImpl uses when listing variable-resolver children and creating new ones.
     */
    public static final XmlKey XML_KEY =
            createKey("variable-resolver");
    
}
