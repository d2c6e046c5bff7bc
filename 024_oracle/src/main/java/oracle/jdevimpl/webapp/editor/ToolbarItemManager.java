package oracle.jdevimpl.webapp.editor;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.controls.Toolbar;
import oracle.ide.keyboard.KeyStrokeMap;

/**
 * The toolbar of a page editor, filled by its toolbar item providers: a provider registered adds
 * its actions to the toolbar (with their keys), once; an unregistered one is disposed of.
 */
public class ToolbarItemManager
{
  private final Toolbar _mToolbar;
  private final KeyStrokeMap _mKeyMap;
  private final List _mProviders = new ArrayList();

  public ToolbarItemManager(Toolbar toolbar, KeyStrokeMap keyMap)
  {
    _mToolbar = toolbar;
    _mKeyMap = keyMap;
  }

  public void registerToolbarItemProvider(ToolbarItemProvider provider)
  {
    if (_mProviders.contains(provider))
      return;
    _mProviders.add(provider);
    provider.addActions(provider.getIdeActions(), _mToolbar, _mKeyMap);
  }

  public void unregisterToolbarItemProvider(ToolbarItemProvider provider)
  {
    if (_mProviders.remove(provider))
      provider.dispose();
  }
}
