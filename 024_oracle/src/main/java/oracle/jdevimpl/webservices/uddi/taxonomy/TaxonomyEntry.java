/*
 * Node of a taxonomy tree that also serves as its own drag-and-drop payload. Entries are linked
 * through addChild and a fixed parent, and the TreeNode methods expose children in collator order
 * of their toString text. Sorting is lazy: addChild marks the list unsorted, and the next
 * getChildAt, getIndex or children call sorts it. As a Transferable it offers exactly one flavor,
 * FLAVOR, and hands over the entry object itself.
 */
package oracle.jdevimpl.webservices.uddi.taxonomy;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import oracle.jdevimpl.webservices.uddi.util.IteratorEnumeration;

/*
 * Represent an individual entry in a given taxonomy.
 * Remember most taxonomies are structured as trees, so initialize
 * entire tree for taxonomy and you've got it.
 *
 * Note if you decide to allow different languages, you'll have to add
 * the notion of language, plus essentially get a second copy of the
 * given tree (w/translations, etc.), and allow user to introspect
 * different languages.
 */
public final class TaxonomyEntry implements Transferable, TreeNode
{
    /**
     * Children start out marked unsorted; an empty list is in order either way.
     */
    private void initFields()
    {
        m_sortedChildren = false;
    }
    
    private final String m_identifier; // ie 03341/4534
    private final String m_name;
    private final TaxonomyEntry m_parent;
    private final List m_children;
    private final String m_tmodelKey;
    private final String m_taxonomyName;    // ie NAICS
    private boolean m_sortedChildren;       // have we actually sorted children yet?
    
    TaxonomyEntry(String identifier, String name, TaxonomyEntry parent, 
        String tmodelKey, String taxonomyName)
    {
        initFields();
        m_identifier = identifier;
        m_name = name;
        m_parent = parent;
        m_children = new ArrayList();
        m_tmodelKey = tmodelKey;
        m_taxonomyName = taxonomyName;
    }

    /**
     * Clears the sorted flag so the next indexed access re-sorts with the new child included.
     */
    void addChild(TaxonomyEntry child)
    {
        m_children.add(child);
        m_sortedChildren = false;
    }
    
    // removes all child entries
    void removeAll()
    {
        // The sorted flag is left unchanged; an empty list is already in order, and addChild
        // clears the flag again.
        m_children.clear();
    }
    
    // key for underlying tmodel
    public String getTaxonomyModelKey()
    {
        return m_tmodelKey;
    }
    
    public String getTaxonomyName()
    {
        return m_taxonomyName;
    }
    
    public String getName() { return m_name; }
    
    /**
     * Builds "name (taxonomy - identifier)", for example "Widgets (NAICS - 03341)"; null parts
     * print as "null". The same text is the key siblings are sorted by.
     */
    public String toString()
    {
        return new StringBuffer()
          .append(getName())
          .append(" (")
          .append(getTaxonomyName())
          .append(" - ")
          .append(getIdentifier())
          .append(")")
          .toString();
    }
        
    public String getIdentifier() { return m_identifier; }
    
    // sort alphabetically
    private void sortChildren()
    {
        Collections.sort(m_children, s_entryComparator);
        m_sortedChildren = true;
    }
    
    private static final EntryComparator s_entryComparator = new EntryComparator();
    
    private static final class EntryComparator implements Comparator
    {
        /**
         * Collator for the default locale, so the order follows that locale's rules rather than
         * raw character codes; the whole toString text is compared.
         */
        private Comparator m_delegate = Collator.getInstance();
        
        public int compare(Object obj, Object that)
        {
            return m_delegate.compare(
              ((TaxonomyEntry)obj).toString(), ((TaxonomyEntry)that).toString());
        }
    }
    
    //////////////////// implementation of TreeNode //////////////////
    
    public TreeNode getParent()
    {
        return m_parent;
    }
    
    /**
     * Sorting first makes index i agree with the order children() returns.
     */
    public TreeNode getChildAt(int index)
    {
        if (!m_sortedChildren)
            sortChildren();
        return (TreeNode)m_children.get(index);
    }
    
    /**
     * The count needs no sort, since sorting never changes the size.
     */
    public int getChildCount()
    {
        return m_children.size();
    }
    
    public int getIndex(TreeNode tn)
    {
        if (!m_sortedChildren)
            sortChildren();
        // indexOf relies on equals, which this class does not override, so only the same object
        // matches; it returns -1 when tn is not a child.
        return m_children.indexOf(tn);
    }
    
    /**
     * Every entry may take children; isLeaf instead reports whether it has any right now.
     */
    public boolean getAllowsChildren()
    {
        return true;
    }
    
    public boolean isLeaf()
    {
        return getChildCount() == 0;
    }
    
    public Enumeration children()
    {
        if (!m_sortedChildren)
            sortChildren();
        return new IteratorEnumeration(m_children.iterator());
    }
    
    ///////////////// implementation of Transferable /////////////////
    
    private static Class taxonomyEntryClass;

    /**
     * Static fields initialize in textual order, so taxonomyEntryClass is still null here and the
     * first argument loads it. The second argument then finds it set and uses the class name as
     * the flavor's presentable name.
     */
    static final DataFlavor FLAVOR =
      new DataFlavor(taxonomyEntryClass != null ? taxonomyEntryClass : (taxonomyEntryClass = loadClass("oracle.jdevimpl.webservices.uddi.taxonomy.TaxonomyEntry")),
                     taxonomyEntryClass != null ? taxonomyEntryClass.getName() : (taxonomyEntryClass = loadClass("oracle.jdevimpl.webservices.uddi.taxonomy.TaxonomyEntry")).getName());
    
    static final DataFlavor[] FLAVORS = new DataFlavor[]{FLAVOR};
    
    public DataFlavor[] getTransferDataFlavors()
    {
        // Returns the shared static array itself.
        return FLAVORS;
    }
    
    public boolean isDataFlavorSupported(DataFlavor df)
    {
        // Identity test: only this FLAVOR instance is accepted, not an equal flavor built
        // elsewhere.
        return df == FLAVOR;
    }
    
    public Object getTransferData(DataFlavor df) 
      throws UnsupportedFlavorException, IOException
    {
        // Returns this entry itself, so the receiving list holds the same node object that sits in
        // the tree.
        if (df == FLAVOR)
            return this;
        throw new UnsupportedFlavorException(df);
    }

  /**
   * Loads a class by name and turns the checked ClassNotFoundException into the unchecked
   * NoClassDefFoundError, so it can be used inside FLAVOR's static initializer.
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
}
