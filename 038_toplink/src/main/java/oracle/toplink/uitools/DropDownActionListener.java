package oracle.toplink.uitools;

import java.util.EventListener;

/**
 * Listens to the entries chosen in the drop-down menu of a {@link DropDownButton}.
 */
public interface DropDownActionListener extends EventListener
{
public void actionPerformed(DropDownActionEvent event);
}
