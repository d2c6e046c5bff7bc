/*
 * Edits the resource-description entries of the current enterprise bean's reference descriptor as
 * a master list labelled by reference name, with a detail form for the selected entry and the same
 * form in a dialog for new entries. onEntryImpl fetches the bean from the traversal context and
 * goes through getOrCreateReferenceDescriptor, so merely entering the panel can add a descriptor
 * to the model. The Details form copies an entry's reference name and JNDI name into two text
 * fields on entry and writes them back on exit only when both are non-empty.
 */
package oracle.jdevimpl.deploy.ejb.wl;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.wl.ResourceDescription;
import oracle.jdeveloper.xml.wl.ejb.ReferenceDescriptor;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * A panel for <code>//reference-descriptor/resource-description</code> 
 * XPaths.
 */
public class WlResourceDescriptionPanel extends MasterPanel {

  public WlResourceDescriptionPanel() {
    super(EjbArb.getString(EjbArb.WL_RESOURCE_DESCRIPTION_TITLE)
        , "f1_dd_weblogic_main_html");
  }

  protected void onEntryImpl(final TraversableContext traversableContext) {
    final WeblogicEnterpriseBean weblogicEnterpriseBean =
      WlEjbJarEditor.getWeblogicEnterpriseBean(traversableContext);
    // The bean from the context is dereferenced with no null check, so a bean must be present in
    // the context before this panel is entered.
    final ReferenceDescriptor referenceDescriptor =
      weblogicEnterpriseBean.getOrCreateReferenceDescriptor();
    setElementList(referenceDescriptor.getResourceDescriptions());
  }

  protected String getElementListItemKey() {
    return "resource-description";
  }

  protected String getDisplayName(final Object data) {
    // Casts with no check, so every element of the list must be a ResourceDescription.
    return ((ResourceDescription)data).getResRefName();
  }

  protected DetailPanel newCreatePanel() {
    // The dialog and detail variants share one form class and differ only in the flag given to
    // DetailPanel.
    return new Details(true); // for dialog
  }

  protected Traversable newDetailPanel() {
    return new Details(false); // not for dialog
  }

  private static class Details extends DetailPanel {

    private final JTextField resRefNameField =
      addWatchedTextField(EjbArb.getString(EjbArb.WL_RESOURCE_DESCRIPTION_REFERENCE_NAME_LABEL));
    
    private final JTextField jndiNameField =
      addWatchedTextField(EjbArb.getString(EjbArb.WL_RESOURCE_DESCRIPTION_JNDI_NAME_LABEL));

    Details(final boolean isForDialog) {
      super(isForDialog, "f1_dd_weblogic_main_html");
    }

    protected void onEntryImpl(
      final TraversableContext traversableContext, final Object data) {
      final ResourceDescription _resourceDescription = 
        (ResourceDescription)data;
      resRefNameField.setText(_resourceDescription.getResRefName());
      jndiNameField.setText(_resourceDescription.getJndiName());
    }

    protected void onExitImpl(
        final TraversableContext traversableContext, 
        final Object data)
      throws TraversalException {
      final ResourceDescription _resourceDescription = 
        (ResourceDescription)data;
      // Both checks run before anything is thrown, so a user who leaves both fields empty sees the
      // two messages together instead of one per attempt.
      final List errorMessages = new ArrayList();
      final String resRefName = resRefNameField.getText();
      if (!ModelUtil.hasLength(resRefName)) {
        errorMessages.add(EjbArb.getString(EjbArb.WL_RESOURCE_DESCRIPTION_NO_REFERENCE_NAME_ERROR));
      }
      final String jndiName = jndiNameField.getText();
      if (!ModelUtil.hasLength(jndiName)) {
        errorMessages.add(EjbArb.getString(EjbArb.WL_RESOURCE_DESCRIPTION_NO_JNDI_NAME_ERROR));
      }
      maybeThrowTraversalException(
        errorMessages, EjbArb.getString(EjbArb.WL_RESOURCE_DESCRIPTION_VALIDATION));
      // Reached only if maybeThrowTraversalException returned, so a rejected form leaves the entry
      // unchanged; both names are then written together.
      _resourceDescription.setResRefName(resRefName);
      _resourceDescription.setJndiName(jndiName);
    }

    protected String getDialogTitle() {
      return EjbArb.getString(EjbArb.WL_CREATE_RESOURCE_DESCRIPTION_TITLE);
    }
  }
}
