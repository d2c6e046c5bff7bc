/*
 * Lets the user pick libraries with a shuttle that moves library IDs between an available list and
 * a chosen list, and shows the class path of a single selected entry. Both list models hold IDs,
 * not library objects; _libMap, filled from the library lists, turns an ID into its library for
 * labels, sorting, class paths and getLibraries. setLibraryLists rebuilds the map and the
 * available list, setLibraries puts a given set of IDs on the chosen side, and UIObserver keeps
 * the class-path field and list scrolling in step with focus, selection and shuttle moves.
 */
package oracle.jdevimpl.webapp.jsp.libraries.wizards;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.share.sort.Comparator;
import oracle.ide.controls.JScrollingLabel;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.LibraryList;
import oracle.jdeveloper.resource.ControlsArb;

public final class LibraryListPanel extends JPanel
{
  GridBagLayout      layMain;
  Shuttle            libShuttle;
  /**
   * Available side: IDs of known libraries that are not currently chosen.
   */
  DefaultListModel   fromModel;
  /**
   * Chosen side, in the user's order; it may hold IDs with no entry in _libMap, which are drawn in
   * red.
   */
  DefaultListModel   toModel;
  JList              fromList;
  JList              toList;
  /**
   * This single renderer instance is set on both lists in jbInit, so unknown IDs show red on
   * either side.
   */
  DefaultListCellRenderer renderer;
  ListPicker         fromPicker;
  ListPicker         toPicker;
  JLabel             fromLabel;
  JLabel             toLabel;
  JPanel             pnlClsPath;
  GridBagLayout      layClsPath;
  JLabel             lblClsPath;
  JScrollingLabel    fldClsPath;
  
  /**
   * Library lists last given to setLibraryLists; null leaves the current map and models untouched.
   */
  LibraryList[] _lists;
  /**
   * Maps each library ID to its JLibrary. When two lists hold the same ID, the one loaded last
   * wins.
   */
  HashMap _libMap;

  void initFields()
  {
    layMain        = new GridBagLayout();
    libShuttle     = new Shuttle();
    fromModel      = new DefaultListModel();
    toModel        = new DefaultListModel();
    fromList       = new JList();
    toList         = new JList();
    renderer       = new ToListRenderer();
    // Both pickers sort by the library short label rather than by the raw ID, by wrapping the
    // picker's own comparator.
    fromPicker = new ListPicker(fromList)
    {
      protected Comparator getComparator()
      {
        Comparator comp = super.getComparator();
        return new LibraryIDComparator(comp);
      }
    };
    // The chosen side can be reordered by the user, so its order is the order getLibraries
    // returns.
    toPicker = new ReorderableListPicker(toList)
    {
      protected Comparator getComparator()
      {
        Comparator comp = super.getComparator();
        return new LibraryIDComparator(comp);
      }
    };
    fromLabel      = new JLabel();
    toLabel        = new JLabel();
    pnlClsPath     = new JPanel();
    layClsPath     = new GridBagLayout();
    lblClsPath     = new JLabel();
    fldClsPath     = new JScrollingLabel();
  
    _libMap = new HashMap();
  }
  
  private static final String CLASS_PATH_LABEL_BASE = ControlsArb.getString(ControlsArb.LIBRARY_LIST_PANEL_LABEL_CLSPATH);

  /**
   * List whose single selection drives the class-path field; null when the last event came from
   * neither list.
   */
  private JList _currentList;

  /*
   * Flavor of the library IDs carried by the shuttle items.
   */
  private static final DataFlavor LIBRARY_FLAVOR;

  /**
   * Shuttle items are read with this flavor when they are removed from the chosen side, which
   * yields their library IDs.
   */
  static
  {
    LIBRARY_FLAVOR = new DataFlavor(String.class, "java.lang.String");
  }

  /**
   * Builds the controls, loads every library list known to JLibraryManager into the available
   * side, and clears the class-path field.
   */
  public LibraryListPanel() 
  {
    initFields();
    try
    {
      jbInit();
    } catch(Exception ex)
    {
    }
    
    setLibraryLists(JLibraryManager.getAllLibraryLists());
    _updateSelection(null);
  } // end of Constructor
  
  public void setLibraryLists(LibraryList[] lists)
  {
    _lists = lists;
    if (_lists != null) { _loadLibraries(); }
  } // end of method setLibraryLists
  
  /**
   * Puts exactly the given IDs on the chosen side, in the given order. Known IDs currently chosen
   * go back to the available side first; IDs not in _libMap are simply dropped from there. A null
   * array leaves the chosen side empty.
   */
  public void setLibraries(Object[] libIDs)
  {
    for (int i = 0; i < toModel.size(); i ++)
    {
      Object oldID = toModel.elementAt(i);
      // The contains check keeps an ID from appearing twice on the available side.
      if (_findLibrary(oldID) != null && !fromModel.contains(oldID))
      {
        fromModel.addElement(oldID);
      }
    }
    toModel.clear();
    _resortLibraries();
    
    if (libIDs != null)
    {
      for (int i = 0; i < libIDs.length; i ++)
      {
        Object libID = libIDs[i];
        JLibrary lib = _findLibrary(libID);
        // Only known IDs can be on the available side, so only they need removing; unknown IDs are
        // still added below and render red.
        if (lib != null)
        {
          fromModel.removeElement(libID);
        }
        
        toModel.addElement(libID);
      }
    }
    
    _updateSelection(null);
    
    // Toggle the enabled state to refresh the shuttle
    boolean enabled = libShuttle.isEnabled();
    libShuttle.setEnabled(!enabled);
    libShuttle.setEnabled(enabled);
  } // end of method setLibraries
  
  /**
   * Returns one entry per chosen ID, in the chosen order; an ID with no known library gives a null
   * element, so the length always equals the chosen list size.
   */
  public JLibrary[] getLibraries()
  {
    int count = toModel.size();
    JLibrary[] result = new JLibrary[count];
    for (int i = 0; i < count; i ++)
    {
      result[i] = _findLibrary(toModel.elementAt(i));
    }
    
    return result;
  } // end of method getLibraries
  
  // **************************
  // Implements a ListCellRenderer that shows library names and colors
  // the entries which do not have valid library IDs red
  private class ToListRenderer extends DefaultListCellRenderer
  {
    /**
     * Shows the short label for known IDs. For unknown IDs the raw value is passed on and the
     * foreground is set red after the default renderer has styled the cell, so the red overrides
     * the normal colour.
     */
    public Component getListCellRendererComponent(JList list, 
                                                  Object value, 
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean cellHasFocus)
    {
      String name = _getLibraryName(value);
      if (name != null)
      {
        value = name;
      }
      
      Component cmp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      if (name == null)
      {
        cmp.setForeground(Color.red);
      }
      
      return cmp;
    } // end of method getListCellRendererComponent
  } // end of inner class ToListRenderer
  
  private class FromListRenderer extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent(JList list, 
                                                  Object value, 
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean cellHasFocus)
    {
      String name = _getLibraryName(value);
      if (name != null)
      {
        value = name;
      }
      
      return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    } // end of method getListCellRendererComponent
  } // end of inner class FromListRenderer
  
  /**
   * Compares two items by their library short labels; an unknown ID yields a null name, which is
   * handed as is to the wrapped comparator.
   */
  private class LibraryIDComparator implements Comparator
  {
    private final Comparator m_NameComparator;

    LibraryIDComparator(Comparator nameComparator)
    {
      m_NameComparator = nameComparator;
    }
    
    public int compare(Object item1, Object item2)
    {
      return m_NameComparator.compare(_getLibraryName(item1), _getLibraryName(item2));
    }
  }
  
  /**
   * Wires the pickers into the shuttle, gives both lists their models, the shared renderer and one
   * UIObserver, and lays out the shuttle above a one-row class-path field.
   */
  private void jbInit() throws Exception
  {
    UIObserver uiObserver = new UIObserver();
    
    libShuttle.setToPicker(toPicker);
    libShuttle.setFromPicker(fromPicker);
    
    fromList.setModel(fromModel);
    fromList.addFocusListener(uiObserver);
    fromList.addListSelectionListener(uiObserver);
    fromList.setCellRenderer(renderer);
    
    libShuttle.addShuttleListener(uiObserver);
    
    toList.setModel(toModel);
    toList.addFocusListener(uiObserver);
    toList.addListSelectionListener(uiObserver);
    toList.setCellRenderer(renderer);
    
    // Only the available side is kept sorted; the chosen side keeps the order the user sets.
    fromPicker.setItemsSorted(true);  
    
    ResourceUtils.resLabel(fromLabel, fromList, ControlsArb.getString(ControlsArb.LIBRARY_LIST_PANEL_FROM_HEADER));
    ResourceUtils.resLabel(toLabel, toList, ControlsArb.getString(ControlsArb.LIBRARY_LIST_PANEL_TO_HEADER));
    
    lblClsPath.setText(CLASS_PATH_LABEL_BASE);
    
    libShuttle.add(fromLabel, "FromHeader");
    libShuttle.add(toLabel, "ToHeader");
    
    pnlClsPath.setLayout(layClsPath);
    pnlClsPath.add(lblClsPath, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0, 0));
    pnlClsPath.add(fldClsPath, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0, 0));
    
    this.setLayout(layMain);
    this.add(libShuttle, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
    this.add(pnlClsPath, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  } // end of method jbInit

  /**
   * Rebuilds the ID map and the available side from _lists. The chosen side is not cleared, so IDs
   * already chosen also reappear on the available side until setLibraries is called.
   */
  private void _loadLibraries()
  {
    fromModel.clear();
    _libMap.clear();
    
    if (_lists != null)
    {
      for(int i = 0;i < _lists.length;i ++)
      {
        List l = _lists[i].getLibraryList();
        Iterator iter = l.iterator();
        while (iter.hasNext())
        {
          JLibrary lib = (JLibrary) iter.next();
          Object libID = lib.getID();
          // A later list with the same ID replaces the earlier library, so each ID appears once on
          // the available side.
          _libMap.put(libID, lib);
        }
      }
    }
    
    // Add the IDs to the FROM model
    Iterator iter = _libMap.keySet().iterator();
    while (iter.hasNext())
    {
      fromModel.addElement(iter.next());
    }
    
    // Keys come out of the HashMap in no fixed order, so the available side must be re-sorted
    // after filling.
    _resortLibraries();
  } // end of method _loadLibraries

  private void _resortLibraries()
  {
    // Force the panel to re-sort the available libraries
    fromPicker.setItemsSorted(false);
    fromPicker.setItemsSorted(true);
  } // end of method _resortLibraries
  
  /**
   * Records which list the event came from and shows a class path only when that list has exactly
   * one selected item. For example, two selected items, or an event from another component, leave
   * clsPath null and the field blank.
   */
  private void _updateSelection(Object src)
  {
    if (src == fromList)
    {
      _currentList = fromList;
    }
    else if (src == toList)
    {
      _currentList = toList;
    }
    else
    {
      _currentList = null;
    }
    
    String clsPath = null;
    if (_currentList != null)
    {
      Object[] sel = _currentList.getSelectedValues();
      
      if (sel != null && sel.length == 1)
      {
        Object libID = sel[0];
        JLibrary lib = _findLibrary(libID);
        
        // An unknown ID selected on the chosen side shows an empty field instead of failing on a
        // missing library.
        clsPath = (lib != null) ? lib.getClassPath().toString() : "";
      }
    }
    
    if (clsPath != null)
    {
      fldClsPath.setText(clsPath);
      // Moves the caret back to the start so a long class path shows its beginning.
      fldClsPath.setCaretPosition(0);
    }
    else
    {
      fldClsPath.setText("");
    }
  } // end of method _updateSelection
  
  private JLibrary _findLibrary(Object libID)
  {
    return (JLibrary) _libMap.get(libID);
  } // end of method _findLibrary
  
  /**
   * Returns the library short label, or null when the ID is not in _libMap; the renderers use that
   * null to mark unknown entries.
   */
  private String _getLibraryName(Object item)
  {
    JLibrary lib = _findLibrary(item);
    
    if(lib != null)
    {
      return lib.getShortLabel();
    }
    
    return null;
  } // end of method _getLibraryName
  
  /**
   * One listener for both lists and the shuttle: focus and selection changes refresh the
   * class-path field, and shuttle moves scroll the affected list.
   */
  private class UIObserver
    implements ShuttleListener, ListSelectionListener, FocusListener
  {
    public UIObserver()
    {
      super();
    }
    
    public void focusGained(FocusEvent e)
    {
      Object source = e.getSource();
      _updateSelection(source);
    } // end of method focusGained
    
    public void focusLost(FocusEvent e)
    {
    } // end of method focusLost
    
    public void valueChanged(ListSelectionEvent e)
    {
      Object source = e.getSource();
      _updateSelection(source);
    } // end of method valueChanged
    
    /**
     * Scrolls to the first selected item; with no selection the index is -1, for which JList finds
     * no cell bounds and does not scroll.
     */
    private void _scrollList(JList list)
    {
      int idx = list.getMinSelectionIndex();
      list.ensureIndexIsVisible(idx);
    } // end of method _scrollList
    
    public void shuttleItemsMoved(ShuttleEvent event)
    {
      _scrollList(toList);
    } // end of method shuttleItemsMoved
    
    /**
     * Runs when items leave the chosen side for the available side; known IDs stay there, and the
     * view scrolls to the selection.
     */
    public void shuttleItemsRemoved(ShuttleEvent event)
    {
      Transferable[] items = event.getItems();
      
      for(int i = 0;i < items.length;i ++)
      {
        if (items[i].isDataFlavorSupported(LIBRARY_FLAVOR))
        {
          try
          {
            Object libID = items[i].getTransferData(LIBRARY_FLAVOR);
            JLibrary lib = _findLibrary(libID);
            // IDs with no known library cannot be picked again later, so they are dropped rather
            // than left as dead entries.
            if (lib == null)
            {
              // Unknown libraries are not kept in the available list
              fromModel.removeElement(libID);
            }
          } catch(IOException e)
          {
            e.printStackTrace();
          } catch(UnsupportedFlavorException e)
          {
            e.printStackTrace();
          }
        } // end of outer if
      } // end of for loop
      
      _scrollList(fromList);
    } // end of method shuttleItemsRemoved
    
    public void shuttleItemsReordered(ShuttleEvent event)
    {
      _scrollList(toList);
    } // end of method shuttleItemsReordered
    
  } // end of inner class UIObserver

}
