/*
 * Checks which popup menu the tree view's manager hands out for a selection that mixes object
 * types. Menus are registered by type name, and the manager is a shared singleton, so
 * registrations are undone in a finally block.
 */
package oracle.toplink.tsceditor.ui.view.navigator;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.toplink.uitools.action.PopupMenuAction;

import org.junit.jupiter.api.Test;

/**
 * The tree view's popup menu for a selection of several types of object.
 */
class TreeViewPopupMenuContainerManagerTest {

    @Test
    void aSelectionMixingATypeWithAContainerAndOneWithoutGetsTheTreeViewsMenuInEitherOrder() {
        TreeViewPopupMenuContainerManager manager = TreeViewPopupMenuContainerManager.getManager();
        PopupMenuAction typeMenu = new PopupMenuAction();
        PopupMenuAction viewMenu = new PopupMenuAction();
        // Each registered factory ignores the types passed in and returns one fixed menu, so
        // assertSame shows which registration the manager chose.
        manager.registerPopupMenuContainer("test.withContainer", types -> typeMenu);
        manager.registerPopupMenuContainer("test.view", types -> viewMenu);
        try {
            // "test.withoutContainer" is never registered. LinkedHashSet keeps insertion order, so
            // the two sets present the same types in opposite orders.
            Set first = new LinkedHashSet(Arrays.asList("test.withContainer", "test.withoutContainer"));
            Set second = new LinkedHashSet(Arrays.asList("test.withoutContainer", "test.withContainer"));

            // For a mixed selection, the view's own menu is expected whichever type comes first.
            assertSame(viewMenu, manager.createPopupMenuAction("test.view", first));
            assertSame(viewMenu, manager.createPopupMenuAction("test.view", second));
            // a selection of the one type keeps that type's menu
            assertSame(typeMenu, manager.createPopupMenuAction("test.view", Set.of("test.withContainer")));
        } finally {
            manager.unregisterPopupMenuContainer("test.withContainer");
            manager.unregisterPopupMenuContainer("test.view");
        }
    }
}
