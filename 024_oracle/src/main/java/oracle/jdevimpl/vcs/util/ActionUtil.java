package oracle.jdevimpl.vcs.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.ide.controller.IdeAction;
import oracle.ide.controller.PropertyResolver;
import oracle.ideri.util.BundlePropertyResolver;
import oracle.jdeveloper.vcs.icons.VCSIconArb;
import oracle.jdeveloper.vcs.spi.VCSMenuConstants;

/**
 * Static utilities useful when creating Actions.
 */
public final class ActionUtil {

    private ActionUtil() {}

    private static final Set<Integer> _sharedIconCmdIds = new HashSet<Integer>();

    /**
     * Returns the action for the specified <code>cmdId</code>, obtained as by
     * {@link #getAction(Class, int, String, String)}.  If
     * <code>sharedIconId</code> is not negative, the small icon is
     * taken from the VCSIconArb.
     */
    public static IdeAction getAction(Class resourceClass, int cmdId, 
                                      String command, String baseRes, 
                                      int sharedIconId) {
        // A non-negative sharedIconId adds a resolver once per cmdId, even when the action
        // already existed and was not rebuilt below.
        IdeAction action = getAction(resourceClass, cmdId, command, baseRes);
        // A negative id means no shared icon, so the action is returned as configured from the
        // bundle.
        if (0 > sharedIconId) { return action; }
        synchronized (_sharedIconCmdIds) {
            if (!_sharedIconCmdIds.add(cmdId)) { return action; }
        }
        action.addPropertyResolver(new PropertyResolver() {
                public Object get(String key) { 
                    // Only the "SmallIcon" key is answered here; every other key yields null.
                    if ("SmallIcon" != key ) { return null; }
                    // Any failure to load the shared icon yields null instead of an exception.
                    try { return VCSIconArb.getInstance().getIconImpl(sharedIconId); }
                    catch (Exception e) { return null; }
                }
            });
                              
        return action;
    }
    
    /**
     * Returns the action for the specified <code>cmdId</code>.  If it does
     * not exist yet, it is created with the specified <code>command</code>;
     * its name, icon, mnemonic and tooltip are found in the bundle of the
     * specified <code>resourceClass</code> with keys derived from the
     * specified <code>baseRes</code>.
     */
    public static IdeAction getAction(Class resourceClass, int cmdId, 
                                      String command, String baseRes) {
        // Setup runs only when no action is registered for cmdId yet, so later calls with a
        // different command or baseRes leave an existing action unchanged.
        IdeAction action = IdeAction.find(cmdId);
        if (null == action) {
            action = IdeAction.get(cmdId);
            // Bundle keys are baseRes plus a suffix, e.g. baseRes "COMMIT" gives "COMMIT_NAME",
            // "COMMIT_MNEMONIC" and "COMMIT_TOOLTIP".
            Map actionToBundle = new HashMap();
            actionToBundle.put("SmallIcon", baseRes + "_ICON");
            actionToBundle.put("Name", baseRes + "_NAME");
            actionToBundle.put("NoCtxName", baseRes + "_INDEPENDENT_NAME");
            actionToBundle.put("MnemonicKey", baseRes + "_MNEMONIC");
            actionToBundle.put("ShortDescription", baseRes + "_TOOLTIP");
            // The bundle is named after resourceClass and loaded through its class loader.
            action.addPropertyResolver(new BundlePropertyResolver(resourceClass.getName(), 
                                              resourceClass.getClassLoader(), 
                                              actionToBundle));
            action.putValue("Category", VCSMenuConstants.ACTION_CATEGORY_VERSIONING);
            action.setEnabled(true);
            action.setCommand(command);
        }
        return action;
    }
}
