/*
 * Reads the direct column children of a dataTable element and turns each one into a
 * DataTableColumnInfo record, linked in document order. Elements are matched through the view's
 * XmlKeys: columns and their components must share the table's namespace, while the header facet
 * must be in the JSF core namespace. Each record keeps the header text, a type label and value for
 * the single body component, and the DOM nodes those came from, so an editor can later update them
 * in place.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Helpers for reading the column layout of a JSF dataTable element.
 */

public class DataTableUtil
{
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private DataTableUtil()
    {
    }

    /**
     * Returns the head of the list, or null when root has no column child. A column always yields
     * a record, even when its content fits no known shape; then compType stays "custom", header
     * and value stay empty, and only colNode is sure to be set.
     */
    public static DataTableColumnInfo getColumnInfo(XmlView activeView, Node root)
    {
        DataTableColumnInfo headNode = null;
        // Tail of the list for appending; head and tail both start null and are set together on
        // the first column.
        DataTableColumnInfo curInfo = headNode;
        XmlKey dtKey = activeView.getNodeXmlKey(root);
        String ns = dtKey.getNamespace();
        String corens = "http://java.sun.com/jsf/core";
        // Keys are built in the table's own namespace, so a component from another tag library
        // never matches and its column is reported as custom.
        XmlKey colKey = ImmutableXmlKey.createElementKey(ns,"column");
        XmlKey otKey = ImmutableXmlKey.createElementKey(ns,"outputText");
        XmlKey cbKey = ImmutableXmlKey.createElementKey(ns,"commandButton");
        XmlKey clKey = ImmutableXmlKey.createElementKey(ns,"commandLink");
        XmlKey olblKey = ImmutableXmlKey.createElementKey(ns,"outputLabel");
        XmlKey olKey = ImmutableXmlKey.createElementKey(ns,"outputLink");

        DataTableColumnInfo cInfo = null;
        String hValue, cType, cValue;
        Node colNode, facetNode, rowNode;
        Node child, ch;
        
        for (child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
            XmlKey cKey = activeView.getNodeXmlKey(child);
            // Children that are not columns, such as a facet placed directly under the table, are
            // skipped and produce no record.
            if (! cKey.equals(colKey))
                continue;
            hValue = "";  // by default header value is empty
            // Lowercase "custom" differs from the "Custom" label used by the wizard, which
            // compares these labels ignoring case.
            cType = "custom";  // by default it's empty, not column in the right shape
            cValue = "";
            colNode = child;
            facetNode = null;
            rowNode = null;
            ch = child.getFirstChild();
            if (ch != null) {
                // need to check to see if there is a facet
                XmlKey ccKey = activeView.getNodeXmlKey(ch);
                // The header facet is recognised only as the column's first child.
                if (ccKey.getNamespace().equals(corens) &&
                    ccKey.getLocalName().equals("facet")) {

                    // verify the shape of the facet
                    Node fc = ch.getFirstChild();
                    // A facet whose first child isn't outputText is still stepped over below, but
                    // facetNode stays null and the header stays empty.
                    if (fc != null && activeView.getNodeXmlKey(fc).equals(otKey)) {
                        hValue = ((Element)fc).getAttributeNS(null, "value");
                        facetNode = ch;
                    }
                    ch = ch.getNextSibling();
                }
                // The body component counts only when it is the column's last child, so a column
                // holds either a facet and one component or one component alone. If anything
                // follows it, rowNode stays null and the type stays custom.
                if (ch != null&& ch.getNextSibling() == null) { // more then one child, skip it
                    ccKey = activeView.getNodeXmlKey(ch);
                    rowNode = ch;
                    if (ccKey.equals(otKey)) {
                        cType = "Output Text";
                        cValue = ((Element)ch).getAttributeNS(null, "value");
                    } else if (ccKey.equals(cbKey)) {
                        cType = "Command Button";
                        cValue = ((Element)ch).getAttributeNS(null, "value");
                    } else if (ccKey.equals(clKey)) {
                        // For commandLink the visible text sits in a single nested outputText. Any
                        // other inner shape keeps rowNode set but leaves the type "custom" and the
                        // value empty. outputLabel and outputLink below follow the same rule.
                        Node fc = ch.getFirstChild();
                        if (fc != null && fc.getNextSibling() == null &&
                            activeView.getNodeXmlKey(fc).equals(otKey)) {
                            cType = "Command Link";
                            cValue = ((Element)fc).getAttributeNS(null, "value");
                        }
                    } else if (ccKey.equals(olblKey)) {
                        Node fc = ch.getFirstChild();
                        if (fc != null && fc.getNextSibling() == null &&
                            activeView.getNodeXmlKey(fc).equals(otKey)) {
                            cType = "Output Label";
                            cValue = ((Element)fc).getAttributeNS(null, "value");
                        }
                    } else if (ccKey.equals(olKey)) {
                        Node fc = ch.getFirstChild();
                        if (fc != null && fc.getNextSibling() == null ) {
                            XmlKey fcKey = activeView.getNodeXmlKey(fc);
                            if (fcKey.equals(otKey)) {
                                cType = "Output Link";
                                cValue = ((Element)fc).getAttributeNS(null, "value");
                            }
                        }
                    } else {
                        // An element of any other kind gets no row node, so the whole column is
                        // treated as custom content.
                        rowNode = null;
                    }
                }
            }
            cInfo = new DataTableColumnInfo();
            cInfo.headerValue = hValue;
            cInfo.compType = cType;
            cInfo.compValue = cValue;
            cInfo.colNode = colNode;
            cInfo.facetNode = facetNode;
            cInfo.rowNode = rowNode;

            // The first record becomes the head; later ones hang off the current tail, keeping
            // document order.
            if (headNode == null) {
                headNode = cInfo;
                curInfo = cInfo;
            } else {
                curInfo.next = cInfo;
                curInfo = cInfo;
            }
        }
        return headNode;
    }

    private static String[] _types = { "Output Text",
                                       "Output Label",
                                       "Output Link",
                                       "Command Button",
                                       "Command Link",
                                       "Custom"
    };

    private static String[] _compName = {"outputText",
                                         "outputLabel",
                                         "outputLink",
                                         "commandButton",
                                         "commandLink"
    };

    /**
     * Plain record for one column; next points to the following column and is null on the last.
     */
    public static class DataTableColumnInfo
    {
        public String headerValue;
        public String compType;
        public String compValue;
        public Node colNode;
        public Node facetNode;
        public Node rowNode;
        public DataTableColumnInfo next;
    }
}
