/*
 * Edits a session bean's deployment element. DeploymentPanel handles six text properties, given as
 * parallel arrays of labels and property names, and this class adds a copy-by-value check box
 * whose attribute is kept as a string. onEntry fills the superclass fields first and then the box;
 * onExit stores the box before handing over to the superclass.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import javax.swing.JCheckBox;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * A session bean's page in the orion-ejb-jar.xml editor: its JNDI location, persistence file,
 * call timeout, session timeout, transaction retries and whether calls copy their arguments.
 */
public class Oc4jSessionDeploymentPanel extends DeploymentPanel
{
  private final JCheckBox _cbCopyByValue;

  public Oc4jSessionDeploymentPanel()
  {
    super("f1_dd_oejb_sessiondeployment_html",
          new String[] { EjbArb.getString(EjbArb.OC4J_SESSION_DEPL_NAME_LABEL),
                         EjbArb.getString(EjbArb.OC4J_SESSION_DEPL_LOCATION_LABEL),
                         EjbArb.getString(EjbArb.OC4J_SESSION_DEPL_PERSISTENCE_FILENAME_LABEL),
                         EjbArb.getString(EjbArb.OC4J_SESSION_DEPL_CALL_TIMEOUT_LABEL),
                         EjbArb.getString(EjbArb.OC4J_SESSION_DEPL_TIMEOUT_LABEL),
                         EjbArb.getString(EjbArb.OC4J_SESSION_DEPL_MAX_RETRIES_LABEL) },
          new String[] { "Name", "Location", "PersistenceFilename", "CallTimeout", "Timeout", "MaxTxRetries" },
          true);
    _cbCopyByValue = addCheckBox(EjbArb.getString(EjbArb.OC4J_SESSION_DEPL_COPY_BY_VALUE_CHECKBOX));
    addFill();
  }

  protected Object getElement(TraversableContext tc)
  {
    return Oc4jEjbJarEditor.getSessionDeployment(tc);
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    // Only the exact string "true" checks the box; null, "false" or any other text leaves it
    // clear.
    _cbCopyByValue.setSelected("true".equals(Oc4jEjbJarEditor.getSessionDeployment(tc).getCopyByValue()));
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Once the attribute reads "true", unchecking the box writes "false". An attribute that
    // already holds "false" while the box is clear is not rewritten.
    SessionDeployment session = Oc4jEjbJarEditor.getSessionDeployment(tc);
    // an attribute not set stays unset until the box is checked
    if (_cbCopyByValue.isSelected() || "true".equals(session.getCopyByValue()))
      session.setCopyByValue(String.valueOf(_cbCopyByValue.isSelected()));
    super.onExit(tc);
  }
}
