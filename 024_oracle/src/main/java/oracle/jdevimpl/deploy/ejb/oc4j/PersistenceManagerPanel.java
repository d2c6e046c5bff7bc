package oracle.jdevimpl.deploy.ejb.oc4j;

import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * The Persistence Manager page of the orion-ejb-jar.xml editor: the name, class and descriptor of
 * the module's persistence manager (the element is added once a field is filled).
 */
public class PersistenceManagerPanel extends DeploymentPanel
{
  public PersistenceManagerPanel()
  {
    super("f1_dd_oejb_persistencemanager_html",
          new String[] { EjbArb.getString(EjbArb.OC4J_PM_PANEL_NAME_LABEL),
                         EjbArb.getString(EjbArb.OC4J_PM_PANEL_CLASS_NAME_LABEL),
                         EjbArb.getString(EjbArb.OC4J_PM_PANEL_DESCRIPTOR_LABEL) },
          new String[] { "Name", "ClassName", "Descriptor" }, false);
    addFill();
  }

  protected Object getElement(TraversableContext tc)
  {
    return Oc4jEjbJarEditor.getPersistenceManager(tc);
  }

  protected Object getOrCreateElement(TraversableContext tc)
  {
    return Oc4jEjbJarEditor.getOrCreatePersistenceManager(tc);
  }
}
