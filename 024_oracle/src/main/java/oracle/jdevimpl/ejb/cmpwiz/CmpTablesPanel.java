/*
 * Builds the wizard panel on which the user moves database tables into a chosen list, turning each
 * chosen table into a NewEjbState made by the namespace's CmpGenerator. The chosen list model
 * holds NewEjbState objects kept in sorted order, while _chosenTablesSet holds their
 * schema-qualified table names so a table is never added twice. When exactly one chosen entry is
 * selected, the entity name field edits that state's EJB name, and the edit is validated and
 * written back in savePendingEntityNameChanges. Queried tables already chosen are filtered out of
 * the available side, and items moved back are turned into table-name selections.
 */
package oracle.jdevimpl.ejb.cmpwiz;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.ListSelectionEvent;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.ejb.cmp.CmpGenerator;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.panels.SelectDatabaseObjectsPanel;
import oracle.jdeveloper.resource.EJBArb;

/**
 * The Wizard panel for selecting which tables for which the ejb wizard
 * should generate ejb entities for.
 */
public class CmpTablesPanel extends SelectDatabaseObjectsPanel {

    /**
     * State whose EJB name the entity field edits. It is set in valueChanged only when exactly one
     * chosen entry is selected, is null otherwise, and is reset in onEntry.
     */
    NewEjbState _currEjbState;

    public CmpTablesPanel() {
      // Asks the base panel to include the entity name field that this class enables, fills and
      // reads.
      setIncludeEntityField(true);
    }
    
    @Override
    public String getHelpID() {
      return "f1_ejb_cmpwiz_tables_html";
    }

    @Override
    protected boolean forceUppercaseSchema() {
      // do not upper case by default
      return false;
    }  

    @Override
    protected void savePendingEntityNameChanges() throws TraversalException {
      // Does nothing when no single state is selected or the text equals the current name.
      String newEjbName = entityNameField.getText();
      if (_currEjbState != null) {
        if (!_currEjbState.getEjbName().equals(newEjbName)) {
          if (!EjbUtils.isValidEjbName(newEjbName)) {
            // The old name is put back into the field before throwing, so the field and the state
            // still agree after a rejected edit.
            entityNameField.setText(_currEjbState.getEjbName());
            throw new TraversalException(EJBArb.format(650, newEjbName));                            
          }
          _currEjbState.setEjbName(newEjbName);
        }
      }
    }

    @Override
    protected Object addSelectedObjects(Transferable[] selectedItems) {
      // selectedObject is the first newly added state; existingObject is built only when the first
      // item was already chosen, so the caller still gets something to select.
      Object selectedObject = null;
      Object existingObject = null;
      ArrayList chosenList = new ArrayList();
      CmpGenerator cmpGenerator = CmpProperties.getCmpGenerator(_namespace);
      int i;
      for (i = 0; i < selectedItems.length; i++) {
        try {
          String schemaDotTable = (String) selectedItems[i].getTransferData(TABLE_FLAVOR);
          if (ModelUtil.hasLength(_currSchema)) {
            // Qualifies the name the same way the set stores it, e.g. schema HR and table EMP give
            // "HR.EMP".
            schemaDotTable = _currSchema + "." + schemaDotTable;
          }
          // add tables
          if (!_chosenTablesSet.contains(schemaDotTable)) {
            // Only tables not already chosen get a new state, so repeated selections add nothing.
            NewEjbState ejbState = cmpGenerator.generateEjbState(schemaDotTable);
            if (selectedObject == null) {
              selectedObject = ejbState;
            }
            _chosenTablesSet.add(schemaDotTable);
            chosenList.add(ejbState);
          } else if (i == 0) {
             // keep track of the 1st selected existing selected item
             existingObject = cmpGenerator.generateEjbState(schemaDotTable);
          }
        } catch (IOException e) {
        } catch (UnsupportedFlavorException e) {}
      }
      // sort 2 lists to add.
      int prevSize = chosenTablesModel.getSize();
      // The existing model entries and the new states are merged into one array and sorted
      // together, e.g. 2 existing plus 3 new give a sorted array of 5; Arrays.sort needs the
      // entries to be mutually comparable.
      int addedSize = chosenList.size();
      Object[] newChosenList = new Object[prevSize + addedSize];
      System.arraycopy(chosenTablesModel.toArray(), 0, newChosenList, 0, prevSize);
      System.arraycopy(chosenList.toArray(), 0, newChosenList, prevSize, addedSize);
      Arrays.sort(newChosenList);      
      // reset chosenTablesList
      chosenTablesModel.setSize(prevSize + addedSize);
      for (i = 0; i < newChosenList.length; i++) {
        chosenTablesModel.setElementAt(newChosenList[i], i);
      }
      
      // Null when nothing new was added and the first item was not already chosen, or when every
      // item failed to give its data.
      return (selectedObject != null) ? selectedObject : existingObject;
    }

    @Override
    protected int getShuttleMode() {
      return 0;
    }

    /**
     * Flavor used to read the NewEjbState carried by items on the chosen side.
     */
    static private final DataFlavor NEW_EJB_STATE_FLAVOR =
                       new DataFlavor(NewEjbState.class, "oracle.jdeveloper.ejb.NewEjbState");
    @Override
    protected Transferable[] convertSelectedAvailableItems(Transferable[] selectedItems) {
      // Items that carry no NewEjbState, or whose first state is null, are returned unchanged.
      if ((selectedItems != null) && (selectedItems.length > 0)) {
        try {
          NewEjbState ejbState = (NewEjbState) selectedItems[0].getTransferData(NEW_EJB_STATE_FLAVOR);
          if (ejbState != null) {
            // Convert queried names that are not yet in the available list to StringSelections.
            Transferable[] avail = _shuttle.getFromPicker().getAllSelectableItems();
            int len = ((avail != null) ? avail.length : 0);
            Set availSet = new HashSet(len);
            for (int i = 0; i < len; i++) {
              availSet.add(avail[i].getTransferData(TABLE_FLAVOR));
            }

            ArrayList list = new ArrayList();
            for (int i = 0; i < selectedItems.length; i++) {
              ejbState = (NewEjbState) selectedItems[i].getTransferData(NEW_EJB_STATE_FLAVOR);
              String tableDotSchema = ejbState.getTable();
              if (ModelUtil.hasLength(_currSchema)) {
                // Strips the current schema prefix so names match the available list, e.g. schema
                // HR turns "HR.EMP" into "EMP" while "SCOTT.DEPT" stays whole.
                int index = tableDotSchema.indexOf('.');
                if (index >= 0) {
                  if (_currSchema.equals(tableDotSchema.substring(0, index))) {
                    tableDotSchema = tableDotSchema.substring(index + 1);
                  }
                }
              }
              // Only tables from the last query that are not already in the available picker
              // become new StringSelections; the result can be an empty array.
              if ((_queriedTablesList != null) && _queriedTablesList.contains(tableDotSchema)) {
                if (!availSet.contains(tableDotSchema)) {
                  list.add(new StringSelection(tableDotSchema));
                }
              }
            }

            selectedItems = new Transferable[list.size()];
            list.toArray(selectedItems);
            return selectedItems;
          }
        } catch (IOException e) {}
        catch (UnsupportedFlavorException e) {}
      }
      
      return selectedItems;
    }

    @Override
    protected void filterQueriedTables(ArrayList queriedTables) {
      // filter out chosen tables
      int len = chosenTablesModel.size();
      if (len > 0) {
        HashSet chosen = new HashSet(len);
        StringBuffer strBuf = new StringBuffer();

        // With no current schema the chosen table names are compared unqualified.
        String schemaDot = (ModelUtil.hasLength(_currSchema)) ? _currSchema + '.' : null;
        for (int i = len - 1; i >= 0; i--) {
          NewEjbState ejbState = (NewEjbState) chosenTablesModel.get(i);
          chosen.add(ejbState.getTable());
        }
        for (Iterator iter = queriedTables.iterator(); iter.hasNext(); ) {
          // The buffer is reused and cleared for each queried name.
          strBuf.setLength(0);
          if (schemaDot != null) {
            strBuf.append(schemaDot);
          }
          strBuf.append((String) iter.next());
          if (chosen.contains(strBuf.toString())) {
            // Removing through the iterator lets the list shrink while it is being walked.
            iter.remove();
          }
        }
      }
    }

    @Override
    protected void removeSelectedObjects(Transferable[] selectedItems) {
      for (int i = 0; i < selectedItems.length; i++) {
        try {
          NewEjbState ejbState = (NewEjbState) selectedItems[i].getTransferData(NEW_EJB_STATE_FLAVOR);
          // Keeps _chosenTablesSet in step so the same table can be added again later.
          _chosenTablesSet.remove(ejbState.getTable());
        } catch (IOException e) {
        } catch (UnsupportedFlavorException e) {}
      }
    }

    public void valueChanged(ListSelectionEvent e) {
      super.valueChanged(e);
      // Enable EJB name field if 1 item is selected.
      Object[] ejbStates = chosenTablesList.getSelectedValues();
      // Zero or several selected entries leave no state to edit, so the field is disabled and
      // emptied.
      _currEjbState = ((ejbStates != null) && (ejbStates.length == 1)) ? (NewEjbState) ejbStates[0] : null;
      if (_currEjbState != null) {
        entityNameField.setEnabled(true);
        entityNameField.setText(_currEjbState.getEjbName());
      } else {
        entityNameField.setEnabled(false);
        entityNameField.setText("");
      }
    }

    public void onEntry (TraversableContext env) {
      // Cleared so a state from an earlier visit to the panel is not edited.
      _currEjbState = null;
      super.onEntry (env);
      // With no persistence manager set, the default for the project's EJB version is used.
      String pmName = CmpProperties.getPersistenceManagerName(env);
      if (!ModelUtil.hasLength(pmName)) {
        pmName = EjbAppManager.getDefaultPersistenceManager(CmpProperties.getEjbVersion(env));
      }
      // For "TopLink" both checks are disabled and cleared; for any other manager they are enabled
      // but keep their current selection.
      if ("TopLink".equals(pmName)) {
        getSynonymsCheck().setEnabled(false);
        getSynonymsCheck().setSelected(false);
        getSnapshotsCheck().setEnabled(false);
        getSnapshotsCheck().setSelected(false);
      } else {
        getSynonymsCheck().setEnabled(true);        
        getSnapshotsCheck().setEnabled(true);        
      }

    }
}
