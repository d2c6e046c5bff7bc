package oracle.jdevimpl.webapp.template;

/**
 * Marks the nodes of template files (HTML and JSP templates): a template gets editable regions,
 * and no template is applied to it.
 */
public interface TemplateNode
{
}
