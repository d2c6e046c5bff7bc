package oracle.jdevimpl.deploy.war.dd;

/**
 * The filter mappings of a 2.4 web.xml: the filter and the URL pattern or servlet it filters, as
 * in 2.3 (a mapping's dispatcher types are not edited on this page).
 */
public class FilterMapping24Panel extends FilterMappingPanel
{
}
