package oracle.jdeveloper.offlinedb;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.ds.db.DBUtil;

/**
 * The kinds of schema object an offline database holds: for each type its file extension, the
 * node class that opens its files, the wizards that create and edit it and the action of its
 * "New" menu item. The order of the entries is the order objects are created in (a table before
 * the views, synonyms and code that refer to it). As a URLFilter it accepts the files of every
 * registered type.
 */
public final class SchemaObjectRegistry implements URLFilter
{
  private static SchemaObjectRegistry s_instance;

  private final Map m_entries = new LinkedHashMap();

  private SchemaObjectRegistry()
  {
    add("TABLE", ".table", 15, "oracle.jdeveloper.offlinedb.browser.TableNode",
        "oracle.jdeveloper.offlinedb.wizard.TableWizard");
    add("VIEW", ".view", 16, "oracle.jdeveloper.offlinedb.browser.ViewNode",
        "oracle.jdeveloper.offlinedb.wizard.ViewWizard");
    add("SEQUENCE", ".sequence", 18, "oracle.jdeveloper.offlinedb.browser.SequenceNode",
        "oracle.jdeveloper.offlinedb.wizard.SequenceWizard");
    add("SYNONYM", ".synonym", 19, "oracle.jdeveloper.offlinedb.browser.SynonymNode",
        "oracle.jdeveloper.offlinedb.wizard.SynonymWizard");
    add("TYPE", ".typ", 17, "oracle.jdeveloper.offlinedb.browser.ObjectTypeNode",
        "oracle.jdeveloper.offlinedb.wizard.UserDefinedTypeWizard");
    add("PACKAGE", ".pck", 22, "oracle.jdeveloper.offlinedb.browser.PackageNode",
        "oracle.jdeveloper.offlinedb.wizard.PackageWizard");
    add("PROCEDURE", ".prc", 20, "oracle.jdeveloper.offlinedb.browser.ProcedureNode",
        "oracle.jdeveloper.offlinedb.wizard.ProcedureWizard");
    add("FUNCTION", ".fnc", 21, "oracle.jdeveloper.offlinedb.browser.FunctionNode",
        "oracle.jdeveloper.offlinedb.wizard.FunctionWizard");
  }

  /** Registers the type; files with its extension open as its node class. */
  private void add(String type, String ext, int newTextKey, String nodeClass, String wizardClass)
  {
    RegistryEntry re = new RegistryEntry(type, ext, newTextKey, nodeClass, wizardClass);
    m_entries.put(type, re);
    Class cls = re.getNodeClass();
    if (cls != null)
      Recognizer.mapExtensionToClass(ext, cls);
  }

  public static synchronized SchemaObjectRegistry getInstance()
  {
    if (s_instance == null)
      s_instance = new SchemaObjectRegistry();
    return s_instance;
  }

  /** The registered types, in creation order. */
  public String[] getTypes()
  {
    return (String[]) m_entries.keySet().toArray(new String[m_entries.size()]);
  }

  public Iterator getEntries()
  {
    return new ArrayList(m_entries.values()).iterator();
  }

  /** The entry of the type; null when the type is not registered. */
  public RegistryEntry getEntry(String type)
  {
    return (RegistryEntry) m_entries.get(type);
  }

  /** The entry whose "New" action has that command id; null when none has. */
  public RegistryEntry getEntry(int commandId)
  {
    for (Iterator iter = m_entries.values().iterator(); iter.hasNext(); )
    {
      RegistryEntry re = (RegistryEntry) iter.next();
      if (re.m_action != null && re.m_action.getCommandId() == commandId)
        return re;
    }
    return null;
  }

  /** The node classes of the registered types that can be loaded. */
  public Collection getNodeClasses()
  {
    List classes = new ArrayList();
    for (Iterator iter = m_entries.values().iterator(); iter.hasNext(); )
    {
      Class c = ((RegistryEntry) iter.next()).getNodeClass();
      if (c != null)
        classes.add(c);
    }
    return classes;
  }

  /** The node class of the type's files; null when the type is unknown or its node class is not there. */
  public Class getNodeClass(String type)
  {
    RegistryEntry re = getEntry(type);
    return re == null ? null : re.getNodeClass();
  }

  /** The file extension (with its dot) of the type's files; null for an unknown type. */
  public String getFileExtension(String type)
  {
    RegistryEntry re = getEntry(type);
    return re == null ? null : re.getExtension();
  }

  /** The type whose files have that extension; null when none has. */
  public String getTypeForExtension(String ext)
  {
    for (Iterator iter = m_entries.values().iterator(); iter.hasNext(); )
    {
      RegistryEntry re = (RegistryEntry) iter.next();
      if (re.getExtension().equalsIgnoreCase(ext))
        return re.getType();
    }
    return null;
  }

  /** The builder of the type's objects for the provider: the provider makes them itself. */
  public Object createBuilder(String type, DBObjectProvider provider)
  {
    return provider;
  }

  /** Sorts the objects (in place) into creation order; unregistered types come last. */
  public void sortByType(SchemaObject[] objects)
  {
    final List order = Arrays.asList(getTypes());
    Arrays.sort(objects, new Comparator()
    {
      public int compare(Object a, Object b)
      {
        return rank(a) - rank(b);
      }

      private int rank(Object o)
      {
        int i = o == null ? -1 : order.indexOf(((SchemaObject) o).getType());
        return i < 0 ? order.size() : i;
      }
    });
  }

  /** Creates each entry's "New" action, handled by the controller. */
  public void initialise(Controller controller)
  {
    for (Iterator iter = m_entries.values().iterator(); iter.hasNext(); )
    {
      RegistryEntry re = (RegistryEntry) iter.next();
      if (re.m_action == null)
      {
        int id = Ide.findOrCreateCmdID("OfflineDB.new." + re.getType());
        re.m_action = IdeAction.get(id, (String) null, re.getNewActionText(), (String) null, (Integer) null,
                                    DBUtil.getNodeIcon(re.getType()), (Object) null, true);
        re.m_action.addController(controller);
      }
    }
  }

  /** Accepts the files of the registered types. */
  public boolean accept(URL url)
  {
    String ext = URLFileSystem.getSuffix(url);
    return ext != null && getTypeForExtension(ext) != null;
  }

  /** One registered type. */
  public static final class RegistryEntry
  {
    private final String m_type;
    private final String m_ext;
    private final String m_nodeClass;
    private final String m_wizardClass;
    private final int m_newTextKey;
    private IdeAction m_action;

    RegistryEntry(String type, String ext, int newTextKey, String nodeClass, String wizardClass)
    {
      m_type = type;
      m_ext = ext;
      m_newTextKey = newTextKey;
      m_nodeClass = nodeClass;
      m_wizardClass = wizardClass;
    }

    public String getType()
    {
      return m_type;
    }

    public String getExtension()
    {
      return m_ext;
    }

    public Class getNodeClass()
    {
      return load(m_nodeClass);
    }

    public Class getCreateWizardClass()
    {
      return load(m_wizardClass);
    }

    /** The same wizard edits an object of the type. */
    public Class getEditWizardClass()
    {
      return load(m_wizardClass);
    }

    public IdeAction getAction()
    {
      return m_action;
    }

    /** The "New" item's text, with its mnemonic marked ("New &Table"). */
    public String getNewActionText()
    {
      return OfflineDBArb.getString(m_newTextKey);
    }

    private static Class load(String name)
    {
      try
      {
        return Class.forName(name);
      }
      catch (ClassNotFoundException e)
      {
        return null;
      }
      catch (LinkageError e)
      {
        return null;
      }
    }
  }
}
