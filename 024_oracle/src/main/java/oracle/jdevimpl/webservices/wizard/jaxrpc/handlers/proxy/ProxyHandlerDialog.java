package oracle.jdevimpl.webservices.wizard.jaxrpc.handlers.proxy;

import java.util.List;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.proxy.ProxyPort;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.jaxrpc.common.SpecifyCustomMappings;
import oracle.jdevimpl.webservices.wizard.jaxrpc.handlers.HandlerPanel;

/**
 * The editor of a generated client proxy's custom type mappings and handlers (those all its ports run, and under
 * them those of each port) in one dialog. On OK the edited proxy is generated again into its project; on Cancel
 * the edit is dropped.
 */
public class ProxyHandlerDialog
{
  private final WebServiceProxy m_proxy;

  public ProxyHandlerDialog(WebServiceProxy proxy)
  {
    m_proxy = proxy;
  }

  /** Shows the proxy's mappings and handlers for editing; true when the proxy was changed and generated again. */
  public boolean editWizard()
  {
    List ports = m_proxy.getPorts();
    Navigable[] portPages = new Navigable[ports.size()];
    for (int i = 0; i < portPages.length; i++)
    {
      String port = ((ProxyPort) ports.get(i)).getName();
      portPages[i] = new Navigable(port, HandlerPanel.class, new Class[] { String.class }, new Object[] { port }, null);
    }
    Navigable[] pages = new Navigable[] {
      new Navigable(StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.CUSTOM_DATA_MAPPINGS_TITLE)), SpecifyCustomMappings.class,
                    new Class[] { Boolean.class }, new Object[] { Boolean.FALSE }, null),
      new Navigable(StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.JAX_HANDLERS_TITLE)), HandlerPanel.class, portPages)
    };
    Namespace data = new Namespace();
    data.put(WebServiceProxy.class.getName(), m_proxy);
    m_proxy.beginEdit();
    TDialogLauncher launcher = new TDialogLauncher(Ide.getMainWindow(), StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.JAX_EDIT_HANDLERS_AND_CUSTOM_TYPE_MAP)),
                                                   new MDDPanel(pages), data);
    if (!launcher.showDialog())
    {
      m_proxy.undoEdit();
      return false;
    }
    try
    {
      m_proxy.saveEdit(true, false, new GeneratorUI(true, true, Ide.getMainWindow()));
      return true;
    }
    catch (WebServiceException e)
    {
      m_proxy.undoEdit();
      MessageDialog.error(Ide.getMainWindow(), e.getMessage(), WebServicesArb.getString(WebServicesArb.PROXY_GEN_ABORTED_TITLE), null);
    }
    catch (GenerationException ge)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ge.getCause() == null ? ge : ge.getCause(),
                                          WebServicesArb.getString(WebServicesArb.PROXY_GEN_ABORTED_TITLE), ge.getMessage(), null);
    }
    return false;
  }
}
