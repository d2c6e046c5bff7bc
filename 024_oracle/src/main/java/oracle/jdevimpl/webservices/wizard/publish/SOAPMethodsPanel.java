/*
 * Wizard page for choosing which Java methods to publish, adding a static-invocation checkbox and
 * a scope combo to the inherited method list. init creates the extra controls and caches the
 * localized scope labels, setupComponents wires and fills them, and layoutPanel places them.
 * pageSelected copies the scope and static flag from the model into the controls, and updateModel
 * copies them back. Scopes are numbered 0 application, 1 session, 2 request. doValidate runs the
 * model's methods-published check and reports a failure in a dialog.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Modifier;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.ide.controls.checkboxlist.CheckBoxListCellData;
import oracle.ide.util.ResourceUtils;
import oracle.ide.util.TriStateBoolean;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;

public final class SOAPMethodsPanel extends BaseMethodsPanel  {

    public SOAPMethodsPanel(JAXRPCJavaModel model) {
        super(model);
        init();
        
    }
    
    /**
     * The cached labels come from the same resource keys used to fill the combo, so updateModel
     * and pageSelected can match selections by string equality.
     */
    void init(){
        m_scopeLabel = new JLabel();
        m_invokeStatic = new JCheckBox();
        m_scopeCombo = new JComboBox();
        
        m_application = WebServicesArb.getString(WebServicesArb.APPLICATION );
        m_session = WebServicesArb.getString(WebServicesArb.SESSION );
        m_request = WebServicesArb.getString(WebServicesArb.REQUEST );
        
    }
    
    /**
     * Returns false at once if the inherited update fails, leaving the scope and static flag
     * unchanged. Any label that is neither application nor session maps to 2, so request is the
     * fallback.
     */
    public boolean updateModel(){
        if( !super.updateModel() )
            return false;
        
        String scopeString = (String) m_scopeCombo.getSelectedItem();
        
        if( scopeString.equals( m_application ))
            m_model.setScope( 0 );
        else if( scopeString.equals( m_session ))
            m_model.setScope( 1 );
        else
            m_model.setScope( 2 );
        
        m_model.setStaticInvocation( m_invokeStatic.isSelected() );
        
        return true;
     }
    
    /**
     * Only the METHODS_PUBLISHED check runs here. The message of any exception is shown in a
     * dialog, and the page reports itself invalid.
     */
    protected boolean doValidate(){
        try{
            m_model.validate( new String []{ "METHODS_PUBLISHED" });
            return true;
        }
        catch (Exception ex){
            MessageDialog.showMessageDialog( this, WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), ex.getMessage());   
            return false;
        }  
    }
    
    protected void pageSelected(){
        // After the inherited refresh, a scope outside 0 to 2 matches no case and leaves the
        // combo's current selection unchanged.
        super.pageSelected();
        
        // set the scope
        switch( m_model.getScope() ){
            case 0:
                m_scopeCombo.setSelectedItem( m_application );
            break;
            case 1:
                m_scopeCombo.setSelectedItem( m_session );
            break;
            case 2:
                m_scopeCombo.setSelectedItem( m_request );
            break;
        }
        
        m_invokeStatic.setSelected( m_model.isStaticInvocation() );
       
        // The scope combo is disabled while static invocation is on, matching the checkbox
        // listener below.
        m_scopeCombo.setEnabled( !m_model.isStaticInvocation() );
        
        // Superclass methods can be offered only when the class has a superclass other than
        // java.lang.Object. A null class or a null superclass disables the option.
        JavaClass javaClass = m_model.getClassJOT();
        if (javaClass != null && javaClass.getSuperclass() != null)
          m_showSuperClassMethods.setEnabled( !javaClass.getSuperclass().getName().equals("java.lang.Object"));
        else
          m_showSuperClassMethods.setEnabled(false);
          
        // A disabled option is also unchecked, so it cannot stay selected while the user is unable
        // to change it.
        if (!m_showSuperClassMethods.isEnabled())
          m_showSuperClassMethods.setSelected( false );
    }
    
    protected void setupComponents(){
        super.setupComponents();
        
        ResourceUtils.resButton( m_invokeStatic, WebServicesArb.getString(WebServicesArb.INVOKE_STATICALLY ));
        // Only checked entries that have a checkbox are examined. Example: with two checked
        // methods, one static and one instance, invokeStatic ends false, so selecting the box
        // shows a dialog and unchecks it again. Unchecking the box always re-enables the scope
        // combo.
        m_invokeStatic.addActionListener( new ActionListener(){ 
            public void actionPerformed(ActionEvent e){
            // if we're trying to do static invocation check that all methods are static ones
            boolean invokeStatic = true;
            for( int i =0; i < m_listModel.getSize(); i++ ){
                CheckBoxListCellData data = (CheckBoxListCellData) (m_listModel.getElementAt( i ));
                if( data.getHasCheckBox() && data.getCheckBoxState()== TriStateBoolean.TRUE ){
                    MappingModel mappingModel = (MappingModel) data.getUserObject();
                    int modifiers = mappingModel.getJavaMethod().getModifiers();
                    if( !Modifier.isStatic( modifiers ) ){
                        invokeStatic = false;
                        
                    }
                }
            }
            
            if( m_invokeStatic.isSelected() ){
                if( invokeStatic ){
                    m_scopeCombo.setEnabled( false );
                }
                else{
                    MessageDialog.showMessageDialog(m_list, WebServicesArb.getString(WebServicesArb.NOT_ALL_METHODS_STATIC_SHORT ), WebServicesArb.getString(WebServicesArb.NOT_ALL_METHODS_STATIC ));
                    m_invokeStatic.setSelected( false );
                }
            }
            else
                m_scopeCombo.setEnabled( true );
            }
        });
        ResourceUtils.resLabel( m_scopeLabel, m_scopeCombo, WebServicesArb.getString(WebServicesArb.SCOPE ));
        // The combo lists request, session, application, the reverse of the scope numbers used in
        // updateModel (0 application to 2 request).
        m_scopeCombo.addItem( WebServicesArb.getString(WebServicesArb.REQUEST ) );
        m_scopeCombo.addItem( WebServicesArb.getString(WebServicesArb.SESSION ) );
        m_scopeCombo.addItem( WebServicesArb.getString(WebServicesArb.APPLICATION ) );
    }
    
    protected void layoutPanel(){
        setHintText( WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_PAGE2_LABEL ));
        
        LayoutBuilder builder = new LayoutBuilder();
        builder.add( getHintComponent(), LayoutBuilder.GROUP_INSETS, 6, false, true );
        builder.nl();
        builder.add( m_showSuperClassMethods, LayoutBuilder.CONTROL_INSETS, 6, false, true );
        builder.nl();
        builder.add( m_listLabel, LayoutBuilder.CONTROL_INSETS, 6, false, true );
        builder.nl();
        
        // The method list sits beside a nested column of buttons, and a vertical filler keeps the
        // buttons at the top. The static checkbox and the scope controls share the row below.
        builder.add( m_scrollPane, LayoutBuilder.CONTROL_INSETS, 4, true, true );
        builder.addHGap( 12 );
        builder.pushPanel();
        builder.setDefaultFill(  GridBagConstraints.HORIZONTAL );
        builder.add( m_whyNotButton, LayoutBuilder.CONTROL_INSETS, 1, false, false );
        builder.nl();
        builder.add( m_selectAllButton, LayoutBuilder.CONTROL_INSETS, 1, false, false );
        builder.nl();
        builder.add( m_deselectAllButton, LayoutBuilder.CONTROL_INSETS, 1, false, false );
        builder.nl();
        builder.addVFiller();
        builder.popPanel();
        builder.setDefaultFill(GridBagConstraints.NONE);
        builder.nl();
        builder.setDefaultAnchor( GridBagConstraints.CENTER );
        builder.add( m_invokeStatic, LayoutBuilder.CONTROL_INSETS, 1, false, false );
        builder.addHGap();
        builder.add( m_scopeLabel, new Insets( 0,0,5, 12 ), 1, false, false );
        builder.add( m_scopeCombo, LayoutBuilder.CONTROL_INSETS, 1, false, true  );
        builder.nl();

        builder.addToPanel( this );
        
    }
    
    /**
     * Package-level accessors to private controls, for use by other classes in this package.
     */
    static JCheckBox getInvokeStatic(SOAPMethodsPanel panel) {
        return panel.m_invokeStatic;
    }
    
    static JComboBox getScopeCombo(SOAPMethodsPanel panel) {
        return panel.m_scopeCombo;
    }
    
    
    private JLabel  m_scopeLabel;
    private JCheckBox m_invokeStatic;
    private JComboBox m_scopeCombo;
    
    private String m_application;
    private String m_session;
    private String m_request;
    
}
