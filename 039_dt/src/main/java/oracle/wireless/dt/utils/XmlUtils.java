package oracle.wireless.dt.utils;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XmlUtils
{
    public XmlUtils()
    {
    }
    
    /**
     * Every failure returns null; only exceptions outside the three listed kinds are printed. The
     * resource is looked up through this class, so a name without a leading slash resolves
     * relative to this package.
     */
    public static Document parseXmlFile(String filename, boolean validating)
    {
	try
	{
	    // Create a builder factory
	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    factory.setValidating(validating);
    
	    // Create the builder and parse the file
	    InputStream in = XmlUtils.class.getResourceAsStream(filename);
	    try
	    {
		Document doc = factory.newDocumentBuilder().parse(in);
		
		return doc;
	    }
	    finally
	    {
		if (in != null)
		{
		    in.close();
		}
	    }
	}
	catch (SAXException e)
	{
	    // A parsing error occurred; the xml input is not valid
	    return null;
	}
	catch (ParserConfigurationException e)
	{
	    return null;
	}
	catch (IOException e)
	{
	    return null;
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	    return null;
	}
    }

    public static String extractDeviceCategoryFromJDevContext(Context c)
    {
	// get the xmlModel from the JDevXmlContext, and then get the deviceCategory from it
	String deviceCategory = null;
	
	// Returns null when the context has no XML context or its model is not a WebAppXmlModel.
	XmlContext xmlContext = JDevXmlContext.getXmlContext(c);
	if (xmlContext != null)
	{
            XmlModel xmlModel = xmlContext.getModel();
            if (xmlModel instanceof WebAppXmlModel)
            {
                try
                {
                    // The device class is read under the model's read lock, and finally releases
                    // that lock even if the read throws.
                    xmlModel.acquireReadLock();
                    deviceCategory = ((WebAppXmlModel) xmlModel).getDeviceClass();
                }
                finally
                {
                    xmlModel.releaseReadLock();
                }
            }
	}
	
	return deviceCategory;
    }
}
