/*
 * Decides how Ant buildfile nodes are labelled and whether they may be deleted in the XML editing
 * model. Elements in the Ant antlib namespace are labelled by their favorite property value, and
 * the default target gets a formatted label. The document's root element is kept from deletion,
 * and every other case falls back to XmlMetadataResolver.
 */
package oracle.jdevimpl.ant;

import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.Target;

import org.w3c.dom.Node;

public class AntMetadataResolver extends XmlMetadataResolver {

    public AntMetadataResolver(MetadataEvaluator evaluator, AbstractModel model) {
        super(evaluator, model);
    }

    protected String getMediumDisplayNameImpl(Node node, XmlKey favoritePropertyKey) {
        if (node != null) {
            // is it an ant task?
            if ("antlib:org.apache.tools.ant".equals(node.getNamespaceURI())) {
                String name = node.getLocalName();
                // These elements use their favorite property value as the label only when it is
                // non-blank. A null or whitespace-only value falls through to the superclass
                // label.
                if ("project".equals(name)     || "property".equals(name) ||
                    "patternset".equals(name)  || "dirset".equals(name) ||
                    "fileset".equals(name)     || "filelist".equals(name) ||
                    "zipfileset".equals(name)  || "propertyset".equals(name)) {
                    String value = getFavoritePropertyValue(node);
                    if ((value != null) && (value.trim().length() > 0)) {
                        return value;
                    } // end of if ()
                } else if ("target".equals(name)) {
                    String value = getFavoritePropertyValue(node);
                    // The model must be an AntModel, or the cast throws ClassCastException. The
                    // target is looked up by the value, so a value that names no known target just
                    // yields that value as the label.
                    AntContext context = ((AntModel)getModel()).getAntContext();
                    Target target = context.getTarget(value);
                    if ((target != null) && target.isDefault()) {
                        // The default target's label comes from message 220, with the target name
                        // as its argument.
                        return AntArb.format(220, value);
                    } else {
                        // Unlike the elements above, a target uses its value as the label even
                        // when it is null or blank.
                        return value;
                    } // end of if ()
                } // end of else
            } // end of if ()
        } // end of if ()
        return super.getMediumDisplayNameImpl(node, favoritePropertyKey);
    }

    protected boolean isDeletableImpl(XmlKey favoritePropertyKey, Node node) {
        // The document element can never be deleted. Any other node, or a null node, defers to the
        // superclass rule.
        if ((node != null) &&
            (node == getModel().getDocument().getDocumentElement())) {
            return false;
        } // end of if ()
        return super.isDeletableImpl(favoritePropertyKey, node);
    }
}
