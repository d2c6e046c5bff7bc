package oracle.wireless.dt.wizards;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.ViewHandler;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelExtension;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelMediator;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.utils.JspJDeveloperCommentUtils;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.wireless.dt.DeviceCategoryManager;
import oracle.wireless.dt.DeviceCategoryName;
import oracle.wireless.dt.MobileADFAddin;
import oracle.wireless.dt.MobileADFLogger;
import oracle.wireless.dt.MobileADFManager;
import oracle.wireless.dt.resources.MobileArb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

// Adds mobile device options to the JSP/JSF new file wizard
public class MobileJspWizardExtension extends JspWizardNewFilePanelExtension
{

    // the class name of the ADF Faces Telnet ViewHandler
    private static final String TELNET_VIEW_HANDLER = "oracle.adf.view.faces.application.industrial.TelnetViewHandlerImpl";
    private static final String TITLE_TAG = "title";
    private static final String TITLE_ATTR = "title";
    private static final String ADF_CORE_PREFIX = "af";
    private static final String DOCUMENT_TAG = "document";
    private static final String HTML_TAG = "html";
    private static final String AF_FORM_TAG = "form";
    private static final String JSP_NAMESPACE = "http://java.sun.com/JSP/Page";
    
    // The wizard ID associated with regular (jsp/j2ee) elements
    private static final String JSP_FACES_WIZARD_ID = "jsp-faces";
    
    // the wizard ID associated with ADF Faces regions
    private static final String ADF_REGION_WIZARD_ID = "adf-region";
    
    // The main panel of the wizard page
    private JPanel panel_;
    private JLabel mobileLabel_;
    private JCheckBox enableMobile_;
    private JComboBox deviceCats_;
    /**
     * categories_ and categoryValues_ are parallel. The combo shows the first, and its selected
     * index is used to read the second, so both must list the categories in the same order.
     */
    private String[] categories_ = DeviceCategoryManager.getInstance().
                                                  deviceCategoryDisplayableNames();
    private String[] categoryValues_ = DeviceCategoryManager.getInstance().
                                                  deviceCategoryNames();    
    private String[] originalTagLibs_;
    private JLabel deviceCatLabel_;

    private JspWizardNewFilePanelMediator mediator_;
    
    public void setMediator(JspWizardNewFilePanelMediator s) { mediator_ = s; }

    // The URI for ADF Faces HTML.
    private String adfhUri;

    //The URI for ADF Faces
    private String adfUri;
    
    // Default Constructor
    public MobileJspWizardExtension()
    {
      super();

      // Three rows in one column: the heading label, the mobile checkbox, then the category label
      // and combo.
      panel_ = new JPanel(new GridBagLayout());
      mobileLabel_ = new JLabel(MobileArb.getString(MobileArb.NEW_WIZARD_MOBILE_OPTIONS));
      enableMobile_ = new JCheckBox();
      ResourceUtils.resButton(enableMobile_, MobileArb.getString(MobileArb.NEW_WIZARD_ENABLE_MOBILE));

      // populate the combobox with the devices from the DeviceCategoryManager
      deviceCats_ = new JComboBox(categories_);
      // The category choice stays disabled until the mobile box is checked.
      deviceCats_.setEnabled(false);
      deviceCatLabel_ = new JLabel(MobileArb.getString(MobileArb.NEW_WIZARD_MOBILE_DROPDOWN));
      ResourceUtils.resLabel(deviceCatLabel_,deviceCats_,MobileArb.getString(MobileArb.NEW_WIZARD_MOBILE_DROPDOWN));


      JPanel deviceCatPanel = new JPanel(new FlowLayout());
      deviceCatPanel.add(deviceCatLabel_);
      deviceCatPanel.add(deviceCats_);

      // add all of the components to the main panel with some spacing
      panel_.add(mobileLabel_,
                 new GridBagConstraints(
                                          0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(5, 0, 3, 0), 0, 0
                                       )
                );

      panel_.add(enableMobile_,
                 new GridBagConstraints(
                                          0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0, 10, 3, 6), 0, 0
                                       )
                );
      
      panel_.add( deviceCatPanel,
                  new GridBagConstraints(
                                          0,2, 1, 1,1.0 , 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0,10 , 3, 6), 0, 0
                                        )
                );
    }

    // This method checks that the wizard being run is the JSP/Faces or ADF region wizard
    // MobileJspWizardExtension will only be mixed-in to those wizards
    public boolean supportsWizardID(String sID)
    {
        MobileADFLogger.instance().log("wizardID:"+sID);
        // sID must not be null; only the JSP/Faces and ADF region wizards get this page.
        return sID.equals(JSP_FACES_WIZARD_ID) || sID.equals(ADF_REGION_WIZARD_ID);
    }
    

    // Makes no assumptions on what the previous wizard page might be
    public void onEntry(TraversableContext tc)
    {
        // nothing interesting to do on entrance
    }
        
    public void onExit(TraversableContext tc)
        throws TraversalException
    {
        String[] tagLibs = (String[]) tc.get("TagLibrariesTraversablePanel.REQUIRED_TAG_LIBRARIES_KEY");

        // if requiredTagLibs is null that means to leave it empty
        if (tagLibs == null)
        {
            tagLibs = new String[0];
        }
        
        // save the original set of tag libraries and restore on unselect

        if(originalTagLibs_ == null)
        {
            // Captured on the first exit only. Later exits see the list this method already
            // rewrote, and keeping the first one lets a cleared box restore it.
            originalTagLibs_ = tagLibs;
        }

        // add the ADF Faces libraries to the list of tag libraries
        // don't add if already in the list
        List libSet = Arrays.asList(originalTagLibs_);
            
        String[] newTagLibs = null;

        // The set drops duplicates, so a library already listed is not added twice. The order of
        // the incoming list is not kept in the result.
        Set tagSet = new HashSet(libSet);
            
        if (enableMobile_.isSelected())
        {
          // Must run before the adds below, since it fills adfUri and adfhUri. If no library
          // matches, they keep their earlier value, which is null on first use.
          scanLibrariesForADFFaces();
          MobileADFManager.getInstance();

          tagSet.add(adfUri);

          int deviceCatIndex = deviceCats_.getSelectedIndex();
          String deviceCatValue = categoryValues_[deviceCatIndex];

          // If Telnet Selected then remove the tagLib for ADF HTML and form controls.
          // If Mobile Selected then add the tagLib for ADF HTML and form controls.
          mediator_.enableErrorPageOptions(true);
          mediator_.enableHtmlOptions(true);
          if(deviceCatValue.equals(DeviceCategoryName.TELNET.toString())){

            // Telnet pages drop the JSF HTML and ADF Faces HTML libraries and switch off the
            // error-page and HTML options in the mediator.
            tagSet.remove("http://java.sun.com/jsf/html");
            tagSet.remove(adfhUri);
            
            mediator_.enableErrorPageOptions(false);
            mediator_.enableHtmlOptions(false);
          }
          else if(deviceCatValue.equals(DeviceCategoryName.PDA_BROWSER.toString())){
                // Only the PDA browser category adds ADF Faces HTML; any other category keeps just
                // the core ADF Faces library added above.
                tagSet.add(adfhUri);
          }

          newTagLibs = (String[]) tagSet.toArray(new String[0]);
        }
        else
        {
          // When the box is cleared, the first-seen list is put back, undoing libraries added on
          // earlier exits, and the mediator options are re-enabled.
          newTagLibs = originalTagLibs_;
	  // if the user doesn't enable mobile, make sure the options become enabled
          mediator_.enableErrorPageOptions(true);
          mediator_.enableHtmlOptions(true);
        }
        
        // Written back under the same key it was read from on every exit, so the next panel sees
        // the adjusted set.
        tc.put("TagLibrariesTraversablePanel.REQUIRED_TAG_LIBRARIES_KEY", newTagLibs);
    }

    // Iterate through the URI's to find ADF Faces and ADF Faces HTML.
    private void scanLibrariesForADFFaces(){

      Collection jspLibs = JspLibraryManager.getInstance().getAllLibraries();
      for(Iterator it = jspLibs.iterator(); it.hasNext() ;)
      {
          JspLibrary jspLib = (JspLibrary) it.next();
          
          String uri = jspLib.getURI();
          MobileADFLogger.instance().log("URI:" +jspLib.getURI());
          // matches() requires the whole URI to fit the pattern, which keeps the HTML library and
          // the core library apart; the dots in the pattern match any character.
          if(uri.matches("http://xmlns.oracle.com/adf/faces/html")){

              adfhUri = uri;
          }
          else
          if(uri.matches("http://xmlns.oracle.com/adf/faces")){

              adfUri = uri;
          }
      }      
    }
  
    // The GUI properties and parameters
    public JComponent getGUI()
    {

        MobileADFLogger.instance().log("Calling getGUI()");

        TechnologyScope tt = TechnologyScopeConfiguration.
          getInstance(Ide.getActiveProject()).getTechnologyScope();

        // The checkbox drives the combo's enabled state and the mediator choice set: 3 when Telnet
        // is the selected category, and 1 otherwise or whenever the box is cleared.
        enableMobile_.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                
                  JCheckBox b = (JCheckBox)evt.getSource();
                  
                  if(b.isSelected())
                  { //enable categories
                    
                    deviceCatLabel_.setEnabled(true);
                    deviceCats_.setEnabled(true);

                    if(categoryValues_[deviceCats_.getSelectedIndex()].equals(
                            DeviceCategoryName.TELNET.toString())){
                       mediator_.enableChoices(3);
                    }
                    else
                    {
                      mediator_.enableChoices(1);
                    }

                  }
                  else
                  { //disable categories and return to original tagList
                    deviceCatLabel_.setEnabled(false);
                    deviceCats_.setEnabled(false);
                    mediator_.enableChoices(1);
                  }
                }
            }
                                    );

        // Mirrors the checkbox listener so that changing the category while mobile is on updates
        // the mediator choice set.
        deviceCats_.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent evt)
              {
                if(categoryValues_[deviceCats_.getSelectedIndex()].equals(
                                                          DeviceCategoryName.TELNET.toString())){
                  mediator_.enableChoices(3);
                }
                else
                {
                  mediator_.enableChoices(1);
                }
              }
          });

        //If project is mobile already set checkbox
        if(tt.contains(MobileADFAddin.getTechScope()))
        {
          MobileADFLogger.instance().
            log("Project is mobile so check");
          deviceCats_.setEnabled(true);
          enableMobile_.setSelected(true);
        }
 
        return panel_;
    }
    
    // Apply relevant chanages to the Context after the JSP element has been created    
    public void postJSPCreationHook(Context context, JspSourceNode element)
    {
        MobileADFLogger.instance().log("Testing if Mobile Enabled Page");        

        // Pages created without the mobile option are left unchanged.
        if (enableMobile_.isSelected())
        {
          int deviceCatIndex = deviceCats_.getSelectedIndex();
          String deviceCatValue = categoryValues_[deviceCatIndex];
          
          // If telnet is selected, edit the faces configuration
          // context JSP and regen the page contents so that only text inputs and outputs
          // are used with telnet.
          if(deviceCatValue.equals(DeviceCategoryName.TELNET.toString())){
          
            // Telnet pages get the view handler in the faces configuration, the ADF Faces
            // Industrial library and a rewritten page, in that order. The device-category comment
            // below is added for every category.
            injectTelnetViewHandler(context);
            
            JProjectLibraries.getInstance(context.getProject()).addLibrary("ADF Faces Industrial");
            regenPageContentForTelnet(context);

          }
          
          // injecting the device category comment regardless. 
          injectDeviceCategoryComment(context, deviceCatValue);
        }
    }

    /**
     * The comment and the model's device class are written in one transaction; if the commit
     * throws XmlCommitException, finally rolls both back.
     */
    private void injectDeviceCategoryComment(Context context, String deviceCatValue)
    {
        // get the xmlmodel from the context
        XmlModel xmlModel = JDevXmlContext.getXmlContext(context).getModel();
        boolean committed = false;
        xmlModel.startTransaction(MobileArb.getString(MobileArb.NEW_WIZARD_COMMENT_INJECTION));
        try
        {
            // get the document
            Document doc = xmlModel.getDocument();
            Element docRoot = doc.getDocumentElement();
            // A document with no root element gets no comment, but a WebAppXmlModel still gets its
            // device class.
            if (docRoot != null)
            {
                // get or create the comment
                JspJDeveloperCommentUtils.createJDeveloperComment(xmlModel, docRoot, "deviceCategory",
                                                                  deviceCatValue);
            }
            
            WebAppXmlModel wm = null;
            if (xmlModel instanceof WebAppXmlModel)
            {
                // set the device class
                wm = (WebAppXmlModel) xmlModel;
                wm.setDeviceClass(deviceCatValue);
            }

            xmlModel.commitTransaction();
            committed = true;
        }
        catch (XmlCommitException e)
        {
            // just return
        }
        finally
        {
            // rollback if we didn't commit for some reason
            if (!committed)
                xmlModel.rollbackTransaction();
        }

    }

    /**
     *  Regenerates the page markup and converts html tags to document
     *  and form so that the entire page is wrapped in a document and form tag.
     *  <p>
     *  NOTE: This is not for public consumption.
     * </p>
     */
    private void regenPageContentForTelnet(Context context){
    
      Document doc = null;
      // get the xmlmodel from the context
      XmlModel xmlModel = JDevXmlContext.getXmlContext(context).getModel();
      boolean committed = false;
      xmlModel.startTransaction(MobileArb.getString(MobileArb.NEW_WIZARD_CODE_REGENERATION));
      try
      {
          doc = xmlModel.getDocument();

          // It is assumed that the html element will be replaced with a document element

          // create a node list for the title to be used later
          NodeList titleElements = doc.getElementsByTagName(TITLE_TAG);

          // keep the html title content to be used in the document tag.
          String title = "";
          // With several titles or text children, the last text node wins; the title stays empty
          // when there is none.
          for(int i = 0; i < titleElements.getLength();i++){

              NodeList titleContent = titleElements.item(i).getChildNodes();

              for(int j = 0; j<titleContent.getLength();j++){

                  Node tn = titleContent.item(j);

                  if(tn instanceof Text){

                      title = ((Text)tn).getNodeValue();
                  }
              }
          }

          // remove output tags from the content (backwards, the node list is live)
          NodeList outputElements = doc.getElementsByTagNameNS(JSP_NAMESPACE,"output");
          
          for(int i = outputElements.getLength() - 1; i >= 0; i--){
              
              Node tn = outputElements.item(i);                                    
              tn.getParentNode().removeChild(tn);            
          }

          // remove text tags from the content (backwards, the node list is live)
          NodeList textElements = doc.getElementsByTagNameNS(JSP_NAMESPACE,"text");
          
          for(int i = textElements.getLength() - 1; i >= 0; i--){
              
              Node tn = textElements.item(i);                                    
              tn.getParentNode().removeChild(tn);            
          }
          
          // replace html elements with document and surround all content with a form tag.
          NodeList htmlElements = xmlModel.getDocument().getElementsByTagName(HTML_TAG);

          // Each html element is replaced by an af:document titled with the collected title and
          // holding one empty af:form.
          for(int i = 0; i< htmlElements.getLength();i++){

              Node htmlNode = htmlElements.item(i);
              Node parent = htmlNode.getParentNode();

              // The elements use the namespace found by scanLibrariesForADFFaces during onExit.
              Element docTag = doc.createElementNS(adfUri,DOCUMENT_TAG);

              // form is hard coded to af.
              Element formTag = doc.createElementNS(adfUri,AF_FORM_TAG);
              // The prefix is always af, whatever prefix the page declares for that namespace.
              formTag.setPrefix(ADF_CORE_PREFIX);
              docTag.appendChild(formTag);
              
              docTag.setPrefix(ADF_CORE_PREFIX);
              docTag.setAttributeNS(null,TITLE_ATTR,title);
              
              parent.replaceChild(docTag, htmlNode);

          }


          // Only a successful commit sets committed. Otherwise finally rolls back the whole
          // rewrite, including the removed output and text tags.
          xmlModel.commitTransaction();
          committed = true;
      }
      catch (XmlCommitException e)
      {
          // just return
      }
      finally
      {
          // rollback if we didn't commit for some reason
          if (!committed)
              xmlModel.rollbackTransaction();
      }      
    }
    /**
     * Adds the telnet view handler to the project's faces configuration,
     * creating the application node if there is none.  Nothing is changed
     * if the view handler is already registered.
     * @param context the context whose project is modified
     */
    private void injectTelnetViewHandler(Context context)
    {
      // Add the configuration settings to the faces configuration
      FacesConfig config = FacesConfigNode.findFacesConfig(context.getProject());
      MobileADFLogger.instance().log("Doing Faces Config Modiciation");

      String teltVH = "oracle.adf.view.faces.application.industrial.TelnetViewHandlerImpl";
      
      boolean committed = false;
      config.startTransaction(MobileArb.getString(MobileArb.NEW_WIZARD_INJECT_VIEWHANDLER));
      try
      {
          // With an existing application, the handler is added only if no registered handler has
          // the same class name, and the web app is restarted only after that commit.
          if(config.getApplication() != null){
              
              ViewHandler tvhn = config.getApplication().createViewHandler(teltVH);
              Collection aviewHandlers = config.getApplication().getViewHandlers();
              Iterator ite = aviewHandlers.iterator();
                            
              boolean found = false;
              while(ite.hasNext())
              {
                  ViewHandler avh = (ViewHandler)ite.next();
                  if(avh.getClassName().equals(tvhn.getClassName()))
                  {
                      found = true;
                      break;
                  }
              }
                       
              // When the handler is already registered nothing is committed, so finally rolls back
              // the empty transaction and no restart happens.
              if(!found)
              {
                  config.getApplication().getViewHandlers().add(tvhn);        
                  config.commitTransaction();
                  DesignTimeUtil.restartWebApp(context.getProject());                  
                  committed = true;
              }
          }
          else
          {
              //create an application node and view handler.
              Application appn = config.createApplication();
              // A new application node gets the handler and is committed without restarting the
              // web app.
              ViewHandler tvhn = appn.createViewHandler(teltVH);
              appn.getViewHandlers().add(tvhn);
              config.getApplications().add(appn);
              config.commitTransaction();                            
              committed= true;
          }
      }
      finally
      {               
          if (!committed)
          {
              config.rollbackTransaction();
          }                           
      }

    }
}
