package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.util.Namespace;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.FieldSupport;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.PanelGridField;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.FieldsChoosePanel;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.FieldsDetailPanel;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.PanelGridOptionPanel;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppNodeWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class PanelGridWizard extends AbstractWebAppNodeWizard
{

  /**
   * Step numbers are hidden in this wizard.
   */
  protected boolean getShowStepNumber()
  {
    return false;
  }
  
  /**
   * addPages
   *
   * Obtain handle to panel grid field, then add our pages
   */
  protected void addPages(GenericWizardLauncher gwl)
  {
    Context ctx = (Context)gwl.get("Context");
    
   // Create the panel grid field
    PanelGridField pg = new PanelGridField(getNode(), 
      new PanelGridFieldSupport((JDevXmlContext)getXmlContext()));
    // doFinish reads the field back from the namespace under the same "ContainerField.Key" key, so
    // the two keys must stay identical.
    gwl.put("ContainerField.Key", pg );
    
    // Pages are added only when creating. In edit mode this method adds no pages.
    if (isCreating())
    {
      gwl.addWelcomePage( JsfArb.getString(JsfArb.PANELGRID_WELCOMEPAGE_TEXT), JsfArb.getString(JsfArb.PANELGRID_WELCOMEPAGE_DESCRIPTION), "jsf_pg", "f1_sfdbpanelgrid_welcome_html" );
      
      gwl.addPage(PanelGridOptionPanel.class.getName(), "f1_sfdbpanelgrid_options_html", 
        JsfArb.getString(JsfArb.PANELGRID_OPTIONS) );
      gwl.addPage(FieldsChoosePanel.class.getName(), "f1_sfdbpanelgrid_fields_html", 
        JsfArb.getString(JsfArb.PANELGRID_FIELDS_SELECTION) );
      gwl.addPage(FieldsDetailPanel.class.getName(), "f1_sfdbpanelgrid_comps_html", 
        JsfArb.getString(JsfArb.PANELGRID_FIELDS_DETAIL) );
      gwl.addFinishPage( 
        JsfArb.getString(JsfArb.PANELGRID_FINISHPAGE_TEXT), 
        JsfArb.getString(JsfArb.PANELGRID_FINISHPAGE_DESCRIPTION), 
        null, "f1_sfdbpanelgrid_finish_html");
    }
  }
  
  protected String getTitle()
  {
    return JsfArb.getString(JsfArb.PANELGRID_TITLE);
  }

  /**
   * doFinish
   *
   * Generate the results and add to document.
   */
  protected void doFinish(Namespace namespace)
  {
    PanelGridField pg = (PanelGridField)
      namespace.get("ContainerField.Key");
    
    pg.doFinish();
  }
  
  
  /**
   * getShortLabel
   *
   * @return the short name of this wizard.
   */
  public String getShortLabel()
  {
    return "Panel Grid"; // NOT TRANSLATABLE
  }
  
  /**
   * getLongLabel
   *
   * @return the long name of this wizard.
   */
  public String getLongLabel()
  {
    return getShortLabel();
  }

  /**
   * getIcon
   *
   * This wizard has no icon.
   * 
   * @return the icon shown for this wizard.
   */
  public Icon getIcon()
  {
    return null;
  }
  
  /**
   *  Extend the FieldSupport class enough for
   *  our needs...
   */
  private class PanelGridFieldSupport extends FieldSupport
  {
    public PanelGridFieldSupport(JDevXmlContext ctxt)
    {
      _context = ctxt;
    }
    
    /**
     *  Return the local set of ComponentSupport objects we built for this
     *   panel
     */
    public List getComponentSupport()
    {
      return cList;
    }

    /**
     *  default component support for insertion - advanced 
     *   behavior - allows for columns and other props
     */
    public ComponentSupport[] getDefaultComponentSupport()
    {
      // Depends on the order of cList: entries 0 and 1 are outputLabel and inputText. Reordering
      // the static block changes these defaults.
      ComponentSupport cs[] = new ComponentSupport[]
        { (ComponentSupport)cList.get(0), 
           (ComponentSupport)cList.get(1)
         };
      return cs;
    }
    
     public JDevXmlContext getContext()
    {
      return _context;
    }

    private JDevXmlContext _context;
  }

  /**
   * Static, so one list is shared by every wizard and every PanelGridFieldSupport. It is filled
   * once by the static block, with CUSTOM_SUPPORT kept last.
   */
  private static List cList = new ArrayList();
  
  static 
  {
    String ns = "http://java.sun.com/jsf/html";  // NOT TRANSLATABLE
    FieldSupport.ComponentSupport cs = new FieldSupport.ComponentSupport(ns, "outputLabel", "Output Label");
    cList.add( cs );
    cs = new FieldSupport.ComponentSupport(ns, "inputText", "Input Text");
    cList.add( cs );
    cs = new FieldSupport.ComponentSupport(ns, "outputText", "Output Text");
    cList.add( cs );
    cs = new FieldSupport.ComponentSupport(ns, "inputTextarea", "Input Textarea");
    cList.add( cs );
    cs = new FieldSupport.ComponentSupport(ns, "inputSecret", "Input Secret");
    cList.add( cs );
    cs = new FieldSupport.ComponentSupport(ns, "outputLink", "Output Link");
    cList.add( cs );
    cs = new FieldSupport.ComponentSupport(ns, "commandButton", "Command Button");
    cList.add( cs );
    cs = new FieldSupport.ComponentSupport(ns, "commandLink", "Command Link");
    cList.add( cs );
    cList.add(FieldSupport.CUSTOM_SUPPORT);
  }

  
}
