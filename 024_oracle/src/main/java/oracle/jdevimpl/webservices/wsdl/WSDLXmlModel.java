/*
 * An XML model for WSDL documents that vetoes deleting a message, portType or binding element
 * while another part of the document still refers to it by name. deleteNodeImpl picks a check from
 * the element name. Each check reparses the owner document into a WSDL Definition and scans the
 * elements that could refer to the node. A found reference shows a dialog and blocks the delete;
 * otherwise deletion goes to the base model.
 */
package oracle.jdevimpl.webservices.wsdl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Fault;
import javax.wsdl.Input;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.xml.namespace.QName;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.jdevimpl.webservices.util.MessageDialog;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/*
 * XML model for WSDL documents that refuses to delete messages, port types
 * and bindings that are still referenced elsewhere in the document.
 */
public class WSDLXmlModel extends XmlModel
{
  public WSDLXmlModel()
  {
    super();
    
  }
  
  public WSDLXmlModel(MetadataProvider provider)
  {
    super(provider);
  }
  
  /**
   * Only the three named element kinds are checked, and only when they carry a name attribute. A
   * refused node is not removed and nothing is added to deleted. The names are compared in full,
   * so a prefixed name such as wsdl:message takes the unchecked path.
   */
  protected void deleteNodeImpl(Node node, Collection deleted)
  {
    boolean allowedToDelete = true;
    // refuse deletion of elements that are still referenced by name
    if (node.getNodeName().equals("message"))
    {
        String messageName = DomUtils.getAttribute(node,"name");
        if (messageName != null)
        {
          // The owner document is reparsed here, so the check sees the DOM as it is at the moment
          // of deletion.
          allowedToDelete = checkOperationsReferences(node.getOwnerDocument(),messageName,node.getNamespaceURI());
        }
    }
    else if (node.getNodeName().equals("portType"))
    {
        String portTypeName = DomUtils.getAttribute(node,"name");
        if (portTypeName != null)
        {
          allowedToDelete = checkBindingReferences(node.getOwnerDocument(),portTypeName,node.getNamespaceURI());
        }
    }
    else if (node.getNodeName().equals("binding"))
    {
        String bindingName = DomUtils.getAttribute(node,"name");
        if (bindingName != null)
        {
          allowedToDelete = checkPortReferences(node.getOwnerDocument(),bindingName,node.getNamespaceURI());
        }
    }
    if (allowedToDelete)
    {
       super.deleteNodeImpl(node,deleted);
    }
  }
  
  /**
   * The scan stops at the first operation whose input, output or any fault message matches. For
   * example, deleting message GetQuoteRequest while operation getQuote uses it as input shows a
   * dialog naming getQuote and returns false.
   */
  private boolean checkOperationsReferences (Document doc,String messageName, String namespace)
  {
      Definition defs = WSDLModelUtils.getWSDLDefs(doc);
      Map portTypesMap = defs.getPortTypes();
      if (portTypesMap != null)
      {
        Collection portTypes = portTypesMap.values();
        Iterator portTypesIter = portTypes.iterator();
        while (portTypesIter.hasNext())
        {
          PortType p = (PortType)portTypesIter.next();
          List operations = p.getOperations();
          for (int i = 0; i < operations.size(); i++)
          {
            Operation op = (Operation)operations.get(i);
            Input opInput = op.getInput();
            Output opOutput = op.getOutput();
            Map faultsMap = op.getFaults();
            // The name is joined with the definitions' target namespace, so a reference matches
            // only when it resolves into that namespace.
            QName messageQName = new QName(defs.getTargetNamespace(),messageName);
            if ((opInput != null && opInput.getMessage() != null && opInput.getMessage().getQName().equals(messageQName)) ||
                (opOutput != null && opOutput.getMessage() != null && opOutput.getMessage().getQName().equals(messageQName)) )
            {
                MessageDialog.showMessageDialog(Ide.getMainWindow(), "Cannot delete as this element is referred to by operation "+ op.getName());
                return false;
            }
            // Faults are checked only after the input and output of the same operation have failed
            // to match.
            Collection faults = faultsMap.values();
            Iterator faultIterator = faults.iterator();
            while (faultIterator.hasNext())
            {
              Fault fault = (Fault)faultIterator.next();
              if (fault.getMessage() != null && fault.getMessage().getQName().equals(messageQName))
              {
                MessageDialog.showMessageDialog(Ide.getMainWindow(), "Cannot delete as this element is referred to by operation "+ op.getName());
                return false;
              }
            }
          }
        }
      } 
      // Returns true when nothing refers to the message, including when the definitions have no
      // port type map.
      return true;
  }
  
  /**
   * Returns false at the first binding whose port type QName equals the target namespace plus
   * portTypeName, naming that binding in the dialog.
   */
  private boolean checkBindingReferences (Document doc,String portTypeName, String namespace)
  {
      Definition defs = WSDLModelUtils.getWSDLDefs(doc);
      Map bindingsMap = defs.getBindings();
      if (bindingsMap != null)
      {
        Collection bindings = bindingsMap.values();
        Iterator bindingsIter = bindings.iterator();
        while (bindingsIter.hasNext()) 
        {
          Binding b = (Binding)bindingsIter.next();
          PortType pt = b.getPortType();
          QName portTypeQName = new QName(defs.getTargetNamespace(),portTypeName);
          if (pt != null && pt.getQName().equals(portTypeQName))
          {
            MessageDialog.showMessageDialog(Ide.getMainWindow(), "Cannot delete as this element is referred to by binding "+ b.getQName().getLocalPart());
            return false;
          }          
        }
      }
      return true;
  }
  
  /**
   * Walks every port of every service and stops at the first port bound to the named binding.
   * Returns true if no port matches or there is no service map.
   */
  private boolean checkPortReferences (Document doc,String bindingName, String namespace)
  {
      Definition defs = WSDLModelUtils.getWSDLDefs(doc);
      Map servicesMap = defs.getServices();
      if (servicesMap != null)
      {
        Collection services = servicesMap.values();
        Iterator servicesIter = services.iterator();
        while (servicesIter.hasNext()) 
        {
          Service s = (Service)servicesIter.next();
          Map portsMap  = s.getPorts();
          Collection ports = portsMap.values();
          Iterator portsIter = ports.iterator();
          while (portsIter.hasNext())
          {
            Port port = (Port)portsIter.next();
            QName bindingQName = new QName(defs.getTargetNamespace(),bindingName);
            // A port whose binding did not resolve is skipped.
            if (port.getBinding() != null && port.getBinding().getQName().equals(bindingQName))
            {
              MessageDialog.showMessageDialog(Ide.getMainWindow(), "Cannot delete as this element is referred to by port "+ port.getName());
              return false;
            }  
          }        
        }
      }
      return true;
  }
}
