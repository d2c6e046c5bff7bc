/*
 * Lists the synonyms of one schema and, unless a SynonymFilter hides them, adds PUBLIC synonyms;
 * the default filter is a SynonymFilter.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.net.URL;
import java.util.List;

import oracle.javatools.db.Database;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.dt.ConnectionFilter;

public class SynonymFolder extends ObjectFolder {

    public SynonymFolder (URL url, Database db) {
        super (url, db);
    }

    protected List getChildrenList() throws CMException
    {
      // PUBLIC synonyms are appended after the schema's own and only when the superclass returns a
      // list. A filter of any other type shows them.
      List list = super.getChildrenList();
      if(list != null) {
        ConnectionFilter filter = getFilter();
        if(!(filter instanceof SynonymFilter) || ((SynonymFilter)filter).isPublicShown()) {
          SchemaObject[] pub = getObjects("PUBLIC");
          if(pub != null) createNodes("PUBLIC", pub, list);
        }
      }
      
      return list;
    }
    
    /**
     * Also counts as filtered when PUBLIC synonyms are hidden.
     */
    public boolean isFiltered() {
      ConnectionFilter filter = getFilter();
      return super.isFiltered() || 
             (filter instanceof SynonymFilter && !((SynonymFilter)filter).isPublicShown());
    }
    
    protected ConnectionFilter getDefaultFilter() {      
      return new SynonymFilter();
    }

}
