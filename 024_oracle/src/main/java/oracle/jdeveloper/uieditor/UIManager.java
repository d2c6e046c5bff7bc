// Stand-in for the IDE's UI designer framework (kept in the 024 tree: it works on the project's component model): the registry of model factories and layout managers.
package oracle.jdeveloper.uieditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;

public final class UIManager
{
  private static final List factories = new ArrayList();
  private static ModelFactory defaultFactory;
  /** Layout name to {library, assistant class name}. */
  private static final Map layouts = new LinkedHashMap();
  private static final Map assistants = new HashMap();

  private UIManager()
  {
  }

  public static synchronized void setDefaultFactory(ModelFactory factory)
  {
    defaultFactory = factory;
  }

  public static synchronized void registerFactory(ModelFactory factory)
  {
    factories.add(factory);
  }

  public static synchronized Iterator getFactories()
  {
    return new ArrayList(factories).iterator();
  }

  /**
   * The factory whose models are of the class (of those, the one of the nearest model class),
   * else the default factory when they are its.
   */
  public static synchronized ModelFactory getFactory(Class modelClass)
  {
    ModelFactory found = null;
    for (Iterator i = factories.iterator(); i.hasNext(); )
    {
      ModelFactory f = (ModelFactory) i.next();
      if (f.getModelClass().isAssignableFrom(modelClass)
          && (found == null || (found.getModelClass() != f.getModelClass() && found.getModelClass().isAssignableFrom(f.getModelClass()))))
        found = f;
    }
    if (found != null)
      return found;
    if (defaultFactory != null && defaultFactory.getModelClass().isAssignableFrom(modelClass))
      return defaultFactory;
    return null;
  }

  /** Lets each registered factory, then the default one, add its models to the source. */
  public static void annotate(CmtComponentSource source, CmtComponents manager)
  {
    for (Iterator i = getFactories(); i.hasNext(); )
      ((ModelFactory) i.next()).annotate(source, manager);
    if (defaultFactory != null)
      defaultFactory.annotate(source, manager);
  }

  public static synchronized void registerLayoutManager(String name, String library, String assistantClass)
  {
    layouts.put(name, new String[] { library, assistantClass });
    assistants.remove(name);
  }

  /** The names of the layouts registered with an assistant. */
  public static synchronized List getAssistedLayouts()
  {
    List list = new ArrayList();
    for (Iterator i = layouts.entrySet().iterator(); i.hasNext(); )
    {
      Map.Entry e = (Map.Entry) i.next();
      if (((String[]) e.getValue())[1] != null)
        list.add(e.getKey());
    }
    return list;
  }

  /** The assistant registered for the layout, made once; null when none is registered or it cannot be made. */
  public static synchronized LayoutAssistant getLayoutAssistant(String name)
  {
    LayoutAssistant assistant = (LayoutAssistant) assistants.get(name);
    String[] entry = (String[]) layouts.get(name);
    if (assistant == null && entry != null && entry[1] != null)
    {
      try
      {
        assistant = (LayoutAssistant) Class.forName(entry[1]).getDeclaredConstructor().newInstance();
        assistants.put(name, assistant);
      }
      catch (Exception e)
      {
        return null;
      }
    }
    return assistant;
  }

  public static synchronized String getLibraryForLayout(String name)
  {
    String[] entry = (String[]) layouts.get(name);
    return (entry != null) ? entry[0] : null;
  }
}
