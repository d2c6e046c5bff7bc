package oracle.jdevimpl.webapp.model.css;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The metadata of one CSS level: its properties (by name), pseudo-classes, pseudo-elements and
 * the property groups the editors show. Each level is a subclass with one shared instance that
 * registers its properties while it is built.
 */
public abstract class CSSMetadata
{
  protected CSSMetadata(String namespace)
  {
    this.namespace = namespace;
  }

  /**
   * The display name of the level.
   */
  public abstract String getName();

  /**
   * A hidden level is not offered to the user.
   */
  public boolean isHidden()
  {
    return false;
  }

  /**
   * The identifier of the level; style sheets name the level they are written for by it.
   */
  public String getNamespace()
  {
    return namespace;
  }

  /**
   * Registers the properties of the level; subclasses call the superclass first.
   */
  protected void initProperties()
  {
  }

  /**
   * Gives the registered properties their group and flags; subclasses call the superclass first.
   */
  protected void initPropertiesInfos()
  {
  }

  protected void registerProperty(PropertyImpl property)
  {
    properties.put(property.getName(), property);
  }

  /**
   * The property of that name in this level, or null.
   */
  public PropertyImpl getPropertyFromName(String name)
  {
    return name == null ? null : (PropertyImpl)properties.get(name.toLowerCase());
  }

  /**
   * The properties of this level, in the order they were registered.
   */
  public Iterator getAllProperties()
  {
    return properties.values().iterator();
  }

  /**
   * The name of a property group of this level, or null for an unknown id.
   */
  public String getGroupName(int group)
  {
    return group >= 0 && group < groups.size() ? (String)groups.get(group) : null;
  }

  /**
   * Adds a property group; the result is its id.
   */
  protected int addGroup(String name)
  {
    groups.add(name);
    return groups.size() - 1;
  }

  public PseudoClass findOrCreatePseudoClass(String name)
  {
    PseudoClass pc = (PseudoClass)pseudoClasses.get(name);
    if (pc == null)
    {
      pc = PseudoClass.findOrCreatePseudoClass(name);
      pseudoClasses.put(name, pc);
    }
    return pc;
  }

  public PseudoElement findOrCreatePseudoElement(String name)
  {
    PseudoElement pe = (PseudoElement)pseudoElements.get(name);
    if (pe == null)
    {
      pe = PseudoElement.findOrCreatePseudoElement(name);
      pseudoElements.put(name, pe);
    }
    return pe;
  }

  /**
   * The pseudo-class of that name in this level, or null.
   */
  public PseudoClass findPseudoClass(String name)
  {
    return (PseudoClass)pseudoClasses.get(name);
  }

  /**
   * The pseudo-element of that name in this level, or null.
   */
  public PseudoElement findPseudoElement(String name)
  {
    return (PseudoElement)pseudoElements.get(name);
  }

  public String toString()
  {
    return getName();
  }

  /**
   * The color of a CSS color name (the sixteen HTML colors and the system colors), or null.
   */
  public static Color getColor(String name)
  {
    if (name == null)
      return null;
    String key = name.trim().toLowerCase();
    Color c = (Color)colors.get(key);
    return c != null ? c : (Color)systemColors.get(key);
  }

  /**
   * The CSS name of a color, or null when it has none.
   */
  public static String getColorName(Color color)
  {
    for (Map.Entry e : (Iterable<Map.Entry>)colors.entrySet())
      if (e.getValue().equals(color))
        return (String)e.getKey();
    return null;
  }

  /**
   * The names of the sixteen HTML colors.
   */
  public static java.util.Iterator getColorNames()
  {
    return colors.keySet().iterator();
  }

  /**
   * The names of the system colors.
   */
  public static java.util.Iterator getSystemColorNames()
  {
    return systemColors.keySet().iterator();
  }

  /**
   * A pseudo-class (":hover", ":first-child" ...); one instance per name.
   */
  public static class PseudoClass
  {
    private PseudoClass(String name, int flag)
    {
      this.name = name;
      this.flag = flag;
    }

    public static synchronized PseudoClass findOrCreatePseudoClass(String name)
    {
      PseudoClass pc = (PseudoClass)all.get(name);
      if (pc == null)
      {
        pc = new PseudoClass(name, 1 << all.size());
        all.put(name, pc);
      }
      return pc;
    }

    /**
     * The pseudo-class of that flag, or null.
     */
    public static synchronized PseudoClass findPseudoClass(int flag)
    {
      for (Iterator i = all.values().iterator(); i.hasNext(); )
      {
        PseudoClass pc = (PseudoClass)i.next();
        if (pc.flag == flag)
          return pc;
      }
      return null;
    }

    /**
     * The bit of this pseudo-class in a set of pseudo-classes held as an int.
     */
    public int getFlag()
    {
      return flag;
    }

    public String getName()
    {
      return name;
    }

    public String toString()
    {
      return name;
    }

    private final String name;
    private final int flag;
    private static final Map all = new HashMap();
  }

  /**
   * A pseudo-element ("::first-line", "::before" ...); one instance per name.
   */
  public static class PseudoElement
  {
    private PseudoElement(String name, int id)
    {
      this.name = name;
      this.id = id;
    }

    public static synchronized PseudoElement findOrCreatePseudoElement(String name)
    {
      PseudoElement pe = (PseudoElement)all.get(name);
      if (pe == null)
      {
        pe = new PseudoElement(name, all.size());
        all.put(name, pe);
      }
      return pe;
    }

    /**
     * The number of pseudo-elements; their ids run from 0 to one less.
     */
    public static synchronized int getPseudoElementCount()
    {
      return all.size();
    }

    public int getID()
    {
      return id;
    }

    public String getName()
    {
      return name;
    }

    public String toString()
    {
      return name;
    }

    private final String name;
    private final int id;
    private static final Map all = new HashMap();
  }

  private final String namespace;
  private final Map properties = new LinkedHashMap();
  private final Map pseudoClasses = new LinkedHashMap();
  private final Map pseudoElements = new LinkedHashMap();
  private final List groups = new ArrayList();

  private static final Map colors = new LinkedHashMap();
  private static final Map systemColors = new LinkedHashMap();
  static
  {
    colors.put("black", new Color(0x000000));
    colors.put("silver", new Color(0xc0c0c0));
    colors.put("gray", new Color(0x808080));
    colors.put("white", new Color(0xffffff));
    colors.put("maroon", new Color(0x800000));
    colors.put("red", new Color(0xff0000));
    colors.put("purple", new Color(0x800080));
    colors.put("fuchsia", new Color(0xff00ff));
    colors.put("green", new Color(0x008000));
    colors.put("lime", new Color(0x00ff00));
    colors.put("olive", new Color(0x808000));
    colors.put("yellow", new Color(0xffff00));
    colors.put("navy", new Color(0x000080));
    colors.put("blue", new Color(0x0000ff));
    colors.put("teal", new Color(0x008080));
    colors.put("aqua", new Color(0x00ffff));

    systemColors.put("activeborder", new Color(0xd4d0c8));
    systemColors.put("activecaption", new Color(0x0a246a));
    systemColors.put("appworkspace", new Color(0x808080));
    systemColors.put("background", new Color(0x3a6ea5));
    systemColors.put("buttonface", new Color(0xd4d0c8));
    systemColors.put("buttonhighlight", new Color(0xffffff));
    systemColors.put("buttonshadow", new Color(0x808080));
    systemColors.put("buttontext", new Color(0x000000));
    systemColors.put("captiontext", new Color(0xffffff));
    systemColors.put("graytext", new Color(0x808080));
    systemColors.put("highlight", new Color(0x0a246a));
    systemColors.put("highlighttext", new Color(0xffffff));
    systemColors.put("inactiveborder", new Color(0xd4d0c8));
    systemColors.put("inactivecaption", new Color(0x808080));
    systemColors.put("inactivecaptiontext", new Color(0xd4d0c8));
    systemColors.put("infobackground", new Color(0xffffe1));
    systemColors.put("infotext", new Color(0x000000));
    systemColors.put("menu", new Color(0xd4d0c8));
    systemColors.put("menutext", new Color(0x000000));
    systemColors.put("scrollbar", new Color(0xd4d0c8));
    systemColors.put("threeddarkshadow", new Color(0x404040));
    systemColors.put("threedface", new Color(0xd4d0c8));
    systemColors.put("threedhighlight", new Color(0xffffff));
    systemColors.put("threedlightshadow", new Color(0xd4d0c8));
    systemColors.put("threedshadow", new Color(0x808080));
    systemColors.put("window", new Color(0xffffff));
    systemColors.put("windowframe", new Color(0x000000));
    systemColors.put("windowtext", new Color(0x000000));
  }
}
