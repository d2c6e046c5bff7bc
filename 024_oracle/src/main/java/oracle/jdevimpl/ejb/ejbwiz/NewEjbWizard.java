package oracle.jdevimpl.ejb.ejbwiz;

import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;

/**
 * The new-EJB wizard: its pages fill a NewEjbState, and finishing generates the bean's classes
 * and descriptor entries. The first legacy parameter names the bean kind (Session, Entity,
 * MessageDriven); OPENINEDITOR asks for the bean to be opened afterwards.
 */
public class NewEjbWizard extends Wizard
{
  public static final String OPENINEDITOR = "OpenInEditor";

  FSMWizard _wizImpl;
  private boolean _sessionFacadeUpdated;

  public NewEjbWizard()
  {
  }

  public NewEjbWizard(Context context, String[] params)
  {
    setLegacyParams(context, params);
  }

  public boolean invoke(Context context)
  {
    if (!isAvailable(context))
      return false;
    NewEjbState state = EjbAppManager.createNewEjbState(context);
    if (state == null)
      return false;
    // the bean kind named by the first legacy parameter (Session, Entity, MessageDriven)
    String[] params = getLegacyParams(context);
    if (params != null && params.length > 0)
      for (int ejbType : new int[] { 1, 2, 4 })
        if (EjbJarHelper.getEjbTypeAsString(ejbType).equals(params[0]))
          state.setEjbType(ejbType);

    // every bean but a message-driven one has remote views; the module's EJB version, else the default
    state.setRemote(state.getEjbType() != 4);
    if (state.getEjbVersion() == null)
      state.setEjbVersion(EjbAppManager.getDefaultEjbVersion());
    // the name and options page, then the summary of the bean (the states the summary lists); the
    // options the pages set go into the state's namespace, which the generator reads
    Namespace namespace = state.getNamespace();
    CmpProperties.setEjbStates(namespace, Collections.singletonList(state));
    Step type = new Step(EJBArb.getString(103), EjbTypePanel.class,
      new Class[] { NewEjbWizard.class, NewEjbState.class }, new Object[] { this, state }, "f1_ejb_ejbwiz_type_html");
    Step finish = new Step(EJBArb.getString(606), EjbFinishPanel.class,
      new Class[] { NewEjbWizard.class, NewEjbState.class, String.class },
      new Object[] { this, state, EJBArb.getString(606) }, "f1_ejb_ejbwiz_finish_html");
    _wizImpl = new FSMWizard(new Step[] { type, finish }, namespace);
    _wizImpl.setFinishPageAdded(true);
    _wizImpl.setWizardTitle(EJBArb.getString(101));
    if (!_wizImpl.getDialog(Ide.getMainWindow()).runDialog())
      return false;
    return new EjbGenerator(context, state).saveToParent(null);
  }

  /** A session facade page changed the state: the summary is built again on entry. */
  public void setGenerateSessionFacadeUpdated()
  {
    _sessionFacadeUpdated = true;
  }
}
