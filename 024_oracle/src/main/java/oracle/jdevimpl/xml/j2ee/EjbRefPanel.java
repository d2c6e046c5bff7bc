package oracle.jdevimpl.xml.j2ee;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.EjbRef;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdevimpl.deploy.res.J2eeArb;

/**
 * The module's (or bean's) references of this kind: name, type, the referenced bean's interfaces,
 * its link and a description. A bean's page (the EJB editors') follows additions and changes.
 */
public class EjbRefPanel extends PropertiesPanel
{
  public EjbRefPanel()
  {
    super(J2eeArb.getString(J2eeArb.EJB_REF_PANEL_TITLE), "f1_depejbRefs_html", "j2ee-EjbRef",
          J2eeArb.getString(J2eeArb.CREATE_EJB_REF_TITLE),
          J2eeArb.getString(J2eeArb.EJB_REF_PANEL_NO_EJB_REF_NAME_ERROR),
          new String[] { J2eeArb.getString(J2eeArb.EJB_REF_PANEL_NAME_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_REF_PANEL_EJB_TYPE_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_REF_PANEL_HOME_INTERFACE_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_REF_PANEL_REMOTE_INTERFACE_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_REF_PANEL_EJB_LINK_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_REF_PANEL_DESCRIPTION_LABEL) },
          new String[] { "EjbRefName", "EjbRefType", "Home", "Remote", "EjbLink", "Description" },
          new String[][] { null, { "Session", "Entity" }, null, null, null, null });
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    return J2EEEditor.findEjbRefs(tc);
  }

  /** The bean whose references these are (none on a module's page). */
  protected String getContextEjbName()
  {
    return null;
  }

  /** The beans a reference may link to (none on a module's page). */
  protected EnterpriseBeans getEnterpriseBeans(TraversableContext tc)
  {
    return null;
  }

  protected final void notifyAdd(Object added) throws TraversalException
  {
    notifyAdd((EjbRef) added);
  }

  protected final void notifyUpdate(Object old, Object changed) throws TraversalException
  {
    notifyUpdate((EjbRef) old, (EjbRef) changed);
  }

  protected void notifyAdd(EjbRef added) throws TraversalException
  {
  }

  protected void notifyUpdate(EjbRef old, EjbRef changed) throws TraversalException
  {
  }

  /** The reference's former values, copied into a new element of the list. */
  protected Object copyOf(Object data)
  {
    return ((EjbRef) data).copyTo((EjbRef) getElementList().createElement());
  }
}
