package oracle.jdevimpl.webservices.uddi.model;

/**
 * A node of the UDDI browser that loads its children from the registry once and can be told to
 * load them again.
 */
public interface Refreshable
{
  void refresh();
}
