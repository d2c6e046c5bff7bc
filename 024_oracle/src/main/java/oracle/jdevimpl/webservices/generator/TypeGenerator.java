package oracle.jdevimpl.webservices.generator;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.JavaXSDTypeMap;
import oracle.jdevimpl.webservices.util.XMLUtils;
import oracle.jdevimpl.webservices.wsdl.WSDLModel;
import oracle.wsdl.internal.Definitions;
import oracle.wsdl.internal.QName;
import oracle.wsdl.internal.WSDLException;
import oracle.xml.parser.v2.XMLElement;

import org.apache.soap.util.xml.DOMUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Turns XSD complexType elements into JavaBean classes. It reuses a matching bean from the project
 * or the libraries when one exists, and otherwise writes a new source file under the project's
 * first source path entry.
 */
public final class TypeGenerator {

  private Project                     activeProject;
  private WSDLModel                   m_model;
  private JavaXSDTypeMap              m_typeMap;
  private Map                         m_classPropertyCounts;
  private Map                         m_generated;

  private static final String         MICROSOFT_ARRAY        = "MICROSOFT_ARRAY";

//* field initialisations

void initFields() {
  activeProject = null;
  m_model = null;
  m_typeMap = null;
  m_classPropertyCounts = new HashMap();
  m_generated = new HashMap();
}

//* Constructor

public TypeGenerator( WSDLModel model, JavaXSDTypeMap typeMap ) {
  initFields();
  m_model = model;
  m_typeMap = typeMap;
  // The active project is captured once; a later change of active project is not seen by this
  // instance.
  activeProject = (Project)Ide.getActiveProject().getData();
}

//* Class methods

public boolean hasBeanRepresentation( Element complexTypeElem ) {
  // Only the first child element of the complexType is inspected.
  if ( complexTypeElem != null &&
       complexTypeElem.getLocalName().equalsIgnoreCase( "complexType" ) ) {
    // One of the allowable grouping elems must be present
    Element groupElem = DOMUtils.getFirstChildElement( complexTypeElem );

    if ( groupElem != null ) {
      // It's a bean if it contains exactly 1 <sequence> or <all> child elem
      if ( groupElem.getLocalName().equalsIgnoreCase( "all" ) ||
           groupElem.getLocalName().equalsIgnoreCase( "sequence" ) ) {
        return true;
      }

      // It's also a bean if it contains 1 complexContent/extension elem
      else if ( groupElem.getLocalName().equals( "complexContent" ) ) {
        Element extElem = DOMUtils.getFirstChildElement( groupElem );

        if ( extElem != null && extElem.getLocalName().equals( "extension" ) ) {
          return true;
        }
      }
    }
  }

  return false;
}

public GenerationResults generateBean( Definitions wsdl,
                                       Element complexTypeElem,
                                       boolean generate,
                                       Map complexTypeStructures ) {

  List allNodes = new ArrayList();
  List allProperties = new ArrayList();

  // Get the project source path
  URLPath projectSrcPath =
    PathsConfiguration.getInstance( activeProject ).getProjectSourcePath();

  URL srcDir = projectSrcPath.getFirstEntry();

  // Get the default java package to use for classes if no target namespace
  String packageName = m_model.getDefaultPackage();

  JavaManager javaManager = JavaManager.getJavaManager( activeProject );

  // Start off by assuming the name of the element is the same as the
  // name of the type
  String xsdTypeName = complexTypeElem.getAttribute( "name" );
  String validJava = WSDLModel.getValidJavaName( xsdTypeName, true );
  String typeName = null;
  // Splits on the last underscore: com_acme_Order gives package com.acme and type Order. An
  // underscore at index 0 is not treated as a separator.
  int sIndex = validJava.lastIndexOf( '_' );

  if ( sIndex > 0 ) {
    packageName = validJava.substring( 0, sIndex ).replace( '_', '.' ).toLowerCase();
    typeName = validJava.substring( sIndex+1 );

    // If either half is not a legal Java name, the whole valid name becomes the type in the
    // default package.
    if ( !IdeUtil.isPackageIdentifier( packageName ) || !IdeUtil.isJavaIdentifier( typeName ) ) {
      packageName = m_model.getDefaultPackage();
      typeName = validJava;
    }
  }
  else {
    typeName = validJava;
  }

  // Is there a target namespace?
  Element schemaElem = (Element)complexTypeElem.getParentNode();
  String targetNamespace = "";

  // targetNamespace stays empty when the parent is not a schema element.
  if ( schemaElem.getLocalName().equalsIgnoreCase( "schema" ) ) {
    targetNamespace = schemaElem.getAttribute( "targetNamespace" );
  }

  // Determine the package to use for the bean
  if ( complexTypeElem.hasAttributeNS( "http://xmlns.oracle.com/jdeveloper/webservices",
                                       "packageName" ) ) {
    // The packageName attribute in the JDeveloper web services namespace overrides the derived
    // package.
    packageName = complexTypeElem.getAttributeNS( "http://xmlns.oracle.com/jdeveloper/webservices",
                                                  "packageName" );

    // If packageName is present, the typeName is complexTypeElem Name less the packageName.
    if ( validJava.toLowerCase().startsWith( packageName ) ) {
      // Skips the package prefix plus one separator character, so package acme and name Acme_Order
      // give Order.
      typeName = validJava.substring( packageName.length() + 1 );
    }
  }

  Property[] properties = null;
  String superClassName = null;
  // Only the first child element decides the bean's shape, as in hasBeanRepresentation.
  Element allElem = DOMUtils.getFirstChildElement( complexTypeElem );

  if ( allElem.getLocalName().equalsIgnoreCase( "all" ) ||
       allElem.getLocalName().equalsIgnoreCase( "sequence" ) ) {
    properties = getPropertiesFromElement( allElem, generate );

    // A sentinel from getPropertiesFromElement marks an array wrapper. Its Java array type is
    // returned as the name, with no nodes and no bean generated.
    if ( properties.length > 0 && properties[0].getName().equals( MICROSOFT_ARRAY ) ) {
      return new GenerationResults( properties[0].getType(), null, false );
    }
  }
  else if ( allElem.getLocalName().equals( "complexContent" ) ) {
    Element extElem = DOMUtils.getFirstChildElement( allElem );

    if ( extElem.getLocalName().equals( "extension" ) ) {
      String superName = extElem.getAttribute( "base" );
      QName superQName =
        new QName( XMLUtils.getAndResolvePrefix( extElem, superName ),
                   XMLUtils.getLocalName( superName ) );

      try {
        Element superType = wsdl.findSchemaType( superQName );
        if ( superType == null ) {
          superType = wsdl.findSchemaElement( superQName );
        }

        if ( superType != null && hasBeanRepresentation( superType ) ) {
          GenerationResults res =
            generateBean( wsdl, superType, generate, complexTypeStructures );
          if ( res.getNodes() != null ) {
            allNodes.addAll( res.getNodes() );
          }
          // For a bean base, the recursive call recorded the superclass's SerialisationInfo under
          // the name it returned, so its properties go ahead of this type's own.
          SerialisationInfo info = (SerialisationInfo)complexTypeStructures.get( res.getName() );
          if ( info != null ) {
            List superProperties = info.getOrderedProperties();
            if ( superProperties != null ) {
              allProperties.addAll( superProperties );
            }
            superClassName = res.getName();
          }
        }
      }
      catch ( WSDLException ex ) {
        // Do nothing - superclass is not a bean
      }

      Element allOrSeqElem = DOMUtils.getFirstChildElement( extElem );
      // An extension may add no members of its own
      String elemName = allOrSeqElem != null ? allOrSeqElem.getLocalName() : "";

      if ( elemName.equals( "sequence" ) || elemName.equals( "all" ) ) {
        // Now save the 'contract' of the bean - its properties
        properties = getPropertiesFromElement( allOrSeqElem, generate );

        if ( properties.length > 0 && properties[0].getName().equals( MICROSOFT_ARRAY ) ) {
          return new GenerationResults( properties[0].getType(), null, false );
        }
      }
    }
  }

  // A complexType or extension with no member group yields zero properties.
  if ( properties == null ) {
    properties = new Property[0];
  }

  // Own properties follow the superclass ones, keeping the serialisation order superclass first.
  for ( int i=0;i<properties.length;i++ ) {
    allProperties.add( properties[i] );
  }

  // Try to find a class in the project which matches the bean contract exactly
  JavaSourceNode existingBean =
    getExistingJavaBean( activeProject, javaManager, typeName, packageName,
                         properties, superClassName );

  String existingBeanName = null;

  if ( existingBean != null ) {
    StringBuffer sb = new StringBuffer();
    if ( ModelUtil.hasLength( existingBean.getPackage() ) ) {
      sb.append( existingBean.getPackage() );
      sb.append( '.' );
    }
    sb.append( existingBean.getSourceFile() );
    // Drops the last five characters, the ".java" of the source file name, so package com.acme and
    // Order.java give com.acme.Order.
    sb.setLength( sb.length() - 5 );
    existingBeanName = sb.toString();
    allNodes.add( existingBean );
  }

  // If we need to generate a bean AND there's no existing one in
  // the project which matches the contract then we need to work
  // out a suitable bean name, which we'll do now...
  URL typeFileURL = null;
  boolean gotName = (existingBean != null);
  SourceFile typeFile = null;
  int count = 0;
  String genTypeName = null;
  String newClassName = null;

  // Tries Order, Order1, Order2 and so on until the JavaManager knows no class by that qualified
  // name; count 0 adds no suffix. The loop runs only when no existing bean matched.
  while ( !gotName ) {
    String num = new Integer( count++ ).toString();

    if ( num.equals( "0" ) ) {
      num = "";
    }

    String pathName = new String( packageName );
    pathName = pathName.replace( '.', '/' );
    String typeFileString = pathName + "/" + typeName + num + ".java";
    genTypeName = typeName + num;

    if ( packageName != null && !packageName.equals( "" ) ) {
      genTypeName = packageName + "." + genTypeName;
    }

    // newClassName is the class name minus the package name
    newClassName = typeName + num;
    typeFileURL = URLFactory.newURL( srcDir, typeFileString );

    JavaClass clazz = javaManager.getClass( genTypeName );
    if ( clazz == null ) {
      // No java class at this location

      typeFile = javaManager.getSourceFile( typeFileURL );
      if ( typeFile == null ) {
        // No source file currently containing this class

        // Try and create the source file
        try {
          // On IOException typeFile stays null, while the name is still taken below.
          typeFile = javaManager.createSourceFile( typeFileURL );
        }
        catch ( IOException ex ) {
          // Ignore since this just means create has failed
        }
      }

      // This TypeFile does not have a conflicting class, so use it
      gotName = true;
    }
  }

  // Qualified name a library bean for this type would have
  String libTypeName = ModelUtil.hasLength( packageName ) ? packageName + "." + typeName : typeName;

  // Whether we end up with an existing bean on the classpath or
  // generate a new bean, if we're not back at the very top of typeMap
  // recursion, make no modifications, just return the name of the
  // existing bean or the name where a bean should be generated:
  if ( !generate ) {
    if ( existingBean != null ) {
      complexTypeStructures.put( existingBeanName,
                                 new SerialisationInfo( xsdTypeName, allProperties ) );
      return new GenerationResults( existingBeanName, null, false );
    }
    else {
      complexTypeStructures.put( genTypeName,
                                 new SerialisationInfo( xsdTypeName, allProperties ) );
      return new GenerationResults( genTypeName, null, false );
    }
  }
  // Else we're going to do a mapping. Try to use an existing class in
  // the project if it exactly matches the generation requirements:
  else if ( existingBean != null ) {
    // Add to the mappings so the code for the datatypeCoder generation
    // can use the mappings:
    m_typeMap.addUserDefinedXSDJavaMapping( complexTypeElem,
                                            new String[] { existingBeanName,
                                                           targetNamespace,
                                                           xsdTypeName,
                                                           packageName } );

    // And also add to complexTypeStructures:
    complexTypeStructures.put( existingBeanName,
                               new SerialisationInfo( xsdTypeName, allProperties ) );
    // The returned nodes hold the existing bean plus any nodes from the superclass.
    return new GenerationResults( existingBeanName, allNodes, false );
  }
  // Else try to use a bean from libraries that matches:
  else if ( findBeanInLibraries( javaManager,
                                 libTypeName, properties,
                                 superClassName ) ) {
    // Add to the mappings so the code for the datatypeCoder generation
    // can use the mappings:
    m_typeMap.addUserDefinedXSDJavaMapping( complexTypeElem,
                                            new String[] { libTypeName,
                                                           targetNamespace,
                                                           xsdTypeName,
                                                           packageName } );

    // And also add to complexTypeStructures:
    complexTypeStructures.put( libTypeName,
                               new SerialisationInfo( xsdTypeName, allProperties ) );
    return new GenerationResults( libTypeName, null, true );
  }
  // Else if still here then we're going to generate a bean & save as a source file
  else {
    // All source edits from here up to commit happen inside one transaction on the type file.
    SourceTransaction txn = typeFile.beginTransaction();

    // Set the package to use in the type file
    typeFile.setPackageName( packageName );

    SourceFactory typeFac = typeFile.getFactory();

    // Now create a class in the 'type file'...
    SourceClass typeClass = typeFac.createClass( 0, newClassName );
    SourceClassBody typeBody = typeClass.getSourceBody();

    // Make sure the class is public
    typeClass.addModifiers( Modifier.PUBLIC );

    // Remember to add class to the typeFile!
    typeClass.addSelf( typeFile );

    if ( superClassName != null ) {
      typeClass.setSourceSuperclass( typeFac.createType( superClassName ) );
    }

    String xmlTypeDef = null;

    // If printing fails, xmlTypeDef stays null and the schema listing is left out.
    try {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter( sw );
      ((XMLElement)complexTypeElem).print( pw );
      xmlTypeDef = sw.toString();

      // Only '<' is escaped, so the printed schema shows as text inside the <pre> block rather
      // than being read as tags.
      StringBuffer sb = new StringBuffer();
      for ( int i=0;i<xmlTypeDef.length();i++ ) {
        char c = xmlTypeDef.charAt(i);
        if ( c != '<' ) {
          sb.append( c );
        }
        else {
          sb.append( "&lt;" );
        }
      }

      xmlTypeDef = "<pre>\n" + sb.toString() + "</pre>\n";
    }
    catch ( Exception e ) {
    }

    String doc = WebServicesArb.getString(WebServicesArb.FILE_GENERATED_BY_MESSAGE ) + "\n"  +
                 WebServicesArb.getString(WebServicesArb.DATE_CREATED ) + " " +
                 new Date().toString();

    if ( xmlTypeDef != null ) {
      doc = doc + "\n\n" + xmlTypeDef;
    }

    // Add default constructor

    SourceMethod ctr = typeFac.createConstructor( null, null, null );
    ctr.setModifiers( Modifier.PUBLIC );
    ctr.addSelf( typeBody );

    // Add constructor for setting all the properties

    if ( properties.length > 0 ) {
      // Create the body of the constructor first...
      SourceBlock propSetBody = typeFac.createBlock();
      SourceFormalParameterList params = typeFac.createFormalParameterList();

      for ( int i=0;i<properties.length;i++ ) {
        String propType = properties[i].getType();

        // Deal with 'special' types
        if ( propType.equals( Property.SAME_AS_PROPERTY_OWNER ) ) {
          // A self-referencing property uses the unqualified new class name, which refers to the
          // class being generated.
          propType = newClassName;
        }
        else if ( propType.equals( Property.ARRAY_OF_PROPERTY_OWNER ) ) {
          propType = newClassName + "[]";
        }

        // Reserved words get a leading underscore for the parameter, while the field keeps the m_
        // prefix on the raw name: property class gives parameter _class and field m_class.
        String propSafeName = properties[i].getSafeName();

        // Add the parameter
        params.getSourceParameters().add( typeFac.createLocalVariable( typeFac.createType( propType ), propSafeName ) );

        // Add the assignment statement
        typeFac.createExpressionStatement( typeFac.createAssignment( (byte)6,
                                                                     typeFac.createExpression( "m_" + properties[i].getName() ),
                                                                     typeFac.createExpression( propSafeName ) ) ).addSelf( propSetBody );
      }

      ctr =
        typeFac.createConstructor( params, null, propSetBody );
      ctr.setModifiers( Modifier.PUBLIC );
      ctr.addSelf( typeBody );
    }

    // Add properties
    for ( int i=0;i<properties.length;i++ ) {
      String propType = properties[i].getType();

      // Deal with 'special' types
      if ( propType.equals( Property.SAME_AS_PROPERTY_OWNER ) ) {
        propType = newClassName;
      }
      else if ( propType.equals( Property.ARRAY_OF_PROPERTY_OWNER ) ) {
        propType = newClassName + "[]";
      }

      String propName = properties[i].getName();
      String propSafeName = properties[i].getSafeName();

      // First we make an upper-case version of the property name
      String methodName = propName;
      char[] methodChars = methodName.toCharArray();

      // Guards against an empty property name before capitalising its first letter, so name gives
      // setName and getName.
      if ( methodChars.length > 0 ) {
        methodChars[0] = Character.toUpperCase( methodChars[0] );
        methodName = new String( methodChars );
      }

      // Add the field declaration
      SourceFieldDeclaration propField =
        typeFac.createFieldDeclaration( Modifier.PRIVATE,
                                        typeFac.createType( propType ),
                                        "m_" + propName );
      // Members are placed relative to ctr, which is the property constructor when properties
      // exist and the default constructor otherwise.
      propField.addSelf( ctr, true );

      // Add the setter
      SourceMethod setterMethod =
        typeFac.createMethod( typeFac.createType( "void" ),
                              "set" + methodName,
                              typeFac.createFormalParameterList(
                                typeFac.createLocalVariable( typeFac.createType( propType ),
                                                             propSafeName ) ),
                                                             null,
                                                             null );
      setterMethod.addSelf( ctr, false );
      setterMethod.setModifiers( Modifier.PUBLIC );
      // Create body of setter...
      SourceBlock setterBody = typeFac.createBlock();
      setterMethod.setBlock( setterBody );
      // Add the assignment statement
      typeFac.createExpressionStatement(
        typeFac.createAssignment( (byte)6,
                                  typeFac.createExpression( "m_" + propName ),
                                  typeFac.createExpression( propSafeName ) ) ).addSelf( setterBody );

      // Now add the getter
      // Conform to JavaBeans getter standard
      String getterMethodName = propType.equals( "boolean" ) ? "is" + methodName :
                                                               "get" + methodName;

      SourceMethod getterMethod = typeFac.createMethod( typeFac.createType( propType ),
                                                        getterMethodName,
                                                        null,
                                                        null,
                                                        null );
      getterMethod.setModifiers( Modifier.PUBLIC );
      getterMethod.addSelf( ctr, false );
      // Create body of getter...
      SourceBlock getterBody = typeFac.createBlock();
      getterMethod.setBlock( getterBody );
      // Add the return statement
      typeFac.createReturnStatement(
        typeFac.createExpression( "m_" + propName ) ).addSelf( getterBody );
    }

    txn.commit();

    // We've committed changes to the file, now reload it
    // so the JavaSource node will exist
    Node typeNode = null;

    // After commit the node for the file URL is found or created and saved; on any exception
    // typeNode stays null.
    try {
      // The JavaSourceNode class is loaded on first use and kept in the static field.
      if ( javaSourceNodeClass == null ) { javaSourceNodeClass = loadClass( "oracle.jdeveloper.model.JavaSourceNode" ); }
      typeNode = (JavaSourceNode)NodeFactory.findOrCreate( javaSourceNodeClass, typeFileURL );
      typeNode.save();
    }
    catch ( Exception e ) {
      typeNode = null;
    }

    // Add to the mappings so the code for the datatypeCoder generation
    // can use the mappings, only for a bean that was saved:
    if ( typeNode != null ) {
      m_typeMap.addUserDefinedXSDJavaMapping( complexTypeElem,
                                              new String[] { genTypeName,
                                                             targetNamespace,
                                                             xsdTypeName,
                                                             packageName } );
    }

    // Add the node to our list:
    if ( typeNode != null ) {
      allNodes.add( typeNode );
    }

    // And also add to complexTypeStructures:
    complexTypeStructures.put( genTypeName,
                               new SerialisationInfo( xsdTypeName,
                                                      allProperties ) );

    // Keyed by qualified name, so a later getExistingJavaBean call on this instance finds the bean
    // even before the project lists it.
    if ( typeNode != null ) {
      m_generated.put( genTypeName, typeNode );
    }

    return new GenerationResults( genTypeName, allNodes, false );
  }
}

// get properties from an <all> or <sequence> element

private Property[] getPropertiesFromElement( Element allOrSeqElem, boolean generate ) {
  List properties = new ArrayList();
  // getElementsByTagName returns matching descendants at any depth, in document order.
  NodeList nodes = allOrSeqElem.getElementsByTagName( "element" );

  for ( int i=0;i<nodes.getLength();i++ ) {
    Element elem = (Element)nodes.item( i );
    String maxOccurs = elem.getAttribute( "maxOccurs" );
    // An element without a type attribute is treated as anyType.
    String qName = "anyType";
    if ( elem.hasAttribute( "type" ) ) qName = elem.getAttribute( "type" );
    String prefix = null;
    String xsdType = null;
    String ns = null;
    int index = qName.indexOf( ':' );

    // A prefixed name such as xsd:string is split and its prefix resolved against the element; an
    // unprefixed name is taken as being in the XML Schema namespace.
    if ( index > 0 ) {
      prefix = qName.substring( 0, index );
      xsdType = qName.substring( index+1 );
      ns = XMLUtils.resolvePrefix( elem, prefix );
    }
    else {
      ns = "http://www.w3.org/2001/XMLSchema";
      xsdType = qName;
    }

    QName typeQName = new QName( ns, xsdType );
    String javaType = m_model.getType( typeQName, generate );

    // See whether this is a Microsoft-style 'array wrapper element'
    if ( maxOccurs != null && maxOccurs.equalsIgnoreCase( "unbounded" ) ) {
      if ( nodes.getLength() == 1 ) {
        return
          new Property[] { new Property( MICROSOFT_ARRAY, javaType + "[]" ) };
      }
      javaType = javaType.equals( Property.SAME_AS_PROPERTY_OWNER ) ? Property.ARRAY_OF_PROPERTY_OWNER : javaType + "[]";
    }

    properties.add( new Property( elem.getAttribute( "name" ), javaType ) );
  }

  return (Property[])properties.toArray( new Property[properties.size()] );
}
                                            
// Try to find an existing JavaSourceNode+JaveSourceClass which matches

private JavaSourceNode getExistingJavaBean( Project activeProject,
                                            JavaManager javaManager,
                                            String typeName,
                                            String packageName,
                                            Property[] properties,
                                            String superClassName ) {
  JavaSourceNode anyNameMatch = null;
  List children = new ArrayList();

  if ( javaSourceNodeClass == null ) { javaSourceNodeClass = loadClass( "oracle.jdeveloper.model.JavaSourceNode" ); }
  Iterator chIter = activeProject.findChildren( javaSourceNodeClass );

  while ( chIter.hasNext() ) {
    children.add( chIter.next() );
  }

  // Check already-generated beans too
  StringBuffer sb = new StringBuffer();

  if ( ModelUtil.hasLength( packageName ) ) {
    sb.append( packageName );
    sb.append( '.' );
  }

  sb.append( typeName );
  JavaSourceNode alreadyGenerated =
    (JavaSourceNode)m_generated.get( sb.toString() );

  if ( alreadyGenerated != null ) {
    // Put first so a bean generated earlier by this instance is checked before the project's
    // files.
    children.add( 0, alreadyGenerated );
  }

  Iterator iter = children.iterator();

  while ( iter.hasNext() ) {
    Object o = iter.next();
    JavaSourceNode jsn = (JavaSourceNode)o;

    // Don't consider SQLJ source files
    if ( jsn.isSqlj() ) {
      continue;
    }

    JavaFile jbCandidate = javaManager.getFile( jsn.getURL() );
    String className = jsn.getShortLabel();
    // Strips the five-character ".java" suffix from the label, so Order.java is compared as Order
    // against typeName.
    className = className.substring( 0, className.length()-5 );
    JavaClass clazz = jbCandidate.getPrimaryClass();

    if ( clazz != null && !clazz.isInterface() ) {
      if ( isMatchingBean( javaManager, clazz, typeName,
                           properties, superClassName ) ) {
        // An exact name match ends the search at once; otherwise only the first bean matching the
        // contract is kept.
        if ( className.equals( typeName ) ) {
          // This class exactly matches in name - break out of loop
          return jsn;
        }
        else if ( anyNameMatch == null ) {
          // This is only the first match we've come across based on name
          // So note this fact but do not break out of loop
          // in the possible event that we come across an exact match
          // before the end of the children
          anyNameMatch = jsn;
        }
      }
    }
  }

  // We only arrive here if we've found no exact match based on name
  // Return the actual first partial match of the loop if there was one
  return anyNameMatch;
}

// Is an existing bean exactly like what we are looking for?

private boolean isMatchingBean( JavaManager javaManager,
                                JavaClass clazz,
                                String typeName,
                                Property[] properties,
                                String superClassName ) {

  Iterator it;
  // The <clazz> must define a no-args constructor:
  Collection constrs = clazz.getDeclaredConstructors();
  // A class that declares no constructors gets the implicit no-arg one, so an empty collection
  // already counts as having a default constructor.
  boolean foundDefault = constrs.isEmpty();

  for ( it = constrs.iterator(); !foundDefault && it.hasNext(); ) {
    JavaMethod jm = (JavaMethod)it.next();
    foundDefault = jm.getParameters().isEmpty();
  }

  if ( !foundDefault ) {
    return false;
  }

  // Check <clazz> has desired superclass:
  if ( superClassName != null && !clazz.getSuperclass().getName().equals( superClassName ) ) {
    return false;
  }

  // If the bean has no properties, then the name of the clazz must be a
  // perfect match for the name of the complexTypeElem type - in otherwords,
  // it is of pretty limited purpose!
  String className = clazz.getName();
  int lastDot = className.lastIndexOf( '.' );
  className = className.substring( lastDot + 1 );

  // Without properties any class with a no-arg constructor would pass, so the simple class name
  // must equal typeName.
  if ( properties.length == 0 ) {
    if ( !typeName.equals( className ) ) {
      return false;
    }
  }

  // Now we have to go through all the properties of the candidate type
  // to make sure get* returns appropriate type and there's
  // a set* which takes the same type as get*'s return

  // Collect the set* methods for this candidate type:
  Collection allMethods = clazz.getMethods();
  ArrayList filteredMethods = new ArrayList();
  Iterator allIterator = allMethods.iterator();

  // Methods are de-duplicated by subsignature, so an inherited method and its override count once.
  while ( allIterator.hasNext() ) {
    JavaMethod thing = (JavaMethod)allIterator.next();

    if ( !containsOverride( filteredMethods, thing ) ) {
      filteredMethods.add( thing );
    }
  }

  int clazzProperties = 0;

  // Property counts are cached per qualified class name for the life of this TypeGenerator.
  if ( !m_classPropertyCounts.containsKey( clazz.getName() ) ) {
    for ( it = filteredMethods.iterator(); it.hasNext(); ) {
      JavaMethod next = (JavaMethod)it.next();

      // A property counts only when a one-argument set* has a no-argument get*, or is* for a
      // boolean parameter, returning exactly the parameter's type.
      if ( next.getName().startsWith( "set" ) && next.getParameters().size() == 1 ) {
        JavaVariable firstParam =
          (JavaVariable)next.getParameters().iterator().next();

        String propName = next.getName().substring( 3 );
        Collection allGets = clazz.getMethods( "get" + propName );
        ArrayList check = new ArrayList();
        Iterator allGetsIterator = allGets.iterator();

        while ( allGetsIterator.hasNext() ) {
          JavaMethod thing = (JavaMethod)allGetsIterator.next();

          if ( !containsOverride( check, thing ) ) {
            check.add( thing );
          }
        }

        if ( firstParam.getResolvedType().getName().equals( "boolean" ) ) {
          Collection allIss = clazz.getMethods( "is" + propName );
          Iterator allIssIterator = allIss.iterator();

          while ( allIssIterator.hasNext() ) {
            JavaMethod thing = (JavaMethod)allIssIterator.next();

            if ( !containsOverride( check, thing ) ) {
              check.add( thing );
            }
          }
        }

        // Now check has get* or is*
        Iterator matches = check.iterator();
        JavaMethod match = null;

        while ( matches.hasNext() ) {
          JavaMethod jm = (JavaMethod)matches.next();

          if ( jm.getReturnType().equals( firstParam.getResolvedType()) && jm.getParameters().isEmpty() ) {
            // We have found a get/is and set pair
            clazzProperties++;
          }
        }
      }
    }

    m_classPropertyCounts.put( clazz.getName(), new Integer( clazzProperties ) );
  }
  else {
    clazzProperties = ((Integer)m_classPropertyCounts.get( clazz.getName() )).intValue();
  }

  for ( int i=0;i<properties.length;i++ ) {
    String methodName = properties[i].getName();

    // Get method
    String getterMethodName = properties[i].getType().equals( "boolean" ) ?
                                "is" + methodName :
                                "get" + methodName;

    String setterMethodName = "set" + methodName;
    JavaMethod getMethod = getMethodIgnoreCase( clazz, getterMethodName, new JavaType[]{} );

    // A boolean property may use get* instead of is*; other types must have get*.
    if ( getMethod == null ) {
      // The javabean convention requires us to consider "is" and "get"
      if (getterMethodName.startsWith("is")) 
      {
        getterMethodName = "get" + methodName;
        getMethod = getMethodIgnoreCase( clazz, getterMethodName, new JavaType[]{} );

        if ( getMethod == null ) 
        {
          return false;
        }
      }
      else 
      {
        return false;
      }
    }

    // Setter method
    String unresolvedTypeName = properties[i].getType();
    JavaType unresolvedType = null;

    // The special types stand for the candidate class itself or a one-dimensional array of it.
    if ( unresolvedTypeName.equals( Property.SAME_AS_PROPERTY_OWNER ) ) {
      unresolvedType = clazz;

    }
    else if ( unresolvedTypeName.equals( Property.ARRAY_OF_PROPERTY_OWNER ) ) {
      unresolvedType = javaManager.getArrayType( clazz, 1 );
    }
    else {
      unresolvedType = javaManager.getClass( unresolvedTypeName );
    }

    JavaMethod setMethod = getMethodIgnoreCase( clazz, setterMethodName, new JavaType[]{unresolvedType} );

    if ( setMethod == null ) {
      // Resolve unresolvableInJava primitives (eg, byte, unsignedShort etc)
      String resolvedTypeName = JAXRPCJavaModel.resolvePrimitives( unresolvedTypeName );

      // This is a direct comparison of Strings, not type which will produce false diffs in some cases!!!
      if ( resolvedTypeName.equals( unresolvedTypeName ) ) {
        return false;
      }

      setMethod = getMethodIgnoreCase( clazz, setterMethodName, new JavaType[]{javaManager.getClass( resolvedTypeName )} );

      if ( setMethod == null ) {
        return false;
      }
    }
  }

  // All set* methods also had matching get/is -- now let's see
  // that they match in specific types -- if that check passes,
  // clazz matches definition of a bean for the typeName we are checking
  return properties.length == clazzProperties;
}

private JavaMethod getMethodIgnoreCase( JavaClass clazz,
                                        String methodName,
                                        JavaType[] types ) {
  // Tries the exact name first, then the same name with the letter after the prefix upper-cased.
  JavaMethod found = clazz.getMethod( methodName, types );

  if ( found != null ) {
    return found;
  }

  char[] methodChars = methodName.toCharArray();
  // The prefix is two characters for is and three for get or set, so getname is retried as
  // getName.
  int index = methodName.startsWith( "is" ) ? 2 : 3;
  methodChars[index] = Character.toUpperCase( methodChars[index] );
  methodName = new String( methodChars );
  found = clazz.getMethod( methodName, types );
  return found;
}

// Look for a bean matching required signature in the libraries
// Return true only if bean found and not in project tree though
// (coming across existing beans in the project tree interferes
//  with normal project management)

private boolean findBeanInLibraries( JavaManager javaManager,
                                     String genTypeName,
                                     Property[] properties,
                                     String superClassName ) {

  JavaClass jc = javaManager.getClass( genTypeName );

  if ( jc != null ) {
    URL classURL = jc.getURL();

    // A class under the project's output directory was compiled from the project, so it is not
    // taken as a library bean.
    if ( URLFileSystem.isBaseURLFor( JavaProject.getInstance( activeProject ).getOutputDirectory(), classURL ) ) {
      return false;
    }
  }
  else {
    return false;
  }

  // Check <clazz> has desired superclass:
  if ( superClassName != null && !jc.getSuperclass().getName().equals( superClassName ) ) {
    return false;
  }

  // Do get/set pair checks:
  for ( int i=0;i<properties.length;i++ ) {
    StringBuffer accessor = new StringBuffer();

    // Check get/is:
    if ( properties[i].getType().equals( "boolean" ) ) {
      accessor.append( "is" );
    }
    else {
      accessor.append( "get" );
    }

    accessor.append( properties[i].getName() );

    if ( jc.getMethod( accessor.toString(), null ) != null ) {
      // Get {is} was found, check corresponding setter
      if ( accessor.charAt( 0 ) == 'i' ) {
        // "is" is shorter than "set", so build the setter name afresh
        accessor = new StringBuffer();
        accessor.append( "set" ).append( properties[i].getName() );
      }
      else {
        // Turns get into set in place, so getName becomes setName.
        accessor.setCharAt( 0, 's' );
      }
      if ( jc.getMethod( accessor.toString(),
                         new JavaType[] {
                           javaManager.getClass( properties[i].getType() )
                         } ) ==
           null )
      {
        return false;
      }
    }
    // get/is was not found, it better be found as a getter
    else {
      // If it wasn't found, then it better be a New Style get accessor for
      // a boolean property
      if ( accessor.charAt( 0 ) != 'i' ) {
        return false;
      }
      else {
        accessor = new StringBuffer();
        accessor.append( "get" ).append( properties[i].getName() );
      }

      // Check for the getter:
      if ( jc.getMethod( accessor.toString(), null ) == null ) {
        return false;
      }

      // Now check for the setter:
      accessor.setCharAt( 0, 's' );

      if ( jc.getMethod( accessor.toString(), new JavaType[] { javaManager .getClass( properties[i].getType() ) } ) == null ) {
        return false;
      }
    }
  }

  // Didn't fail any of the checks, so must be good for use
  return true;
}

// used for equality of a method where only subsignature is required

private boolean containsOverride( ArrayList filteredMethods,
                                  JavaMethod subject ) {
  // Only methods with the same name can be overrides
  String name = subject.getName();
  Iterator iterator = filteredMethods.iterator();
  JavaMethod thing;

  while ( iterator.hasNext() ) {
    thing = (JavaMethod)iterator.next();

    if ( name.equals( thing.getName() ) ) {
      // Only a method with the same name and a subsignature of one already listed counts as an
      // override.
      if ( subject.hasSubsignatureOf( thing ) ) {
        return true;
      }
    }
  }

  return false;
}

/**
 * An XSD element mapped to a Java type. Its name may be a Java reserved word, hence a separate
 * parameter name.
 */
public class Property {
  // Special java type which maps to the class which declares the property
  public static final String SAME_AS_PROPERTY_OWNER = "SAME_AS_PROPERTY_OWNER";

  // Special java type which maps to a one-dim array of the class which declares the property
  public static final String ARRAY_OF_PROPERTY_OWNER = "ARRAY_OF_PROPERTY_OWNER";

  private String m_name;
  private String m_safeName;
  private String m_type;

  public Property( String name, String type ) {
    m_name = name;
    m_type = type;

    // Reserved words such as class get a leading underscore.
    if ( IdeUtil.isJavaReservedWord( m_name ) ) {
      m_safeName = "_" + m_name;
    }
    else {
      m_safeName = m_name;
    }
  }

  public String getName() {
    return m_name;
  }

  public String getSafeName() {
    return m_safeName;
  }

  public String getType() {
    return m_type;
  }
}

/**
 * Records, per bean class name, the XSD type name and the properties in order, superclass ones
 * first.
 */
public class SerialisationInfo {
  private String m_elementName;
  private List m_orderedProperties;

  private SerialisationInfo( String elementName, List orderedProperties ) {
    m_elementName = elementName;
    m_orderedProperties = orderedProperties;
  }

  public String getElementName() {
    return m_elementName;
  }

  public List getOrderedProperties() {
    return m_orderedProperties;
  }
}

/**
 * Result of generateBean: the Java type name, the nodes to add (null when there are none), and
 * whether the bean came from the libraries.
 */
public class GenerationResults {

  private boolean m_beanOnClasspath;
  private List m_nodes;
  private String m_name;

  private GenerationResults( String name, List nodes,
                             boolean beanOnClasspath ) {
    m_name = name;
    m_nodes = nodes;
    m_beanOnClasspath = beanOnClasspath;
  }

  public List getNodes() {
    return m_nodes;
  }

  public boolean isBeanOnClasspath() {
    return m_beanOnClasspath;
  }

  public String getName() {
    return m_name;
  }
}

// Lazily loaded JavaSourceNode class

private static Class javaSourceNodeClass;
/**
 * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError so callers need no checked
 * handling.
 */
static Class loadClass( String s ) { try { return Class.forName( s ); } catch ( ClassNotFoundException e ) { throw new NoClassDefFoundError( e.getMessage() ); } }

}
