/*
 * Gallery wizard whose descriptor list is gathered from the declarative XML registry. It keeps
 * each registered document whose category is exactly "J2EE".
 */
package oracle.jdevimpl.deploy.wizard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.xml.DeclarativeXmlRegistry;
import oracle.jdevimpl.xml.XmlDocumentInfo;

public class J2EEWizard
  extends DescriptorWizardInvoker
{
  public J2EEWizard()
  {
    super();
  }

  public String getWizardLabel()
  {
    return WizardsArb.getString(449);
  }

  public String getWizardDescription()
  {
    return WizardsArb.getString(450);
  }

  public Map getDescriptorList()
  {
    // The map is keyed by file name, so each registered file appears at most once.
    HashMap descriptorList = new HashMap();
    
    DeclarativeXmlRegistry declRegistry = 
      DeclarativeXmlRegistry.getDeclarativeXmlRegistry();
    // Each file name is looked up again to get its document info and category.
    Set                    fileNameSet  = declRegistry.getAllFileNames();
    Iterator               iter         = fileNameSet.iterator();
    
    while(iter.hasNext())
    {
      String         fileName    = (String)iter.next();
      XmlDocumentInfo docInfo     = 
        declRegistry.getXmlDocumentInfoByFileName(fileName);
      
      String         category    = docInfo.getCategory();
      
      // The category check is case-sensitive and skips null categories. For example, files with
      // categories "J2EE", "OC4J" and null yield a one-entry map holding only the first.
      if(category != null && category.equals("J2EE"))
      {
        descriptorList.put(fileName, docInfo);
      }
    }
    return descriptorList;
  }
  
  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.J2EE_DESCRIPTOR_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(46);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(47);
  }
}
