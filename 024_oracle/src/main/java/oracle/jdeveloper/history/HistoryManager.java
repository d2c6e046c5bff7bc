package oracle.jdeveloper.history;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.javatools.history.HistoryEntry;

/**
 * The history manager: holds the registered history providers and shows the history of files. The
 * implementation binds itself in the naming context as "jdeveloper/history-manager", where
 * {@link #getHistoryManager()} finds it.
 */
public abstract class HistoryManager
{
  private final List _providers = new ArrayList();
  private final CustomFilterManager _customFilterManager = new CustomFilterManager();

  private final HistoryFilter _allFilter = new HistoryFilter()
  {
    public String getShortLabel()
    {
      return oracle.jdeveloper.resource.HistoryArb.getString(1);
    }

    public boolean accept(HistoryEntry entry)
    {
      return true;
    }
  };

  protected HistoryManager()
  {
  }

  /** The manager bound in the naming context, or null when none is. */
  public static HistoryManager getHistoryManager()
  {
    try
    {
      return (HistoryManager) new InitialContext().lookup("jdeveloper/history-manager");
    }
    catch (NamingException ne)
    {
      return null;
    }
  }

  public synchronized void registerProvider(HistoryProvider provider)
  {
    if (!_providers.contains(provider))
      _providers.add(provider);
  }

  public synchronized void unregisterProvider(HistoryProvider provider)
  {
    _providers.remove(provider);
  }

  public synchronized HistoryProvider[] getProviders()
  {
    return (HistoryProvider[]) _providers.toArray(new HistoryProvider[_providers.size()]);
  }

  /** The providers that serve url. */
  public HistoryProvider[] getProviders(URL url)
  {
    HistoryProvider[] all = getProviders();
    List found = new ArrayList();
    for (int i = 0; i < all.length; i++)
    {
      if (all[i].isProviderFor(url))
        found.add(all[i]);
    }
    return (HistoryProvider[]) found.toArray(new HistoryProvider[found.size()]);
  }

  /** The filter that accepts every entry. */
  public HistoryFilter getAllFilter()
  {
    return _allFilter;
  }

  public abstract HistoryProvider getLocalHistoryProvider();

  public abstract void showHistory(Context context);

  public abstract void showHistory(Node node);

  public abstract void updateHistory(URL url);

  /** The user's custom filters and their variables. */
  public CustomFilterManager getCustomFilterManager()
  {
    return _customFilterManager;
  }
}
