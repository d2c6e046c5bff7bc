package oracle.jdevimpl.help;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The hook (element {@link #ELEMENT}) through which extensions give the help system their help
 * sets and tip-of-the-day jars. Each part lists them in its resource {@link #RESOURCE}:
 * <code>helpset.&lt;name&gt;=&lt;resource of the help set file&gt;</code> and
 * <code>tips.&lt;name&gt;=&lt;resource of the tips jar&gt;</code>.
 */
public final class HelpHook
{
  public static final String ELEMENT = "help-hook";

  public static final String RESOURCE = "META-INF/help-hook.properties";

  /** Registers every help set the parts list. */
  public void registerHelpSetJars(JDevHelpSystemImpl helpSystem)
  {
    TreeMap entries = _entries("helpset.");
    for (Iterator it = entries.keySet().iterator(); it.hasNext(); )
    {
      String name = (String) it.next();
      helpSystem.registerHelpSetURL(name, 0, (URL) entries.get(name), null, -1);
    }
  }

  /** Registers every tips jar the parts list. */
  public void registerHelpTipJars(JDevHelpSystemImpl helpSystem)
  {
    TreeMap entries = _entries("tips.");
    for (Iterator it = entries.values().iterator(); it.hasNext(); )
      helpSystem.registerTipOfDayURL((URL) it.next());
  }

  private TreeMap _entries(String prefix)
  {
    TreeMap entries = new TreeMap();
    ClassLoader loader = HelpHook.class.getClassLoader();
    try
    {
      for (Enumeration e = loader.getResources(RESOURCE); e.hasMoreElements(); )
      {
        Properties p = new Properties();
        try (InputStream in = ((URL) e.nextElement()).openStream())
        {
          p.load(in);
        }
        catch (java.io.IOException ex)
        {
          ex.printStackTrace();
          continue;
        }
        for (Iterator it = p.stringPropertyNames().iterator(); it.hasNext(); )
        {
          String key = (String) it.next();
          URL url = key.startsWith(prefix) ? loader.getResource(p.getProperty(key).trim()) : null;
          if (url != null)
            entries.put(key.substring(prefix.length()), url);
        }
      }
    }
    catch (java.io.IOException ex)
    {
      ex.printStackTrace();
    }
    return entries;
  }
}
