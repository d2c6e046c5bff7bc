/*
 * Callback run after an AbstractAction's execute returns normally, if that action allows
 * notification.
 */
package oracle.toplink.tsceditor.ui.action;

import java.util.EventListener;

public interface ActionNotifierListener extends EventListener{
    public void actionExecuted(AbstractAction action);
}
