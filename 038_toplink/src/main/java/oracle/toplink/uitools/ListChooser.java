package oracle.toplink.uitools;

import java.awt.Component;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.dialog.ClosingDialogListener;
import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.uitools.filter.FilteredListDialogPane;
import oracle.toplink.uitools.filter.FilteredListView;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

/**
 * A model-based component for selecting from and reviewing a list of choices.  The GUI
 * component consists of two parts: a combo box and an associated button.  And if the 
 * item count exceeds a certain limit, the combo box is replaced by a text field and a button.
 * <p>
 * A ListChooser component can contain any number of data objects (all of the same kind) - assigned to the model.
 * The model used by ListChooser is ListModel - the model must not be null.
 * The actual displayed values for data objects (for all the available cell rededrer adapters) are calculated by CellRendererAdapter.
 * The default cell rendered adapter used by ListChooser is CellRendererAdapter.STRING_CELL_RENDERER, which uses the toString() method
 * of each data object to display it. 
 * <p>
 * ListChooser allows only one selected item per the model.
 *
 * @see oracle.toplink.uitools.cell.CellRendererAdapter
 */
public class ListChooser extends Chooser {

    /** Specifies comparator of the chooser has been changed. */
    public final static String COMPARATOR_CHANGED_PROPERTY = "comparator";

    /** Specifies maximum size of combo box has been changed. */
    public final static String MAX_COMBO_BOX_COUNT_CHANGED_PROPERTY = "maxComboBoxCount";

    /** The default maximum number of items displayed in the combo box. */
    public final static int DEFAULT_MAX_COMBO_BOX_COUNT = 15;

    /** Specifies model of the chooser has been changed. */
    public final static String MODEL_CHANGED_PROPERTY = "model";

    /** Specifies non existing object allowance flag has been changed. */
    public final static String NON_EXISTING_OBJECT_ALLOWED_CHANGED_PROPERTY = "nonExistingObjectAllowed";

    /** Specifies none selection allowance flag has been changed. */
    public final static String NONE_SELECTION_ALLOWED_CHANGED_PROPERTY = "noneSelectionAllowed";

    /** Specifies none selection string has been changed. */
    public final static String NONE_SELECTION_STRING_CHANGED_PROPERTY = "noneSelectionString";

    /** Specifies renderer border has been changed. */
    public final static String RENDERER_BORDER_CHANGED_PROPERTY = "rendererBorder";

    /** Specifies renderer has been changed. */
    public final static String RENDERER_CHANGED_PROPERTY = "renderer";

    /** The cell renderer adapter. */
    private CellRendererAdapter cellRendererAdapter;

    /** The comparator used for filtered list view. */
    private Comparator comparator;

    /** The default input text mnemonic used for filtered list view. */
    private int inputLabelMnemonic;

    /** The default input text label used for filtered list view. */
    private String inputLabelText;

    /** The default input text used for filtered list view. */
    private String inputText;

    /** The list model listener. */
    private ListDataHandler listDataHandler;

    /** The default list label mnemonic used for filtered list view. */
    private int listLabelMnemonic;

    /** The default list label text used for filtered list view. */
    private String listLabelText;

    /** The maximum number of items displayed in the combo box. */
    private int maxComboBoxCount;

    /** The list model. */
    private ListModel model;

    /** The flag indicates whether none selection is allowed. */
    private boolean noneSelectionAllowed;

    /** The none selection string used for the combo box and filtered list view. */
    private String noneSelectionString;

    /** The flag indicates whether non exiting objects are allowed. */
    private boolean nonExistingObjectAllowed;

    /** The list cell renderer. */
    private ListCellRenderer renderer;

    /**  The renderer border. */
    private Border rendererBorder;

    /** 
     * Creates a list chooser with default filtered list dialog pane, delegating all rendering operations to CellRendererAdapter.
     * The list model is set to default list model and none item is allowed to be selected.
     */
    public ListChooser() {
        this(DEFAULT_MAX_COMBO_BOX_COUNT, true);
    }

    /** 
     * Creates a list chooser with default filtered list dialog pane, delegating all rendering operations to CellRendererAdapter.
     * The list model is set to default list model.
     * 
     * @param noneSelectionAllowed a flag indicating if empty selection is allowed 
     */
    public ListChooser(boolean noneSelectionAllowed) {
        this(DEFAULT_MAX_COMBO_BOX_COUNT, noneSelectionAllowed);
    }

    /** 
     * Creates a list chooser with default filtered list dialog pane, delegating all rendering operations to CellRendererAdapter.
     * The list model is set to default list model and none item is allowed to be selected.
     *
     * @param maxComboBoxCount the maximum size of the combo box
     */
    public ListChooser(int maxComboBoxCount) {
        this(maxComboBoxCount, true);
    }

    /** 
     * Creates a list chooser with default filtered list dialog pane, delegating all rendering operations to CellRendererAdapter.
     *
     * @param maxComboBoxCount the maximum size of the combo box
     * @param noneSelectionAllowed a flag indicating if empty selection is allowed 
     */
    public ListChooser(int maxComboBoxCount, boolean noneSelectionAllowed) {
        super();

        setMaxComboBoxCount(maxComboBoxCount);
        setNoneSelectionAllowed(noneSelectionAllowed);
    }

    /** 
     * Creates a list chooser with default filtered list dialog pane, delegating all rendering operations to CellRendererAdapter.
     *
     * @param model the model
     * @throws NullPointerException if model is null
     */
    public ListChooser(ListModel model) {
        this(model, DEFAULT_MAX_COMBO_BOX_COUNT, true);
    }

    /** 
     * Creates a list chooser with default filtered list dialog pane, delegating all rendering operations to CellRendererAdapter.
     *
     * @param model the model
     * @param maxComboBoxCount the maximum size of the combo box
     * @throws NullPointerException if model is null
     */
    public ListChooser(ListModel model, int maxComboBoxCount) {
        this(model, maxComboBoxCount, true);
    }

    /** 
     * Creates a list chooser with default filtered list dialog pane, delegating all rendering operations to CellRendererAdapter.
     *
     * @param model the model
     * @param maxComboBoxCount the maximum size of the combo box
     * @param noneSelectionAllowed a flag indicating if empty selection is allowed 
     * @throws NullPointerException if model is null
     */
    public ListChooser(ListModel model, int maxComboBoxCount, boolean noneSelectionAllowed) {
        // All constructors end in the two-argument form, so the maximum count and the none
        // selection flag are always set through their setters and fire their events.
        this(maxComboBoxCount, noneSelectionAllowed);
        // This replaces whatever model the chooser already holds, and the list data handler moves
        // over to the given model.
        setModel(model);
    }

    /**
     * Adds specified object to the model list.
     *
     * @param object the object to be added to the list
     */
    public void addItem(Object object) {
        // A change made through the model reaches the list data handler. An added interval does
        // not fire an action event.
        getModel().add(object);
    }

    /**
     * Adds specified collection to the model list.
     *
     * @param collection the collection of data objects to be added to the model
     */
    public void addItems(Collection collection) {
        getModel().addAll(collection);
    }

    /**
     * Clears the model list.
     */
    public void clear() {
        // Clears the model content. Whether the selection is kept depends on the model.
        getModel().removeAll();
    }

    /**
     * Creates and returns the closing dialog listener.
     *
     * @return the closing dialog listener
     */
    protected ClosingDialogListener createClosingDialogListener() {
        return new ClosingDialogHandler();
    }

    /**
     * Creates and returns the default dialog pane.
     *
     * @return a dialog pane
     */
    protected OptionDialogPane createDialogPane() {
        return new FilteredListDialogPane();
    }

    /**
     * Returns the default model. 
     *
     * @return a new model
     */
    protected ListModel createModel() {
        return new DefaultListModel();
    }

    /**
     * Returns the list chooser accessible context.
     * 
     * @return the list chooser accessible context
     */
    public AccessibleContext getAccessibleContext() {
        // Created lazily and then reused, so every caller gets the same context.
        if (accessibleContext == null) {
            accessibleContext = new AccessibleListChooser();
        }
        return accessibleContext;
    }

    /**
     * Returns the cell renderer adapter.  The default is STRING_CELL_RENDERER.
     *
     * @return the cell renderer adapter
     */
    public CellRendererAdapter getCellRendererAdapter() {
        return cellRendererAdapter;
    }

    /**
     * Returns the comparator used by the filtered list view.
     *
     * @return the comparator used by the filtered list view
     */
    public Comparator getComparator() {
        return comparator;
    }

    /**
     * Returns the the option pane of the dialog created by this chooser.
     *
     * @return the custom pane
     *
     * @see #createDialogPane()
     */
    protected FilteredListDialogPane getFilteredListDialogPane() {
        return (FilteredListDialogPane)getDialogPane();
    }

    /** 
     * Returns the mnemonic for the input field label used to display in the filtered list view panel.
     *
     * @return the mnemonic for the input text field
     *
     * @see #setInputLabelMnemonic(int)
     */
    public int getInputLabelMnemonic() {
        return inputLabelMnemonic;
    }

    /** 
     * Returns the label text for the input field used to display in the filtered list view panel.
     *
     * @return the input text field label text
     *
     * @see #setInputLabelText(String)
     */
    public String getInputLabelText() {
        return inputLabelText;
    }

    /** 
     * Returns the default input text used for the text box in the filtered list.
     *
     * @return the default input text 
     *
     * @see #setInputText(String)
     */
    public String getInputText() {
        return inputText;
    }

    /**
     * Returns the number of items (data objects) available to select.
     *
     * @return the number of items 
     */
    public int getItemCount() {
        return getModel().getSize();
    }

    /**
     * Returns the list data handler (list model's listener).
     *
     * @return the list data handler
     */
    private ListDataHandler getListDataHandler() {
        // A single lazily created handler is shared by every model. Removing a listener only works
        // when it is the same object that was added.
        if (listDataHandler == null) {
            listDataHandler = new ListDataHandler();
        }
        return listDataHandler;
    }

    /**
     * Returns the mnemonic for the lists label is used to display the item count.
     *
     * @return the mnemonic for the lists label
     */
    public int getListLabelMnemonic() {
        return listLabelMnemonic;
    }

    /**
     * Returns the label text for the list is used to display before the item count.
     *
     * @return the list label text
     *
     * @see #setListLabelText(String)
     */
    public String getListLabelText() {
        return listLabelText;
    }

    /**
     * Returns maximum size of the combo box.
     *
     * @return the maximum size of the combo box
     *
     * @see #setMaxComboBoxCount(int)
     */
    public int getMaxComboBoxCount() {
        return maxComboBoxCount;
    }

    /**
     * Returns model of the chooser.
     *
     * @return the model of the chooser
     */
    public ListModel getModel() {
        return model;
    }

    /**
     * Returns the none selection string used to display when no selection is allowed.
     *
     * @return the none selection
     */
    public String getNoneSelectionString() {
        return noneSelectionString;
    }

    /**
     * Returns the cell renderer of the chooser.
     *
     * @return the cell renderer of the chooser
     */
    public ListCellRenderer getRenderer() {
        return renderer;
    }

    /**
     * Returns the cell renderer border.
     * 
     * @return the cell renderer border
     */
    public Border getRendererBorder() {
        return rendererBorder;
    }

    /**
     * Find out what the selected index is. 
     *
     * @return selectedIndex the index of the selected value 
     */
    public int getSelectedIndex() {
        return getModel().getSelectedIndex();
    }

    /**
     * Returns selected item of the chooser.
     *
     * @return the selected item of the chooser
     */
    public Object getSelectedItem() {
        return getModel().getSelectedItem();
    }

    /**
     * Returns the name of the L&F class that renders this component.
     * 
     * @see JComponent#getUIClassID
     */
    public String getUIClassID() {
        return "ListChooserUI";
    }

    /**
     * Performs initialization of list chooser's state.  This involves:
     * <ul>
     * <li>Setting the default editability to false.</li>
     * <li>Setting the model to the one returned by createModel().</li>
     * <li>Setting the none selection string to the localized text stored in
     * the UIToolsCore resource bundle for the none selection key.</li>
     * <li>Setting the cell renderer to a CellRendererWrapper object
     * (which will delegate to CellRenderer.DEFAULT_CELL_RENDERER).</li>
     * <li>Setting the cell renderer adapter to STRING_CELL_RENDERER.</li>
     * <li>Setting the renderer border to the currently installed border of the
     * TextField.border UI component.</li>
     * </ul>
     */
    protected void initialize() {
        super.initialize();

        ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();

        // The chooser starts out not editable. In that state getAccessibleSelection() always uses
        // child 3.
        setEditable(false);
        // A default model is installed here, so getModel() is not null once initialization has
        // run.
        setModel(createModel());
        setNoneSelectionString(resourceBundle.getString("noneSelection"));
        // The wrapper reads cellRendererAdapter during each render, so the adapter set on the next
        // line applies to it.
        setRenderer(new ListChooser.CellRendererWrapper());
        setCellRendererAdapter(CellRendererAdapter.STRING_CELL_RENDERER);
        // The border comes from the installed look and feel's text field border.
        setRendererBorder(UIManager.getBorder("TextField.border"));
    }

    /**
     * Indicates if the chooser is to use combo box, where non text box component
     * is used to present current selection.  It will be visible if the item count does not exceed the
     * combo box maximum.
     *
     * @return <code>true</code> if the chooser is to use combo box, <code>false</code>
     *  otherwise
     */
    public boolean isComboBoxVisible() {
        // The boundary is inclusive. With a maximum of 15, a model of 15 items still uses the
        // combo box, while 16 items switch to the text field and button. An empty model always
        // uses the combo box. A maximum of 0 keeps the combo box for an empty model only.
        return getItemCount() <= getMaxComboBoxCount();
    }

    /**
     * Returns boolean indicating component can receive focus or not.  Because the 
     * ListChooser actually contains 1 or more focusable components boxes, we
     * say that the ListChooser itself can receive focus as long as neither
     * of its focusable child components has focus.
     * 
     * @return <code>true</code> if list chooser can receive focus, <code>false</code>
     *  otherwise
     */
    public boolean isFocusable() {
        boolean childFocused = false;
        int index = getComponentCount();

        // Every child is checked. If any single child holds focus, the chooser itself is not
        // focusable, so focus does not land on the container and its child at the same time.
        while (--index >= 0) {
            childFocused |= getComponent(index).hasFocus();
        }

        // A disabled chooser is never focusable, whatever its children do.
        return (isEnabled() && isFocusableImp() && !(childFocused));
    }

    /** 
     * Indicates whether none item is allowed for selection.
     *
     * @return <code>true</code> if none item is allowed, <code>false</code> otherwise
     *
     * @see #setNoneSelectionAllowed(boolean)
     */
    public boolean isNoneSelectionAllowed() {
        return noneSelectionAllowed;
    }

    /**
     * Returns true if non-existing objects are allowed.  Non-existing objects
     * are objects not among the original collection set on the chooser.
     * 
     * @return boolean indicating if invalid objects are allowed
     */
    public boolean isNonExistingObjectAllowed() {
        return nonExistingObjectAllowed;
    }

    /**
     * Based on original collection of data objects, the filtered list view is prepared
     * with this chooser's renderer adapter, comparator, selection and label settings.
     */
    protected void prepareDialogPane() {
        super.prepareDialogPane();

        // The cast fails with ClassCastException unless the dialog pane is a
        // FilteredListDialogPane. An override of createDialogPane() must keep returning one.
        FilteredListDialogPane dialogPane = getFilteredListDialogPane();
        FilteredListView filteredListView = dialogPane.getFilteredListView();

        // Every setting is copied again each time the dialog is prepared. Changes made to the
        // chooser since the last opening show up in the dialog even though the setters do not push
        // them there.
        filteredListView.setCellRendererAdapter(getCellRendererAdapter());
        filteredListView.setNoneSelectionAllowed(isNoneSelectionAllowed());
        filteredListView.setNoneSelectionString(getNoneSelectionString());
        filteredListView.setComparator(getComparator());
        // The view receives the model's collection of items, not the chooser itself.
        filteredListView.setOriginalCollection(getModel().getCollection());
        filteredListView.setSelectedItem(getSelectedItem());
        filteredListView.setListLabelMnemonic(getListLabelMnemonic());
        filteredListView.setListLabelText(getListLabelText());
        filteredListView.setInputLabelMnemonic(getInputLabelMnemonic());
        filteredListView.setInputLabelText(getInputLabelText());
        filteredListView.setInputText(getInputText());
    }

    /**
     * Removes specified object from the model.
     *
     * @param object the object to be removed
     */
    public void removeItem(Object object) {
        getModel().removeElement(object);
    }

    /**
     * Removes the specified items from the model.
     *
     * @param collection the collection of items to be removed from the model
     */
    public void removeItems(Collection collection) {
        getModel().removeAll(collection);
    }

    /**
     * Requests to current set focusable delegated to the implementation.  This is  
     * supposed to be used only by user interface.
     *
     * @return <code>true</code> indicating whether focus in fact was achieved 
     *  <code>false</code> otherwise
     */
    public boolean requestFocusInternally(boolean temporary) {
        // Focus is requested straight through the superclass implementation, not through any
        // override of the request methods in this class.
        return super.requestFocusImp(temporary);
    }

    /**
     * Sets the cell renderer adapter.
     *
     * @param cellRendererAdapter the cell renderer adapter
     */
    public void setCellRendererAdapter(CellRendererAdapter cellRendererAdapter) {
        // Unlike the other setters, this one fires no property change event.
        this.cellRendererAdapter = cellRendererAdapter;
    }

    /**
     * Sets the comparator used when listing the items.
     *
     * @param comparator the comparator used when listing the items
     */
    public void setComparator(Comparator comparator) {
        Comparator oldComparator = getComparator();
        this.comparator = comparator;
        firePropertyChange(COMPARATOR_CHANGED_PROPERTY, oldComparator, comparator);
    }

    /**
     * Sets data (collection of objects) to be used by the list chooser.
     * This method is equivalent to:
     * <p>
     * <code>setData(data, getSelectedItem())</code>
     * <p>
     * @param data Collection of items
     */
    public void setData(Collection data) {
        // The current selection is carried over into the new data, even if that item is not part
        // of it.
        setData(data, getSelectedItem());
    }

    /**
     * Sets data (collection of objects) to be used by the list chooser.
     *
     * @param data Collection of items
     * @param selectedItem Selected item of the chooser, could be null
     */
    public void setData(Collection data, Object selectedItem) {
        // Change the selection value(s) of the data structure.
        super.setSelectedItem(selectedItem);
        getModel().replace(data, selectedItem);
    }

    /**
     * Sets data (iterator of objects) to be used by the list chooser.
     * This method is equivalent to:
     * <p>
     * <code>setData(data, getSelectedItem())</code>
     * <p>
     * @param data Iterator of items
     */
    public void setData(Iterator data) {
        // The current selection is carried over into the new data, even if that item is not part
        // of it.
        setData(data, getSelectedItem());
    }

    /**
     * Sets data (iterator of objects) to be used by the list chooser.
     *
     * @param data Iterator of items
     * @param selectedItem Selected item of the chooser, could be null
     */
    public void setData(Iterator data, Object selectedItem) {
        // Change the selection value(s) of the data structure.
        super.setSelectedItem(selectedItem);
        getModel().replace(data, selectedItem);
    }

    /** 
     * Sets the mnemonic for the input field label used to display in the filtered list view panel.
     *
     * @param mnemonic the mnemonic for the input text field
     *
     * @see #getInputLabelMnemonic()
     */
    public void setInputLabelMnemonic(int mnemonic) {
        inputLabelMnemonic = mnemonic;
    }

    /**
     * Sets the label text for the input field used to display in the filtered list view panel.
     * The default is none.
     *
     * @param text the input text field label text
     */
    public void setInputLabelText(String text) {
        inputLabelText = text;
    }

    /**
     * Sets the label text for the input field used to display in the filtered list view panel.
     * The default is none.
     *
     * @param text the input text field label text
     * @param mnemonic the mnemonic for the input text field
     *
     * @see #getInputLabelText()
     */
    public void setInputLabelText(String text, int mnemonic) {
        // This sets the label text first and then the mnemonic. The two setters do not depend on
        // each other, so the order has no effect.
        setInputLabelText(text);
        setInputLabelMnemonic(mnemonic);
    }

    /** 
     * Sets default input text used for the text box in the filtered list.
     *
     * @param text the default input text 
     *
     * @see #getInputText()
     */
    public void setInputText(String text) {
        inputText = text;
    }

    /** 
     * Set the mnemonic for the lists label is used to display the item count.
     *
     * @param mnemonic the list label mnemonic
     */
    public void setListLabelMnemonic(int mnemonic) {
        listLabelMnemonic = mnemonic;
    }

    /**
     * Sets the label text for the list is used to display before the item count.
     *
     * @param text the list label text
     *
     * @see #getListLabelText()
     */
    public void setListLabelText(String text) {
        listLabelText = text;
    }

    /**
     * Sets the label text for the list is used to display before the item count.
     *
     * @param text the list label text
     * @param mnemonic the list label mnemonic
     *
     * @see #getItemCount()
     */
    public void setListLabelText(String text, int mnemonic) {
        setListLabelMnemonic(mnemonic);
        setListLabelText(text);
    }

    /**
     * Sets maximum number of items allowed to display combo box.  If the item count exceeds
     * the number provided, the combo box is replaced by a text field and a button. 
     *
     * @param maxComboBoxCount the maximum number of items provided to display in combo box 
     *
     * @see #getMaxComboBoxCount()
     */
    public void setMaxComboBoxCount(int maxComboBoxCount) {
        int oldMaxComboBoxCount = getMaxComboBoxCount();
        // The value is not range checked. A negative maximum means the combo box is never used,
        // because the item count is never negative.
        this.maxComboBoxCount = maxComboBoxCount;
        firePropertyChange(MAX_COMBO_BOX_COUNT_CHANGED_PROPERTY, oldMaxComboBoxCount, maxComboBoxCount);
    }

    /**
     * Sets model of the list chooser.
     *
     * @param model the model of the list chooser
     * @throws NullPointerException if the model is null
     */
    public void setModel(ListModel model) {
        if (model == null) {
            // A null model is refused up front. Every item, selection and count method goes
            // straight to the model.
            throw new NullPointerException("The model cannot be null");
        }
        ListModel oldModel = getModel();
        if (oldModel != null) {
            // The handler is detached from the old model so that its later changes no longer fire
            // action events from this chooser. Removal works because getListDataHandler() always
            // hands out the same instance.
            oldModel.removeListDataListener(getListDataHandler());
        }        
        // The selection is read from the incoming model before it is installed. The call to
        // setSelectedItem below then pushes it back into both the chooser and the model, so the
        // chooser's selection follows the new model.
        Object selectedItem = model.getSelectedItem();
        this.model = model;
        model.addListDataListener(getListDataHandler());

        // Listeners are told about the new model before the selection is reapplied to it.
        firePropertyChange(MODEL_CHANGED_PROPERTY, oldModel, model);

        setSelectedItem(selectedItem);
    }

    /**
     * Determines if none item is to be allowed a valid choice.
     *
     * @param noneSelection <code>true</code> indicates that an empty selection
     *   is allowed
     */
    public void setNoneSelectionAllowed(boolean noneSelection) {
        boolean oldNoneSelectionAllowed = isNoneSelectionAllowed();
        // The flag is stored before the equality check. When the value does not change, no event
        // is fired and no repaint happens.
        noneSelectionAllowed = noneSelection;

        if (oldNoneSelectionAllowed == noneSelection) {
            return;
        }

        // The flags are sent as Boolean objects to the generic property change method.
        firePropertyChange(NONE_SELECTION_ALLOWED_CHANGED_PROPERTY, oldNoneSelectionAllowed ? Boolean.TRUE : Boolean.FALSE, 
                noneSelection ? Boolean.TRUE : Boolean.FALSE);

        // If possible, redraw the component.
        if (noneSelection && (getSelectedItem() == null)) {
            repaint();
        }
    }

    /** 
     * Sets the none selection string used to display when no selection is allowed.
     *
     * @param noneSelection the none selection
     */
    public void setNoneSelectionString(String noneSelection) {
        String oldNoneSelection = getNoneSelectionString();

        // This is an identity comparison. A string that is equal but a distinct object still
        // replaces the stored one and fires an event.
        if (oldNoneSelection == noneSelection) {
            return;
        }

        noneSelectionString = noneSelection;
        firePropertyChange(NONE_SELECTION_STRING_CHANGED_PROPERTY, oldNoneSelection, noneSelection);

        // If possible, redraw the component.
        if ((getSelectedItem() == null) && isNoneSelectionAllowed()) {
            repaint();
        }
    }

    /**
     * Determines if non-existing objects are allowed to be a valid choice.  The default
     * is non-existing objects are not allowed.
     *
     * @param nonExistingObjectAllowed <code>true</code> indicates that objects not among
     *   the model's items are allowed
     */
    public void setNonExistingObjectAllowed(boolean nonExistingObjectAllowed) {
        boolean oldNonExistingObjectAllowed = isNonExistingObjectAllowed();

        // Returns before assigning, so an unchanged value fires no event and causes no repaint.
        if (oldNonExistingObjectAllowed == nonExistingObjectAllowed) {
            return;
        }

        this.nonExistingObjectAllowed = nonExistingObjectAllowed;
        firePropertyChange(NON_EXISTING_OBJECT_ALLOWED_CHANGED_PROPERTY, oldNonExistingObjectAllowed ? Boolean.TRUE : Boolean.FALSE,
                nonExistingObjectAllowed ? Boolean.TRUE : Boolean.FALSE);

        repaint();
    }

    /**
     * Sets the cell renderer of the chooser.
     *
     * @param renderer the cell renderer of the chooser 
     */
    public void setRenderer(ListCellRenderer renderer) {
        ListCellRenderer oldRenderer = getRenderer();
        this.renderer = renderer;
        firePropertyChange(RENDERER_CHANGED_PROPERTY, oldRenderer, renderer);
    }

    /**
     * Sets the cell renderer border.
     * 
     * @param rendererBorder the cell renderer border
     */
    public void setRendererBorder(Border rendererBorder) {
        Border oldRendererBorder = getRendererBorder();
        this.rendererBorder = rendererBorder;
        firePropertyChange(RENDERER_BORDER_CHANGED_PROPERTY, oldRendererBorder, rendererBorder);
    }

    /**
     * Sets the selected item of the chooser by given index of the model.
     *
     * @param index the selected item of the chooser
     */
    public void setSelectedIndex(int index) {
        Object selectedItem;
        // Any negative index clears the selection. clearAccessibleSelection() passes -1 for this.
        // A non-negative index is passed straight to the model, so the model decides what happens
        // with an index at or above its size.
        if (index > -1) {
            selectedItem = getModel().get(index);
        } else {
            selectedItem = null;
        }
        setSelectedItem(selectedItem);
    }

    /**
     * Sets the selected item of the chooser.
     *
     * @param selectedItem the selected item of the chooser
     */
    public void setSelectedItem(Object selectedItem) {
        // The chooser's own selection is updated before the model's. Both are always set to the
        // same value.
        super.setSelectedItem(selectedItem);
        getModel().setSelectedItem(selectedItem);
    }

    /**
     * This class implements accessibility support for the <code>ListChooser</code> 
     * class.
     */
    protected class AccessibleListChooser extends AccessibleJComponent implements AccessibleSelection, AccessibleAction {
        
        /**
         * Selects the item at the specified index.
         *
         * @param i the index of the item to be selected
         */
        public void addAccessibleSelection(int i) {
            setSelectedIndex(i);
        }

        /**
         * Clears the selection in the object so that no items in the object
         * are selected.
         */
        public void clearAccessibleSelection() {
            setSelectedIndex(-1);
        }

        /**
         * Performs the first action of the accessible child that opens the choices,
         * the combo box or the browse button.
         *
         * @param i zero-based index of actions
         */
        public boolean doAccessibleAction(int i) {
            int childIndex;
            
            // The child index for the action depends on which form is shown: 1 with the combo box,
            // 2 with the text field and button. This has to match the child order produced by the
            // UI delegate.
            if (isComboBoxVisible()) {
               childIndex = 1;
            }
            else {
               childIndex = 2; 
            }

            Accessible accessibleChild = getAccessibleChild(childIndex);
  
            // A child that does not support actions makes the request fail with false rather than
            // an exception.
            if (accessibleChild instanceof AccessibleAction) {
                AccessibleAction action = (AccessibleAction)accessibleChild;
                return action.doAccessibleAction(0);
            }
            else {
                return false;
            }
        }

        /**
         * Returns the <code>AccessibleAction</code> associated with this object.  
         * In the implementation of the Java Accessibility API for this class, 
         * return this object, which is responsible for implementing the
         * <code>AccessibleAction</code> interface on behalf of itself.
         *
         * @return this object
         */
        public AccessibleAction getAccessibleAction() {
            // This object serves as its own action, with the one action described by
            // getAccessibleActionDescription().
            return this;
        }

        /**
         * Returns the number of Actions available in the object.  If there are 
         * more than one, the first one is considered the "default" action 
         * of the object.
         *
         * @return the zero-based number of Actions in this object
         */
        public int getAccessibleActionCount() {
            // Only one action is reported. Its description depends on which form is shown.
            return 1;
        }

        /**
         * Returns a description of the specified action of the object.
         *
         * @param i zero-based index of the actions
         */
        public String getAccessibleActionDescription(int i) {
            // Only action 0 has a description. Every other index returns null.
            if (i == 0) {
                ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();
                if (isComboBoxVisible()) {
                    return resourceBundle.getString("ListChooser.togglePopupText");
                }
                else {
                    return resourceBundle.getString("ListChooser.browseChoices");
                }
            }
    
            return null;
        }

        /**
         * Returns the specified Accessible child of the object.  The Accessible
         * children of an Accessible object are zero-based, so the first child
         * of an Accessible child is at index 0, the second child
         * is at index 1, and so on.
         *
         * @param i zero-based index of child
         */
        public Accessible getAccessibleChild(int i) {
            // The installed UI delegate decides the accessible children. Without one, the
            // component's own children are used.
            if (getUI() != null) {
                return getUI().getAccessibleChild(ListChooser.this, i);
            }
            else {
                return super.getAccessibleChild(i);
            }
        }

        /**
         * Returns the number of Accessible children in the object.  If all
         * of the children of this object implement Accessible, than this
         * method should return the number of children of this object.
         *
         * @return accessibleChildrenCount
         */
        public int getAccessibleChildrenCount() {
            // Must agree with getAccessibleChild(): both use the UI delegate when one is
            // installed.
            if (getUI() != null) {
                return getUI().getAccessibleChildrenCount(ListChooser.this);
            }
            else {
                return super.getAccessibleChildrenCount();
            }
        }

        /**
         * Gets the accessible description of this object.This description is meant 
         * to convey the object's purpose to the user.  The description returned 
         * will include the object's accessible description, if there is one, 
         * or the object's accessible name, if there is one, followed by the
         * description of the currently selected item.
         *
         * @return the localized description of the object
         */
        public String getAccessibleDescription() {
            StringBuffer sb = new StringBuffer();
            ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();

            // Start with the explicitly set description.
            String basicDescription = this.accessibleDescription;

            // Fall back to the super class description, then to the accessible name.
            if (basicDescription == null) {
                basicDescription = super.getAccessibleDescription();
            }

            if (basicDescription == null) {
                // This calls the superclass name, not this class's getAccessibleName(). That
                // override returns this method's result, so calling it here would recurse without
                // end.
                basicDescription = super.getAccessibleName();
            }

            if (basicDescription != null) {
                sb.append(basicDescription);
            }

            // If you change what parts of the data structure appear in the chooser text box,
            // make sure to change this too.
            Accessible accessibleSelection = getAccessibleSelection(getSelectedIndex());
            
            // A missing accessible selection, or one with an empty name, produces the nothing
            // selected text instead of an empty item description.
            String selectedItemDescription = null;
            if (accessibleSelection != null) {
                selectedItemDescription = ((accessibleSelection.getAccessibleContext()).getAccessibleName());
            }

            if (!SwingUtility.isEmptyString(selectedItemDescription)) {
                sb.append(resourceBundle.getString("ListChooser.selectedItem"));
                sb.append(selectedItemDescription);
            }
            else {
                sb.append(resourceBundle.getString("ListChooser.nothingSelected"));
            }

            return sb.toString();
        }

        /**
         * Gets the accessible name, which is the same as the accessible description.
         *
         * @return object's name.
         */
        public String getAccessibleName() {
            // The name is built from the description. The description never calls this method, so
            // the two cannot recurse.
            return getAccessibleDescription();
        }

        /**
         * Gets the accessible role of this object.
         *
         * @return an instance of AccessibleRole describing the role of the object
         * @see AccessibleRole
         */
        public AccessibleRole getAccessibleRole() {
            return AccessibleRole.SWING_COMPONENT;
        }

        /**
         * Returns the <code>AccessibleSelection</code> associated with this object.  
         * In the implementation of the Java Accessibility API for this class, 
         * return this object, which is responsible for implementing the
         * <code>AccessibleSelection</code> interface on behalf of itself.
         *
         * @return this object
         */
        public AccessibleSelection getAccessibleSelection() {
            // This object serves as its own selection, so selection calls act on the chooser's
            // single selected item.
            return this;
        }

        /**
         * Returns an Accessible representing the specified selected item
         * in the object.  When the combo box is visible and editable, the
         * selection is taken from its accessible child, otherwise the child
         * at index 3 is returned.
         *
         * @param i the 0-based index into the selection set, not the collection.
         * @return an Accessible of the selected item in the list, or null
         *      if there isn't one.
         */
        public Accessible getAccessibleSelection(int i) {
            
            // Ensure that we only retreive the text field child if visible and editable
            if (isComboBoxVisible() && isEditable()) {
                Accessible accessibleChild = getAccessibleChild(1);
                
                // The context is checked before the cast, so a child without selection support
                // falls through to child 3.
                if ((accessibleChild != null) && (accessibleChild.getAccessibleContext() instanceof AccessibleSelection)) {
                    AccessibleSelection textFieldAccessibleSelection = (AccessibleSelection) accessibleChild.getAccessibleContext();
                    return textFieldAccessibleSelection.getAccessibleSelection(i);
                }
            }

            return getAccessibleChild(3);            
        }

        /**
         * Returns the number of items currently selected in the object.
         *
         * @return the zero-based number of selected items in this object.
         */
        public int getAccessibleSelectionCount() {
            // A single selection model can report at most one selected item. A null selection
            // counts as zero.
            Object selectedItem = getSelectedItem();

            return (selectedItem != null) ? 1 : 0;
        }

        /**
         * Returns true if the specified child of the object is selected.
         * The specified argument ranges from 0 to the number of children
         * in the object.
         *
         * @param i the zero-based index of the child in this object.
         */
        public boolean isAccessibleChildSelected(int i) {
            // The child index is compared with the selected item's index in the model. Only the
            // selected index returns true.
            return getSelectedIndex() == i;
        }

        /**
         * Removes the specified selected item in the object from the object's
         * selection. If index is invalid, nothing will be removed.
         *
         * @param i the zero-based index within selected items.
         */
        public void removeAccessibleSelection(int i) {
            // Only the currently selected index clears the selection. Any other index does
            // nothing.
            if (getSelectedIndex() == i) {
                clearAccessibleSelection();
            }
        }

        /**
         * Causes every selected item in the object to be selected
         * if the object supports multiple selections.
         */
        public void selectAllAccessibleSelection() {
            // Do nothing as you cannot select more items in a choice.
        }
    }

    /**
     * Choice Wrapper component allows to handle rendering operations within a single ListCellRenderer implementation.
     */
    private class CellRendererWrapper implements ListCellRenderer {

        /**
         * Returns cell rendered, that is a component, which has been configured to display the specified value.
         *
         * @param list the source list
         * @param value the value retuned by <code>list.getModel().getElementAt(index)</code>
         * @param index the cells index
         * @param isSelected <code>true</code> if the specified cell was selected, <code>false</code> otherwise
         * @param cellHasFocus <code>true</code> if the cell has focus, <code>false</code> otherwise
         * @return a component to paint
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // The renderer is a single shared static instance, so this chooser's adapter is set on
            // it only for the length of one call. The component it returns is already configured
            // when the adapter is cleared again.
            CellRenderer renderer = CellRenderer.DEFAULT_CELL_RENDERER;
            // The field is read on every render, so a new adapter takes effect at the next paint.
            // No property change event is needed for that.
            renderer.setCellRendererAdapter(cellRendererAdapter);
            
            Component component = renderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            
            // Clearing the adapter keeps the shared renderer from holding this chooser's adapter
            // after the call. Other users of the same instance must set their own adapter before
            // rendering.
            renderer.setCellRendererAdapter(null);
            
            return component;
        }
    }

    /**
     * This class implements listener for closing dialog.
     */
    protected class ClosingDialogHandler implements ClosingDialogListener {
        
        /**
         * Invoked after the dialog's window is closed.
         */
        public void postClosingDialog() {
            FilteredListDialogPane dialog = getFilteredListDialogPane();

            // If dialog was confirmed, we update the current selected item.
            if (dialog.isConfirmed()) {
                // The selection changes only on confirmation. Cancelling leaves the chooser's
                // selection as it was.
                Object selectedItem = dialog.getSelectedItem();
                // This goes through setSelectedItem(), so the chooser and the model both receive
                // the confirmed item.
                setSelectedItem(selectedItem);
                
                // When the combo box is not visible, repaint to ensure proper display
                // of the selected item.
                if (!isComboBoxVisible()) {
                    repaint();
                }
            }
        }

        /**
         * Invoked before the dialog's window is closed.
         *
         * @return <code>true</code> if the dialog may close, <code>false</code> if the
         *  selected item was rejected
         */
        public boolean preClosingDialog() {
            FilteredListDialogPane dialog = getFilteredListDialogPane();

            // If dialog was confirmed, we validate selected item.
            if (dialog.isConfirmed()) {
                // A confirmed item that the selectable refuses is reported through rejected(), and
                // false is returned so the dialog stays open. A dialog that is not confirmed may
                // always close.
                Object selectedItem = dialog.getSelectedItem();
                Selectable selectable = getSelectable();
                // getSelectable() must return a non-null object whenever a dialog is confirmed.
                // Its accept() decides whether the dialog may close.
                boolean accepted = selectable.accept(selectedItem);
                if (!accepted) {
                    selectable.rejected(selectedItem);
                }
                return accepted;
            }
            return true;
        }
    }

    /**
     * Class ListDataHandler triggers ActionEvent on modification of the list.
     */
    private class ListDataHandler implements ListDataListener {

        /**
         * Sent when the contents of the list has changed; an action event is fired
         * when the change does not refer to a particular interval.
         *
         * @param e a <code>ListDataEvent</code> encapsulating the event information
         */
        public void contentsChanged(ListDataEvent e) {
            // Only events whose two indices are both -1 fire an action event. Those events refer
            // to the whole list rather than to an interval. Swing's DefaultComboBoxModel uses this
            // form when its selected item changes. Added and removed intervals are ignored here.
            if ((e.getIndex0() == -1) && (e.getIndex1() == -1)) {
                fireActionEvent();
            }
        }

        /**
         * Sent after the indices in the index0,index1 interval have been inserted in the data model.
         * The new interval includes both index0 and index1.
         *
         * @param e a <code>ListDataEvent</code> encapsulating the event information
         */
        public void intervalAdded(ListDataEvent e) {
            // Do nothing.
        }

        /**
         * Sent after the indices in the index0,index1 interval have been removed from the data model.
         * The interval includes both index0 and index1.
         *
         * @param e a <code>ListDataEvent</code> encapsulating the event information
         */
        public void intervalRemoved(ListDataEvent e) {
            // Do nothing.
        }
    }
}
