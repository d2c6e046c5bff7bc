/*
 * Edits the EJB local reference descriptions of one WebLogic enterprise bean as a master list with
 * a detail form. On entry the master panel takes its list from the bean's reference descriptor and
 * names each entry by its reference name. The nested form shows the reference name and JNDI name
 * and writes them back only when both are present.
 */
package oracle.jdevimpl.deploy.ejb.wl;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.wl.ejb.EjbLocalReferenceDescription;
import oracle.jdeveloper.xml.wl.ejb.ReferenceDescriptor;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class WlEjbLocalReferenceDescriptionPanel extends MasterPanel {
  public WlEjbLocalReferenceDescriptionPanel() {
    super(EjbArb.getString(EjbArb.WL_EJB_LOCAL_REFERENCE_DESCRIPTION_TITLE),
          "f1_dd_weblogic_main_html");
  }

  /**
   * Expects the enterprise bean in the traversal context, where WlEjbJarNavigable places one per
   * bean node; the getOrCreate call lets the panel open even for a bean that had no reference
   * descriptor yet.
   */
  protected void onEntryImpl(TraversableContext tc) {
    final WeblogicEnterpriseBean enterpriseBean = WlEjbJarEditor.getWeblogicEnterpriseBean(tc);
    final ReferenceDescriptor referenceDescriptor = enterpriseBean.getOrCreateReferenceDescriptor();
    setElementList(referenceDescriptor.getEjbLocalReferenceDescriptions());
  }

  protected String getElementListItemKey() {
    return "ejb-local-reference-description";
  }

  protected String getDisplayName(Object data) {
    final EjbLocalReferenceDescription ejbLocalReferenceDescription =
      (EjbLocalReferenceDescription)data;
    return ejbLocalReferenceDescription.getEjbRefName();
  }

  /**
   * The create panel is built for a dialog and the detail panel for inline editing; both share the
   * same fields and validation.
   */
  protected DetailPanel newCreatePanel() {
    return new Details(true);
  }

  protected Traversable newDetailPanel() {
    return new Details(false);
  }

  /**
   * Field initializers run in declaration order, so the reference name field is added before the
   * JNDI name field.
   */
  private static class Details extends DetailPanel {
    private final JTextField ejbRefNameField =
      addWatchedTextField(EjbArb.getString(EjbArb.WL_EJB_LOCAL_REFERENCE_DESCRIPTION_REFERENCE_NAME_LABEL));
    private final JTextField jndiNameField =
      addWatchedTextField(EjbArb.getString(EjbArb.WL_EJB_LOCAL_REFERENCE_DESCRIPTION_JNDI_NAME_LABEL));

    Details(boolean isForDialog) {
      super(isForDialog, "f1_dd_weblogic_main_html");
    }

    protected void onEntryImpl(TraversableContext tc, Object data) {
      final EjbLocalReferenceDescription _ejbLocalReferenceDescription =
        (EjbLocalReferenceDescription)data;
      ejbRefNameField.setText(_ejbLocalReferenceDescription.getEjbRefName());
      jndiNameField.setText(_ejbLocalReferenceDescription.getJndiName());
    }

    protected void onExitImpl(TraversableContext tc, Object data) throws TraversalException {
      final EjbLocalReferenceDescription _ejbLocalReferenceDescription =
        (EjbLocalReferenceDescription)data;

      // Errors are collected for both fields before anything is thrown, so a single attempt
      // reports every empty field at once.
      ArrayList errorMessages = new ArrayList();

      String ejbRefName = ejbRefNameField.getText();
      if (!ModelUtil.hasLength(ejbRefName)) {
        errorMessages.add(EjbArb.getString(EjbArb.WL_EJB_LOCAL_REFERENCE_DESCRIPTION_NO_REFERENCE_NAME_ERROR));
      }
      String jndiName = jndiNameField.getText();
      if (!ModelUtil.hasLength(jndiName)) {
        errorMessages.add(EjbArb.getString(EjbArb.WL_EJB_LOCAL_REFERENCE_DESCRIPTION_NO_JNDI_NAME_ERROR));
      }
      // If this throws, the two setters below are skipped and the description keeps its previous
      // values.
      maybeThrowTraversalException(errorMessages, EjbArb.getString(EjbArb.WL_EJB_LOCAL_REFERENCE_DESCRIPTION_VALIDATION));
      _ejbLocalReferenceDescription.setEjbRefName(ejbRefName);
      _ejbLocalReferenceDescription.setJndiName(jndiName);
    }


    protected String getDialogTitle() {
      return EjbArb.getString(EjbArb.WL_CREATE_EJB_LOCAL_REFERENCE_DESCRIPTION_TITLE);
    }
  }
}
