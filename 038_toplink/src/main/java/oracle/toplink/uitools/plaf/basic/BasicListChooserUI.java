/*
 * Swing UI delegate for a ListChooser. It shows either a combo box or a browse button, and in
 * browse mode or when nothing can be chosen it paints the selected value with the chooser's
 * renderer inside the editor's bounds. The inner ComboBoxModel stores nothing: it is a view of the
 * chooser's model with up to two leading extra rows, first the "none" string when none selection
 * is allowed, then a selected item missing from the model when such items are allowed.
 * ListDataHandler re-fires each change of the chooser's model on that view with indexes shifted
 * past the extra rows, then calls updateComponent to switch which control is visible and
 * focusable. installComponents must run before painting or focus requests, because both cast and
 * use the editor, the renderer pane and the renderer wrapper it sets up.
 */
package oracle.toplink.uitools.plaf.basic;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.ActionMap;
import javax.swing.CellRendererPane;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.plaf.ComponentUI;

import oracle.toplink.uitools.ArrayIcon;
import oracle.toplink.uitools.Chooser;
import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.ListModel;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

/**
 * Overrides the factory methods of BasicChooserUI so the base class builds a ComboBox editor, a
 * list-aware layout and list-aware listeners; the remaining methods handle painting, accessibility
 * and the switch between combo box and browse button.
 */
public class BasicListChooserUI extends BasicChooserUI
{
    /**
     * Created in installComponents and added to the chooser as a child. paintRenderer stamps the
     * renderer component through it, and it is reported as accessible child
     * CELL_RENDERER_PANE_INDEX.
     */
    private CellRendererPane cellRendererPane;
    private ListDataListener listDataListener;
    /**
     * Read from the look-and-feel defaults in installDefaults and wrapped in an EmptyBorder around
     * the renderer each time paintRenderer runs.
     */
    private Insets rendererMargin;
    /**
     * One instance, created in installComponents, is shared by the combo box popup and by
     * paintRenderer, so both show values the same way.
     */
    private ListCellRenderer rendererWrapper;
    
    /**
     * Fixed positions used by getAccessibleChild. They do not shift when the label is empty or a
     * control is hidden; only the count from getAccessibleChildrenCount changes.
     */
    public static final int BROWSE_BUTTON_INDEX      = 2;
    public static final int CELL_RENDERER_PANE_INDEX = 3;
    public static final int COMBO_BOX_INDEX          = 1;
    public static final int LABEL_INDEX              = 0;
    
    
    /**
     * A new delegate is returned for each component because fields such as the renderer pane and
     * the listeners belong to one chooser.
     */
    public static ComponentUI createUI(JComponent component)
    {
        return new BasicListChooserUI();
    }
    
    
    /**
     * getComboBoxModel casts the combo box's model back to ComboBoxModel, so an override must
     * still return that type or a subclass.
     */
    protected ListModel createComboBoxModel()
    {
        return new ComboBoxModel();
    }
    
    /**
     * getComboBox casts the editor to ComboBox, so an override must return a ComboBox.
     */
    protected JComponent createEditor()
    {
        return new ComboBox();
    }
    
    protected LayoutManager createLayoutManager()
    {
        return new ListChooserLayoutManager();
    }
    
    protected ListDataListener createListDataListener()
    {
        return new ListDataHandler();
    }
    
    protected PropertyChangeListener createPropertyChangeListener()
    {
        return new ListChooserPropertyChangeHandler();
    }
    
    protected CellRendererPane createRendererPane()
    {
        return new CellRendererPane();
    }
    
    protected ListCellRenderer createRendererWrapper()
    {
        return new RendererWrapper();
    }
    
    
    /**
     * Maps the fixed index constants to components. Any other index returns null.
     */
    public Accessible getAccessibleChild(JComponent component, int index)
    {
        switch (index)
        {
            case LABEL_INDEX:
                return getLabel();
                
            case COMBO_BOX_INDEX:
                return getComboBox();
                
            case BROWSE_BUTTON_INDEX:
                return getBrowseButton();
                
            case CELL_RENDERER_PANE_INDEX:
                return getCellRendererPane();
                
            default:
                return null;
        }
    }
    
    /**
     * Counts the label only when its text is non-empty and never counts the renderer pane.
     * Example: label "Name" with the combo box visible gives 1 + 1 = 2; the same label in browse
     * mode gives 2 + 1 = 3.
     */
    public int getAccessibleChildrenCount(JComponent component)
    {
        String text = getLabel().getText();
        
        int countLabel = (SwingUtility.isEmptyString(text) == true) ? 0 : 1;
        
        if (getListChooser().isComboBoxVisible() == true)
        {
            return 1 + countLabel;   // Accessible children: (1) combo box.
        }
        else
        {
            return 2 + countLabel;   // Accessible children: (1) combo box, and (2) browse button.
        }
    }
    
    /**
     * The map is stored in the look-and-feel defaults, so it is built once and shared by every
     * list chooser. If createActionMap returns null, nothing is stored and the next call tries
     * again.
     */
    protected ActionMap getActionMap()
    {
        ActionMap map = (ActionMap)UIManager.get("ListChooser.actionMap");
        
        if (map == null)
        {
            map = createActionMap();
            
            if (map != null)
            {
                UIManager.getLookAndFeelDefaults().put("ListChooser.actionMap", map);
            }
        }
        
        return map;
    }
    
    private CellRendererPane getCellRendererPane()
    {
        return cellRendererPane;
    }
    
    protected ComboBox getComboBox()
    {
        return (ComboBox)getEditor();
    }
    
    protected ComboBoxModel getComboBoxModel()
    {
        return(ComboBoxModel)getComboBox().getListModel();
    }
    
    protected ListChooser getListChooser()
    {
        return(ListChooser)getChooser();
    }
    
    /**
     * Created lazily and then kept, so installListeners, uninstallListeners and the model-change
     * handler all add and remove the same instance; a fresh instance would not be found by
     * removeListDataListener.
     */
    protected ListDataListener getListDataListener()
    {
        if (listDataListener == null)
        {
            listDataListener = createListDataListener();
        }
        
        return listDataListener;
    }
    
    protected ListCellRenderer getRendererWrapper()
    {
        return rendererWrapper;
    }
    
    /**
     * Picks the focus target. When the chooser is not choosable both controls are hidden, so the
     * chooser itself is returned; otherwise it returns whichever of the combo box or browse button
     * is shown.
     */
    protected JComponent getVisibleComponent()
    {
        ListChooser listChooser = getListChooser();
        
        if (listChooser.isChoosable() == false)
        {
            return getListChooser();
        }
        else if (listChooser.isComboBoxVisible() == true)
        {
            return getComboBox();
        }
        else
        {
            return getBrowseButton();
        }
    }
    
    /**
     * super runs first because it creates the editor and browse button used below. The wrapper is
     * created before comboBox.setRenderer needs it. The first visibility choice compares the item
     * count with maxComboBoxCount: with 8 items and a maximum of 10 the combo box is shown and
     * focusable and the button is hidden; with 12 items it is the reverse.
     */
    protected void installComponents(JComponent component)
    {
        super.installComponents(component);
        
        ListChooser listChooser = (ListChooser)component;
        listChooser.addFocusListener(new FocusHandler());
        
        
        
        cellRendererPane = new RendererPane();
        
        listChooser.add(cellRendererPane);
        
        rendererWrapper = createRendererWrapper();
        
        ComboBox comboBox = (ComboBox)getEditor();
        comboBox.setModel(createComboBoxModel());
        comboBox.setRenderer(rendererWrapper);
        comboBox.addActionListener(new ComboBoxAction());
        
        // Each combo box child gets the chooser as its "labeledBy" client property, which Swing's
        // accessible-name lookup uses, so assistive tools name the inner parts after the chooser.
        Component[] children = comboBox.getComponents();
        for (int index = children.length; --index >= 0; )
        {
            Component child = children[index];
            
            if (child instanceof JComponent)
            {
                JComponent childComponent = (JComponent)child;
                childComponent.putClientProperty("labeledBy", listChooser);
            }
        }
        
        JButton browseButton = getBrowseButton();
        
        int size = listChooser.getItemCount();
        int maxComboBoxCount = listChooser.getMaxComboBoxCount();
        
        // A count equal to the maximum still shows the combo box, because the test is <=.
        boolean showEditorOnly = size <= maxComboBoxCount;
        
        browseButton.setFocusable(!showEditorOnly);
        comboBox.setFocusable(showEditorOnly);
        
        browseButton.setVisible(!showEditorOnly);
        comboBox.setVisible(showEditorOnly);
    }
    
    protected void installDefaults(Chooser chooser)
    {
        super.installDefaults(chooser);
        
        // Read after super.installDefaults so the shared defaults are already in place.
        rendererMargin = UIManager.getInsets("ListChooser.rendererMargin");
    }
    
    protected void installListeners(Chooser chooser)
    {
        super.installListeners(chooser);
        
        ListChooser listChooser = (ListChooser)chooser;
        // Listens only to the model the chooser has now; when the model is replaced,
        // ListChooserPropertyChangeHandler moves this listener to the new one.
        listChooser.getModel().addListDataListener(getListDataListener());
    }
    
    /**
     * The combo box paints its own value, so the renderer is drawn only in browse mode or when the
     * chooser is not choosable and both controls are hidden.
     */
    public void paint(Graphics graphics, JComponent component)
    {
        super.paint(graphics, component);
        
        
        
        ListChooser listChooser = (ListChooser)component;
        
        
        
        if ((listChooser.isComboBoxVisible() == false) || (listChooser.isChoosable() == false))
        {
            paintRenderer(graphics, listChooser);
        }
    }
    
    
    
    
    /**
     * Asks the wrapper for a component for the selected item, using the popup list as context and
     * index -2, which no popup row has. Both selected and cellHasFocus follow the chooser's focus,
     * which is why FocusHandler repaints. The renderer border is rebuilt on every paint: the
     * chooser's renderer border, if any, outside an empty border of rendererMargin.
     */
    public void paintRenderer(Graphics graphics, ListChooser listChooser)
    {
        boolean selected = listChooser.hasFocus();
        
        Component label = getRendererWrapper().getListCellRendererComponent
            (getComboBox().getPopupList(), listChooser.getSelectedItem(), -2,
            selected, selected);
        
        if (label instanceof JComponent)
        {
            Border rendererBorder = listChooser.getRendererBorder();
            
            if (rendererBorder != null)
            {
                rendererBorder = new CompoundBorder(rendererBorder, new EmptyBorder(rendererMargin));
            }
            else
            {
                rendererBorder = new EmptyBorder(rendererMargin);
            }
            
            ((JComponent)label).setBorder(rendererBorder);
        }
        
        // Stamps the component into the editor's bounds, which the layout sets even while the
        // combo box is hidden, so the value appears where the combo box would be.
        getCellRendererPane().paintComponent(graphics, label, listChooser, getEditor().getBounds());
    }
    
    /**
     * Sends the request to the control from getVisibleComponent. The chooser itself goes through
     * requestFocusInternally, so the request is not routed back into this delegate.
     */
    public boolean requestFocus(boolean internal)
    {
        JComponent visibleComponent = getVisibleComponent();
        
        if (visibleComponent != null)
        {
            if (visibleComponent == getListChooser())
            {
                return getListChooser().requestFocusInternally(internal);
            }
            else
            {
                return visibleComponent.requestFocus(internal);
            }
        }
        
        return false;
    }
    
    /**
     * Removes the same lazily created listener from the chooser's current model.
     */
    protected void uninstallListeners(Chooser chooser)
    {
        super.uninstallListeners(chooser);
        
        ListChooser listChooser = (ListChooser)chooser;
        listChooser.getModel().removeListDataListener(getListDataListener());
    }
    
    /**
     * Visibility here follows isComboBoxVisible, not the install-time count test. A chooser that
     * is not choosable hides both controls. Focusability is set only when it differs from the
     * wanted value, and revalidate then lets the layout recompute the browse button's size, which
     * becomes zero when the combo box shows.
     */
    protected void updateComponent()
    {
        ListChooser listChooser = getListChooser();
        
        JButton browseButton = getBrowseButton();
        
        ComboBox comboBox = getComboBox();
        
        
        
        if (listChooser.isChoosable() == false)
        {
            browseButton.setVisible(false);
            comboBox.setVisible(false);
        }
        else
        {
            boolean showEditorOnly = listChooser.isComboBoxVisible();
            
            if (browseButton.isFocusable() == showEditorOnly)
            {
                browseButton.setFocusable(!showEditorOnly);
            }
            
            if (comboBox.isFocusable() != showEditorOnly)
            {
                comboBox.setFocusable(showEditorOnly);
            }
            
            browseButton.setVisible(!showEditorOnly);
            comboBox.setVisible(showEditorOnly);
        }
        
        listChooser.revalidate();
        listChooser.repaint();
    }
    
    
    /**
     * Browse button whose accessible context is created lazily and kept in the inherited
     * accessibleContext field.
     */
    protected class BrowseButton extends JButton
    {
        public AccessibleContext getAccessibleContext()
        {
            if (accessibleContext == null)
            {
                accessibleContext = new AccessibleBrowseButton();
            }
            
            return accessibleContext;
        }
        
        protected class AccessibleBrowseButton extends JButton.AccessibleJButton
        {
            /**
             * Gives the same text as the accessible name.
             */
            public String getAccessibleDescription()
            {
                return getAccessibleName();
            }
            
            /**
             * Builds the name from the chooser's accessible description, a comma, and the
             * localized "ListChooser.browseChoices" string, so the button is announced together
             * with the chooser it belongs to.
             */
            public String getAccessibleName()
            {
                ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();
                
                AccessibleContext context = getListChooser().getAccessibleContext();
                
                String description = context.getAccessibleDescription();
                
                StringBuffer sb = new StringBuffer(description);
                
                sb.append(", ");
                sb.append(resourceBundle.getString("ListChooser.browseChoices"));
                
                return sb.toString();
            }
        }
    }
    
    /**
     * Copies the combo box selection to the chooser. The "none" string (matched by identity)
     * becomes null, and so does an item missing from the chooser's model unless non-existing
     * objects are allowed.
     */
    protected class ComboBoxAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            ListChooser listChooser = getListChooser();
            
            Object selectedItem = getComboBoxModel().getSelectedItem();
            
            if ((selectedItem == listChooser.getNoneSelectionString()) ||
                ((listChooser.isNonExistingObjectAllowed() == false) &&
                 (listChooser.getModel().contains(selectedItem) == false)))
            {
                selectedItem = null;      // Invalid selected item.
            }
            
            listChooser.setSelectedItem(selectedItem);
        }
    }
    
    /**
     * Storage-free view over the chooser's model that adds the leading "none" row and the
     * non-existing selected item. The fire methods pass straight to the superclass; the handlers
     * in this class call them to announce changes at shifted indexes.
     */
    protected class ComboBoxModel extends DefaultListModel
    {
        /**
         * Membership is checked against the chooser's model, so the extra leading rows do not
         * count as contained.
         */
        public boolean contains(Object object)
        {
            return getListChooser().getModel().contains(object);
        }
        
        public void fireContentsChanged(Object source, int index0, int index1)
        {
            super.fireContentsChanged(source, index0, index1);
        }
        
        public void fireIntervalAdded(Object source, int index0, int index1)
        {
            super.fireIntervalAdded(source, index0, index1);
        }
        
        public void fireIntervalRemoved(Object source, int index0, int index1)
        {
            super.fireIntervalRemoved(source, index0, index1);
        }
        
        public Object get(int index)
        {
            return getElementAt(index);
        }
        
        /**
         * Row layout, traced for a model [A, B] with none allowed and a selected X missing from
         * the model: 0 gives the none string, 1 gives X, 2 gives A (2 - 1 - 1 = 0), 3 gives B.
         * With none not allowed: 0 gives X, 1 gives A. Index -1 never matches the extra-row tests
         * and returns null. nonExistingObjectInUse also excludes the none string, so a selected
         * none value adds no row.
         */
        public Object getElementAt(int index)
        {
            ListChooser listChooser = getListChooser();
            
            ListModel model = listChooser.getModel();
            
            Object selectedItem = listChooser.getSelectedItem();
            
            
            
            boolean noneSelectionAllowed = listChooser.isNoneSelectionAllowed();
            
            boolean nonExistingObjectInUse = (selectedItem != null) &&
                (selectedItem != listChooser.getNoneSelectionString()) &&
                (listChooser.isNonExistingObjectAllowed() == true) &&
                (model.contains(selectedItem) == false);
            
            // The non-existing object follows the "none" entry when that one is shown
            boolean and1 = ((index == 1) && (noneSelectionAllowed == true));
            boolean and2 = ((index == 0) && (noneSelectionAllowed == false));
            
            boolean indexForNonExistingObject = (nonExistingObjectInUse == true) && (and1 || and2);
            
            
            
            if ((index == 0) && (noneSelectionAllowed == true))
            {
                return listChooser.getNoneSelectionString();
            }
            else if (indexForNonExistingObject == true)
            {
                return selectedItem;
            }
            else if (index == -1)
            {
                return null;
            }
            else
            {
                // Each leading extra row moves later rows down by one, so the view index is
                // reduced once for each extra row before reading the chooser's model.
                if (noneSelectionAllowed == true)
                {
                    index--;      // Adjust or decrement index by one.
                }
                
                if (nonExistingObjectInUse == true)
                {
                    index--;      // Adjust or decrement index by one.
                }
                
                return model.get(index);
            }
        }
        
        /**
         * Goes through getElementAt, so it returns the "none" string or the non-existing item when
         * either is present.
         */
        public Object getFirstElement()
        {
            return getElementAt(0);
        }
        
        /**
         * Reads the chooser's model directly; the extra rows are always at the front, so the
         * view's last row and the model's last element are the same.
         */
        public Object getLastElement()
        {
            ListModel model = getListChooser().getModel();
            
            return model.get(model.getSize() - 1);
        }
        
        /**
         * A null selection is shown as the "none" string when none selection is allowed, which
         * makes the combo box highlight that row.
         */
        public Object getSelectedItem()
        {
            ListChooser listChooser = getListChooser();
            
            Object selectedItem = listChooser.getSelectedItem();
            
            if ((selectedItem == null) && (listChooser.isNoneSelectionAllowed() == true))
            {
                selectedItem = listChooser.getNoneSelectionString();
            }
            
            return selectedItem;
        }
        
        /**
         * Size is the model's size plus one for each extra leading row. For the example above, 2 +
         * 1 + 1 = 4.
         */
        public int getSize()
        {
            ListChooser listChooser = getListChooser();
            
            ListModel model = listChooser.getModel();
            
            Object selectedItem = listChooser.getSelectedItem();
            
            int size = model.getSize();
            
            boolean nonExistingObjectInUse = (selectedItem != null) &&
                (listChooser.isNonExistingObjectAllowed() == true) &&
                (model.contains(selectedItem) == false);
            
            if (listChooser.isNoneSelectionAllowed() == true)
            {
                size++;           // Increment size by one.
            }
            
            if (nonExistingObjectInUse == true)
            {
                size++;           // Increment size by one.
            }
            
            return size;
        }
        
        /**
         * Reverses getSelectedItem: the "none" string (matched by identity) is turned back into
         * null before being passed on to updateSelectedItem.
         */
        public void setSelectedItem(Object selectedItem)
        {
            ListChooser listChooser = getListChooser();
            
            if ((listChooser.isNoneSelectionAllowed() == true) &&
                (selectedItem == listChooser.getNoneSelectionString()))
            {
                selectedItem = null;      // Invalid selected item.
            }
            
            updateSelectedItem(selectedItem);
        }
    }
    
    /**
     * Repaints on both focus changes because paintRenderer draws the value as selected only while
     * the chooser has focus.
     */
    private class FocusHandler implements FocusListener
    {
        public void focusGained(FocusEvent event)
        {
            ListChooser listChooser = (ListChooser)event.getSource();
            
            listChooser.repaint();
        }
        
        public void focusLost(FocusEvent event)
        {
            ListChooser listChooser = (ListChooser)event.getSource();
            
            listChooser.repaint();
        }
    }
    
    protected class ListChooserLayoutManager extends ChooserLayoutManager
    {
        public ListChooserLayoutManager()
        {
            super();
        }
        
        /**
         * Gives the browse button a zero size when the combo box shows or the chooser is not
         * choosable, so the layout leaves no room for it. Otherwise it uses the preferred or
         * minimum size, as the caller asks.
         */
        protected void calculateBrowseButtonSize(Chooser chooser, boolean preferred)
        {
            ListChooser listChooser = (ListChooser)chooser;
            
            if ((listChooser.isComboBoxVisible() == true) || (listChooser.isChoosable() == false))
            {
                browseButtonSize = new Dimension();
            }
            else
            {
                browseButtonSize = (preferred == true) ?
                    getBrowseButton().getPreferredSize() :
                    getBrowseButton().getMinimumSize();
            }
        }
    }
    
    /**
     * Handles the list-specific properties. The "selectedItem" property is consumed without
     * passing it on, and every other property goes to the base handler.
     */
    protected class ListChooserPropertyChangeHandler extends ChooserPropertyChangeHandler
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            String propertyName = event.getPropertyName();
            
            if (propertyName == "maxComboBoxCount")
            {
                updateComponent();
            }
            else if (propertyName == "model")
            {
                // Both old and new values are dereferenced, so a "model" event must carry two
                // non-null models.
                ListModel oldModel = (ListModel)event.getOldValue();
                ListModel newModel = (ListModel)event.getNewValue();
                
                ListDataListener listener = getListDataListener();
                ComboBoxModel internalModel = getComboBoxModel();
                
                oldModel.removeListDataListener(listener);
                newModel.addListDataListener(listener);
                
                // The size is read after the swap, so it reflects the new model. Example: 5 items
                // plus a "none" row gives a change event over 0..5; an empty view with no extra
                // rows gives index1 = -1, and no event is fired.
                int index1 = internalModel.getSize() - 1;
                
                if (index1 >= 0)
                {
                    internalModel.fireContentsChanged(internalModel, 0, index1);
                }
                
                updateComponent();
            }
            else if (propertyName == "choosable")
            {
                // After updateComponent, the button's visibility is set again here, and it is
                // enabled only when it is visible and the chooser itself is enabled.
                updateComponent();
                boolean enabled = getListChooser().isChoosable() &&
                    !getListChooser().isComboBoxVisible();
                boolean browseEnabled = enabled && getListChooser().isEnabled();
                getBrowseButton().setVisible(enabled);
                getBrowseButton().setEnabled(browseEnabled);
            }
            else if (propertyName.equals("enabled"))
            {
                // Label and editor follow the chooser's enabled state; the browse button also
                // requires the chooser to be choosable.
                boolean enabled = getChooser().isEnabled();
                boolean choosable = getChooser().isChoosable() && enabled;
                getLabel().setEnabled(enabled);
                getEditor().setEnabled(enabled);
                getBrowseButton().setEnabled(choosable);
            }
            else if (propertyName == "selectedItem")
            {
                // Not passed on to the superclass
            }
            else
            {
                super.propertyChange(event);
            }
        }
    }
    
    /**
     * Mirrors chooser model events onto the combo box view. Each handler checks for the extra
     * leading rows against the model as it is after the change.
     */
    protected class ListDataHandler implements ListDataListener
    {
        public void contentsChanged(ListDataEvent event)
        {
            ComboBoxModel intenalModel = getComboBoxModel();
            
            ListChooser listChooser = getListChooser();
            
            
            
            // A change event whose two indexes are both -1 carries no range. When it comes from
            // the chooser's model, the combo box selection is set again from the chooser.
            // Otherwise it is re-fired on the view with the same -1 range.
            if ((event.getIndex0() == -1) && (event.getIndex1() == -1))
            {
                if (event.getSource() == listChooser.getModel())
                {
                    getComboBox().setSelectedItem(listChooser.getSelectedItem());
                }
                else
                {
                    intenalModel.fireContentsChanged(intenalModel, -1, -1);
                }
                
                listChooser.repaint();
            }
            else
                
            {
                ListModel model = listChooser.getModel();
                
                Object selectedItem = listChooser.getSelectedItem();
                
                
                
                int index0 = event.getIndex0();
                int index1 = event.getIndex1();
                
                boolean nonExistingObjectInUse = (selectedItem != null) &&
                    (listChooser.isNonExistingObjectAllowed() == true) &&
                    (model.contains(selectedItem) == false);
                
                // Moves the range past the extra rows. Example: a change at 3..5 becomes 4..6 with
                // a "none" row, or 5..7 when a non-existing selected item is also shown.
                if (listChooser.isNoneSelectionAllowed() == true)
                {
                    index0++;       // Adjust or increment index by one.
                    index1++;       // Adjust or increment index by one.
                }
                
                if (nonExistingObjectInUse == true)
                {
                    index0++;       // Adjust or increment index by one.
                    index1++;       // Adjust or increment index by one.
                }
                
                intenalModel.fireContentsChanged(intenalModel, index0, index1);
                
                updateComponent();
            }
        }
        
        /**
         * Applies the same index shift as contentsChanged, so an insertion at model index 0 with a
         * "none" row is announced at view index 1.
         */
        public void intervalAdded(ListDataEvent event)
        {
            ListChooser listChooser = getListChooser();
            
            ListModel model = listChooser.getModel();
            
            ComboBoxModel intenalModel = getComboBoxModel();
            
            Object selectedItem = listChooser.getSelectedItem();
            
            int index0 = event.getIndex0();
            int index1 = event.getIndex1();
            
            
            
            boolean nonExistingObjectInUse = (selectedItem != null) &&
                (listChooser.isNonExistingObjectAllowed() == true) &&
                (model.contains(selectedItem) == false);
            
            if (listChooser.isNoneSelectionAllowed() == true)
            {
                index0++;           // Adjust or increment index by one.
                index1++;           // Adjust or increment index by one.
            }
            
            if (nonExistingObjectInUse == true)
            {
                index0++;           // Adjust or increment index by one.
                index1++;           // Adjust or increment index by one.
            }
            
            intenalModel.fireIntervalAdded(intenalModel, index0, index1);
            
            updateComponent();
        }
        
        /**
         * Shifts the removed range the same way. updateComponent then refreshes which control is
         * shown, now that the item count has changed.
         */
        public void intervalRemoved(ListDataEvent event)
        {
            ListChooser listChooser = getListChooser();
            
            ListModel model = listChooser.getModel();
            
            ComboBoxModel intenalModel = getComboBoxModel();
            
            Object selectedItem = listChooser.getSelectedItem();
            
            int index0 = event.getIndex0();
            int index1 = event.getIndex1();
            
            
            
            boolean nonExistingObjectInUse = (selectedItem != null) &&
                (listChooser.isNonExistingObjectAllowed() == true) &&
                (model.contains(selectedItem) == false);
            
            if (listChooser.isNoneSelectionAllowed() == true)
            {
                index0++;           // Adjust or increment index by one.
                index1++;           // Adjust or increment index by one.
            }
            
            if (nonExistingObjectInUse == true)
            {
                index0++;           // Adjust or increment index by one.
                index1++;           // Adjust or increment index by one.
            }
            
            intenalModel.fireIntervalRemoved(intenalModel, index0, index1);
            
            updateComponent();
        }
    }
    
    
    /**
     * Cell renderer pane whose accessible name and description fall back to a label built from the
     * chooser's selected item.
     */
    protected class RendererPane extends CellRendererPane
    {
        public AccessibleContext getAccessibleContext()
        {
            if (accessibleContext == null)
            {
                accessibleContext = new AccessibleInternalCellRendererPane();
            }
            
            return accessibleContext;
        }
        
        protected class AccessibleInternalCellRendererPane extends AccessibleCellRendererPane
        {
            /**
             * The description set on the pane itself takes priority; the renderer's description is
             * used only when that is null.
             */
            public String getAccessibleDescription()
            {
                String description = super.getAccessibleDescription();
                
                if (description != null)
                {
                    return description;
                }
                
                
                
                Accessible renderer = getAccessibleRenderer();
                
                if (renderer == null)
                {
                    return null;
                }
                
                return renderer.getAccessibleContext().getAccessibleDescription();
            }
            
            /**
             * Same fallback as the description: the pane's own name first, then the name of the
             * label built for the selected item.
             */
            public String getAccessibleName()
            {
                String name = super.getAccessibleName();
                
                if (name != null)
                {
                    return name;
                }
                
                
                
                Accessible renderer = getAccessibleRenderer();
                
                if (renderer == null)
                {
                    return null;
                }
                
                return renderer.getAccessibleContext().getAccessibleName();
            }
            
            /**
             * A selected item that is missing from the model is formatted as null. The adapter
             * writes its output into the shared static CellRendererAdapter.format, so those fields
             * are cleared first; otherwise text from an earlier format call could remain.
             * STRING_CELL_RENDERER is used when the chooser has no adapter.
             */
            protected Accessible getAccessibleRenderer()
            {
                ListChooser listChooser = getListChooser();
                
                ListModel model = listChooser.getModel();
                
                
                
                Object selectedItem = listChooser.getSelectedItem();
                
                boolean nonExistingObjectInUse = (selectedItem != null) &&
                    (selectedItem != listChooser.getNoneSelectionString()) &&
                    (listChooser.isNonExistingObjectAllowed() == true) &&
                    (model.contains(selectedItem) == false);
                
                if (nonExistingObjectInUse == true)
                {
                    selectedItem = null;      // Invalid selected item.
                }
                
                
                
                CellRendererAdapter adapter = listChooser.getCellRendererAdapter();
                
                if (adapter == null)
                {
                    adapter = CellRendererAdapter.STRING_CELL_RENDERER;
                }
                
                
                CellRendererAdapter.format.text = null;
                CellRendererAdapter.format.accessibleName = null;
                CellRendererAdapter.format.icon = null;
                
                adapter.format(selectedItem);
                
                
                
                JLabel label = new JLabel(CellRendererAdapter.format.text);
                
                label.getAccessibleContext().setAccessibleName(CellRendererAdapter.format.accessibleName);
                
                return label;
            }
        }
    }
    
    /**
     * Wraps the chooser's own renderer. For the "none" value, or a null value, it swaps the
     * chooser's adapter to STRING_CELL_RENDERER for one call and then restores it. A value missing
     * from the model, when such values are allowed, gets the error icon in front of the label's
     * own icon.
     */
    protected class RendererWrapper implements ListCellRenderer
    {
        /**
         * ArrayIcon with the error icon in slot 0 and an empty slot 1; each render puts the
         * label's current icon into slot 1.
         */
        private ArrayIcon errorIcon = new ArrayIcon(IconLibrary.getIconLibrary().getIcon("error"),
            null);
        
        
        public RendererWrapper()
        {
        }
        
        
        
        
        
        public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean selected, boolean cellHasFocus)
        {
            ListChooser listChooser = getListChooser();
            
            ListCellRenderer renderer = listChooser.getRenderer();
            
            
            
            String noValue = listChooser.getNoneSelectionString();
            
            // null counts as "none" only when none selection is allowed. Otherwise a null value
            // reaches the second branch and is still rendered with the string adapter.
            boolean noneSelected = ((value == null) || (value == noValue)) &&
                (listChooser.isNoneSelectionAllowed() == true);
            
            
            
            if (noneSelected == true)
            {
                CellRendererAdapter adapter = listChooser.getCellRendererAdapter();
                
                listChooser.setCellRendererAdapter(CellRendererAdapter.STRING_CELL_RENDERER);
                
                Component result = renderer.getListCellRendererComponent
                    (list, noValue, index, selected, cellHasFocus);
                
                listChooser.setCellRendererAdapter(adapter);
                
                return result;
            }
            else if (value == null)
            {
                CellRendererAdapter adapter = listChooser.getCellRendererAdapter();
                
                listChooser.setCellRendererAdapter(CellRendererAdapter.STRING_CELL_RENDERER);
                
                Component result = renderer.getListCellRendererComponent
                    (list, value, index, selected, cellHasFocus);
                
                listChooser.setCellRendererAdapter(adapter);
                
                return result;
            }
            else
            {
                Component result = renderer.getListCellRendererComponent
                    (list, value, index, selected, cellHasFocus);
                
                
                
                if ((noneSelected == false) && (listChooser.isNonExistingObjectAllowed() == true) &&
                    (listChooser.getModel().contains(value) == false) && (result instanceof JLabel))
                {
                    JLabel label = (JLabel)result;
                    
                    if ((listChooser.isNonExistingObjectAllowed() == true) &&
                        (listChooser.getModel().contains(value) == false))
                    {
                        // The label's own icon goes into slot 1, so the error icon is drawn before
                        // it rather than in its place.
                        errorIcon.setIcon(1, label.getIcon());
                        
                        label.setIcon(errorIcon);
                    }
                }
                
                return result;
            }
        }
    }
}
