/*
 * Concrete dialog pane that adds no behavior beyond what AbstractDialogPane provides.
 */
package oracle.toplink.uitools.dialog;

public class DefaultDialogPane extends AbstractDialogPane
{
    public DefaultDialogPane() {
        super();
    }
}
