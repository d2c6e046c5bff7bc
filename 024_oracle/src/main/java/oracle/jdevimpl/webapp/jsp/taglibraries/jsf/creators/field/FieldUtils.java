package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Makes the fields of a container and the elements they write, in the document of the node they
 * are written under.
 */
public class FieldUtils {

    private static final String HTML_NS = "http://java.sun.com/jsf/html"; // NOT TRANSLATABLE
    private static final String CORE_NS = "http://java.sun.com/jsf/core"; // NOT TRANSLATABLE

    private FieldUtils() {
    }

    public static RowField createRowField(Node node, ContainerField parent) {
        return new RowField(node, parent);
    }

    /**
     * A field of the given kind and value under parent; a node given is read instead (its kind
     * and value are the element's).
     */
    public static Field createField(Node node, BaseField parent,
                                    FieldSupport.ComponentSupport cs, String value) {
        Field f = new Field(node, parent);
        if (node == null) {
            if (cs != null) {
                f.setComponentSupport(cs);
            }
            f.setValue(value);
        }
        return f;
    }

    public static Node createComponent(Node parent, String type, String ns) {
        return _document(parent).createElementNS(ns, type);
    }

    public static Node createFacet(Node parent) {
        return _document(parent).createElementNS(CORE_NS, "facet");
    }

    /**
     * The group that fills a grid cell (an empty one, or one holding several components).
     */
    public static Node createRowFiller(Node parent) {
        return _document(parent).createElementNS(HTML_NS, "panelGroup");
    }

    public static Node createValidator(Node parent, String validatorId) {
        Element e = _document(parent).createElementNS(CORE_NS, "validator");
        e.setAttributeNS(null, "validatorId", validatorId);
        return e;
    }

    public static Node createConverter(Node parent, String converterId) {
        Element e = _document(parent).createElementNS(CORE_NS, "converter");
        e.setAttributeNS(null, "converterId", converterId);
        return e;
    }

    private static Document _document(Node n) {
        return n instanceof Document ? (Document)n : n.getOwnerDocument();
    }
}
