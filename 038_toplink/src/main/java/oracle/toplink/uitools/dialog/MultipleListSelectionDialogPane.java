/*
 * Option dialog built around a MultipleListSelectionView, where items move between an available
 * list and a selected list. Nearly every public accessor forwards to the view created in
 * initialize, so the view is the single holder of the list data and models. A ListDataHandler on
 * the selected list rechecks whether the default confirm action is enabled after each change, and
 * prepareDialog runs the same check once before the dialog is shown. Unless an empty selection is
 * allowed, confirm stays disabled while the selected list is empty.
 */
package oracle.toplink.uitools.dialog;

import java.util.Collection;

import javax.swing.JDialog;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.MultipleListSelectionView;
import oracle.toplink.uitools.cell.CellRendererAdapter;

public class MultipleListSelectionDialogPane extends OptionDialogPane
{
    /**
     * When false, which is the default for a boolean field, confirming requires at least one
     * selected item.
     */
    private boolean emptySelectedListAllowed;
    private MultipleListSelectionView view;

    public MultipleListSelectionDialogPane() {
        super();
    }

    public MultipleListSelectionDialogPane(String title) {
        super(title);
    }

    public Collection getAvailableListData() {
        return getAvailableListModel().getCollection();
    }

    public DefaultListModel getAvailableListModel() {
        return getView().getAvailableListModel();
    }

    public Collection getAvailableListSelectedValues() {
        return getView().getAvailableListSelectedValues();
    }

    public Collection getSelectedListData() {
        return getView().getSelectedListData();
    }

    public DefaultListModel getSelectedListModel() {
        return getView().getSelectedListModel();
    }

    public Collection getSelectedListSelectedValues() {
        return getView().getSelectedListSelectedValues();
    }

    public MultipleListSelectionView getView() {
        return view;
    }

    protected void initialize() {
        super.initialize();
        setAction("ok space cancel", 4);
        setMinimumSize(600, 400);

        // The view is created here, so getView returns null before initialize has run. The data
        // listener is attached only to the selected list, because only that list's emptiness
        // affects the confirm action.
        view = new MultipleListSelectionView();
        view.addSelectedListDataListener(new ListDataHandler());
        // Tabbing out of the selected list moves focus to the help button.
        view.getSelectedList().setNextFocusableComponent(getButton(getAction("help")));
        setOptionPanel(view);
    }

    public boolean isEmptySelectedListAllowed() {
        return emptySelectedListAllowed;
    }

    protected void prepareDialog(JDialog dialog) {
        super.prepareDialog(dialog);
        // Refreshes the view's actions and then the confirm state, so data set before the dialog
        // opens is reflected when it appears.
        getView().updateActions();
        updateConfirmationEnabledState();
    }

    public void setAvailableData(Collection availableTables) {
        getView().setAvailableListData(availableTables);
    }

    public void setAvailableLabelText(String availableLabel) {
        getView().setAvailableLabelText(availableLabel);
    }

    public void setAvailableLabelText(String availableLabel, int mnemonic) {
        getView().setAvailableLabelText(availableLabel, mnemonic);
    }

    public void setAvailableListModel(DefaultListModel model) {
        getView().setAvailableListModel(model);
    }

    /**
     * @see MultipleListSelectionView#setCellRendererAdapter
     */
    public void setCellRendererAdapter(CellRendererAdapter cellRendererAdapter) {
        view.setCellRendererAdapter(cellRendererAdapter);
    }

    /**
     * Changing the flag does not recompute the confirm state. It takes effect at the next change
     * to the selected list or when the dialog is prepared.
     */
    public void setEmptySelectedListAllowed(boolean emptySelectedListAllowed) {
        this.emptySelectedListAllowed = emptySelectedListAllowed;
    }

    public void setSelectedLabelText(String selectedLabel) {
        getView().setSelectedLabelText(selectedLabel);
    }

    public void setSelectedLabelText(String selectedLabel, int mnemonic) {
        getView().setSelectedLabelText(selectedLabel, mnemonic);
    }

    public void setSelectedListData(Collection selectedTables) {
        getView().setSelectedListData(selectedTables);
    }

    public void setSelectedListModel(DefaultListModel model) {
        getView().setSelectedListModel(model);
    }

    /**
     * Disables the confirm action exactly when the selected list is empty. For example, it is
     * enabled with one selected item and disabled once that item is removed. When an empty list is
     * allowed, the action's state is left unchanged.
     */
    protected void updateConfirmationEnabledState() {
        if (! isEmptySelectedListAllowed()) {
            getDefaultConfirmedAction().setEnabled(! getView().getSelectedListData().isEmpty());
        }
    }

    /**
     * Adds, removes and content edits can each change whether the selected list is empty, so all
     * three rerun the same check.
     */
    protected class ListDataHandler
        implements ListDataListener
    {
        public void contentsChanged(ListDataEvent event) {
            updateConfirmationEnabledState();
        }

        public void intervalAdded(ListDataEvent event) {
            updateConfirmationEnabledState();
        }

        public void intervalRemoved(ListDataEvent event) {
            updateConfirmationEnabledState();
        }
    }
}
