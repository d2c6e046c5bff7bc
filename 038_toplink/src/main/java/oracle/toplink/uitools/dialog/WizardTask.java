package oracle.toplink.uitools.dialog;

/**
 * A task is responsible for processing an operation function on a
 * {@link WizardPage}. This operation is either to either exchange data,
 * validate if that data is valid or perhaps automatically fill some fields.
 * It is up to the task to find what and how it will perform its processing.
 * It could for example, walk through the page tree or even the wizard tree.
 * This is why the method {@link #performTask(String, Object, Object)} accepts
 * the page and the data to be transferred.
 *
 * @see WizardPage
 * @see WizardTaskManager
 */
public interface WizardTask
{
    /**
     * Performs the whole task operation. The task can use any information it
     * needs to execute the whole operation.
     *
     * @param taskId The ID associated with the {@link WizardTask} that should
     * be executed
     * @param page The wizard page that is making the request
     * @param data The data that could be transferred
     */
    public void performTask(String taskId, Object page, Object data);
}
