/*
 * Shows one database schema as a folder holding one subfolder per object type. The type-to-folder
 * map is built lazily from the database's object types, with the three Java object types merged
 * into a single "JAVA" folder. The child list is sorted by type name and, when an ObjectTypeFilter
 * supplies displayed types, limited to them. A provider listener registered with the database
 * passes additions and removals in this schema to the matching type folder, which fires update
 * messages. closeImpl unregisters the listener and drops both caches, and the next map load
 * registers it again.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.UpdateMessage;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBObjectProviderAdapter;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;

public final class SchemaFolder extends OCBBaseFolder implements Comparable {
  public SchemaFolder(URL url, Database db) {
    super(url, db);
    _adapter = new Adapter();
    db.addProviderListener(_adapter);
  }

  /**
   * The schema name from the URL becomes the folder name and is the key that listener events are
   * matched against.
   */
  public void setURL(URL url) {
    super.setURL(url);
    _userName = CmUtil.getSchema(url);
    setName(_userName);
  }

  /**
   * Returns the map keys, so Java objects appear as the single type "JAVA"; the order follows the
   * HashMap and is unspecified.
   */
  public String[] getSupportedTypes() {
    _loadChildrenMap();
    return (String[])_childMap.keySet().toArray(new String[_childMap.size()]);
  }

  /**
   * Built once and cached until closeImpl. The comparator orders by toString, so "FUNCTION" comes
   * before "JAVA", which comes before "TABLE".
   */
  protected List getChildrenList() {
    if (_childList == null) {
      _loadChildrenMap();
      _childList = new ArrayList();

      if(_typeComparator == null) {
        _typeComparator = new Comparator() {
          public int compare(Object o1, Object o2) {
            if(o1.equals(o2)) {
              return 0;
            }
            
            return o1.toString().compareTo(o2.toString());
          }
        };
      }
      
      // The filter must be an ObjectTypeFilter or null, otherwise the cast throws
      // ClassCastException.
      ObjectTypeFilter filter = (ObjectTypeFilter)getFilter();
      String[] displayedTypes = (filter != null) ? filter.getDisplayedTypes() : null;
      // Displayed types with no matching folder are skipped, so the list can be shorter than the
      // filter's type list.
      if(displayedTypes != null) {
        Arrays.sort(displayedTypes, _typeComparator);
        for(int i = 0; i < displayedTypes.length; i++) {
          OCBBaseFolder folder = getNodeByType(displayedTypes[i]);
          if(folder != null) _childList.add(folder);
        }
      } else {
        Object[] types = _childMap.keySet().toArray(new Object[_childMap.size()]);
        Arrays.sort(types, _typeComparator);
        for(int i = 0; i < types.length; i++) {
          _childList.add(_childMap.get(types[i]));
        }
      }
    }

    return _childList;
  }

  protected void closeImpl() throws IOException {
    super.closeImpl();
    if (_adapter != null) {
      getDatabase().removeProviderListener(_adapter);
      _adapter = null;
    }
    if (_childList != null) {
      _childList.clear();
      _childList = null;
    }
    if (_childMap != null) {
      _childMap.clear();
      _childMap = null;
    }
  }

  /**
   * Registers the listener again when closeImpl has removed it. The first folder created for a
   * type is kept, and types for which JdbcNodeFactory returns no folder are left out of the map.
   */
  private void _loadChildrenMap() {
    if (_childMap == null) {
      _childMap = new HashMap(21);
      Database db = getDatabase();
      if (_adapter == null) {
        _adapter = new Adapter();
        db.addProviderListener(_adapter);
      }
      String cName = CmUtil.getConnName(getURL());
      String[] types = db.listObjectTypes();
      for (int i = 0; i < types.length; i++) {
        String type = types[i];
        // all Java object types share a single folder
        if ("JAVA SOURCE".equals(type) ||
            "JAVA CLASS".equals(type)  ||
            "JAVA RESOURCE".equals(type) ) type = "JAVA";
        if (_childMap.get(type) == null) {
          URL url = CmUtil.getFolderURL(cName, null, _userName, type);
          OCBBaseFolder folder = JdbcNodeFactory.getFolder(
                          url,
                          db,
                          null);
          if (folder != null) {
            _childMap.put(type, folder);
          }
        }
      }
    }
  }

  /**
   * Fills the map through getChildrenList when needed and applies the same Java type merge;
   * returns null for a type with no folder.
   */
  public OCBBaseFolder getNodeByType(String type) {
    if (_childMap == null) {
      getChildrenList();
    }
    if ("JAVA SOURCE".equals(type) ||
        "JAVA CLASS".equals(type)  ||
        "JAVA RESOURCE".equals(type) ) type = "JAVA";
    return (OCBBaseFolder)_childMap.get(type);
  }

  /**
   * An empty or null name is replaced by ConnectionArb string 352.
   */
  public String getName() {
    String name = super.getName();
    return ((name == null) || (name.length() <= 0)) ? ConnectionArb
                    .getString(
                    352) : name;
  }

  /**
   * Orders by short label; throws ClassCastException if the argument is not an OCBBaseNode.
   */
  public int compareTo(Object o) {
    OCBBaseNode otherFolder = (OCBBaseNode)o;
    return getShortLabel().compareTo(otherFolder.getShortLabel());
  }

  /**
   * Every object in the batch is assumed to have the type of the first one, which picks the parent
   * folder. Children the parent refuses are not reported. The added message is posted to the Swing
   * event thread through invokeLater.
   */
  private void _handleAdd(final List objects) {
    if((objects == null) || (objects.size() <= 0))
    {
      return;
    }
    URL url = getURL();
    CmUtil.getConnName(url);
    getDatabase();
    final List nodes = new ArrayList();
    
    SchemaObject obj = (SchemaObject)objects.get(0);
    String objType = obj.getType();
    final OCBBaseFolder parent = getNodeByType(objType);
    if (parent == null) {
      return;
    }
    for(int i = 0; i < objects.size(); i++) {
      obj = (SchemaObject)objects.get(i); 
      
      Node node = parent.createChild(getObjectName(objType, obj.getName()));
      
      if(node == null) continue;
      
      if(parent.add(node)) {
        nodes.add(node);
      }
    }

    if(nodes.size() > 0) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          UpdateMessage.fireChildrenAdded(parent, nodes);
        }
      });
    }
    
  }

  /**
   * Mirrors _handleAdd, but each removed node is also closed and uncached. A failure there is
   * printed and the node is still reported, and the removed message fires at once on the calling
   * thread.
   */
  private void _handleRemove(final List objects) {
    if((objects == null) || (objects.size() <= 0))
    {
      return;
    }
    
    URL url = getURL();
    CmUtil.getConnName(url);
    getDatabase();
    final List nodes = new ArrayList();
    
    
    SchemaObject obj = (SchemaObject)objects.get(0);
    String objType = obj.getType();
    OCBBaseFolder parent = getNodeByType(objType);
    if (parent == null) {
      return;
    }
    for(int i = 0; i < objects.size(); i++) {
      obj = (SchemaObject)objects.get(i);

      Node node = parent.createChild(getObjectName(objType, obj.getName()));

      if(node == null) continue;
      
      if(parent.remove(node)) {
        try{
          node.close();
          NodeFactory.uncache(node.getURL());
        } catch (Exception e) {
          e.printStackTrace();
        }
        nodes.add(node);
      }
    }

    if(nodes.size() > 0) {
      UpdateMessage.fireChildrenRemoved(parent, nodes);
    }
  }

  /**
   * Returns null for a null name, a missing database, or a DBException.
   */
  private Schema _getSchema(String schema) {
    Schema result = null;

    if(schema != null) {
      Database db = getDatabase();
      if(db != null) {
        try {
          result = db.getSchema(schema);
        } catch(DBException ex) {
        }
      }
    }

    return result;
  }

  protected boolean loadInThread() {
    return false;
  }

  
  /**
   * For example, Java class "com/x/Foo" becomes "/com/x/Foo.class" and Java source becomes
   * "/com/x/Foo.java". Resources only get the leading slash, and other types keep their name. The
   * extra capacity of 7 fits "/" plus ".class".
   */
  private String getObjectName(String objType, String baseName) {
    FastStringBuffer buf = new FastStringBuffer(baseName.length() + 7);
    if("JAVA CLASS".equals(objType)) {
      buf.append('/').append(baseName).append(".class");
    } else if("JAVA SOURCE".equals(objType)) {
      buf.append('/').append(baseName).append(".java");
    } else if("JAVA RESOURCE".equals(objType)) {
      buf.append('/').append(baseName);
    } else {
      buf.append(baseName);
    }
    return buf.toString();
  }

  /**
   * Ignores events for other schemas by comparing the schema name with _userName exactly,
   * including case.
   */
  private class Adapter extends DBObjectProviderAdapter {
    public void schemaObjectsAdded(DBObjectProvider provider,
                                   Schema schema,
                                   SchemaObject[] objs) {
      if (schema.getName().equals(_userName)) {       
        _handleAdd(Arrays.asList(objs));
      }
    }

    public void schemaObjectsRemoved(DBObjectProvider provider,
                                     Schema schema,
                                     SchemaObject[] objs) {
      if (schema.getName().equals(_userName)) {       
        _handleRemove(Arrays.asList(objs));
      }      
    }
  }

  public Icon getIcon() {
    return ConnectionArb.getIcon(ConnectionArb.SCHEMA_GIF);
  }
  
  private Map _childMap;
  private List _childList;
  private String _userName;
  private Comparator _typeComparator;
  private Adapter _adapter;
}
