/*
 * Holds one taxonomy as a tree of TaxonomyEntry nodes that is read lazily from a URL. Each line of
 * the source becomes an entry, indexed by id so later lines can attach to an earlier parent, under
 * a hidden placeholder root. Callers check isLoaded, call load, then wrap the root with
 * createTreeModel; unload empties the tree so the next load rebuilds it. The tModel key can be
 * looked up from a properties table that is shared by all instances and keyed by taxonomy file
 * name.
 */
package oracle.jdevimpl.webservices.uddi.taxonomy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

final class TaxonomyModel
{
  /**
   * Maps each loaded id to its entry so load can find parents; it is rebuilt by load and emptied
   * by unload.
   */
  private final HashMap         m_identifierMap;
  private final String          m_nlsName;
  private final URL             m_url;
  private final String          m_taxonomyName ;
  private TaxonomyEntry         m_root;
  /**
   * May start empty; getTaxonomyKey then fills it in once from the shared properties.
   */
  private String                m_tmodelKey;
  private boolean               m_isLoaded;


  /**
   * Puts in a fresh placeholder root and marks the model unloaded. It also nulls the file name,
   * which the constructor sets again afterwards, so a later call would turn off the key lookup.
   */
  void initialize()
  {
    m_root     = new TaxonomyEntry("NONEXISTENT", "Root Node", null, "", "");
    m_isLoaded = false;
    m_fileName = null;
  }
  
  /**
   * Shared by every instance and loaded at most once; it stays null if loading failed.
   */
  private static Properties m_taxonomyProperties = null;
  private String                          m_fileName;
  
  TaxonomyModel(final String nlsName, final URL url, final String tmodelKey, final String taxonomyName, String fileName)
  {
    initialize();
    m_nlsName      = nlsName;
    m_identifierMap = new HashMap(500);
    m_url           = url       ;
    m_tmodelKey     = tmodelKey ;
    m_taxonomyName  = taxonomyName;
    m_fileName      = fileName  ;
  }


  public String toString()
  {
    return m_nlsName;
  }

  
  public String getTaxonomyKey()
  {
    // Looks up the key only when a file name is known and no key was supplied. For example, a
    // property k=f with m_fileName f sets the key to k.
    if( m_fileName != null &&  m_tmodelKey.length() == 0 )
    {
      Properties lProps = getTaxonomyProperties();  
      for( Enumeration e = lProps.propertyNames() ; e.hasMoreElements() ; )
      {
        String lThisKey = (String)e.nextElement(); 
          
        if( lProps.getProperty(lThisKey).equals(m_fileName) )
        {
          // Caching the match stops later calls, one per entry in load, from scanning again. With
          // no match the key stays empty and each call scans again.
          m_tmodelKey = lThisKey;
          break;
        }
      }
    }
    return m_tmodelKey;
  }

  private static Class taxonomyChooserClass;
  
  private static Properties getTaxonomyProperties()
  {
    // A failed load leaves this null, so the next call tries again.
    if( m_taxonomyProperties == null )
    {
      try 
      {
         Class lChooserClass = taxonomyChooserClass;
         if (lChooserClass == null) {
             lChooserClass = TaxonomyModel.classForName("oracle.jdevimpl.webservices.uddi.taxonomy.TaxonomyChooser");
             taxonomyChooserClass = lChooserClass;
         }
        // The resource is resolved against the TaxonomyChooser class, loaded by name and cached.
        URL lResourcesUrl = lChooserClass.getResource("/oracle/uddi/taxonomy/categoryTrees.properties" ) ;
        InputStream lInputStream = lResourcesUrl.openStream() ;
        m_taxonomyProperties = new Properties() ; 
        m_taxonomyProperties.load(lInputStream) ;
        lInputStream.close() ;
      } 
      catch( Exception autoEx )
      {
         System.err.println("Category browsing intailization fails");
          m_taxonomyProperties = null;
      }
    }
    return m_taxonomyProperties ;
  }


  public TreeModel createTreeModel()
  {
    return new DefaultTreeModel(m_root);
  }


  public boolean isLoaded()
  {
    return m_isLoaded;
  }


  /**
   * Clears both the id index and the root's children, so the next load does not add duplicates.
   */
  public void unload()
  {
    m_identifierMap.clear();
    m_root.removeAll();
    System.gc();
    m_isLoaded = false;
  }


  public void load()
    throws IOException
  {
    // Each line has the form id|name|parent and is read as UTF-8.
    BufferedReader br = new BufferedReader(new InputStreamReader(m_url.openStream(), "UTF-8"));
    try
    {
    for (String line = br.readLine(); line != null; line = br.readLine())
    {
      // The first and last '|' are used, so a name may itself contain '|'. For example,
      // "10|Farming|Fishing|1" gives id 10, name "Farming|Fishing" and parent 1. A line without
      // '|' makes substring throw.
      final int     firstSep = line.indexOf('|');
      final int     lastSep  = line.lastIndexOf('|');
      final String  id       = line.substring(0, firstSep);
      final String  name     = line.substring(firstSep + 1, lastSep);
      final String  parent   = line.substring(lastSep + 1);

      TaxonomyEntry parentEntry;
      // A line whose parent is its own id is a top-level entry.
      if (parent.equals(id))
      {
        parentEntry = m_root;
      }
      else
      {
        parentEntry = (TaxonomyEntry) m_identifierMap.get(parent);
        // A parent that has not been read yet is treated as missing, so the entry goes under the
        // root. Parents must therefore come before their children in the file.
        if (parentEntry == null)
        {
          parentEntry = m_root;
        }
      }
      TaxonomyEntry entry = new TaxonomyEntry(id, name, parentEntry, getTaxonomyKey(), m_taxonomyName);
      m_identifierMap.put(id, entry);
      parentEntry.addChild(entry);
    }
    }
    finally
    {
      br.close();
    }
    // Set only after the whole file has been read; an IOException leaves the model unloaded.
    m_isLoaded = true;
  }

  
  private void dump()
  {
    
    for( Iterator i = m_identifierMap.values().iterator(); i.hasNext() ; )
    {
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an error, so callers need no catch.
   */
  static Class classForName(String s) {
      try {
          return Class.forName(s);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
