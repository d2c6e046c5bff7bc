package oracle.jdevimpl.webapp.common.pageproperties;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Addin;
import oracle.jdevimpl.webapp.common.DynamicMenuListenerManager;

/**
 * The page properties dialog of the page editors: its menu item (offered in the editors' context
 * menus) and the contributors of its tabs, registered by the other web add-ins.
 */
public class PagePropertiesAddin implements Addin
{
  private final List m_Contributors = new ArrayList();

  public void initialize()
  {
    DynamicMenuListenerManager.getInstance().addProvider(
      PagePropertiesDynamicMenuItemsProvider.getPagePropertiesDynamicMenuItemsProvider());
  }

  public synchronized void registerPagePropertiesContributor(PagePropertiesContributor contributor)
  {
    m_Contributors.add(contributor);
  }

  /** The contributors, in registration order. */
  public synchronized PagePropertiesContributor[] getPagePropertiesContributor()
  {
    return (PagePropertiesContributor[]) m_Contributors.toArray(new PagePropertiesContributor[m_Contributors.size()]);
  }
}
