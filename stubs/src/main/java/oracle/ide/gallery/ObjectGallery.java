// Stand-in for the IDE host's object gallery: the New dialog listing the wizards by category.
package oracle.ide.gallery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.wizard.Wizard;

public class ObjectGallery
{
  private final Map<String, List<Wizard>> categories = new LinkedHashMap<String, List<Wizard>>();

  public synchronized void addItem(String category, Wizard wizard)
  {
    categories.computeIfAbsent(category, k -> new ArrayList<Wizard>()).add(wizard);
  }

  public synchronized List<Wizard> getItems(String category)
  {
    List<Wizard> l = categories.get(category);
    return l == null ? new ArrayList<Wizard>() : new ArrayList<Wizard>(l);
  }

  /**
   * Shows the gallery opened at category; the chosen item (initial when given, else the only
   * available item of the category) is run in context.
   */
  public void runDialog(Context context, String category, Wizard initial)
  {
    Wizard chosen = initial;
    if (chosen == null)
    {
      List<Wizard> items = getItems(category);
      items.removeIf(w -> !w.isAvailable(context));
      if (items.size() == 1)
        chosen = items.get(0);
    }
    if (chosen != null)
      chosen.invoke(context);
  }
}
