package oracle.jdevimpl.webapp.design;

/**
 * Sets up the design-time rendering of a page: registered with the DesignTimeEngine by class name,
 * it is made and asked to configure each page's DesignTimeDocumentContext (mapping its tag
 * namespaces to their renderers).
 */
public interface DesignTimeConfigurator
{
  void configure(DesignTimeDocumentContext docContext);
}
