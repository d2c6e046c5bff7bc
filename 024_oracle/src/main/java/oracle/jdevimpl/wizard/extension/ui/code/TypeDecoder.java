/*
 * Holds four flags fixed at construction, one per IDE interface, which the implements methods
 * report unchanged; Model builds one with the add-in flag always true.
 */
package oracle.jdevimpl.wizard.extension.ui.code;

/**
 * The IDE interfaces the generated extension class implements.
 */
public class TypeDecoder
{
  private final boolean _addin;
  private final boolean _wizard;
  private final boolean _controller;
  private final boolean _contextMenuListener;

  /**
   * The argument order is addin, wizard, controller, contextMenuListener, and swapping two
   * booleans still compiles.
   */
  public TypeDecoder(boolean addin, boolean wizard, boolean controller, boolean contextMenuListener)
  {
    _addin = addin;
    _wizard = wizard;
    _controller = controller;
    _contextMenuListener = contextMenuListener;
  }

  public boolean implementsAddin()
  {
    return _addin;
  }

  public boolean implementsWizard()
  {
    return _wizard;
  }

  public boolean implementsController()
  {
    return _controller;
  }

  public boolean implementsContextMenuListener()
  {
    return _contextMenuListener;
  }
}
