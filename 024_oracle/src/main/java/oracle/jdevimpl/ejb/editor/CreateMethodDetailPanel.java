package oracle.jdevimpl.ejb.editor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.JCheckBox;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.resource.EJBArb;

/**
 * The CreateMethodDetailPanel is the method property sheet panel
 * contained within the EJBEditor.  It displays the selected bean's home
 * interface create method properties--as a single signature specification
 * string as well--and allows the user to select interfaces.
 *
 */
public class CreateMethodDetailPanel
  extends MethodDetailPanel 
  implements EjbConstants, ActionListener
{
  /**
   * Check box signifying that the method's interface is that of a local EJB home interface method.
   * @label local home
   * @link aggregation
   */
  protected JCheckBox chLocalHome;

  /**
   * Check box signifying that the method's interface is that of a remote EJB home interface method.
   * @label home
   * @link aggregation
   */
  protected JCheckBox chHome;

  /**
   * Constructor.
   * @param ejbEngine the current EJB Engine
   * @param isForDialog indicates whether this panel is used as the controller
   * of the Business methods Panel or as
   * a standalone component within a dialog.
   */
  public
   CreateMethodDetailPanel( EjbEngine ejbEngine,boolean isForDialog)
  {
    super( isForDialog, "f1_ejb_editor_createmethoddetails_html", ejbEngine);
  }


  /*
   * Constructor.
   * @param isForDialog indicates whether this panel is used as the controller
   * of the Add/Edit method data dialog.
   * @param maintainer the MethodPanel managing the method data.
   */
  CreateMethodDetailPanel( boolean isForDialog, MethodPanel maintainer)
  {
    super( isForDialog, "f1_ejb_editor_createmethoddetails_html", maintainer);
  }


  /**
   * This has a null-op implementation here: create methods get no
   * return type control, since their return type follows from the bean type.
   * @param isForDialog indicates whether the panel maintains a dialog 
   * or is a part of another panel.
   * @see #getReturnType()
   */
  protected
   void addReturnTypeControl( boolean isForDialog)
  {
  }


  /**
   * @return <ul>
   *  <li>"void" for bean types 1 and 4<br>
   *  <li>The bean's primary key class for Entity beans<br>
   *  <li>an empty string for any other bean type.
   * </ul>
   */
  protected
   String getReturnType()
  {
    // This dereferences _ejbEngine without a null check. Types 1 and 4 return void, type 2 returns
    // the entity's primary key class, and other types return "".
    switch ( _ejbEngine.getEjbType())
    { 
      case 1 :
      case 4 :
      {
        return "void";
      }

      case 2 :
      {
        return _ejbEngine.getEntity().getPrimKeyClass();
      }

      default :
        return "";
    }
  }


  /**
   * This is a null-op implementation as the return type is not associated
   * with a GUI-control. See also <code>addReturnTypeControl()</code> for why
   * the return type control is absent.
   * @param returnType the return type
   * @see #getReturnType()
   * @see #addReturnTypeControl( boolean)
   */
  protected
   void setReturnType( String returnType)
  {
    // no-op: the return type has no GUI control.
  }


  /**
   * Appends the interface checkboxes.
   */
  protected
   void addInterfaceControls()
  {
    // The two check boxes are created only together, and only when both remote and local
    // properties are included; otherwise neither exists.
    if ( includeRemoteProps() && includeLocalProps())
    {
      chHome = addCheckBox( EJBArb.getString( 723));
      chHome.addActionListener( this);

      chLocalHome = addCheckBox( EJBArb.getString( 724));
      chLocalHome.addActionListener( this);
    }
  }


  /**
   * Initializes the check box states as a function of EJBean session or entity type, as well as
   * whether remote and local interfaces are defined.
   */
  protected
   int getDefaultClassMask()
  {
    // Example: an EJB 2.x bean with local and remote gives 16 + 4 = 20, then | 1 = 21. An older
    // bean gives 4 | 1 = 5, and a message-driven bean gives 1. Using += is safe because each bit
    // is added at most once.
    int classMask = 0;

    // 16: local home, 4: home, 1: bean class
    if ( !_isMessageDriven)
    {
      if ( _isEjb2x)
      {
        if ( _ejbEngine != null)
        {
          if ( _ejbEngine.isLocal())
            classMask += 16;

          if ( _ejbEngine.isRemote())
            classMask += 4;
        }
      }
      else
      {
        classMask = 4;
      }
    }

    return classMask | 1;
  }


  /**
   * @return Return a wrapper of states such provided by the check boxes
   * as an EJBean class modifier bitmask.
   */
  protected
   int getClassMask()
  {
    // This follows getDefaultClassMask() but reads the check boxes. With no check boxes, a 2.x
    // bean uses the default mask.
    int classMask = 0;

    if ( !_isMessageDriven)
    {
      if ( _isEjb2x)
      {
        if ( (chLocalHome == null) && (chHome == null))
          return getDefaultClassMask();

        if ( (chLocalHome != null) && chLocalHome.isSelected())
          classMask += 16;

        if ( (chHome != null) && chHome.isSelected())
          classMask += 4;
      }
      else
      {
        classMask = 4;
      }
    }

    return classMask | 1;
  }


  /**
   * This method marks the state of the check boxes as specified
   * by an EJBean class modifier bitmask
   */
  protected
   void setClassMask( int classMask)
  {
    // 0x10 is the local-home bit, the same as 16 elsewhere.
    if ( chLocalHome != null)
      chLocalHome.setSelected( (classMask & 0x10) > 0);

    if ( chHome != null)
      chHome.setSelected( (classMask & 4) > 0);
  }


  /**
   * Internal accessor: returns the return type of the
   * method type based on the selected interfaces
   * @return the corresponding return type
   */
  protected
   String getSpecMethodType()
  {
    int classMask = 0;

    // Without local properties, only the home bit 4 is used, whatever the boxes show. Bit 1 is not
    // included here, unlike getClassMask().
    if ( includeLocalProps() && (chLocalHome != null))
    {
      classMask = ((chLocalHome != null) && chLocalHome.isSelected()) ?
        16 : 0;

      classMask |= ((chHome != null) && chHome.isSelected()) ?
        4 : 0;
    }
    else
      classMask = includeLocalProps() ? (getDefaultClassMask() & 20) : 4;

    return EjbUtils.beanToHomeMethodType( classMask, _ejbEngine, _ejbMethodInfo);
  }


  /*
   * Internal accessor: returns the method name.
   * @return the home interface method name
   */
  protected
   String getSpecMethodName()
  {
    return EjbUtils.beanToHomeMethodName( _ejbMethodInfo.name);
  }


  /*
   * Internal accessor: returns the declared exceptions of the method type
   * based on the selected interfaces
   * @return the corresponding declared exceptions
   */
  protected
   Set getSpecMethodThrown()
  {
    // This builds the mask the same way as getSpecMethodType(), so the spec's type and thrown list
    // agree.
    int classMask = 0;

    if ( includeLocalProps() && (chLocalHome != null))
    {
      classMask = ((chLocalHome != null) && chLocalHome.isSelected()) ?
        16 : 0;

      classMask |= ((chHome != null) && chHome.isSelected()) ?
        4 : 0;
    }
    else
      classMask = includeLocalProps() ? (getDefaultClassMask() & 20) : 4;

    Set thrown = EjbUtils.beanToHomeMethodThrown( classMask, _ejbMethodInfo);

    return thrown;
  }


  /**
   * Called when this panel and all of its contained components
   * are ready to be populated with the input data if any.  The data
   * is an EjbMethodInfo object belonging to an EJBean ejbCreate() method.
   * @param data the input data
   * @see #commit(Object)
   * @see EjbMethodInfo
   */
  public
   void load( Object data)
  {
    super.load( data);

    if ( data == null)
    {
      // A new method starts with the name prefix that commit() requires.
      tfName.setText( "ejbCreate");

      // There is no return type control, so the type comes from the bean type.
      _ejbMethodInfo.type = getReturnType();
    }
    else
    {
      oracle.jdeveloper.ejb.EjbMethodInfo emi = (oracle.jdeveloper.ejb.EjbMethodInfo) data;

      // This mutates the passed object, so the bean-class bit is always set on existing create
      // methods.
      emi.setClassMask( emi.getClassMask() | 1);
    }

    // The spec is refreshed after the mask adjustment so it reflects bit 1.
    updateSpec();

    // Disable the Remote and Local Descriptor Properties, if
    // is no Home interface.
    enableDescriptorProps( 
      (chHome != null) && chHome.isSelected(),
      (chLocalHome != null) && chLocalHome.isSelected(), 
      (chHome != null) && chHome.isSelected());

  }


  /**
   * @return the localized title of this panel
   */
  protected
   String getDialogTitle()
  { 
    return _isEjb2x ? EJBArb.getString( 726) 
    : EJBArb.getString( 725);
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
   * This method applies further data input validation and subsequently
   * invokes the super class's commit method.
   * @param data The method info data object
   * @return The data, ie., the method info data object
   * @exception TraversalException indicates failed data validation
   */
  public
  	Object commit( Object data)
    throws TraversalException
  {
    // The name check runs before super.commit(), so a failing name commits nothing. The message
    // gets the typed name and "Create".
    if ( !tfName.getText().startsWith( "ejbCreate"))
    {
      throw( new TraversalException( EJBArb.format( 
        717, new Object[] {tfName.getText(), "Create"})));
    }

    return super.commit( data);
  }


  /**
   * Sets the initial focus on the method-name text field.
   */
  protected
   java.awt.Component getInitialFocus()
  {
    return tfName;
  }


  /**
   * Action handler for the various check boxes.
   */
  public
   void actionPerformed( ActionEvent e)
  {
    Object src = e.getSource();
    // -1 means no interface was newly chosen, and it is passed on to enableDescriptorProps.
    int selection = -1;

    if ( src.equals( chLocalHome))
    {
      // Display a dialog that allows the user to choose which create methods to add
      if ( chLocalHome.isSelected())
      {
        EjbModuleEditor.addComponentInterfaces( _ejbEngine, chLocalHome, 8);
        // The box is read again after the call, so selection is set only if it is still checked.
        if ( chLocalHome.isSelected()) 
          selection = 8;
      }
    }

    else if ( src.equals( chHome))
    {
      // Display a dialog that allows the user to choose which create methods to add
      if ( chHome.isSelected())
      {
        EjbModuleEditor.addComponentInterfaces( _ejbEngine, chHome, 2);
        // As with local home: selection is set only if the box is still checked after the call.
        if ( chHome.isSelected()) 
          selection = 2;
      }
    }

    updateSpec();

    // Disable the Descriptor Properties Tabs if the interface is
    // not home or local
    enableDescriptorProps( 
      (chHome != null) && chHome.isSelected(),
      (chLocalHome != null) && chLocalHome.isSelected(),
      false,
      selection);
  }
}
