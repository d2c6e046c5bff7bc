package oracle.toplink.uitools.dialog;

/**
 * A rule is responsible for determining if a certain state should be allowed,
 * for example if a {@link WizardPage} is allowed to change location. Rules are
 * registered under an ID into a {@link WizardTaskSuite} and applied through
 * {@link WizardTaskSuite#applyRule(String, Object, Object)}.
 *  
 *
 * @see WizardPage
 * @see WizardTaskSuite
 */
public interface WizardRule {

    /**
     * Returns <code>true</code> if this wizard rule allows the change of state
     * for a {@link WizardPage}, otherwise <code>false</code>.
     *
     * @param page The page that this wizard rule is attached to
     * @param data Any data that should be transfered
     *
     * @return <code>true</code> if this wizard rule can be applied, otherwise
     * <code>false</code>
     */
    public boolean applyRule(Object page, Object data);
}
