package oracle.jdevimpl.deploy.war.dd;

import java.util.ArrayList;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * Master-detail panel for the parameters (Param elements) under
 * an element that contains them, typically web app or servlet.
 */
public class ParamPanel extends MasterPanel  {

  /**
   * Creates a panel that lists Param objects, using the default
   * list label and no help IDs.
   */
  public ParamPanel()   {
    // The default list label comes from WarArb; both help IDs are null, so every Details panel is
    // built with a null add-help ID.
    this(WarArb.getString(WarArb.PARAM_TITLE ),
         null, null);
  }

  /**
   * Creates a panel that lists Param objects. The list label and
   * help IDs are supplied since they vary with context.
   *
   * @param listLabel label for the widget listing the Param objects
   * @param helpID help ID for this panel
   * @param addHelpID help ID for the add panel
   */
  public ParamPanel( String  listLabel ,
                     String  helpID    ,
                     String  addHelpID )   {
    super( listLabel , helpID );
    // Kept for the Details panels, which read it each time one is constructed.
    m_AddHelpID = addHelpID;
  }


  //=========  MasterPanel Implementation  ===========================

  protected void onEntryImpl( TraversableContext tc )   {
    // The list is fetched from the context on every entry, so the panel always shows the Param
    // list of the current context.
    setElementList( WebAppEditor.getParams( tc ));
  }


  protected String getElementListItemKey()   {
    return "webapp-param";
  }


  protected String getDisplayName( Object data )   {
    return ((Param)data).getParamName();
  }


  /**
   * The create panel is the dialog form of Details (true); the detail panel below is the inline
   * form (false).
   */
  protected DetailPanel  newCreatePanel()   {
    return new Details( true );
  }

  protected Traversable  newDetailPanel()   {
    return new Details( false );
  }

  // -------------------------------------------------------------------------
  // Class ParamPanel.Details
  // -------------------------------------------------------------------------
  private class Details extends DetailPanel   {

    Details( boolean  isForDialog )   {
      super( isForDialog, m_AddHelpID );
    }

    protected void onEntryImpl( TraversableContext tc, Object data )   {
      // Ties the name field to the master list while this detail is shown; onExitImpl unties it.
      tieTextComponentToMasterList( tfName, tc );

      // Kept so flushPrimaryTextComponent can push the name back into the Param.
      m_Param = (Param)data;
      tfName.setText( m_Param.getParamName() );
      tfValue.setText( m_Param.getParamValue() );
      taDescription.setText( m_Param.getDescription() );
    }

    protected void onExitImpl( TraversableContext tc, Object data ) 
      throws TraversalException
    {
      untieTextComponentFromMasterList( tfName );

      Param            param  = (Param)data;
      ArrayList         errorMessages = new ArrayList();

      String name = tfName.getText();
      if ( !ModelUtil.hasLength( name ))
        errorMessages.add( WarArb.getString(
                             90 ));
      // Throws before any setter runs, so a blank name leaves the Param unchanged.
      maybeThrowTraversalException( errorMessages, WarArb.getString(
                                      91 ));
      
      param.setParamName( tfName.getText() );

      String value = tfValue.getText();
      // Blank value and description are stored as null, not as empty strings.
      param.setParamValue( ModelUtil.hasLength( value ) ? value : null );

      String desc = taDescription.getText();
      param.setDescription( ModelUtil.hasLength( desc ) ? desc : null );
    }

    protected String  getDialogTitle() {
      return WarArb.getString(WarArb.CREATE_PARAM_TITLE );
    }


    protected void flushPrimaryTextComponent()   {
      // m_Param is null until onEntryImpl has run once, so there is nothing to flush before that.
      if ( m_Param != null )
        m_Param.setParamName( tfName.getText() );
    }

    // -----------------------------------------------------------------------
    //   Data Members
    // -----------------------------------------------------------------------
    private  final JTextField tfName = addWatchedTextField(
                      WarArb.getString(WarArb.PARAM_NAME_LABEL ));
    private  final JTextField tfValue = addWatchedTextField(
                      WarArb.getString(WarArb.PARAM_VALUE_LABEL ));

    private final JTextArea  taDescription = addLabeledTextArea(
                      WarArb.getString(WarArb.PARAM_DESCRIPTION_LABEL ));

    private Param            m_Param;
    
  }

  // -------------------------------------------------------------------------
  // ParamPanel Data Members
  // -------------------------------------------------------------------------

  private final   String           m_AddHelpID;

}
