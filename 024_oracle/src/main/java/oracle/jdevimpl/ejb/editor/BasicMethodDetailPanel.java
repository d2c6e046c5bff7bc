package oracle.jdevimpl.ejb.editor;

import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.resource.EJBArb;

/**
 * The BasicMethodDetailPanel is the method property sheet panel
 * contained within the EJBEditor.  The panel shows EJBean method data
 * belonging to the Entity, Session or MDB bean in which the perspective is
 * currently focused and allows the user to add/edit the method property
 * data.
 *
 */
public class BasicMethodDetailPanel
  extends MethodDetailPanel

{
  /**
   * Constructor.
   * @param ejbEngine the current EJB Engine
   * @param isForDialog indicates whether this panel is used as the controller
   * of the Business methods Panel or as
   * a standalone component within a dialog.
   */
  public
   BasicMethodDetailPanel( EjbEngine ejbEngine,boolean isForDialog)
  {
    // The string is the help topic id for this panel; the other constructor uses the same one.
    super( isForDialog, "f1_ejb_editor_basicmethoddetails_html", ejbEngine);
  }


  /*
   * Constructor.
   * @param isForDialog indicates whether this panel is used as the controller
   * of the Add/Edit method data dialog.
   * @param maintainer the MethodPanel managing the method data.
   */
  BasicMethodDetailPanel( boolean isForDialog, MethodPanel maintainer)
  {
    super( isForDialog, "f1_ejb_editor_basicmethoddetails_html", maintainer);
  }


  /**
   * Informs whether the edited method implements a component interface
   * method.
   */
  protected
   boolean isComponentInterfaceMethod()
  {
    // Methods edited here belong only to the bean class, never to a component interface.
    return false;
  }


  /**
   * @return the number zero
   */
  protected
   int getDefaultClassMask()
  {
    // No interface bits are preselected, because this panel has no interface check boxes.
    int classMask = 0;

    return classMask;
  }


  /**
   * @return the bean-class mask
   */
  protected
   int getClassMask()
  {
    // Bit 1 marks a bean-class method, and no interface bits are ever added here.
    int classMask = 1;
    
    return classMask;
  }


  /**
   * This is implement as a null-op: ie., do nothing.
   */
  protected
   void setClassMask( int classMask)
  {
  }


  /**
   * @return <code>false</code> always
   */
  protected
   boolean includeLocalProps()
  {
    // All local, remote, transaction, permission and exclude property controls are left out of
    // this panel.
    return false;
  }


  /**
   * @return <code>false</code>;
   */
  protected
   boolean includeRemoteProps()
  {
    return false;
  }


  /**
   * @return <code>false</code>
   */
  protected
   boolean includeContainerTransactionProp()
  {
    return false;
  }


  /**
   * @return <code>false</code>
   */
  protected
   boolean includeMethodPermissionProp()
  {
    return false;
  }

  /**
   * @return <code>false</code>
   */
  protected
   boolean includeExcludeProp()
  {
    return false;
  }


  /**
   * Called when this panel and all of its contained components
   * are ready to be populated with the input data if any.  A new method
   * gets the return type java.lang.String.
   * @param data the input data or <code>null</code> if new
   * @see #commit(Object)
   */
  public
   void load( Object data)
  {
    super.load( data);

    // This runs after super.load(), so a new method's String return type replaces whatever the
    // base class set; existing data keeps its loaded type.
    if ( data == null)
      setReturnType( "java.lang.String");
  }


  /**
   * @return the localized title of this panel
   */
  protected
   String getDialogTitle()
  {
    return EJBArb.getString( 722);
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

}
