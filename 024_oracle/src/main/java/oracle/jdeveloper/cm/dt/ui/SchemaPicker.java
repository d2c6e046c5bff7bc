/*
 * Lets the user type a schema name or pick a Schema from the combo, and turns typed text into a
 * Schema using the provider's naming rules. One Handler serves as both encoder and validator, and
 * an Editor wrapper shows schema names in their external form. The provider set by setProvider is
 * shared by all of them; with no provider, names are used exactly as typed. getSchema is the call
 * that checks the final choice against the existing schemas.
 */
package oracle.jdeveloper.cm.dt.ui;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;
import javax.swing.MutableComboBoxModel;

import oracle.ide.controls.AbstractPicker;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.ValidationException;
import oracle.jdeveloper.cm.dt.verifier.Verifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Generic picker component for schemas.
 * It has a text combo box with buttons need to provide a value.
 * Currently we don't support any browse functionality, so it's restricted to letting you type.
 */
public class SchemaPicker extends AbstractPicker {
    public SchemaPicker() {
        // One Handler is registered for both roles, so encoding and validation read the same
        // _prov.
        Handler handler = new Handler();
        super.setEncoder(handler);
        super.setValidator(handler);
        // Wraps the editor the superclass already built rather than replacing it, so this wrapper
        // only changes the displayed text.
        super.setEditor(new Editor(super.getEditor()));
        super.setRenderer(new DBObjectRenderer());
    }

    public void setProvider(DBObjectProvider prov) {
        _prov = prov;
    }
    
    public DBObjectProvider getProvider() {
        return _prov;
    }
    
    public void setVerifier( final Verifier v ) {
      _verifier = v;
    }
    
    public Verifier getVerifier() {
      return _verifier;
    }

    /**
     * Implementation of the browse command.
     */
    protected void doBrowse() {
        // No browse functionality is supported.
    }
    
    /**
     * A String is first turned into a Schema, then swapped for the model element with the same
     * name, so the model's own instance is selected. For example, "HR" selects the Schema HR
     * already in the list. Every model element is cast to Schema, so the model must hold only
     * Schema objects.
     */
    public void setSelectedItem( Object o ){
      if (o instanceof String) 
        o = new Schema((String)o);
        
      if(o instanceof Schema){
        MutableComboBoxModel model = (MutableComboBoxModel)getModel();

        for(int i=0; i< model.getSize(); i++){
          Schema s = (Schema)model.getElementAt(i);
          if(s.getName().equals(((Schema)o).getName())){
            o = s;
            break;
          }
        }
      }
      
      super.setSelectedItem(o);
    }

    /**
     * Typed text is checked and converted to the provider's internal name. If that name matches an
     * existing schema, that instance is returned and validation is skipped. Otherwise the new
     * Schema must pass validateObject, and a failure becomes a TraversalException. existingSchemas
     * must not be null.
     */
    public Schema getSchema(Schema[] existingSchemas) throws TraversalException {

      Object so = getSelectedItem();
      String name = null;
      if (so instanceof String) {
        name = (String)so;
        if (null != _prov) {
          if (!(_prov.isValidName(name)))
            throw new TraversalException(CmWizardsArb.format(CmWizardsArb.TABLE_INFO_ERROR_BAD_SCHEMA_NAME, name),
                                         CmWizardsArb.getString(CmWizardsArb.SCHEMA_ERROR_TITLE));
          name = _prov.getInternalName(name);
        }
        so = new Schema(name);
      } else
        name = ((Schema)so).getName();
      
      Schema schema = (Schema)so;
      
      boolean exists = false;
      // The match is an exact, case-sensitive equals on the internal name, which is why the
      // conversion above has to run first.
      for (int i = 0; i < existingSchemas.length; ++i)
        if (name.equals(existingSchemas[i].getName())) {
          exists = true;
          schema = existingSchemas[i];
          break;
        }

      // ignore ValidationException if schema already exists
      if (!exists && null != _prov)
          try {
            _prov.validateObject(schema);
          } catch (ValidationException ve) {
              throw new TraversalException(ve.getMessage(),
                                           CmWizardsArb.getString(CmWizardsArb.SCHEMA_ERROR_TITLE));
          }
      return schema;
    }

    private DBObjectProvider _prov;
    
    private Verifier _verifier;

    private class Handler implements PickerResultValidator, PickerValueEncoder {
        /**
         * A Schema passes through unchanged, and any type other than Schema or String encodes to
         * null. An invalid name is quoted before the internal name is taken; if quoting throws,
         * the unquoted name is used.
         */
        public Object encodeValue(Object value) {
            Object result = null;
            if (value instanceof Schema)
                result = value;
            else if (value instanceof String) {
                String name = (String)value;
                if (null != _prov) {
                    if (!(_prov.isValidName(name)))
                        try {
                            name = _prov.quoteIdentifier(name, false);
                        } catch (DBException e) {
                        }
                    name = _prov.getInternalName(name);
                }

                result = new Schema(name);
            }
            return result;
        }

        public boolean isResultValid(Object result) {
            return ((result instanceof String) ? (_prov.isValidName((String)result)) : true);
        }

        public String getInvalidValueMsg(Object value) {
            return CmWizardsArb.format(CmWizardsArb.TABLE_INFO_ERROR_BAD_SCHEMA_NAME, value.toString());
        }
    }
    
    private class Editor implements ComboBoxEditor {

      private ComboBoxEditor m_editor;

      public Editor(ComboBoxEditor i_editor){
        m_editor = i_editor;
      }

      public Component getEditorComponent(){
        return m_editor.getEditorComponent();
      }

      /**
       * After the wrapped editor sets the item, a DBObject's text is replaced by the provider's
       * external name, so users see the displayed form. Without a provider or a text field, the
       * wrapped editor's text is left as it is.
       */
      public void setItem(Object anObject){
        m_editor.setItem(anObject);
        if (null != anObject) {
          Component fieldEditor = m_editor.getEditorComponent();
          if (fieldEditor instanceof JTextField && null != _prov) {
            String name = null;
            if (anObject instanceof DBObject)
              name = _prov.getExternalName(((DBObject)anObject).getName());
            else
              name = anObject.toString();
            ((JTextField)fieldEditor).setText(name);
          }
        }
      }

      public Object getItem(){
        return m_editor.getItem();
      }

      public void selectAll(){
        m_editor.selectAll();
      }

      public void addActionListener(ActionListener l){
        m_editor.addActionListener(l);
      }

      public void removeActionListener(ActionListener l){
        m_editor.removeActionListener(l);
      }
    }
}
