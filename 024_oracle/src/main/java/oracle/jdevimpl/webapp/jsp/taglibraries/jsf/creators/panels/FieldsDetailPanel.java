package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import java.awt.BorderLayout;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.ContainerField;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppTraversablePanel;

/**
 * Datagrid wrapper panel.  This panel has two sub-panels.  On the left, the
 * list of fields is displayed, and on the right, the attributes of
 * the selected field are displayed.
 *
 * @see		FieldDetailPanel
 */
public class FieldsDetailPanel
  extends AbstractWebAppTraversablePanel
{
  private RowsPanel _rows;
  private FieldDetailPanel _detail;
  
  public FieldsDetailPanel()
  {
    super();
    
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  } // FieldsDetailPanel()


  /**
   * The detail panel starts with no row. Building RowsPanel selects the first row, and that
   * selection pushes the row into the detail panel.
   */
  public void init(final TraversableContext tctxt)
  {
    MultiLineLabel mll = new MultiLineLabel();
    mll.setText(JsfArb.getString(JsfArb.PANELGRID_DETAILS_DESCRIPTION));
    mll.setTextWrapper(WordWrapper.getTextWrapper());

    Context context = (Context) tctxt.get("Context");
    JDevXmlContext jctxt = JDevXmlContext.getXmlContext(context);
    // The context must hold a ContainerField under this key; its field support fills the type
    // list.
    final ContainerField cf = (ContainerField) tctxt.get("ContainerField.Key");

    // Create the detail and rows panels.
    _detail = new FieldDetailPanel(jctxt, null, cf.getFieldSupport());
    _rows = new RowsPanel(jctxt, _detail, cf);

    add(BorderLayout.WEST, _rows);
    add(BorderLayout.CENTER, _detail);
  } // init(TraversableContext)


  /**
   * Called on transitioning into this wizard panel.
   * @param ctxt	The traversable context.
   */
  public void onEntry(final TraversableContext ctxt)
  {
    super.onEntry(ctxt);
    
    final ContainerField cf = (ContainerField) ctxt.get("ContainerField.Key");
    // The container is refreshed from its properties on every entry. Then the rows panel reselects
    // the first row if nothing is selected.
    cf.populateFromProperties();
    _rows.setContainerField(cf);

    ctxt.getWizardCallbacks().wizardEnableButtons(null, Boolean.TRUE, Boolean.TRUE);
  } // onEntry(TraversableContext)

  /**
   * Called on transitioning out of this wizard panel.
   * @param ctxt	The traversable context.
   */
  public void onExit(final TraversableContext ctxt)
    throws TraversalException
  {
    super.onExit(ctxt);
  } // onExit(TraversableContext)

  private void jbInit()
  {
    // Leaves 12 pixels between the rows list and the detail panel.
    setLayout(new BorderLayout(12, 5));
  } // jbInit()

} // class FieldsDetailPanel
