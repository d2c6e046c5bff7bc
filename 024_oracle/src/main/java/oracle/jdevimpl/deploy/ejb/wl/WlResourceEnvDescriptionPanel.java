/*
 * Edits the resource-env-description entries under the current enterprise bean's reference
 * descriptor, listing each by its environment reference name. Entering the panel looks up the bean
 * in the traversal context and calls getOrCreateReferenceDescriptor, which can add the descriptor
 * to the model as a side effect. Selecting an entry shows Details in its embedded form, and
 * creating one shows Details in a dialog; in both it fills two fields from the entry and, on exit,
 * writes them back once both the reference name and the JNDI name have length.
 */
package oracle.jdevimpl.deploy.ejb.wl;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.wl.ejb.ReferenceDescriptor;
import oracle.jdeveloper.xml.wl.ejb.ResourceEnvDescription;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * A panel for <code>//reference-descriptor/resource-env-description</code>
 * XPaths.
 */
public class WlResourceEnvDescriptionPanel extends MasterPanel {

  public WlResourceEnvDescriptionPanel() {
    super(EjbArb.getString(EjbArb.WL_RESOURCE_ENV_DESCRIPTION_TITLE)
        , "f1_dd_weblogic_main_html");
  }

  protected void onEntryImpl(final TraversableContext traversableContext) {
    final WeblogicEnterpriseBean weblogicEnterpriseBean =
      WlEjbJarEditor.getWeblogicEnterpriseBean(traversableContext);
    // No null check on the bean, so the context must already hold one when the panel is entered.
    final ReferenceDescriptor referenceDescriptor =
      weblogicEnterpriseBean.getOrCreateReferenceDescriptor();
    setElementList(referenceDescriptor.getResourceEnvDescriptions());
  }

  protected String getElementListItemKey() {
    return "resource-env-description";
  }

  protected String getDisplayName(final Object data) {
    // Unchecked cast: the list returned by getResourceEnvDescriptions must hold only
    // ResourceEnvDescription objects.
    return ((ResourceEnvDescription)data).getResEnvRefName();
  }

  protected DetailPanel newCreatePanel() {
    return new Details(true); // for dialog
  }

  protected Traversable newDetailPanel() {
    // Same form class as the create dialog, built in its non-dialog form for the master's detail
    // area.
    return new Details(false);
  }

  private static class Details extends DetailPanel {

    private final JTextField resEnvRefNameField =
      addWatchedTextField(EjbArb.getString(EjbArb.WL_RESOURCE_ENV_DESCRIPTION_REFERENCE_NAME_LABEL));
    
    private final JTextField jndiNameField =
      addWatchedTextField(EjbArb.getString(EjbArb.WL_RESOURCE_ENV_DESCRIPTION_JNDI_NAME_LABEL));

    Details(final boolean isForDialog) {
      super(isForDialog, "f1_dd_weblogic_main_html");
    }

    protected void onEntryImpl(
      final TraversableContext traversableContext, final Object data) {
      final ResourceEnvDescription _resourceEnvDescription = 
        (ResourceEnvDescription)data;
      resEnvRefNameField.setText(_resourceEnvDescription.getResEnvRefName());
      jndiNameField.setText(_resourceEnvDescription.getJndiName());
    }

    protected void onExitImpl(
        final TraversableContext traversableContext, 
        final Object data)
      throws TraversalException {
      final ResourceEnvDescription _resourceEnvDescription = 
        (ResourceEnvDescription)data;
      // Messages are gathered first so that one TraversalException can report a missing reference
      // name and a missing JNDI name at the same time.
      final List errorMessages = new ArrayList();
      final String resEnvRefName = resEnvRefNameField.getText();
      if (!ModelUtil.hasLength(resEnvRefName)) {
        errorMessages.add(EjbArb.getString(EjbArb.WL_RESOURCE_ENV_DESCRIPTION_NO_REFERENCE_NAME_ERROR));
      }
      final String jndiName = jndiNameField.getText();
      if (!ModelUtil.hasLength(jndiName)) {
        errorMessages.add(EjbArb.getString(EjbArb.WL_RESOURCE_ENV_DESCRIPTION_NO_JNDI_NAME_ERROR));
      }
      maybeThrowTraversalException(
        errorMessages, EjbArb.getString(EjbArb.WL_RESOURCE_ENV_DESCRIPTION_VALIDATION));
      // Runs only after validation passes, so a thrown TraversalException leaves the entry as it
      // was.
      _resourceEnvDescription.setResEnvRefName(resEnvRefName);
      _resourceEnvDescription.setJndiName(jndiName);
    }

    protected String getDialogTitle() {
      return EjbArb.getString(EjbArb.WL_CREATE_RESOURCE_ENV_DESCRIPTION_TITLE);
    }
  }
}
