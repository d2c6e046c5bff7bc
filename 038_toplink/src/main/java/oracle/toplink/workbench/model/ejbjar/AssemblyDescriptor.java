/*
 * Holds the assembly-descriptor part of an EJB deployment descriptor and converts it to and from a
 * DOM element. It keeps three Vectors (security roles, method permissions and container
 * transactions) plus one exclude list. loadFromElement replaces every field from an element's
 * children, and toElement rebuilds an element from whatever the fields hold at that moment.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AssemblyDescriptor extends DomObject {

  Vector securityRoles;
  Vector methodPermissions;
  Vector containerTransactions;
  ExcludeList excludeList;
  
  
  public ExcludeList getExcludeList()
  {
    return excludeList;
  }
  
  public void getExcludeList(ExcludeList excludeList)
  {
    this.excludeList = excludeList;
  }
  
  public Vector getContainerTransactions()
  {
    return containerTransactions;
  }


  public Vector getMethodPermissions()
  {
    return methodPermissions;
  }


  public Vector getSecurityRoles()
  {
    return securityRoles;
  }


  public void setContainerTransactions(Vector containerTxn)
  {
    this.containerTransactions = containerTxn;
  }


  public void setMethodPermissions(Vector permissions)
  {
    this.methodPermissions = permissions;
  }


  public void setSecurityRoles(Vector roles)
  {
    this.securityRoles = roles;
  }


 /**
  * Each child kind is read through an optional helper, with a fresh prototype object of its type.
  * The exclude list comes back as a general object and is cast to ExcludeList.
  */
 @Override public void  loadFromElement(Element e)
  {
    securityRoles = optionalObjectsFromElement(e, "security-role", new SecurityRole());
    
    methodPermissions = optionalObjectsFromElement(e, "method-permission",
      new MethodPermission());
    
    containerTransactions = optionalObjectsFromElement(e, "container-transaction",
      new ContainerTransaction());
      
    excludeList = (ExcludeList) optionalObjectFromElement(e, "exclude-list", new ExcludeList());
  }

  public Element toElement(Document doc)
  {
    Element e = doc.createElement("assembly-descriptor");
    
    optionallyAddCollection(doc, e, securityRoles);
    
    optionallyAddCollection(doc, e, methodPermissions);
    
    optionallyAddCollection(doc, e, containerTransactions);
    
    // The exclude list is appended last and skipped when null. The three collections go in before
    // it, in the same order that loadFromElement reads them.
    if(excludeList!=null)
    {
    	e.appendChild(excludeList.toElement(doc));
    }
    
    return e;
  
  }

  
}
