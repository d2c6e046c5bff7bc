/*
 * Lets a user edit the text of the documentation child of an XML Schema annotation node in a
 * wrapping text area. Construction finds that child or creates a detached one, then shows its
 * non-blank text nodes joined by newlines. dispose(true) replaces the child's text nodes with one
 * text node per non-blank line of the area, and attaches the child to the annotation only if it
 * has no parent yet. dispose clears the node and text area references either way, so it is meant
 * to be called once, after which the panel holds no DOM state.
 */
package oracle.jdevimpl.xml.schema;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.DefaultPrefixLookup;
import oracle.bali.xml.util.NamespaceUtils;
import oracle.jdevimpl.xml.schema.diagram.ModelUtils;
import oracle.jdevimpl.xml.schema.resource.XmlSchemaArb;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * UI for editing a single xsd:annotation node.
 */
public class AnnotationPanel extends JPanel {

    public AnnotationPanel(XmlModel model, Node annotation) {

        m_model = model;
        m_annotation = annotation;
        initialize();
    }

    /**
     * Pass true to write the text area back into the DOM, or false to drop the edits; the caller
     * decides through the owning wizard's commit flag.
     */
    public void dispose(boolean commit) {

        // commit button
        if (commit) {
            Document doc = m_documentation.getOwnerDocument();

            // Only text node children are removed, so elements or comments inside documentation
            // stay, and the new text nodes are appended after them.
            removeAllText(m_documentation);

            String allText = m_text.getText();
            // For example "a\n\n b" splits into "a", "" and " b"; the empty piece is skipped and "
            // b" keeps its leading space, giving two text nodes.
            String pieces[] = allText.split("\n");

            for (int i = 0; i < pieces.length; i++) {

                if (pieces[i].trim().length() > 0) {
                    Text newtext = doc.createTextNode(pieces[i]);
                    m_documentation.appendChild(newtext);
                }
            }

            // if this documentation wasn't added to the annotation because
            // it never had any text, add it now.  
            if (m_documentation.getParentNode() == null) {
                DefaultPrefixLookup lookup = m_model.getDefaultPrefixLookup();
                // Prefixes are fixed against the annotation with the model's default prefix lookup
                // before the element is attached beneath it.
                NamespaceUtils.fixPrefixes(m_annotation, m_documentation, lookup);

                m_annotation.appendChild(m_documentation);
            }
        }

        m_annotation = null;
        m_documentation = null;
        m_text = null;
    }
    
    public Component getInitialFocus() { return m_text; }
    
    private void initialize() {

        // An existing documentation child is edited in place; otherwise a new element in the XML
        // Schema namespace is built below but not yet attached.
        m_documentation = ModelUtils.getChild(m_annotation, "documentation");

        // create one if not found.  it is only attached to the annotation
        // on commit.
        if (m_documentation == null) {
            Document doc = m_annotation.getOwnerDocument();
            m_documentation = doc.createElementNS("http://www.w3.org/2001/XMLSchema", "documentation");
        }

        setLayout(new BorderLayout(5,5));
        
        // The 5 by 5 rows and columns are only a preferred size; the scroll pane in the
        // BorderLayout center stretches with the panel.
        m_text = new JTextArea(getText(m_documentation), 5, 5);
        m_text.setLineWrap(true);
        m_text.setWrapStyleWord(true);

        JLabel label = new JLabel(XmlSchemaArb.getString(XmlSchemaArb.ANNOTATION_LABEL));
        label.setDisplayedMnemonic(XmlSchemaArb.getInteger(XmlSchemaArb.ANNOTATION_LABEL_MNEMONIC).intValue());
        label.setLabelFor(m_text);

        add(label, BorderLayout.NORTH);
        add(new JScrollPane(m_text), BorderLayout.CENTER);
    }

    /**
     * Trims each text node and skips blank ones, so child text nodes "  x " and "y" read back as
     * "x\ny", which becomes the area's initial contents.
     */
    private String getText(Node doc) {

        StringBuffer buf = new StringBuffer();

        for (Node n = doc.getFirstChild(); n != null; n = n.getNextSibling()) {

            if (n.getNodeType() == Node.TEXT_NODE) {
                String value = n.getNodeValue().trim();

                if (value.length() > 0) {
                    if (buf.length() > 0) buf.append("\n");
                    buf.append(value);
                }
            }
        }

        return ModelUtils.translateXmlMarkup(buf.toString());
    }

    private void removeAllText(Node n) {

        NodeList children = n.getChildNodes();
        int length = children.getLength();

        // Walks backwards because the NodeList is live; removing while counting up would shift
        // later children down and skip some.
        for (int i = length-1; i >= 0; i--) {
            Node child = children.item(i);

            if (child.getNodeType() == Node.TEXT_NODE) {
                n.removeChild(child);
            }
        }
    }
    
    /** model */
    private XmlModel m_model;

    /** annotation node in the DOM tree */
    private Node m_annotation;

    /** documentation node in the DOM tree */
    private Node m_documentation;

    /** text area */
    private JTextArea m_text;
}
