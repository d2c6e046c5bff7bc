package oracle.jdevimpl.ant.runner.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.event.ListDataListener;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.ant.Target;
import oracle.jdevimpl.ant.AntArb;

/**
 * This component is used to select buildfile targets.  This component is 
 * essentially a shuttle component that allows the user to shuttle build targets 
 * between two lists.  There are two lists: a "from" list and a "to" list.  For 
 * example, say you build a panel with this component. Use the {@link 
 * #setAvailableTargetLabel(String)} method to set the label above the "from" list
 * and the {@link #setSelectedTargetLabel(String)} method to set the label above 
 * the "to" list. 
 * 
 * <p>Use the {@link #setAvailableTargets(List)} method to set the targets in the 
 * "from" list, that is, targets that can be selected.  Use the {@link 
 * #setSelectedTargets(List)} method to set the targets that are currently in the 
 * "to" list, that is selected targets.
 * 
 * <p>The {@link #getAvailableTargets()} method returns the list of targets that 
 * were displayed in the "from" list.  The {@link #getSelectedTargets()} method
 * returns the list of targets displayed in the "to" list.
 * 
 * <p>Register a {@link javax.swing.event.ListDataListener} with the component
 * to determine when the "to" list has been changed.</p>
 *
 * @see oracle.jdeveloper.ant.Target
 *
 * @see javax.swing.event.ListDataListener
 * @see javax.swing.DefaultListModel
 */
public class AntTargetSelector
  extends JPanel
{
    /**
     * Creates an AntTargetSelector initialized with the default labels. The 
     * available target label will use the string identified by resource ID 42.
     * The selected target label will use the string identified by 43.
     * 
     * <p>To change the labels, use the {@link #setAvailableTargetLabel(String)}
     * and {@link #setSelectedTargetLabel(String)} methods.</p>
     */
    public AntTargetSelector()
    {
        // jbInit has to run before anything touches the labels or lists, since every field stays
        // null until it does.
        super();
        jbInit();
    }
    
    /**
     * Creates an AntTargetSelector initialized with the specified labels. This 
     * is equivalent to calling the default constructor and then setting label 
     * values using the {@link #setAvailableTargetLabel(String)} and {@link 
     * #setSelectedTargetLabel(String)} methods.
     * 
     * @param availableLabel String to use for the available target label
     * @param selectedLabel String to use for the selected target label
     * 
     * @see #setAvailableTargetLabel(String)
     * @see #setSelectedTargetLabel(String)
     */
    public AntTargetSelector(String availableLabel, String selectedLabel)
    {
        // Chaining to the default constructor first builds the components with the default labels;
        // the two setters below then only replace the label text.
        this();
        setAvailableTargetLabel(availableLabel);
        setSelectedTargetLabel(selectedLabel);
    }
    
    /**
     * Sets the label for the available target list. The label is set to a user
     * readable string and has an associated mnemonic.
     * 
     * @param label String to use for the label
     * 
     * @see #setSelectedTargetLabel(String)
     * 
     * @see oracle.ide.util.ResourceUtils#resLabel(JLabel,JComponent,String)
     */
    public void setAvailableTargetLabel(String label)
    {
        ResourceUtils.resLabel(fromLabel, fromList, label);
    }
    
    /**
     * Sets the label for the selected target list. The label is set to a user
     * readable string and has an associated mnemonic.
     * 
     * @param label String to use for the label
     * 
     * @see #setAvailableTargetLabel(String)
     * 
     * @see oracle.ide.util.ResourceUtils#resLabel(JLabel,JComponent,String)
     */
    public void setSelectedTargetLabel(String label)
    {
        ResourceUtils.resLabel(toLabel, toList, label);
    }
    
    /**
     * Sets the targets to display in the available target list.
     * 
     * @param targets List of {@link Target} objects where each Target object is
     * a build file target
     * 
     * @see #getAvailableTargets()
     * 
     * @see #setSelectedTargets(java.util.List)
     * @see #getSelectedTargets()
     */
    public void setAvailableTargets(List targets)
    {
        // setTargets clears the model first, so this replaces the whole list; a null list throws
        // NullPointerException and a non-Target element throws ClassCastException.
        setTargets(fromListModel, targets);
        // Sorting is switched off and back on after the reload; the final true call is what leaves
        // the list sorted, so keep the two calls in this order.
        fromPicker.setItemsSorted(false);
        fromPicker.setItemsSorted(true);
    }
    
    /**
     * Returns the targets in the source target list. The returned list
     * contains Target objects that are in the available target list.
     * 
     * @return List of {@link Target} objects where each Target object is
     * a build file target
     * 
     * @see #setAvailableTargets(java.util.List)
     * 
     * @see #getSelectedTargets()
     * @see #setSelectedTargets(java.util.List)
     */
    public List getAvailableTargets()
    {
        return getTargets(fromListModel);
    }
    
    /**
     * Sets the targets to display in the selected target list.
     * 
     * @param targets List of {@link Target} objects where each Target object is
     * a build file target
     * 
     * @see #getSelectedTargets()
     * 
     * @see #setAvailableTargets(java.util.List)
     * @see #getAvailableTargets()
     */
    public void setSelectedTargets(List targets)
    {
        // Unlike the available list, these targets keep the order given, and nothing here removes
        // them from the available list.
        setTargets(toListModel, targets);
    }
    
    /**
     * Returns the selected targets. The returned list contains Target objects 
     * that are in the selected target list.
     * 
     * @return List of {@link Target} objects where each Target object is
     * a build file target
     * 
     * @see #setSelectedTargets(java.util.List)
     * 
     * @see #getAvailableTargets()
     * @see #setAvailableTargets(java.util.List)
     */
    public List getSelectedTargets()
    {
        // Returns a fresh list on each call, built from the model in list order; editing the
        // returned list does not change the component.
        return getTargets(toListModel);
    }
    
    /**
     * Returns a component good to use as an initial focus component when the 
     * panel containing this component is displayed. This method returns the "from"
     * target list.
     *
     * @return Component to use for the initial focus
     */
    public Component getInitialFocus()
    {
        return fromList;
    }
    
    /**
     * Listeners hear only about the "to" list model, including the clear and each add made by
     * setSelectedTargets.
     */
    public void addListDataListener(ListDataListener listener)
	{
		toListModel.addListDataListener(listener);
	}
	
	public void removeListDataListener(ListDataListener listener)
	{
		toListModel.removeListDataListener(listener);
	}
	
    /**
     * Models are created before the lists that wrap them, and the lists before the pickers and
     * labels that refer to them.
     */
    private void jbInit()
    {
        fromListModel = new DefaultListModel();
        toListModel = new DefaultListModel();
        
        fromList = new AntTargetList(fromListModel);
        fromPicker = new ListPicker(fromList);
        toList = new AntTargetList(toListModel);
        // Only the "to" side gets a ReorderableListPicker; no field keeps it, as only the shuttle
        // holds it.
        ListPicker toPicker = new ReorderableListPicker(toList);
        
        targetShuttle = new Shuttle();
        targetShuttle.setFromPicker(fromPicker);
        targetShuttle.setToPicker(toPicker);
        
        // Set some labels to label the lists.
        final Border headerBorder = 
            BorderFactory.createEmptyBorder(0, 0, 5, 0);

        fromLabel = new JLabel();
        ResourceUtils.resLabel(fromLabel, fromList, AntArb.getString(42));
        fromLabel.setBorder(headerBorder);
        targetShuttle.add(fromLabel, "FromHeader");
        
        toLabel = new JLabel();
        ResourceUtils.resLabel(toLabel, toList, AntArb.getString(43));
        toLabel.setBorder(headerBorder);
        targetShuttle.add(toLabel, "ToHeader");
        
        this.setLayout(new BorderLayout());
        this.add(targetShuttle, BorderLayout.CENTER);
    }
    
	/**
	 * Empties the model, then wraps each Target in an AntTargetListCellData; an empty list leaves
	 * the model empty.
	 */
	private void setTargets(DefaultListModel model, List targets)
    {
        model.clear();
        Iterator iterator = targets.iterator();
        while (iterator.hasNext()) 
        {
            Target target = (Target) iterator.next();
            model.addElement(new AntTargetListCellData(target));
        }
    }
    
    /**
     * Every model element must be an AntTargetListCellData, as setTargets adds them; anything else
     * throws ClassCastException.
     */
    private List getTargets(DefaultListModel model)
    {
        ArrayList<Target> targets = new ArrayList<Target>();
        Enumeration e = model.elements();
        while (e.hasMoreElements()) 
        {
            AntTargetListCellData data = 
                (AntTargetListCellData) e.nextElement();
            targets.add(data.getTarget());
        }
        
        // Drops spare capacity, e.g. three targets leave capacity 3 instead of the default 10.
        targets.trimToSize();
        return targets;
    }
    
    private Shuttle targetShuttle;
    private JLabel fromLabel;
    private JLabel toLabel;
    private AntTargetList fromList;
    private AntTargetList toList;
    private DefaultListModel toListModel;
    private DefaultListModel fromListModel;
    private ListPicker fromPicker;
}
