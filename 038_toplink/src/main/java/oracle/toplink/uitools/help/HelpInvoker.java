package oracle.toplink.uitools.help;

import java.awt.Component;

/**
 * Use this to open the help associated with the specified component.
 *
 */
public interface HelpInvoker {
    /**
     * @param component the component to help
     */
    public void invokeOnlineHelp(Component component);
}
