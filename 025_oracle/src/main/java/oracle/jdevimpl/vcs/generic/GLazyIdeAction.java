package oracle.jdevimpl.vcs.generic;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.Icon;

import oracle.ide.controller.IdeAction;
import oracle.ideri.util.BundlePropertyResolver;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.icons.VCSIconArb;

/**
 * Resolves action properties from a resource bundle. When an icon reference is given, it supplies
 * the small icon instead of the bundle.
 */
final class GLazyIdeAction extends BundlePropertyResolver {
    /**
     * Keys are VCSProfile icon ids. Each value is an array of which only the first element is
     * read. The map is filled once here and only read afterwards.
     */
    private static final Map sIconReferences = new HashMap(10);

    private final String _iconRef;

    /**
     * Maps icon reference strings to the corresponding VCSIconArb icon ids.
     */
    static {

        /**
         * Add Command
         */
        sIconReferences.put(VCSProfile.ICON_ID_ADD,
            new int[] {
                6
            });

        /**
         * Undo Checkout
         */
        sIconReferences.put(VCSProfile.ICON_ID_UNDO_CHECKOUT,
            new int[] {
                7
            });

        /**
         * Compare Previous
         */
        sIconReferences.put(VCSProfile.ICON_ID_COMPARE_PREVIOUS,
            new int[] {
                8
            });
	
		/**
        * Merge
        */
        sIconReferences.put(VCSProfile.ICON_ID_MERGE,
        new int[] {
        11
            });
	
		/*
        * Synchronize
        */
        sIconReferences.put(VCSProfile.ICON_ID_SYNCHRONIZE,
        new int[] {
        12
           });

        /**
         * Check In All
         */
        sIconReferences.put(VCSProfile.ICON_ID_CHECK_IN_ALL,
            new int[] {
                13
            });

        /**
         * Pending changes
         */
        sIconReferences.put(VCSProfile.ICON_ID_PENDING_CHANGES,
            new int[] {
                9
            });

}
    /**
     * Creates an instance of <code>GLazyIdeAction</code> using a resource class, using an optional map of keys/resourceKeys.
     */
    protected GLazyIdeAction(String iconRef, String resourceClass, ClassLoader resourceClassLoader, Map map) {
        super(resourceClass, resourceClassLoader, map);
        _iconRef = iconRef;
    }

    /**
     * Only the first call for a command id creates and configures the action. Later calls return
     * the existing action and ignore the other arguments. Resource keys come from the prefix, e.g.
     * prefix "ADD" gives "ADD_ICON", "ADD_NAME", "ADD_INDEPENDENT_NAME", "ADD_MNEMONIC" and
     * "ADD_TOOLTIP".
     */
    public static IdeAction getAction(int commandId, String commandClass, Class resourceClass,
                                      String resourcePrefix, String iconReference) {
        IdeAction action = IdeAction.find(commandId);
        if ( action == null ) {
            action = IdeAction.get(commandId);

            HashMap map = new HashMap();
            map.put(Action.SMALL_ICON, new StringBuffer().append(resourcePrefix).append("_ICON").toString());
            map.put(Action.NAME, new StringBuffer().append(resourcePrefix).append("_NAME").toString());
            map.put("NoCtxName", new StringBuffer().append(resourcePrefix).append("_INDEPENDENT_NAME").toString());
            map.put(Action.MNEMONIC_KEY, new StringBuffer().append(resourcePrefix).append("_MNEMONIC").toString());
            map.put(Action.SHORT_DESCRIPTION, new StringBuffer().append(resourcePrefix).append("_TOOLTIP").toString());

            // resolves the action properties from the resource bundle
            action.addPropertyResolver(new GLazyIdeAction(iconReference, resourceClass.getName(), resourceClass.getClassLoader(), map));

            // sets the command class of the action
            action.setCommand(commandClass);

            // every action is disabled by default
            action.setEnabled(false);
        }

        return action;
    }

    /**
     * When an icon reference is set it always decides the small icon, even if it maps to nothing,
     * so the bundle's _ICON key is not consulted.
     */
    public Object get(String key) {
        // check for an icon reference based on an action bundle
        if ( Action.SMALL_ICON.equals(key) && _iconRef != null )
            return resolveIconReference(_iconRef);

        return super.get(key);
    }

    // resolves an icon from the passed in reference string
    private Icon resolveIconReference(String iconRef) {
        // An unknown reference yields null.
        int[] id = (int[]) sIconReferences.get(iconRef);

        if ( id != null )
            return (VCSIconArb.getInstance().getIconImpl(id[0]));

        return null;
    }
}
