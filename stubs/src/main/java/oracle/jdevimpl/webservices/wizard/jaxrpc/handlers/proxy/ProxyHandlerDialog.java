// Stand-in for the editor of a client proxy's handlers and custom type mappings (its pages are in no file of the code base): it edits nothing.
package oracle.jdevimpl.webservices.wizard.jaxrpc.handlers.proxy;

public class ProxyHandlerDialog
{
  private final Object proxy;

  public ProxyHandlerDialog(Object proxy)
  {
    this.proxy = proxy;
  }

  /** Would show the proxy's handlers and mappings for editing; false: nothing was changed. */
  public boolean editWizard()
  {
    return false;
  }
}
