package oracle.jdevimpl.ejb.cmpwiz;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.ejb.cmp.CmpGenerator;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.ejb.ejbwiz.EjbFinishPanel;

/**
 * The entities-from-tables wizard: the project's persistence manager's CMP generator turns the
 * tables chosen on the tables page into beans, shown on the summary page and generated on Finish.
 */
public class CmpWizard extends Wizard
{
  private static final String TABLES_PANEL = "oracle.jdevimpl.ejb.cmpwiz.CmpTablesPanel";

  public boolean invoke(Context context)
  {
    Project project = (context == null) ? null : context.getProject();
    if (project == null)
      return false;
    Namespace namespace = new Namespace();
    CmpProperties.setProject(namespace, project);
    EjbModuleEngine moduleEngine = EjbAppManager.getEjbModuleEngine(project);
    String ejbVersion = (moduleEngine != null) ? moduleEngine.getEjbVersion() : null;
    CmpProperties.setEjbVersion(namespace,
      (ejbVersion != null) ? ejbVersion : EjbAppManager.getDefaultEjbVersion());
    CmpGenerator cmpGenerator;
    try
    {
      cmpGenerator = EjbAppManager.newCmpGenerator(namespace);
    }
    catch (EngineException e)
    {
      cmpGenerator = null;
    }
    // no persistence manager registered for the project's EJB version: nothing to generate with
    if (cmpGenerator == null)
      return false;
    CmpProperties.setCmpGenerator(namespace, cmpGenerator);
    CmpProperties.setEjbStates(namespace, new ArrayList());

    List steps = new ArrayList();
    try
    {
      steps.add(new Step(null, Class.forName(TABLES_PANEL), "f1_ejb_cmpwiz_tables_html"));
    }
    catch (ClassNotFoundException e)
    {
      // the tables page is not in this build: the wizard goes on with the summary only
    }
    steps.add(new Step(EJBArb.getString(606), EjbFinishPanel.class, new Class[] { String.class },
                       new Object[] { EJBArb.getString(606) }, "f1_ejb_cmpwiz_summary_html"));
    FSMWizard wizard = new FSMWizard((Step[]) steps.toArray(new Step[steps.size()]), namespace);
    // titled as the menu item that opens it, without its ellipsis; its refusals take the title too
    wizard.setWizardTitle(EJBArb.getString(386).replace("...", ""));
    wizard.setFinishPageAdded(true);
    if (!wizard.getDialog(Ide.getMainWindow()).runDialog())
      return false;
    cmpGenerator.generateEjbs(CmpProperties.getGenerateRemoteInterfaces(namespace),
                              CmpProperties.getGenerateLocalInterfaces(namespace));
    return true;
  }
}
