/*
 * Shows and saves the useXDoclet flag of the project's EJB module container. getContainer finds or
 * creates that container from the context's "Project" entry. On entry the box is cleared when
 * there is no container. On exit the flag is written only when it differs from the box.
 */
package oracle.jdevimpl.ejb.panels;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;

import oracle.ide.model.Project;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbModuleContainer;

/**
 * The EJB page of the project settings (EjbAddin adds it): whether the project's beans are
 * generated from XDoclet tags.
 */
public final class EjbProjectPropertiesPanel extends ProjectSettingsTraversablePanel
{
  private final JCheckBox _useXDoclet = new JCheckBox("Use XDoclet");

  public EjbProjectPropertiesPanel()
  {
    setLayout(new BorderLayout());
    add(_useXDoclet, BorderLayout.NORTH);
  }

  public void onProjectPanelEntry(TraversableContext tc)
  {
    EjbModuleContainer emc = getContainer(tc);
    _useXDoclet.setSelected(emc != null && emc.getUseXDoclet());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    EjbModuleContainer emc = getContainer(tc);
    // Writing only on a change leaves the container untouched when the page is merely visited.
    if (emc != null && emc.getUseXDoclet() != _useXDoclet.isSelected())
      emc.setUseXDoclet(_useXDoclet.isSelected());
  }

  public String getDataKey()
  {
    return "oracle.jdeveloper.ejb.EjbModuleContainer";
  }

  public String[] getPropertyKeys()
  {
    return new String[] { "useXDoclet" };
  }

  private static EjbModuleContainer getContainer(TraversableContext tc)
  {
    Object project = tc.find("Project");
    // Anything other than a Project gives null. Otherwise the container is created if it is
    // missing, so even entering this page can create one.
    return project instanceof Project ? EjbAppManager.findOrCreateEjbModuleContainer((Project) project) : null;
  }
}
