package oracle.wireless.dt;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.utils.JspJDeveloperCommentUtils;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;

import org.w3c.dom.Element;

/**
 * Reads the device category persisted in a JSP comment and applies it to the model.
 * This hook is notified when an XmlContext is ready for use.
 */

public class MobileXmlSetupHook implements XmlContextSetupHook {

    public void setup(XmlContext theContext) {
    // Restrict the editors to the .jsp and .jspf files
    Object node = ((JDevXmlContext)theContext).getIdeDocument();
    // Only JSP source nodes are handled; every other document is left untouched.
    if (!(node instanceof JspSourceNode)) return;
        XmlModel theModel = theContext.getModel();
        WebAppXmlModel jsp = null;
        // instanceof is already false for null, so the null test adds nothing.
        if (theModel instanceof WebAppXmlModel && theModel != null) {
            jsp = (WebAppXmlModel)theModel;
            //  Extract data from JSP comment
            // JSP document root element
            Element rootElement = theModel.getDocument().getDocumentElement();
            if (rootElement != null) {
                // JSP comment data for the comment we put into the page
                String deviceCategoryName = JspJDeveloperCommentUtils.getJDeveloperCommentData(rootElement, "deviceCategory");
                try {
                    // Throws DeviceCategoryException for names that are not mobile categories,
                    // which skips setDeviceClass.
                    DeviceCategoryName.instance(deviceCategoryName);
                    // Forces the manager singleton into being, so the device classes are
                    // registered before the model is given one.
                    MobileADFManager.getInstance();
                    // Set the device class on the model
                    jsp.setDeviceClass(deviceCategoryName);  
                    
                    
                } catch (DeviceCategoryException dce) {
                    // not a mobile device category; ignore.
                }
               
            }
      }
     

    
    }


}
