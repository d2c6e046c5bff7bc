package oracle.jdevimpl.webapp.wizards.delegating;

import java.util.List;

import oracle.ide.util.Namespace;

/**
 * Contract for a wizard hosted by DelegatingPageWizard; the host returns its finish tasks,
 * libraries and technology scopes unchanged.
 */
public interface NestedWizard
{
    /**
     * Returns whether this NestedWizard takes part in the wizard for the
     * given Namespace.
     */
    boolean nestedWizardParticipates(Namespace ns);

    String getNestedWizardTitle();

    void getContentSteps(Namespace ns, List stepList);

    void initNamespace(Namespace ns);

    List getFinishTasks(Namespace ns);

    String[] getLibraries(Namespace ns);

    String[] getTechnologyScopes(Namespace ns);

}
