// Stand-in for the vendor web-service stack's model factory (oracle.webservices.model.Factory): builds a model from WSDL and stores/loads it as XML.
package oracle.webservices.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Makes models. Extensions are stored and loaded by the registered serializers;
 * an extension no serializer knows is not stored.
 */
public class Factory
{
  private final List<ExtensionSerializer> mSerializers = new ArrayList<ExtensionSerializer>();

  public static Factory newInstance()
  {
    return new Factory();
  }

  public void registerSerializer(ExtensionSerializer serializer)
  {
    mSerializers.add(serializer);
  }

  /**
   * The services, ports and operations of a WSDL definition.
   */
  public Model loadModel(Definition defn, QName defaultService) throws SerializationException
  {
    Model model = new Model();
    for (Iterator si = defn.getServices().values().iterator(); si.hasNext(); )
    {
      javax.wsdl.Service ws = (javax.wsdl.Service) si.next();
      Service service = new Service(ws.getQName());
      model.addService(service);
      for (Iterator pi = ws.getPorts().values().iterator(); pi.hasNext(); )
      {
        javax.wsdl.Port wp = (javax.wsdl.Port) pi.next();
        QName binding = wp.getBinding() != null ? wp.getBinding().getQName() : null;
        Port port = service.addPort(new QName(ws.getQName().getNamespaceURI(), wp.getName()), binding);
        if (wp.getBinding() == null)
          continue;
        for (Iterator oi = wp.getBinding().getBindingOperations().iterator(); oi.hasNext(); )
        {
          BindingOperation bo = (BindingOperation) oi.next();
          port.addOperation(bo.getName(),
                            bo.getBindingInput() != null ? bo.getBindingInput().getName() : null,
                            bo.getBindingOutput() != null ? bo.getBindingOutput().getName() : null);
        }
      }
    }
    if (defaultService != null && model.getService(defaultService) == null)
      throw new SerializationException("service " + defaultService + " is not in the WSDL");
    return model;
  }

  /**
   * Reads a model stored by storeModel.
   */
  public Model loadModel(Element elem) throws SerializationException
  {
    if (elem == null)
      throw new SerializationException("no model element");
    Model model = new Model();
    for (Element se : children(elem, "service"))
    {
      Service service = new Service(QName.valueOf(se.getAttribute("name")));
      model.addService(service);
      for (Element pe : children(se, "port"))
      {
        Port port = service.addPort(QName.valueOf(pe.getAttribute("name")),
                                    pe.hasAttribute("binding") ? QName.valueOf(pe.getAttribute("binding")) : null);
        loadExtensions(pe, port);
        for (Element oe : children(pe, "operation"))
        {
          Operation op = port.addOperation(oe.getAttribute("name"),
                                           oe.hasAttribute("input") ? oe.getAttribute("input") : null,
                                           oe.hasAttribute("output") ? oe.getAttribute("output") : null);
          loadExtensions(oe, op);
        }
      }
    }
    return model;
  }

  public Element storeModel(Model model, Document doc) throws SerializationException
  {
    Element me = doc.createElement("model");
    Service[] services = model.getServices();
    for (int i = 0; i < services.length; i++)
    {
      Element se = doc.createElement("service");
      se.setAttribute("name", services[i].getName().toString());
      me.appendChild(se);
      Port[] ports = services[i].getPorts();
      for (int j = 0; j < ports.length; j++)
      {
        Element pe = doc.createElement("port");
        pe.setAttribute("name", ports[j].getName().toString());
        if (ports[j].getBinding() != null)
          pe.setAttribute("binding", ports[j].getBinding().toString());
        se.appendChild(pe);
        storeExtensions(ports[j], pe);
        Operation[] ops = ports[j].getOperations();
        for (int k = 0; k < ops.length; k++)
        {
          Element oe = doc.createElement("operation");
          oe.setAttribute("name", ops[k].getOperationName());
          if (ops[k].getInputName() != null)
            oe.setAttribute("input", ops[k].getInputName());
          if (ops[k].getOutputName() != null)
            oe.setAttribute("output", ops[k].getOutputName());
          pe.appendChild(oe);
          storeExtensions(ops[k], oe);
        }
      }
    }
    return me;
  }

  private void storeExtensions(Extensible owner, Element elem) throws SerializationException
  {
    for (Map.Entry<QName, Object> e : owner.getExtensions().entrySet())
    {
      ExtensionSerializer s = serializerFor(e.getKey());
      if (s != null)
        elem.appendChild(s.serialize(e.getKey(), e.getValue(), elem.getOwnerDocument()));
    }
  }

  private void loadExtensions(Element elem, Extensible owner) throws SerializationException
  {
    for (Node n = elem.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element) || "operation".equals(name(n)))
        continue;
      QName type = new QName(n.getNamespaceURI() == null ? "" : n.getNamespaceURI(), name(n));
      ExtensionSerializer s = serializerFor(type);
      if (s != null)
        owner.addExtension(type, s.deserialize(type, (Element) n));
    }
  }

  private ExtensionSerializer serializerFor(QName type)
  {
    for (ExtensionSerializer s : mSerializers)
    {
      QName[] types = s.getExtensionTypes();
      for (int i = 0; i < types.length; i++)
        if (types[i].equals(type))
          return s;
    }
    return null;
  }

  private static String name(Node n)
  {
    return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
  }

  private static List<Element> children(Element parent, String name)
  {
    List<Element> l = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && name.equals(name(n)))
        l.add((Element) n);
    return l;
  }
}
