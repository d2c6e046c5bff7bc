package oracle.wireless.dt;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.Addin;
import oracle.ide.config.IdeSettings;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.jsp.CollaboratingEmbeddedServerExtensionManager;
import oracle.jdeveloper.jsp.JspWizardManager;
import oracle.wireless.dt.resources.MobileArb;
import oracle.wireless.dt.wizards.MobileJspWizardExtension;

/**
 * JDev Extension class to register MobileADF package functionality
 *
 */
public class MobileADFAddin implements Addin
{
  public static final String MOBILEADF_EXTENSION_ID = "oracle.wireless.dt";

  public static final String MOBILEADF_KEY = 
      MobileADFConstants.TECH_SCOPE_ID;

  private static final String TECH_SCOPE_ID = MOBILEADF_KEY;

  private Navigable mobileNavigable;

  public MobileADFAddin()
  {
  }

  /**
   * Registers the Mobile technology, its preference pages, XML hook, EL variables, embedded server
   * extension and JSP wizard panel.
   */
  public void initialize()
  {
    TechnologyRegistry techRegistry = TechnologyRegistry.getInstance();
    
    TechId jsfTechId = techRegistry.getTechId("JSF");
    // The scope is registered together with the JSF tech id looked up just above.
    techRegistry.registerTechnology( 
        TECH_SCOPE_ID, 
        MobileArb.getString( MobileArb.ADDIN_LABEL ),
        MobileArb.getString( MobileArb.ADDIN_DESC ), 
        jsfTechId );

    // Add Mobile ADF preference panel to IDE Tools>Preferences.
    mobileNavigable = new Navigable( 
        MobileArb.getString( MobileArb.ADDIN_NAVIGABLE_MOBILE ),
        MobilePanel.class );
    IdeSettings.registerUI( mobileNavigable );

    // Register a XML hook for the XML nodes
    XmlContext.registerSetupHook( new MobileXmlSetupHook() );

    // Register a custom variable provider for the EL Manager
    ELManager.getELManager().registerVariableProvider( new MobileVariableProvider() );

    // Register an extension to extend the embedded server behaviour
    CollaboratingEmbeddedServerExtensionManager.getCollaboratingEmbeddedServerExtensionManager()
        .registerEmbeddedServerExtension( new MobileRunnerExtension() );

    // Register emulator panel.    
    // Child node under Mobile ADF node.
    Navigable node = new Navigable( MobileArb.getString( MobileArb.ADDIN_NAVIGABLE_EMULATORS ), EmulatorPanel.class);
    // The emulator page only exists as a child of the Mobile ADF preference node created above.
    mobileNavigable.addChildNavigable(node);

    // Register the panel extension for creating new JSPs
    JspWizardManager jspm = JspWizardManager.getJspWizardManager();
    jspm.registerJspWizardNewFilePanelExtension( 
        MobileJspWizardExtension.class);
  }
  
  /**
   * Looks up the technology id that initialize registers under TECH_SCOPE_ID.
   */
  static public TechId getTechScope()
  {
    return TechnologyRegistry.getInstance().getTechId(
        MobileADFAddin.TECH_SCOPE_ID);
  }

}
