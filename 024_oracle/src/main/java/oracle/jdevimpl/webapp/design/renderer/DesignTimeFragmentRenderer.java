package oracle.jdevimpl.webapp.design.renderer;

/**
 * Base of the tag libraries' renderers (JSTL, Struts, JSP core syntax), loaded by name through the
 * renderers a configurator maps to a namespace: a tag is shown as a markup fragment, its icon (the
 * tag's metadata icon, else the library's generic one) with the tag's children placed inside.
 */
public class DesignTimeFragmentRenderer extends DesignTimeIconRenderer
{
  public DesignTimeFragmentRenderer()
  {
    super();
  }
}
