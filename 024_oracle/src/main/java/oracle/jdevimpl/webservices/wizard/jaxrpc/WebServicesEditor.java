/*
 * Runs a three-page settings dialog over a WebService inside an edit, which starts with beginEdit
 * and leaves by undoEdit or saveEdit. The pages share the service through a Namespace. Saving
 * needs the target project's service root. A WebServiceException from any step undoes an edit
 * still open and shows its message in an error dialog.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc;

import java.awt.Component;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.WebServicesDeploymentProfile;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.PathSelector;

/**
 * The editor of a generated web service: the service's settings pages in one dialog. On OK the
 * edited service is generated again into its project's service root and its deployment profile
 * brought up to date; on Cancel the edit is dropped.
 */
public class WebServicesEditor
{
  private final WebService m_service;

  public WebServicesEditor(WebService service)
  {
    m_service = service;
  }

  /**
   * Shows the editor of service with the given title; helpId names its help topic. True when the
   * service was saved.
   */
  public boolean showDialog(Component parent, WebService service, String title, String helpId)
  {
    // A service passed to the call takes precedence over the one the editor was constructed with.
    WebService edited = service != null ? service : m_service;
    // The custom mappings page is built through its Boolean constructor with FALSE, as in the
    // wizard of a Java-class service. The handler and state pages take no arguments.
    Navigable[] pages = new Navigable[] {
      new Navigable(StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.SPECIFY_CUSTOM_SERIALIZERS)),
                    TopDownWizard.loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.common.SpecifyCustomMappings"),
                    new Class[] { Boolean.class }, new Object[] { Boolean.FALSE }, null),
      new Navigable(StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_DETAILS)),
                    TopDownWizard.loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.handlers.HandlerPanel")),
      new Navigable(StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.STATE_PANEL_TITLE)),
                    TopDownWizard.loadClass("oracle.jdevimpl.webservices.wizard.jaxrpc.bottomup.StatePanel"))
    };
    Namespace data = new Namespace();
    // Pages such as StatePanel and SpecifyCustomMappings look the service up in their context
    // under this class-name key.
    data.put(WebService.class.getName(), edited);
    try
    {
      edited.beginEdit();
      TDialogLauncher launcher = new TDialogLauncher(parent, title, new MDDPanel(pages), data);
      if (!launcher.showDialog())
      {
        edited.undoEdit();
        return false;
      }
      // Without a service root the generated code has nowhere to go, so the edit is undone as on
      // Cancel and false returned.
      URL svcRoot = PathSelector.getServiceRoot(edited.getTargetProject());
      if (svcRoot == null)
      {
        edited.undoEdit();
        return false;
      }
      final GeneratorUI gui = new GeneratorUI(true, true, Ide.getMainWindow());
      // The same map configures the save and, in the callback, the deployment profile update.
      final Map config = new HashMap();
      config.put("DO_VALIDATION", Boolean.TRUE);
      config.put("OPEN_FILES", Boolean.FALSE);
      config.put("GENERATOR_UI", gui);
      config.put("SOURCE_PATH", svcRoot);
      // The anonymous Runnable can only capture a final variable, hence this copy of edited.
      final WebService saved = edited;
      edited.saveEdit(config, new Runnable()
      {
        public void run()
        {
          new WebServicesDeploymentProfile(config).addToProfile(saved, gui);
        }
      });
      return true;
    }
    catch (WebServiceException e)
    {
      // The exception can come from beginEdit, the dialog or saveEdit, so undoEdit runs only while
      // an edit is still open.
      if (edited.isBeingEdited())
      {
        edited.undoEdit();
      }
      MessageDialog.error(Ide.getMainWindow(), e.getMessage(), WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), null);
      return false;
    }
  }
}
