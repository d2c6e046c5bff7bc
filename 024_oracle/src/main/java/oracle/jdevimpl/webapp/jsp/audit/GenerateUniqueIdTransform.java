/*
 * Audit fix that gives the flagged XML element an id. apply goes from the context's model adapter
 * to its XMLSourceNode, then to the XML context for the project and its WebAppXmlModel, and lets
 * that model set the id. Each cast throws ClassCastException if the node or model has another
 * type.
 */
package oracle.jdevimpl.webapp.jsp.audit;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.xml.XmlTransformAdapter;
import oracle.jdeveloper.audit.xml.XmlTransformContext;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;

import org.w3c.dom.Element;

public class GenerateUniqueIdTransform extends Transform {
    public GenerateUniqueIdTransform(Localizer localizer) {
        super(new XmlTransformAdapter(), "generate-unique-id", localizer);
    }

    public void apply(XmlTransformContext context, Element construct) throws Exception {
        XMLSourceNode sourceNode = (XMLSourceNode) context.getModelAdapter().getNode();
        JDevXmlContext xmlContext = sourceNode.getXmlContext(context.getProject());
        WebAppXmlModel webAppXmlModel = (WebAppXmlModel) xmlContext.getModel();
        webAppXmlModel.setId(construct, false);
    }
}
