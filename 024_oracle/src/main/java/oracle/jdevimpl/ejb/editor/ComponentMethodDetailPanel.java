package oracle.jdevimpl.ejb.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JCheckBox;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.resource.EJBArb;

/**
 * The ComponentMethodDetailPanel is the method property sheet panel
 * contained within the EJBEditor.  The panel shows EJBean method data
 * belonging to the Entity, Session or MDB bean in which the perspective is
 * currently focused and allows the user to add/edit the method property
 * data.
 *
 */
public class ComponentMethodDetailPanel
  extends MethodDetailPanel
  implements EjbConstants, ActionListener
{
  /**
   * Check box signifying that the method's interface is that of a local home or component 
   * EJBean interface method.
   * @link aggregation
   * @label local home
   */
  protected JCheckBox chLocal;


  /**
   * Check box signifying that the method's interface is that of a remote EJB home or
   * component interface method.
   * @label remote
   * @link aggregation
   */
  protected JCheckBox chRemote;

  /**
   * Check box signifying that the method's interface is that of a web service
   * interface method.
   * @label webservice
   * @link aggregation
   */
  protected JCheckBox chWebService;

  /**
   * Constructor.
   * @param ejbEngine the current EJB Engine
   * @param isForDialog indicates whether this panel is used as the controller
   * of the Business methods Panel or as
   * a standalone component within a dialog.
   */
  public
   ComponentMethodDetailPanel( EjbEngine ejbEngine,boolean isForDialog)
  {
    super( isForDialog, "f1_ejb_editor_componentmethoddetails_html", ejbEngine);
  }


  /*
   * Constructor.
   * @param isForDialog indicates whether this panel is used as the controller
   * of the Add/Edit method data dialog.
   * @param maintainer the MethodPanel managing the method data.
   */
  ComponentMethodDetailPanel( boolean isForDialog, MethodPanel maintainer)
  {
    super( isForDialog, "f1_ejb_editor_componentmethoddetails_html", maintainer);
  }


  /**
   * Appends the interface checkboxes.
   */
  protected
   void addInterfaceControls()
  {
    // Each check box is created only when its properties are included, so every later use must
    // test the field for null.
    if ( includeLocalProps())
    {
      chLocal = addCheckBox( EJBArb.getString( 719));
      // Toggling any check box runs actionPerformed, which may add interfaces and refreshes the
      // descriptor tabs and spec.
      chLocal.addActionListener( this);
    }

    if ( includeRemoteProps())
    {
      chRemote = addCheckBox( EJBArb.getString( 718));
      chRemote.addActionListener( this);
    }

    if ( includeWebServiceProps()) 
    {
      chWebService = addCheckBox( EJBArb.getString( 720));
      chWebService.addActionListener( this);
    }
  }


  /**
   * Informs whether the edited method implements a component interface
   * method.
   */
  protected
   boolean isComponentInterfaceMethod()
  {
    return true;
  }


  /**
   * @return the interfaces defined by the bean that have a check box,
   * wrapped as an EJBean class modifier bitmask
   */
  protected
   int getDefaultClassMask()
  {
    int classMask = 0;

    // 8: local, 2: remote, 0x20: web service
    if ( _ejbEngine != null)
    {
      // A bit is set only when the bean defines that interface and its check box exists; a null
      // engine gives 0. Example: local and remote gives 8 | 2 = 10.
      if ( _ejbEngine.isLocal() && (chLocal != null))
        classMask |= 8;

      if ( _ejbEngine.isRemote() && (chRemote != null))
        classMask |= 2;

      if ( _ejbEngine.isWebService() && (chWebService != null))
        classMask |= 0x20;
    }
    return classMask;
  }


  /**
   * @return the state of the check boxes wrapped as an 
   * EJBean class modifier bitmask
   */
  protected
   int getClassMask()
  {
    // 1: bean class
    int classMask = 1;

    // Bit 1 is always set. Example: local and web service checked gives 1 | 8 | 0x20 = 41.
    if ( (chLocal != null) && chLocal.isSelected())
    {
      classMask |= 8;
    }

    if ( (chRemote != null) && chRemote.isSelected())
    {
      classMask |= 2;
    }
    if ( (chWebService != null) && chWebService.isSelected())
    {
      classMask |= 0x20;
    }
    return classMask;
  }


  /**
   * This method marks the check boxes according to the type
   * interfaces specified by a wrapped EJBean class modifier bitmask
   */
  protected
   void setClassMask( int classMask)
  {
    // Bits with no matching check box are ignored, and missing check boxes are left alone.
    if ( chLocal != null)
      chLocal.setSelected( (classMask & 8) > 0);

    if ( chRemote != null)
      chRemote.setSelected( (classMask & 2) > 0);

    if ( chWebService != null)
      chWebService.setSelected( (classMask & 0x20) > 0);
  }


  /**
   * Internal accessor: returns the declared exceptions of the
   * method type based on the selected interfaces
   * @return the corresponding declared exceptions
   */
  protected
   Set getSpecMethodThrown()
  {
    Set thrown;

    // Remote and web-service methods must declare RemoteException.
    if ( ((getClassMask() & 2) > 0) || ((getClassMask() & 0x20) > 0)) 
    {
      // This is a plain substring test on the typed text. If it matches, the existing set is
      // returned unchanged, so no duplicate is added.
      if ( tfThrown.getText().indexOf( "RemoteException") >= 0)
        thrown = _ejbMethodInfo.thrown;
      else
      {
        // The set is copied so that adding RemoteException leaves _ejbMethodInfo.thrown untouched;
        // a null set starts empty.
        thrown = (_ejbMethodInfo.thrown != null ?
          new TreeSet( _ejbMethodInfo.thrown)
        : new TreeSet());

        thrown.add( "RemoteException");
      }
    }
    else
      thrown = _ejbMethodInfo.thrown;

    return thrown;
  }


  /**
   * Called when this panel and all of its contained components
   * are ready to be populated with the initial data if any.  A new method
   * gets the return type java.lang.String; an existing cmp field accessor
   * is shown read-only.
   * @param data the input data or <code>null</code> if new
   * @see #commit(Object)
   */
  public
    void load( Object data)
  {
    super.load( data);

    // A new method gets the String return type. Only existing data is checked for a cmp field
    // accessor.
    if ( data == null)
    {
      setReturnType( "java.lang.String");
    }
    else
    {
      disableIfCmpField();
    }
      
    
    // Disable the Descriptor Properties Tabs if the interface is
    // not remote or local
    enableDescriptorProps( 
                            (chRemote != null) && chRemote.isSelected(),
                            (chLocal != null) && chLocal.isSelected(),
                            (chWebService != null) && chWebService.isSelected());
  }
  
  
  /*
   * This method will disable this panel's property components when the
   * method is a cmp field accessor (isSetter or isGetter are true).
   */
  private
   void disableIfCmpField()
  {
    // Check to see if this is a field method
    if ( (_ejbMethodInfo != null) 
    && ModelUtil.hasLength( _ejbMethodInfo.name)
    && (_ejbMethodInfo.isSetter() || _ejbMethodInfo.isGetter()))
    {
      // A named getter or setter is shown with a status message and becomes read-only.
      lbStatus.setText( EJBArb.getString( 714));
      // Controls disabled here are never re-enabled in this class.
      disableMethodComponents();
    }
    else
      lbStatus.setText( "");

  }


  /*
   * This method will disable this panel's property components
   * internal use only
   */
  private
   void disableMethodComponents()
  {
    // Every control is null-checked because which controls exist depends on the included
    // properties.
    if ( chLocal != null)
    {
      chLocal.setEnabled( false);
    }
    
    if ( chRemote != null)
    {
      chRemote.setEnabled( false);
    }

    if ( chWebService != null)
    {
      chWebService.setEnabled( false);
    }
    
    if ( cmType != null)
    {
      cmType.setEnabled( false);
    }

    if ( bnType != null)
    {
      bnType.setEnabled( false);
    }

    if ( tfName != null)
    {
      tfName.setEnabled( false);
    }
    
    if ( tfParams != null)
    {
      tfParams.setEnabled( false);
    }
    
    if ( tfThrown != null)
    {
      tfThrown.setEnabled( false);
    }
    
    if ( lblSpec != null)
    {
      lblSpec.setEnabled( false);
    }
    
    // DEPLOYMENT PROPERTY RELATED DISABLES
    if ( cmbRemoteTransAttr != null)
    {
      cmbRemoteTransAttr.setEnabled( false);
    }

    if ( lblRemoteMethodPermissions != null)
    {
      lblRemoteMethodPermissions.setEnabled( false);;
    }

    if ( chkRemoteExcludeList != null)
    {
      chkRemoteExcludeList.setEnabled( false);
    }

    // local specific field disables
    if ( cmbLocalTransAttr != null)
    {
      cmbLocalTransAttr.setEnabled( false);
    }



    if ( lblLocalMethodPermissions != null)
    {
      lblLocalMethodPermissions.setEnabled( false);;
    }

    if ( chkLocalExcludeList != null)
    {
      chkLocalExcludeList.setEnabled( false);
    }
    
    if ( cmbWebServiceTransAttr != null)
    {
      cmbWebServiceTransAttr.setEnabled( false);
    }

    if ( lblWebServiceMethodPermissions != null)
    {
      lblWebServiceMethodPermissions.setEnabled( false);;
    }

    if ( chkWebServiceExcludeList != null)
    {
      chkWebServiceExcludeList.setEnabled( false);
    }
  }


  /**
   * @return the localized title of this panel
   */
  protected
   String getDialogTitle()
  {
        // Version id 4 gets the same title as the basic method panel.
        return
        (_ejbVersionId == 4) ? EJBArb.getString( 722)
       : EJBArb.getString( 721);
  }


  /**
   * This method determines whether, based on the editor's current state, the
   * button that accepts the dialog input 
   * should be enabled or disabled.  
   * @return <code>true</code> if the current content is valid, or 
   * <code>false</code> otherwise.
   */
  protected
   boolean shouldEnableOK()
  { 
    return super.shouldEnableOK();
  }


  /**
   * Action handler for the various check boxes.
   */
  public
   void actionPerformed( ActionEvent e)
  {
    // An absent check box is null, so equals() never matches it.
    Object src = e.getSource();
    
    // whether the remote descriptor properties tab is the selected one
    boolean remoteSelected = 
      tpDescriptorProps != null 
      && tpDescriptorProps.getSelectedComponent().equals
      (paRemoteDescriptorProps);


    // The interface-adding dialog opens only when a box becomes checked; unchecking skips it.
    if ( src.equals( chLocal))
    {
      // Display a dialog that allows the user to choose which interface to add
      if ( chLocal.isSelected())
      {
        EjbModuleEditor.addComponentInterfaces( _ejbEngine, (JCheckBox) src, 8);
      }

      remoteSelected = !chLocal.isSelected() ? true:false;
    }

    else if ( src.equals( chRemote))
    {
      // Display a dialog that allows the user to choose which interface to add
      if ( chRemote.isSelected())
      {
        EjbModuleEditor.addComponentInterfaces( _ejbEngine, (JCheckBox) src, 2);
      }

      remoteSelected = chRemote.isSelected() ? true:false;
    }
    else if ( src.equals( chWebService))
    {
      // Display a dialog that allows the user to choose which interface to add
      if ( chWebService.isSelected())
      {
        EjbModuleEditor.addComponentInterfaces( _ejbEngine, (JCheckBox) src, 32 );
      }
      remoteSelected = !chWebService.isSelected() ? true:false;  
    }

    // Disable the Descriptor Properties Tabs if the interface is
    // not remote or local
    enableDescriptorProps( 
                            (chRemote != null) && chRemote.isSelected(),
                            (chLocal != null) && chLocal.isSelected(),
                            (chWebService != null) && chWebService.isSelected());
    // The spec is refreshed last, once the check box states are final.
    updateSpec();
  }
}
