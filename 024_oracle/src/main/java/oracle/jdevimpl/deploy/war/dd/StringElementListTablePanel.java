/*
 * Edits a list of plain String elements in a one-column table with no header or grid. Its
 * constructor settings let the same class serve different lists. On entry the list is looked up in
 * the traversal context under one key. The create dialog checks that the typed text is not empty
 * and writes it into the context under a second key. Cells are edited in place by replacing the
 * list entry at that row. When at least one element is required, the remove button is disabled for
 * any selection that would leave the list empty.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.TablePanel;

public class StringElementListTablePanel extends TablePanel  {
    /**
     * Creates a panel that traverses a list of String elements
     * using a table widget. No column header is displayed.
     */
    public StringElementListTablePanel(String helpID ,
                                       String addHelpID,
                                       boolean minOneElementRequired,
                                       String elementListItemKey,
                                       String elementItemKey,
                                       int createDetailDialogKey,
                                       int stringElementTextFieldLabelKey)
    {
        // Passes an empty list label and one column to the base panel.
        super("", helpID, 1);
        m_AddHelpID = addHelpID;
        m_MinOneElementRequired = minOneElementRequired;
        m_ElementListItemKey = elementListItemKey;
        m_ElementItemKey = elementItemKey;
        m_CreateDetailDialogKey = createDetailDialogKey;
        m_StringElementTextFieldLabelKey =
          stringElementTextFieldLabelKey;
    }

    //=========  TablePanel Implementation  ===========================
    protected void onEntryImpl( TraversableContext tc )  {
        // The list key must name an ElementList already in the context; any other type stored
        // there fails this cast with a ClassCastException.
        setElementList( (ElementList) tc.find(m_ElementListItemKey) );
    }

    protected String getElementListItemKey() {
        // Returns the item key, not the list key; the create dialog stores its new string under
        // this same key.
        return m_ElementItemKey;
    }

    protected DetailPanel newCreatePanel() {
        return new Details( true );
    }


    protected void initTable( JTable table ) {
        // Without a header component, the empty column name below is never shown.
        table.setTableHeader( null );
        table.setShowGrid( false );
    }


    protected int getTableColumnCount()  {
        return 1;
    }

    protected String getTableColumnName( int column )  {
        return "";
    }


    protected Object getTableValueAt( Object data, int row, int column )  {
        return data;
    }


    protected void setTableValueAt( Object data, Object value, int row, int column )  {
        ElementList elements = getElementList();
        // The edited value replaces the element at the same row index, so table rows and list
        // indexes must stay aligned.
        elements.set( row, value );
    }

    // Disable remove button if the selection would remove all
    // the elements and we must at least have 1
    protected void enableRemoveButton( boolean enabled ) {

        // Starts from the caller's request and can only be narrowed to false.
        boolean canRem = enabled;

        //Disable remove if only one item left
        if ( enabled && m_MinOneElementRequired ) {
            // Get the selected indexes
            int[] indexes = getSelectedIndexes();

            // Check if there is a valid selection
            if ( indexes != null && indexes.length > 0 && indexes[0] != -1 ) {
                // For example, with 3 elements, selecting 2 leaves 1 and removal stays enabled,
                // while selecting all 3 leaves 0 and disables it. An empty selection, or a first
                // index of -1, skips the check.
                ElementList elems = getElementList();

                // Check if there will be any left after removing
                if( ( elems.size() - indexes.length ) < 1 ) canRem = false;
            }
        }
        super.enableRemoveButton(canRem);
    }

    // -----------------------------------------------------------------------
    // Class Details
    // -----------------------------------------------------------------------
    private class Details extends DetailPanel  {
        Details( boolean isForDialog ) {
            super( isForDialog, m_AddHelpID);

            // The label text comes from the resource key given to the outer panel's constructor.
            m_ElementStringTextField = addWatchedTextField(
                                            WarArb.getString(
                                              m_StringElementTextFieldLabelKey ) );
        }
      
        protected void onEntryImpl( TraversableContext tc, Object data ) {
            m_ElementStringTextField.setText( (String) data );
        }

        protected void onExitImpl( TraversableContext tc, Object data )
            throws TraversalException {
            ArrayList     errorMessages = new ArrayList();

            String name = m_ElementStringTextField.getText();
            // Empty or missing text adds an error message. The messages go with a title to
            // maybeThrowTraversalException, and the context is written only if that call returns.
            if ( !ModelUtil.hasLength( name ))
                errorMessages.add( WarArb.getString(WarArb.SECURITY_CONSTRAINT_URL_PATTERN_NO_URL_PATTERN_NAME_ERROR ));
            maybeThrowTraversalException( errorMessages,
                                          WarArb.getString(WarArb.SECURITY_CONSTRAINT_URL_PATTERN_VALIDATION_TITLE ));

            // The new string goes into the context under the item key, not straight into the list.
            tc.put( StringElementListTablePanel.this.getElementListItemKey(), name );
        }

        protected String  getDialogTitle() {
            return WarArb.getString( m_CreateDetailDialogKey );
        }

        private final JTextField  m_ElementStringTextField;
    }

    // -----------------------------------------------------------------------
    // Data Members
    // -----------------------------------------------------------------------
    private final    String           m_AddHelpID;
    private final    boolean          m_MinOneElementRequired;
    private final    String           m_ElementListItemKey;
    private final    String           m_ElementItemKey;
    private final    int              m_CreateDetailDialogKey;
    private final    int              m_StringElementTextFieldLabelKey;
}
