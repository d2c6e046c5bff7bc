package oracle.jdevimpl.webapp.template.wizards.panels;

import oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel;
import oracle.jdevimpl.webapp.template.TemplateArb;

/**
 * JspTemplateTraversablePanel is the traversal panel used for
 * JSP Template Wizard. It overrides two methods to provide UI strings for
 * the JSP File and JSP Document File.
 */
public class JspTemplateTraversablePanel extends NewJspTraversablePanel {

    /**
     * Both labels come from TemplateArb, so the panel's page and document choices show template
     * wording instead of the base JSP text.
     */
    protected String getJspPageLabel() {
        return TemplateArb.getString(80);
    }

    protected String getJspDocumentLabel() {
       return TemplateArb.getString(81);
    }
}
