package oracle.jdevimpl.webapp.html;

import oracle.bali.xml.dom.buffer.TextSyncConfiguration;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Node;

/**
 * Text sync configuration for HTML pages: the XML rules, with the no-break space written as its
 * HTML entity.
 */
public class HtmlTextSyncConfiguration extends TextSyncConfiguration {

    protected HtmlTextSyncConfiguration(JDevXmlContext xmlContext) {
    }

    public String getEntityToOutput(Node node, char c) {
        if (c == '\u00a0')
            return "&nbsp;";
        return super.getEntityToOutput(node, c);
    }
}
