/*
 * Shuttle panel that lets the user move taxonomy entries from a picker built over four taxonomy
 * models into a right-hand list that rejects entries it already holds. The constructor reads the
 * flat TAXONOMIES table four strings at a time, builds one TaxonomyModel per group, registers each
 * with the left-hand TaxonomyPicker and keeps it in m_models. getSelectedEntries then reads back
 * whatever the right-hand list holds.
 */
package oracle.jdevimpl.webservices.uddi.taxonomy;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

/*
 * Simple panel for selecting which taxonomy categories you want to browse/
 * select for a given business service;
 */
public final class TaxonomyChooser extends Shuttle
{
    // current taxonomy models we know how to explore...
    // resource, display name, tmodel key, key name
    private static final String[] TAXONOMIES = new String[] 
       {
          "uddi-org.txn", UDDIArb.getString(UDDIArb.TAXONOMY_CHOOSER_UDDI),
                 "uuid:C1ACF26D-9672-4404-9D70-39B756E62AB4", "uddi-org:types",
          "/oracle/uddi/taxonomy/naics-97.txt", UDDIArb.getString(UDDIArb.TAXONOMY_CHOOSER_NAICS),
                 "",         "ntis-gov:naics:1997",
          "/oracle/uddi/taxonomy/iso3166-99.txt", UDDIArb.getString(UDDIArb.TAXONOMY_CHOOSER_ISO),
                 "",         "uddi-org:iso-ch:3166:1999",
          "/oracle/uddi/taxonomy/unspsc-73.txt", UDDIArb.getString(UDDIArb.TAXONOMY_CHOOSER_UNSPSC),
                 "",         "unspsc-org:unspsc:3-1",       
       };
    
    // one model per taxonomy, built in the constructor
    private TaxonomyModel[] m_models;
    /**
     * One slot per four-string group; the 16 strings give 4 slots, so the table length must stay a
     * multiple of four.
     */
    private void initModels()
    {
        m_models = new TaxonomyModel[TAXONOMIES.length/4];
    }
    
    private final TaxonomyPicker m_picker;
    private final JList m_rhsList;
    public TaxonomyChooser()
    {
        super();
        initModels();

        m_picker = new TaxonomyPicker();
        // for each model, read data from resource, construct taxonomy objs,
        // and register them.
        for (int i = 0 ; i < TAXONOMIES.length ; i += 4)
        {
            // The display name, the second string of each group.
            String s = TAXONOMIES[i+1];
            Class cls = taxonomyChooserClass;
            if (cls == null)
            {
                cls = loadClass("oracle.jdevimpl.webservices.uddi.taxonomy.TaxonomyChooser");
                taxonomyChooserClass = cls;
            }
            // When the group's tModel key string is empty, the last argument is the resource path
            // without its first character, so "/oracle/uddi/taxonomy/naics-97.txt" becomes
            // "oracle/uddi/taxonomy/naics-97.txt"; the group that has a key passes null. Paths
            // starting with a slash are absolute for getResource, and the one without resolves
            // inside this class's package.
            TaxonomyModel model = new TaxonomyModel(s,
                            cls.getResource(TAXONOMIES[i]),
                            TAXONOMIES[i+2],
                            TAXONOMIES[i+3],
                           TAXONOMIES[i+2].length() == 0 ? TAXONOMIES[i].substring(1) : null);
            m_picker.addTaxonomyModel(model);
            m_models[i/4] = model;
        }
        setFromPicker(m_picker);
        
        m_rhsList = new JList();
        m_rhsList.setCellRenderer(new ChooserListCellRenderer());
        
        // The right-hand side wraps m_rhsList in NoDupeListPicker, so items added to it are first
        // checked against what the list already holds.
        setToPicker(new NoDupeListPicker(m_rhsList));
        // show only a subset of the shuttle buttons
        super.setButtonsShown(0x01 | 0x04 | 0x08);
    }
    
    /**
     * Copies the right-hand list's items, in display order, into a new list; an empty list gives
     * an empty result, and later changes to the panel do not alter the returned list.
     */
    public List getSelectedEntries()
    {
        ArrayList al = new ArrayList(m_rhsList.getModel().getSize());
        for (int i = 0 ; i < m_rhsList.getModel().getSize() ; ++i)
        {
            al.add(m_rhsList.getModel().getElementAt(i));
        }
        return al;
    }
    
    private final class NoDupeListPicker extends ListPicker
    {
        NoDupeListPicker(JList l)
        {
            super(l);
        }
        
        /**
         * Only items not already in the list are forwarded to ListPicker. If every item is already
         * present, super is never called and false is returned. Items are checked against the list
         * as it was before the call, so two equal items in the same batch are both forwarded.
         */
        public boolean addSelectedItems(Transferable[] t)
        {
            // basically hand everything thru super, except trap
            // cases where dragged item is ALREADY in list, since
            // we won't allow dupes...
            ArrayList al = new ArrayList(t.length);
            for (int i = 0 ; i < t.length ; ++i)
            {
                if (!listContains(t[i]))
                {
                    al.add(t[i]);
                }
            }
            
            if (al.size() > 0)
            {
                // convert back to a real array...
                Transferable[] newArray = new Transferable[al.size()];
                al.toArray(newArray);
                
                return super.addSelectedItems(newArray);
            }
            else
                return false;
        }
        
        /**
         * Linear scan of the list model using each element's equals, so the cost grows with the
         * list's size.
         */
        private boolean listContains(Transferable t)
        {
            for (int j = 0 ; j < getList().getModel().getSize() ; ++j)
            {
                if (getList().getModel().getElementAt(j).equals(t))
                    return true;
            }
            return false;
        }
    }
    
    private class ChooserListCellRenderer extends DefaultListCellRenderer
    {
        /**
         * The tooltip repeats the cell's rendered text, so text cut off by the list's width can
         * still be read in full.
         */
        public String getToolTipText()
        {
            return getText();
        }
    }

  /**
   * Loads a class by name and turns the checked ClassNotFoundException into the unchecked
   * NoClassDefFoundError, so the constructor need not declare it.
   */
  static Class loadClass(String className)
  {
    try
      {
        return Class.forName(className);
      }
    catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
  }

  /**
   * Filled on the first pass of the constructor's loop and reused afterwards.
   */
  private static Class taxonomyChooserClass;
}
