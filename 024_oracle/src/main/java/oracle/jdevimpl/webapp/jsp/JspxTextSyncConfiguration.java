/*
 * Controls how DOM elements are written back to text for JSPX pages, building on the HTML
 * text-sync configuration. Elements in one of the JSP namespaces checked by isJspNs whose local
 * name has a registered CustomInfo record take their start-tag pieces, end tag and attribute rule
 * from that record, and never use the minimized form. All other elements fall through to the HTML
 * behaviour. The constructor registers one record, for elExpression. Entity output switches to XML
 * entities based on the runtime class.
 */
package oracle.jdevimpl.webapp.jsp;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.dom.buffer.TextSyncConfiguration;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.html.HtmlTextSyncConfiguration;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JspxTextSyncConfiguration extends HtmlTextSyncConfiguration {
    /**
     * Registered records keyed by local name; a second record with the same local name replaces
     * the first.
     */
    private final Map _customized = new HashMap(17);

    /**
     * Creates a new configuration on every call; the constructor is protected, so outside code
     * goes through this factory.
     */
    public static TextSyncConfiguration getJspxTextSyncConfig(JDevXmlContext xmlContext) {
        return new JspxTextSyncConfiguration(xmlContext);
    }

    // Only this exact class outputs XML entities; subclasses keep the HTML behaviour.
    public String getEntityToOutput(Node node, char c) {
        // The Class is looked up by name only while the static cache is still null, then reused; a
        // missing class surfaces as NoClassDefFoundError from classForName.
        Class ownClass = this.getClass();
        Class jspxClass = jspxTextSyncConfigurationClass;
        if (jspxClass == null) {
            jspxClass = (jspxTextSyncConfigurationClass = classForName("oracle.jdevimpl.webapp.jsp.JspxTextSyncConfiguration"));
        }
        if (ownClass == jspxClass) {
            return getXmlEntityToOutput(node, c);
        }
        return super.getEntityToOutput(node, c);
    }

    /**
     * For the elExpression record the end tag is "}", so the element closes with a brace rather
     * than a markup end tag.
     */
    public String getEndTag(Element element) {
        CustomInfo custom = _getInfo(element);
        if (custom != null) {
            return custom.end;
        }
        return super.getEndTag(element);
    }

    /**
     * A registered record decides this on its own; elExpression allows no attributes.
     */
    public boolean allowsAttributes(Element element) {
        CustomInfo custom = _getInfo(element);
        if (custom != null) {
            return custom.allowsAttributes;
        }
        return super.allowsAttributes(element);
    }

    /**
     * Any registered element gets false here, whatever its record holds.
     */
    public boolean allowsMinimizedForm(Element element) {
        CustomInfo custom = _getInfo(element);
        if (custom != null) {
            return false;
        }
        return super.allowsMinimizedForm(element);
    }

    /**
     * This method and the two start-tag methods below return the record's pieces in place of the
     * HTML ones; for elExpression they are "$", "{" and "".
     */
    public String getStartTagBeginning(Element element) {
        CustomInfo custom = _getInfo(element);
        if (custom != null) {
            return custom.startBegin;
        }
        return super.getStartTagBeginning(element);
    }

    public String getStartTagEnd(Element element) {
        CustomInfo custom = _getInfo(element);
        if (custom != null) {
            return custom.startEnd;
        }
        return super.getStartTagEnd(element);
    }

    public String getStartTagName(Element element) {
        CustomInfo custom = _getInfo(element);
        if (custom != null) {
            return custom.startName;
        }
        return super.getStartTagName(element);
    }

    /**
     * Protected so subclasses can register their own elements, for example from their constructors
     * after this one has run.
     */
    protected void addCustom(CustomInfo customInfo) {
        _customized.put(customInfo.localName, customInfo);
    }

    protected JspxTextSyncConfiguration(JDevXmlContext xmlContext) {
        super(xmlContext);
        // Registers elExpression with start beginning "$", start name "{", empty start end, end
        // "}" and no attributes.
        addCustom(new CustomInfo("elExpression", "$", "{", "", "}", false));
    }

    /**
     * Returns null when the namespace is not a JSP one or the local name has no record; every
     * caller then defers to the superclass.
     */
    private CustomInfo _getInfo(Element element) {
        if (isJspNs(element))
            return (CustomInfo) _customized.get(DomUtils
                    .getLocalName(element));
        return null;
    }

    /**
     * True only when the element's namespace URI matches one of the listed JSP page, JSP DTD or
     * tag DTD URIs.
     */
    protected boolean isJspNs(Element element) {
        String namespace = element.getNamespaceURI();
        if (!ModelUtil.areEqual("http://java.sun.com/products/jsp/dtd/jsp_2_0.dtd", namespace)
                && !ModelUtil.areEqual("http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd", namespace)
                && !ModelUtil.areEqual("http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd", namespace)
                && !ModelUtil.areEqual("http://java.sun.com/JSP/Page", namespace)
                && !ModelUtil.areEqual("http://java.sun.com/JSP/Page", namespace)
                && !ModelUtil.areEqual("http://java.sun.com/JSP/Page", namespace)
                && !ModelUtil.areEqual("http://java.sun.com/products/jsp/dtd/tag_2_0.dtd", namespace))
            return false;
        return true;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error so callers need no try
     * block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class jspxTextSyncConfigurationClass;

    /**
     * Immutable description of how one element is written; all six values are fixed at
     * construction.
     */
    protected static class CustomInfo {
        public final String localName;
        public final String startBegin;
        public final String startName;
        public final String startEnd;
        public final String end;
        public final boolean allowsAttributes;

        public CustomInfo(String localName, String startBegin, String startName, String startEnd,
                String end, boolean allowsAttributes) {
            this.localName = localName;
            this.startBegin = startBegin;
            this.startName = startName;
            this.startEnd = startEnd;
            this.end = end;
            this.allowsAttributes = allowsAttributes;
        }
    }
}
