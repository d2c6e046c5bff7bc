/*
 * Feeds one proxied toolbar item provider, registered twice, into the items provider. Calling init
 * twice must put its single action on the toolbar once, and release must dispose the provider
 * once.
 */
package oracle.jdevimpl.webapp.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.keyboard.KeyStrokeMap;

import org.junit.jupiter.api.Test;

/** A page editor's toolbar is filled by its item providers once each, and emptied of them on release. */
class ToolbarItemsProviderTest
{
  @Test
  void eachProviderAddsItsActionsOnceAndIsDisposedOnRelease()
  {
    int[] disposed = { 0 };
    IdeAction bold = IdeAction.get(oracle.ide.Ide.findOrCreateCmdID("test.toolbar.bold"));
    // The proxy returns the one bold action, adds the first action of the array it gets to the
    // toolbar it gets, and counts dispose calls.
    ToolbarItemProvider provider = (ToolbarItemProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { ToolbarItemProvider.class }, (proxy, method, args) -> {
        switch (method.getName())
        {
          case "getIdeActions": return new IdeAction[] { bold };
          case "addActions": ((Toolbar) args[1]).add(((IdeAction[]) args[0])[0]); return null;
          case "dispose": disposed[0]++; return null;
          // equals and hashCode also pass through the handler; without these cases they would
          // return null and fail when unboxed, and identity lets the second registration match the
          // first.
          case "equals": return proxy == args[0];
          case "hashCode": return 1;
          default: return null;
        }
      });
    ToolbarItemsProvider items = new ToolbarItemsProvider();
    items.addToolbarItemProvider(provider);
    items.addToolbarItemProvider(provider);
    Toolbar toolbar = new Toolbar();
    // The key-stroke map is null; the test checks only the toolbar's components.
    ToolbarItemManager manager = new ToolbarItemManager(toolbar, (KeyStrokeMap) null);

    items.init(manager);
    items.init(manager);
    // Two inits, with a provider added twice, still give one component.
    assertEquals(1, toolbar.getComponentCount());
    items.release(manager);
    assertEquals(1, disposed[0]);
  }
}
