package oracle.jdevimpl.webservices.wsdl;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Fault;
import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.wsdl.PortType;
import javax.wsdl.WSDLException;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdeveloper.webservices.wsdl.CachedWSDLReader;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.schema.XMLSchemaNode;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.schema.XSDNode;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility methods for dealing with WSDL XML model.
 */
public class WSDLModelUtils 
{
  // Built in XML Schema Datatypes
    private static final String[] BUILT_IN_TYPES = 
  {
    "anySimpleType",
    "anyType",
    "anyURI",
    "base64Binary",
    "boolean",
    "byte",
    "date",
    "dateTime",
    "decimal",
    "double",
    "duration",
    "ENTITIES",
    "ENTITY",
    "float",
    "gDay",
    "gMonth",
    "gMonthDay",
    "gYear",
    "gYearMonth",
    "hexBinary",
    "ID",
    "IDREF",
    "IDREFS",
    "int",
    "integer",
    "language",
    "long",
    "Name",
    "NCName",
    "negativeInteger",
    "NMTOKEN",
    "NMTOKENS",
    "nonNegativeInteger",
    "nonPositiveInteger",
    "normalizedString",
    "NOTATION",
    "positiveInteger",
    "QName",
    "short",
    "string",
    "time",
    "token",
    "unsignedByte",
    "unsignedInt",
    "unsignedLong",
    "unsignedShort"
  };
	
	
  /**
   * Gets a String array of WSDL Binding names.
   * Each string value in the array is prefixed with the namespace
   * prefix for the WSDL document.
   * @param context the context for the XML document we are dealing with.
   * @return the array of WSDL binding names.
   */
  public static String[] getBindingsAsStringArray(JDevXmlContext context)
  {
     // The definitions are parsed afresh from the current document on every call. A WSDL parse
     // error yields null here, and so this method returns null.
     Definition defs = getWSDLDefs(context);
     if (defs != null)
     {
       String targetNamespace = defs.getTargetNamespace();
       // Every entry uses the prefix declared for the target namespace, not the binding's own
       // namespace. For example, with tns bound to the target namespace, binding Foo becomes
       // "tns:Foo".
       String wsdlTargetNamespacePrefix = defs.getPrefix(targetNamespace);
       Map bindingMap = defs.getBindings();
       if (bindingMap != null)
       {
          Collection bindings = bindingMap.values();
          ArrayList bindingList = new ArrayList(bindings.size()); 
          Iterator bindingsIter = bindings.iterator();
          while (bindingsIter.hasNext())
          {
            Binding b = (Binding)bindingsIter.next();
            bindingList.add(wsdlTargetNamespacePrefix + ":" + b.getQName().getLocalPart());
          }
          // The order follows the binding map's iteration, not document order. An empty map gives
          // an empty array, not null.
          return (String[])bindingList.toArray(new String[bindingList.size()]);
       }
     }
     return null;
  }
  
  /**
   * Gets the list of WSDL operations declared in any PortTypes of this WSDL.
   * @param context the context for the XML document we are dealing with.
   * @return an array of strings holding names of WSDL operations.
   */
  public static String[] getAllOperations(JDevXmlContext context)
  {
     Definition defs = getWSDLDefs(context);
     // Null when the document cannot be parsed as WSDL.
     return getAllOperations(defs);
  }
  
  /**
   * Gets the list of operations declared in the WSDL Definitions model.
   * This returns an unordered list.
   * @param defs the WSDL Definitions model.
   * @return the operation names, or null if there are no definitions or port types
   */
  public static String[] getAllOperations(Definition defs)
  {
     // Names are collected across all port types with no duplicate removal. Two port types that
     // each declare getQuote give two "getQuote" entries.
     List globalOperations = new ArrayList();
     if (defs != null)
     {  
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
              globalOperations.add(op.getName());
           }
         }
         // Returned even when empty. Null is reserved for missing definitions or a missing port
         // type map.
         return (String[])globalOperations.toArray(new String[globalOperations.size()]);
       }
     }
     return null;  
  }
  
  /**
   * Get the portType for the specified portType QName
   * @param portTypeName the QName of the port type
   * @param context the context of the WSDL Source
   * @return the desired PortType model
   */
   public static PortType getPortType(QName portTypeName, JDevXmlContext context)
   {
     Definition defs = getWSDLDefs(context);
     if (defs != null)
     {  
       return defs.getPortType(portTypeName); 
     }
     return null;
   }
   
  /**
   * Gets the (delimited) string of part names for the operation's Input message.
   * @param op the WSDL Operation for which the part names are to be found
   * @param context the context for the XML document we are dealing with.
   * @return a string (space delimited) of messsage part names.
   */
   public static String getPartNamesForMessageInput(Operation op, JDevXmlContext context)
   {
     // op is dereferenced, so it must not be null. The parsed definitions only decide whether the
     // parts are read at all.
     Definition defs = getWSDLDefs(context);
     int numParts = 0;
     StringBuffer partNames = new StringBuffer();
     if (defs != null)
     {  
       Input input = op.getInput();
       if (input != null)
       {
         Message message = input.getMessage();
         // Ordered parts keep the message's declaration order. Parts symbol then count give
         // "symbol count".
         List parts = message.getOrderedParts(null);
         Iterator partsNamesIter = parts.iterator();
         while (partsNamesIter.hasNext())
         {
           if (numParts > 0)
           {
             partNames.append(" ");
           }
           Part part = (Part)partsNamesIter.next();
           String partName  = part.getName();
           numParts++;
           partNames.append(partName);
         }
       }
     }
     // Empty string when the WSDL cannot be parsed or the operation has no input.
     return partNames.toString();
   }
 
   /**
   * Gets the part name for the operation's output message.
   * @param op the WSDL Operation for which part name is returned
   * @param context the context for the XML document we are dealing with.
   * @return the name of the output message part
   */
   public static String getPartNameForMessageOutput(Operation op, JDevXmlContext context)
   {
     // Returns the empty string when the WSDL cannot be parsed or the operation has no output.
     Definition defs = getWSDLDefs(context);
     int numParts = 0;
     String partNames  = "";
     if (defs != null)
     {  
       Output output = op.getOutput();
       if (output != null)
       {
         Message message = output.getMessage();
         Map parts = message.getParts();
         Set partsNames = parts.keySet();
         Iterator partsNamesIter = partsNames.iterator();
         while (partsNamesIter.hasNext())
         {
           if (numParts > 0)
           {
             partNames = partNames + " ";
           }
           String partName  = (String)partsNamesIter.next();
           numParts++;
           partNames = partNames + partName;
         }
         return partNames;
       }
     }
     return partNames; 
   }
   
   /**
    * Reads the part names of a fault's message. Returns the empty string when the WSDL cannot be
    * parsed or fault is null.
    */
   public static String getPartNameForMessageFault(Fault fault, JDevXmlContext context)
   {
     Definition defs = getWSDLDefs(context);
     int numParts = 0;
     String partNames  = "";
     if ((defs != null) && (fault != null))
     {  
         Message message = fault.getMessage();
         Map parts = message.getParts();
         Set partsNames = parts.keySet();
         Iterator partsNamesIter = partsNames.iterator();
         while (partsNamesIter.hasNext())
         {
           if (numParts > 0)
           {
             partNames = partNames + " ";
           }
           String partName  = (String)partsNamesIter.next();
           numParts++;
           partNames = partNames + partName;
         }
         return partNames;
       }
     return partNames; 
   }
   
  /**
   * Gets the namespace value for the desired prefix
   * @param prefix the desired prefix prefix
   * @param context the context of the WSDL Source
   * @return the URI associated with this namespace prefix
   */
  public static String getNamespaceFor(String prefix, JDevXmlContext context)
  {
     // Null also when the document cannot be parsed as WSDL.
     Definition defs = getWSDLDefs(context);
     if (defs != null)
     {  
       return defs.getNamespace(prefix);
     }
     return null;
  }
	

  /**
   * Gets a String array of WSDL PortType names.
   * Each string value in the array is prefixed with the namespace
   * prefix for the WSDL document.
   * @param context the context for the XML document we are dealing with.
   * @return the array of WSDL port type names.
   */
  public static String[] getPortTypesAsStringArray(JDevXmlContext context)
  {
     Definition defs = getWSDLDefs(context);
     if (defs != null)
     {
       String targetNamespace = defs.getTargetNamespace();
       String wsdlTargetNamespacePrefix = defs.getPrefix(targetNamespace);
       Map portTypesMap = defs.getPortTypes();
       if (portTypesMap != null)
       {
          Collection portTypes = portTypesMap.values();
          ArrayList portTypesList = new ArrayList(portTypes.size()); 
          Iterator portTypesIter = portTypes.iterator();
          while (portTypesIter.hasNext())
          {
            PortType p = (PortType)portTypesIter.next();
            portTypesList.add(wsdlTargetNamespacePrefix + ":" + p.getQName().getLocalPart());
          }
          return (String[])portTypesList.toArray(new String[portTypesList.size()]);
       }
     }
     return null;
  }
	
  /**
   * Gets a String array of WSDL Messages names.
   * Each string value in the array is prefixed with the namespace
   * prefix for the WSDL document.
   * @param context the context for the XML document we are dealing with.
   * @return the array of WSDL message names.
   */
  public static String[] getMessagesAsStringArray(JDevXmlContext context)
  {
     Definition defs = getWSDLDefs(context);
     if (defs != null)
     {
       String targetNamespace = defs.getTargetNamespace();
       String wsdlTargetNamespacePrefix = defs.getPrefix(targetNamespace);
       Map messagesMap = defs.getMessages();
       if (messagesMap != null)
       {
          Collection messages = messagesMap.values();
          ArrayList messagesList = new ArrayList(messages.size()); 
          Iterator messagesIter = messages.iterator();
          while (messagesIter.hasNext())
          {
            Message m = (Message)messagesIter.next();
            messagesList.add(wsdlTargetNamespacePrefix + ":" + m.getQName().getLocalPart());
          }
          return (String[])messagesList.toArray(new String[messagesList.size()]);
       }
     }
     return null;
  }
  
  /**
   * Returns a String array corresponding to the list of user defined types (elements) 
   * in the XML Schema files that are part of the WSDL source context.
   * @param context the context for the XML document we are dealing with.
   * @return the array of user defined types in XML Schemas
   */
  public static String[] getElementsAsStringArray(JDevXmlContext context)
  {
     ArrayList schemaTypesArray = new ArrayList();
     Document wsdlDoc = context.getModel().getDocument();
     NodeList schemaElts = wsdlDoc.getElementsByTagName("schema");
     String prefix= null;
     Definition wsdlDef = getWSDLDefs(context);
     
     // Each schema element is handled on its own. An exception while building or reading one is
     // printed, and only that schema's remaining names are lost; later schemas still contribute.
     for (int i = 0; i< schemaElts.getLength(); i++)
     {
       Node schemaNode = schemaElts.item(i);
       try
       {  
           XSDBuilder builder = new XSDBuilder();
           StringWriter out = new StringWriter();
           PrintWriter pw  =  new PrintWriter(out);  
           // print the schema element so it can be rebuilt as an XMLSchema
           ((XMLElement)schemaNode).print(pw); 
           String schemaString = new String(out.getBuffer());
           StringReader sr = new StringReader(schemaString);
           
           // The printed text is rebuilt as a standalone schema, with the IDE document's URL
           // passed as its location.
           XMLSchema xs = (XMLSchema)builder.build( sr, context.getIdeDocument().getURL());
           // Only the schema node for the built schema's own target namespace is read.
           XMLSchemaNode xsn = (XMLSchemaNode)xs.getSchemaByTargetNS(xs.getSchemaTargetNS());
           
           xsn.getAttributeDeclarations();
           // Only element declarations are listed here; type names come from
           // getTypesAsStringArray.
           XSDNode[] schemaTypes = (XSDNode[]) xsn.getElementSet();
           for (int j = 0; j< schemaTypes.length; j++)
           {
              XSDNode schemaType = schemaTypes[j];
              String typeName = schemaType.getName();
              String typeNS = schemaType.getTargetNS();
              // The prefix comes from the WSDL's namespace declarations, not from the schema
              // element. Element Order in a namespace the WSDL binds to ns1 becomes "ns1:Order".
              prefix = wsdlDef.getPrefix(typeNS);
              schemaTypesArray.add(prefix +":"+ typeName);
           }
         
       }
       catch(Exception e)
       {
           System.out.println(e.toString());
       }       
     }
     String[] results = (String[])schemaTypesArray.toArray(new String[schemaTypesArray.size()]);
     return results;
  }
	
  /**
   * Returns a String array corresponding to the list of user defined types 
   * in the XML Schema files that are part of the WSDL source context.
   * Also appended are the XML Schema data types.
   * @param context the context for the XML document we are dealing with.
   * @return the array of user defined types in XML Schemas
   */
  public static String[] getTypesAsStringArray(JDevXmlContext context)
  {
     ArrayList schemaTypesArray = new ArrayList();
     Document wsdlDoc = context.getModel().getDocument();
     NodeList schemaElts = wsdlDoc.getElementsByTagName("schema");
     String prefix= null;
     Definition wsdlDef = getWSDLDefs(context);
     for (int i = 0; i< schemaElts.getLength(); i++)
     {
       Node schemaNode = schemaElts.item(i);
       try
       {  
           XSDBuilder builder = new XSDBuilder();
           StringWriter out = new StringWriter();
           PrintWriter pw  =  new PrintWriter(out);  
           // print the schema element so it can be rebuilt as an XMLSchema
           ((XMLElement)schemaNode).print(pw); 
           String schemaString = new String(out.getBuffer());
           StringReader sr = new StringReader(schemaString);
           
           XMLSchema xs = (XMLSchema)builder.build( sr, context.getIdeDocument().getURL());
           XMLSchemaNode xsn = (XMLSchemaNode)xs.getSchemaByTargetNS(xs.getSchemaTargetNS());
           
           xsn.getAttributeDeclarations();
           // Within each schema, complex types are listed before simple types.
           XSDNode[] schemaTypes = (XSDNode[]) xsn.getComplexTypeSet();
           for (int j = 0; j< schemaTypes.length; j++)
           {
              XSDNode schemaType = schemaTypes[j];
              String typeName = schemaType.getName();
              String typeNS = schemaType.getTargetNS();
              prefix = wsdlDef.getPrefix(typeNS);
              schemaTypesArray.add(prefix +":"+ typeName);
           }
           
           schemaTypes = xsn.getSimpleTypeSet();
           for (int j = 0; j< schemaTypes.length; j++)
           {
              XSDNode schemaType = schemaTypes[j];
              String typeName = schemaType.getName();
              String typeNS = schemaType.getTargetNS();
              prefix = wsdlDef.getPrefix(typeNS);
              schemaTypesArray.add(prefix +":"+ typeName);
           }
         
       }
       catch(Exception e)
       {
           System.out.println(e.toString());
       }
     }
       // The built-in names are appended once, after all schema elements have been read.
       for (int j = 0; j< BUILT_IN_TYPES.length; j++)
       {
            String typeName = BUILT_IN_TYPES[j];
            // The prefix is always xsd, whatever prefix the WSDL binds to the XML Schema
            // namespace.
            prefix = "xsd";
            schemaTypesArray.add(prefix +":"+typeName);
       }
     String[] results = (String[])schemaTypesArray.toArray(new String[schemaTypesArray.size()]);
     return results;
  }
  
  /**
   * Returns the list of built-in types in XML Schema specification.
   * @return the array of built-in types in XML Schemas
   */
   public static String[] getXMLBuiltInTypes()
   {
     // Returns the shared constant array itself. Callers must not modify it, since changes would
     // show in every later result, including getTypesAsStringArray.
     return BUILT_IN_TYPES;
   }
	
  /**
   * Get the WSDL Defs object for WSDL associated with this input context
   * using the Wsdl4j framework.
   * @param context the XML Context which represents a particular WSDL
   * @return the WSDL Definitions object to be used for further WSDL construct retrieval
   */
  public static Definition getWSDLDefs(JDevXmlContext context)
  {
    Document wsdlDoc = context.getModel().getDocument();
    // The document URL is the base the reader uses for relative locations. The parsed content is
    // the model's DOM, not the file at that URL.
    String wsdlBaseURI  = context.getIdeDocument().getURL().toExternalForm();
	  try {
		    WSDLReader wsdlReader = CachedWSDLReader.getReader();
	      return wsdlReader.readWSDL(wsdlBaseURI,wsdlDoc);
	  
	  } catch (WSDLException wsdlEx) {
	    	// A parse failure is reported on standard error and turned into null, so every caller
	    	// must handle a null definition.
	    	System.err.println("WSDL error retrieving bindings information + \n\n Cause : \n\n "
           +wsdlEx.toString());
		  return null;
    } 
  }

  /**
   * Gets the WSDL Definition for the given document.
   * @param wsdlDoc the XML document corresponding to the WSDL
   * @return the WSDL Definition model
   */
  public static Definition getWSDLDefs(Document wsdlDoc)
  {
	  try 
    {
		    WSDLReader wsdlReader = CachedWSDLReader.getReader();
	      // A bare document carries no base URI, so relative locations have nothing to resolve
	      // against.
	      return wsdlReader.readWSDL(null,wsdlDoc);
	      
    } catch (WSDLException wsdlEx) 
    {
	    	System.err.println("WSDL error retrieving bindings information + \n\n Cause : \n\n "
           +wsdlEx.toString());
		    return null;
    } 
  }
  
  /**
   * Gets the prefix given to the WSDL document's namespace URL
   * @param context the context for the XML document we are dealing with.
   * @return the namespace prefix
   */
  public static String getWSDLTargetNamespacePrefix(JDevXmlContext context)
  {
     // Stays null when the WSDL cannot be parsed.
     String wsdlTargetNamespacePrefix = null;
     Definition wsdlDef = getWSDLDefs(context);
     if (wsdlDef != null)
     {
       String targetNamespace = wsdlDef.getTargetNamespace();
       wsdlTargetNamespacePrefix = wsdlDef.getPrefix(targetNamespace);
     }
     return wsdlTargetNamespacePrefix;
  }
}
