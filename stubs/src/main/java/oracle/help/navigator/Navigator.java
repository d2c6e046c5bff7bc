// Stand-in for the help engine's navigator: a panel (tab) of the help window that lists the
// topics of the help sets' views of its type and tells its listeners of the topic chosen.
package oracle.help.navigator;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JPanel;

import oracle.bali.share.event.ListenerManager;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.library.Book;
import oracle.help.library.Library;
import oracle.help.library.LibraryListener;
import oracle.help.library.helpset.HelpSet;

public abstract class Navigator extends JPanel implements LibraryListener
{
  protected String label;
  protected Image labelImage;
  protected Library library;
  protected boolean filterByLabel;
  protected String type;
  protected ListenerManager listeners = new ListenerManager();
  protected ArrayList views = new ArrayList();

  public abstract Topic getCurrentSelection();

  public String getDefaultLabel()
  {
    return null;
  }

  public String getLabel()
  {
    return (label != null) ? label : getDefaultLabel();
  }

  public String getType()
  {
    return type;
  }

  /** Whether a view's navigator type names this navigator's class or one it extends. */
  protected boolean acceptsView(View view)
  {
    if (view.getType() == null)
      return false;
    for (Class c = getClass(); c != null; c = c.getSuperclass())
      if (c.getName().equals(view.getType()))
        return true;
    return view.getType().equals(type);
  }

  /** The views of this navigator's type (and label, when filtering by label and both have one). */
  public View[] filterViewsByLabel(View[] all, String label)
  {
    if (all == null)
      return null;
    List found = new ArrayList();
    for (int i = 0; i < all.length; i++)
    {
      if (!acceptsView(all[i]))
        continue;
      if (filterByLabel && label != null && all[i].getLabel() != null && !label.equals(all[i].getLabel()))
        continue;
      found.add(all[i]);
    }
    return found.isEmpty() ? null : (View[]) found.toArray(new View[found.size()]);
  }

  public void initNavigator(View[] initialViews)
  {
    if (initialViews != null)
      for (int i = 0; i < initialViews.length; i++)
        addView(initialViews[i]);
  }

  public void addView(View view)
  {
    if (!views.contains(view))
      views.add(view);
  }

  public void removeView(View view)
  {
    views.remove(view);
  }

  /** A book added to the library: its views of this navigator's type come in. */
  public void bookAdded(Book book)
  {
    if (!(book instanceof HelpSet))
      return;
    List bookViews = ((HelpSet) book).getViews();
    View[] found = filterViewsByLabel((View[]) bookViews.toArray(new View[bookViews.size()]), label);
    if (found != null)
      for (int i = 0; i < found.length; i++)
        addView(found[i]);
  }

  public void addNavigatorListener(NavigatorListener listener)
  {
    listeners.addListener(listener);
  }

  public void removeNavigatorListener(NavigatorListener listener)
  {
    listeners.removeListener(listener);
  }

  protected void fireTopicActivated(Topic topic)
  {
    fireTopicActivated(topic, 1);
  }

  protected void fireTopicActivated(Topic topic, int mode)
  {
    for (Enumeration e = listeners.getListeners(); e != null && e.hasMoreElements(); )
      ((NavigatorListener) e.nextElement()).topicActivated(topic, mode);
  }

  protected void fireTopicSelected(Topic topic)
  {
    for (Enumeration e = listeners.getListeners(); e != null && e.hasMoreElements(); )
      ((NavigatorListener) e.nextElement()).topicSelected(topic);
  }
}
