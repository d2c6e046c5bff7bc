// Stand-in for the IDE host's per-extension settings: named data, kept in the system directory from one start to the next.
package oracle.ide.config;

import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.panels.Navigable;

public class ClientSetting
{
  private static final Map<String, ClientSetting> settings = new HashMap<String, ClientSetting>();
  private static final List<Navigable> pages = new ArrayList<Navigable>();

  private final Map<String, Object> data = new HashMap<String, Object>();

  /**
   * The settings of the extension id, made the first time (the host's own, "oracle.ide", with its defaults) with
   * the data an earlier IDE saved for it.
   */
  public static synchronized ClientSetting findOrCreate(String id)
  {
    ClientSetting s = settings.get(id);
    if (s == null)
    {
      s = new ClientSetting();
      if ("oracle.ide".equals(id))
        s.putData("HistoryOptions", new oracle.ideimpl.history.HistoryOptions());
      Map<String, String> saved = saved().get(id);
      if (saved != null)
        for (Map.Entry<String, String> e : saved.entrySet())
        {
          Object value = decode(e.getValue());
          if (value != null)
            s.putData(e.getKey(), value);
        }
      settings.put(id, s);
    }
    return s;
  }

  /** Each extension's data as saved (key to its bean encoding), read at the first use. */
  private static Map<String, Map<String, String>> saved;

  /**
   * The extensions' data saved in client-settings.xml in the system directory (read at the first use, the IDE
   * that was up writing it when it exits, after the add-ins' exit hooks).
   */
  private static Map<String, Map<String, String>> saved()
  {
    if (saved != null)
      return saved;
    saved = new HashMap<String, Map<String, String>>();
    final File file = new File(Ide.getSystemDirectory(), "client-settings.xml");
    if (file.exists())
    {
      try (XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(file))))
      {
        saved.putAll((Map<String, Map<String, String>>) decoder.readObject());
      }
      catch (Exception e)
      {
        System.err.println("The add-ins' settings are not read from " + file + ": " + e);
      }
    }
    ExitCommand.saveAfterShutdown("IDE client settings", () -> save(file));
    return saved;
  }

  /** Writes each extension's data that has a bean encoding to file (a value that has none is left out). */
  private static synchronized void save(File file)
  {
    Map<String, Map<String, String>> all = new HashMap<String, Map<String, String>>(saved);
    for (Map.Entry<String, ClientSetting> s : settings.entrySet())
    {
      Map<String, String> encoded = new HashMap<String, String>();
      synchronized (s.getValue())
      {
        for (Map.Entry<String, Object> e : s.getValue().data.entrySet())
        {
          String xml = encode(e.getValue());
          if (xml != null)
            encoded.put(e.getKey(), xml);
        }
      }
      all.put(s.getKey(), encoded);
    }
    try (XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(file))))
    {
      encoder.writeObject(all);
    }
    catch (IOException e)
    {
      System.err.println("The add-ins' settings are not written to " + file + ": " + e);
    }
  }

  /** The bean encoding of value (a URL as new URL(spec)), or null where it has none. */
  private static String encode(Object value)
  {
    final boolean[] failed = { false };
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    XMLEncoder encoder = new XMLEncoder(out);
    encoder.setExceptionListener(e -> failed[0] = true);
    encoder.setPersistenceDelegate(URL.class, new PersistenceDelegate()
    {
      protected Expression instantiate(Object old, Encoder enc)
      {
        return new Expression(old, URL.class, "new", new Object[] { old.toString() });
      }
    });
    encoder.writeObject(value);
    encoder.close();
    return failed[0] ? null : out.toString(StandardCharsets.UTF_8);
  }

  /** The value of a bean encoding, its classes found through the loader the add-ins are loaded by; null where it fails. */
  private static Object decode(String xml)
  {
    final boolean[] failed = { false };
    try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), null,
                                             e -> failed[0] = true, Thread.currentThread().getContextClassLoader()))
    {
      Object value = decoder.readObject();
      return failed[0] ? null : value;
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  /** Adds a top-level page to the preferences. */
  public static synchronized void registerUI(Navigable page)
  {
    pages.add(page);
  }

  public synchronized boolean hasData(String key)
  {
    return data.containsKey(key);
  }

  public synchronized Object getData(String key)
  {
    return data.get(key);
  }

  public synchronized void putData(String key, Object value)
  {
    data.put(key, value);
  }

  /** The data of key in any extension's settings, or null. */
  static synchronized Object findData(String key)
  {
    for (ClientSetting s : settings.values())
      if (s.hasData(key))
        return s.getData(key);
    return null;
  }

  /** The top-level preference pages registered, in order. */
  public static synchronized List<Navigable> getRegisteredUI()
  {
    return new ArrayList<Navigable>(pages);
  }
}
