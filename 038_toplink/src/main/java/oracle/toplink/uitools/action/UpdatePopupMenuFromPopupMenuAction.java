package oracle.toplink.uitools.action;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JSeparator;

import oracle.toplink.uitools.PopupMenu;

/**
 * <code>UpdatePopupMenuFromPopupMenuAction</code> will initialize a popup menu based
 * on the menu actions in the supplied PopupMenuAction object.
 *
 * @see PopupMenuAction
 */
@SuppressWarnings("unchecked")
public class UpdatePopupMenuFromPopupMenuAction 
{
	// singleton
	private static UpdatePopupMenuFromPopupMenuAction INSTANCE;
    /**
     * Filled on the first string item seen in updateMenu.
     */
    private static Class classOfString;

	/**
	 * Returns the shared instance, creating it on first use.
	 **/
	protected static UpdatePopupMenuFromPopupMenuAction instance() {
		// The class keeps no per-menu state, so this one instance serves every menu.
		if (INSTANCE == null) {
			INSTANCE = new UpdatePopupMenuFromPopupMenuAction();
		}
		return INSTANCE;
	}

	/**
	 * Adjusts the visibility of the separators in the menu: a separator is
	 * shown only if a visible menu item lies between it and the previously
	 * shown separator. Leading, repeated and trailing separators are hidden.
	 */
	public void checkSeparator(PopupMenu popupMenu) {

		// No need to do anything if the size is zero
		int size = popupMenu.getComponentCount();
		if (size == 0) {
			return;
		}

		int lastComponentIndex = -1;
		int lastSeparatorIndex = -1;
		Component comp;
		boolean isSeparator;
		boolean isVisible;

		//Make sure that there is a visible comp before every shown separator
		//otherwise hide the separator.
		for (int i = 0; i < size; i++) {
			comp = popupMenu.getComponent(i);
			isSeparator = comp instanceof JSeparator;
			isVisible = comp.isVisible();
			if (!isSeparator) {
				//Do nothing, but keep track of the last visible non-separator index
				if (isVisible) {
					lastComponentIndex = i;
				}
			} else {
				//Does there exist a visible non-separator before me,
				//after the last shown separator?

				//if so, you are visible
					//-if you are not already visible then make you visible
					//-update lastSeparatorIndex
				//else, you are invisible
					//-if you are currently visible make you invisible
					//-no need to update lastSeparatorIndex
				if (lastComponentIndex != -1 && lastComponentIndex < i) {
					// True only when a visible item sits after the previously shown separator.
					if (lastComponentIndex > lastSeparatorIndex) {
						if (!isVisible) {
							comp.setVisible(true);
						}
						// Only a shown separator moves this index, so in a run of separators the
						// first one is shown and the rest are hidden.
						lastSeparatorIndex = i;
					} else {
						if (isVisible) {
							comp.setVisible(false);
						}
					}
				} else {
					if (isVisible) {
						comp.setVisible(false);
					}
				}
			}
		}

		//If the last separator has no comp after it, hide it
		if (lastComponentIndex < lastSeparatorIndex) {
			// The loop can leave the last shown separator with nothing after it. For A, sep, B,
			// sep the second separator at index 3 is shown, but lastComponentIndex ends at 2, and
			// 2 < 3 hides it.
			comp = popupMenu.getComponent(lastSeparatorIndex);
			comp.setVisible(false);
		}
	}

	/**
	 * Update the menu from the supplied menu/action information. The
	 * menuAction object consists of an ordered list/description of the
	 * menu items and actions needed to initialize the supplied menu.
	 **/
	public static void update(PopupMenu popupMenu, PopupMenuAction popupMenuAction) {
		instance().updateMenu(popupMenu, popupMenuAction);
	}

	/**
	 * Update the menu from the supplied menu/action information.
	 **/
	public void updateMenu(PopupMenu popupMenu, PopupMenuAction popupMenuAction)
	{
		Object item;
		// from the ordered iteration of the menu actions, add either a
		// separator, sub category, or action item
		Iterator<?> iter = popupMenuAction.iterator();
		while (iter.hasNext()) {

			item = iter.next();

			// Separator case
			if (item == "separator") {
				popupMenu.addSeparator();
				continue;
			}
			// MenuCategory case
			else if (item instanceof MenuCategory) {
				popupMenu.add((MenuCategory)item);
				continue;
			}
			// Try to create an action using the action factory
			else if (item.getClass() == (classOfString == null ? (classOfString = classForName("java.lang.String")) : classOfString)) {
				ActionFactory actionFactory = popupMenuAction.getActionFactory();
				item = actionFactory != null ? (Object)actionFactory.getAction((String)item) : null;
				if (item == null) {
					continue;
				}
			}

			// The unwrapped value still goes through the Action and Component checks below;
			// anything that is neither is dropped.
			if (item instanceof LazyAction) {
				item = ((LazyAction)item).getAction();
			}

			if (item instanceof Action) {
				popupMenu.add((Action)item);
			}
			else if (item instanceof Component) {
				popupMenu.add((Component)item);
			}

		}

        // Runs after all items are added, because a separator's visibility depends on the items
        // around it.
        this.checkSeparator(popupMenu);

	} // updateMenu()

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // Turns the checked exception into an error so the lookup can be used inside an
            // expression.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
