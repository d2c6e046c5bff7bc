/*
 * Generates, for each J2EE descriptor root listed in _ROOTS, a metadata XML file and a matching
 * .rts resource bundle from the J2EE 1.4 schema found on the classpath. main checks the single
 * output-directory argument and finds the schema. For each root it then runs a Generator, a
 * cleanup pass over the written file, and an AnnotationBundleGenerator. Generator supplies a
 * J2EEMetadataGenerator whose overrides decide what metadata each element and attribute gets,
 * helped by static helpers that detect class-typed components and pick a favorite property from
 * required attributes and child elements. The bundle name is set on both generators before each
 * run, because the metadata embeds it in its short-description macros.
 */
package oracle.jdevimpl.deploy.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.metadata.tools.MetadataFileGenerator;
import oracle.bali.xml.metadata.tools.StandaloneMetadataFileGenerator;
import oracle.bali.xml.tools.StandaloneMetadataCleanupTool;

/**
 * Generates the J2EE metadata definitions for the various J2EE IDE Mappers.
 * This generates both a rts file (the bundle) and the associated metadata.xml
 * file for each root of the grammar.
 */

// This class is heavily dependent upon the structure of the schema that it
// examines so it can be a bit fragile.

public class J2EEMetadataFileGenerator
{
  /**
   * Expected input:
   * args[0]: output directory
   * It will have the rts files and the metadata.xml files written there.
   */
  public static final void main(String[] args)
  {
    // Exactly one argument is accepted; anything else prints the usage line and exits with status
    // 1, as do a missing output directory and a missing schema below.
    if (args == null || args.length != 1)
    {
      System.err.println("Usage: J2EEMetadataFileGenerator outputDirectory");
      System.exit(1);
    }

    String od = args[0];
    File f = new File(od);
    if (!f.exists())
    {
      System.err.println("Output Directory not found");
      System.exit(1);
    }
    
    // A trailing separator is added so file names can be appended directly, e.g. "out" becomes
    // "out/" and yields "out/WebAppMetadata.xml".
    if (!od.endsWith("/") && !od.endsWith("\\"))
      od +="/";
    

    // The class object is cached in selfClass and only used to resolve the schema path, which
    // starts with a slash and so is looked up from the classpath root.
    Class cls = selfClass;
    if (cls == null)
    {
      cls = loadClass("oracle.jdevimpl.deploy.tools.J2EEMetadataFileGenerator");    
      selfClass = cls;
    }
    
    URL schema = cls.getResource(J2EE_1_4_ALL);
    if (schema == null)
    {
      System.err.println("Couldn't find schema " + J2EE_1_4_ALL);
      System.exit(1);
    }
    

    // Generator is a minimal StandaloneMetadataFileGenerator.
    Generator generator = new Generator();
    
    // AnnotationBundleGenerator generates the bundle for
    // the declared roots in this file.
    AnnotationBundleGenerator abg = new AnnotationBundleGenerator();
    
    // For each root the metadata file is written and cleaned up in place before the bundle is
    // written, and both runs are given the same bundle name.
    for (int i = 0; i < _ROOTS.length; i++)
    {
      String root = _ROOTS[i];
      String prefix = _generateFilePrefix(root);
    
      String fileName = od + prefix + "Metadata.xml";
      String rtsFileName = od + "resource/" + prefix + "Bundle.rts";
      // For the root "web-app" the prefix is "WebApp", giving WebAppMetadata.xml in the output
      // directory and resource/WebAppBundle.rts below it.
      String rtsName = _getRtsName(rtsFileName);
      // Set before run so that the _rts value read by generateSharedMetadata belongs to the
      // current root.
      generator.setRtsFileName(rtsName);
      generator.run(schema.toString(), fileName, _NS, root);
      StandaloneMetadataCleanupTool.main(new String[] {fileName});
       
      abg.setRtsName(rtsName);
      abg.run(schema.toString(), rtsFileName, _NS, root);
    }
  }
  
  /**
   * Turns the part of the path starting at "oracle" into a dotted
   * name, without the ".rts" suffix.
   */
  private static String _getRtsName(String fileName)
  {
    // The path must contain the searched-for segment, since an index of -1 makes substring throw
    // StringIndexOutOfBoundsException. Both separator styles become dots, so a path ending in
    // /resource/WebAppBundle.rts yields a name ending in .resource.WebAppBundle.
    int index = fileName.indexOf("oracle");
    fileName = fileName.substring(index);
    fileName = fileName.replace('\\', '.');
    fileName = fileName.replace('/', '.');
    index = fileName.indexOf(".rts");
    return fileName.substring(0, index);
  }
  
  // Turns a dashed root name into a capitalized prefix,
  // e.g. "web-app" -> "WebApp".
  private static String _generateFilePrefix(String s)
  {
    // The first character is upper-cased, and each dash is dropped with the character after it
    // upper-cased, so "java-wsdl-mapping" becomes "JavaWsdlMapping". The input must be non-empty
    // and must not end in a dash, or charAt is called past the end.
    StringBuffer sb = new StringBuffer(s.length());
    sb.append(Character.toUpperCase(s.charAt(0)));

    for (int i = 1; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '-')
        sb.append(Character.toUpperCase(s.charAt(++i)));
      else
        sb.append(c);
    }
    
    return sb.toString();
  }
  
  // Generator is a minimal StandaloneMetadataFileGenerator
  // that uses the J2EE specific metadata generator.
  static class Generator extends StandaloneMetadataFileGenerator
  {
    /**
     * Creates the J2EEMetadataGenerator lazily and returns the same instance on every call, so a
     * bundle name stored through setRtsFileName stays on the object this method hands out.
     */
    @Override
    protected MetadataFileGenerator createGenerator()
    {
      if (_generator == null)
        _generator = new J2EEMetadataGenerator();
      return _generator;
    }
    
    /**
     * Forces creation of the generator if needed, so the name can be stored before the first run.
     */
    public void setRtsFileName(String fileName)
    {
      if (_generator == null)
        createGenerator();
    
      _generator.setRtsFileName(fileName);
    }
    

    private J2EEMetadataGenerator _generator;
  }
  

  private static final String J2EE_1_4_ALL = "/META-INF/j2ee_1_4_all.xsd";

  /**
   * Fills the hooks of MetadataFileGenerator with J2EE-specific content; _rts holds the bundle
   * name used in the short-description macros and is reset for each root.
   */
  private static class J2EEMetadataGenerator extends MetadataFileGenerator
  {
    
    public void setRtsFileName(String name)
    {
      _rts = name;
    }
    
    @Override
    protected void generateGrammarMetadata(
      StringBuffer buffer, Grammar g, String indent)
    {
      // Declares the j2ee prefix and registers getShortDescription as a macro function, which is
      // the name the ${j2ee:getShortDescription(...)} expressions in generateSharedMetadata refer
      // to.
      buffer.append(indent).append("<preferredPrefix>j2ee</preferredPrefix>\n");

      buffer.append(indent).append("<functions>\n");
        String newIndent = indent + "  ";
        buffer.append(newIndent).append("<method class=\"" +
          "oracle.jdevimpl.deploy.xml.j2ee.J2EEMetadataMethods\"\n");
        buffer.append(newIndent).append(
          "               name=\"getShortDescription\"\n");
        buffer.append(newIndent).append(
          "               nameAndSig=\"getShortDescription(" +
          "oracle.bali.xml.metadata.XmlKey, java.lang.String)\"\n");
        buffer.append(newIndent).append("               isMacro=\"true\"/>\n");
      buffer.append(indent).append("</functions>\n");
    }
    
 
    @Override
    protected void generateSharedMetadata(
      StringBuffer buffer, Grammar g, String indent)
    {
      // Elements and attributes share one short-description macro that passes the metadata key and
      // the bundle name held in _rts.
      buffer.append(indent).append("<sharedElementMetadata>\n");
        buffer.append(indent).append("  ");
        buffer.append("<shortDescription>${j2ee:getShortDescription(key, \"" + 
          _rts + 
          "\")}</shortDescription>\n");
      buffer.append(indent).append("</sharedElementMetadata>\n");
      
      buffer.append(indent).append("<sharedAttributeMetadata>\n");
        buffer.append(indent).append("  ");
        buffer.append("<shortDescription>${j2ee:getShortDescription(key, \"" + 
          _rts + 
          "\")}</shortDescription>\n");
      buffer.append(indent).append("</sharedAttributeMetadata>\n");
    }
    
    @Override
    protected void generateAttributeMetadata(
      StringBuffer buffer, Grammar g, ElementDef ed, AttributeDef ad, 
      String indent)
    {
      // Attributes named id are marked expert and hidden. Any attribute, id included, whose type
      // is or derives from the class type also gets class-reference info and the class-name
      // editor.
      if ("id".equals(ad.getName()))
      {
        buffer.append(indent).append("<expert>true</expert>\n");
        buffer.append(indent).append("<hidden>true</hidden>\n");
      }
      
      if (_isClassType(ad.getType()))
        _writeClass(buffer, ad.getName(), indent);
    }
    
    @Override
    protected void generateElementMetadata(
      StringBuffer buffer, Grammar g, ElementDef ed, String indent)
    {
      boolean needLineBreak = false;
      
      // needLineBreak records whether anything was written for this element, so that a blank line
      // follows only element blocks that got content.
      if (_isClassType(ed.getType()))
      {
        _writeClass(buffer, ed.getName(), indent);
        needLineBreak = true;
      }

      // Text of elements of these type varieties is displayed as an
      // attribute; if the element has no attributes other than "id",
      // the text is also treated as a virtual attribute.
      
      if (ed.getType() != null && 
          (ed.getType().getVariety() == 5 ||
           ed.getType().getVariety() == 0))
      {
        buffer.append(indent).append(
          "<textDisplayedAsAttribute>true</textDisplayedAsAttribute>\n");
        needLineBreak = true;
        // Text becomes a virtual attribute only when the element has no attributes, or has exactly
        // one and it is id; e.g. an element with id and version gets only
        // textDisplayedAsAttribute.
        if (ed.getAttributeDefs().size() == 0 ||
            (ed.getAttributeDefs().size() == 1 && 
             ed.getAttributeDefByName("id") != null))
        {
          buffer.append(indent).append(
            "<textTreatedAsVirtualAttribute>true</textTreatedAsVirtualAttribute>\n");
        }
      }
      
      // description and display-name get textTreatedAsVirtualAttribute whatever their type
      // variety.
      if ("description".equals(ed.getName()))
      {
        buffer.append(indent).append(
          "<textTreatedAsVirtualAttribute>true</textTreatedAsVirtualAttribute>\n");
        needLineBreak = true;
      }
      else if ("display-name".equals(ed.getName()))
      {
        buffer.append(indent).append(
          "<textTreatedAsVirtualAttribute>true</textTreatedAsVirtualAttribute>\n");
        needLineBreak = true;
      }
      
      // The helper reports whether it wrote anything, which also counts toward the trailing blank
      // line.
      if (_writeFavoriteProperty(ed, buffer, indent))
        needLineBreak = true;
      
      if (needLineBreak)
        buffer.append("\n");
    }
    
    
    private String _getClassType(String name)
    {
      return "null";
    }
    
    private void _writeClass(StringBuffer buffer, String name, String indent)
    {
      // Shared by element and attribute metadata for class-typed components.
      buffer.append(indent).append("<mmd:refInfo>${mmd:simpleJavaInfoWarning(");
      buffer.append(_getClassType(name));
      buffer.append(")}</mmd:refInfo>\n");
      buffer.append(indent).append("<propertyEditor>JAVACLASSNAME</propertyEditor>\n");
    }
    
    private String _rts;
  }

  // Favorite.  Required attributes are checked first, then required
  // elements.  If there is just one required property, that is the
  // favorite.  If there are more, choose the first one whose name
  // contains "name".  In all other cases just put out a comment.
  // Return true if we did something.
  private static boolean _writeFavoriteProperty(
    ElementDef ed, StringBuffer buffer, String indent)
  {
    // Required attributes are collected first; child elements are only examined when no attribute
    // is required.
    Collection attrs = ed.getAttributeDefs();
    Iterator iter = attrs.iterator();
    ArrayList requiredAttributes = new ArrayList();
    
    while (iter.hasNext())
    {
      AttributeDef ad = (AttributeDef) iter.next();
      if (_isRequired(ad, ed))
        requiredAttributes.add(ad);
    }
    
    if (_checkList(requiredAttributes, buffer, indent))
      return true;
    
    Collection elements = ed.getElementDefs();
    Iterator elemIter = elements.iterator();
    ArrayList requiredElements = new ArrayList();
    
    while (elemIter.hasNext())
    {
      ElementDef ced = (ElementDef) elemIter.next();
      if (_isRequired(ced, ed))
        requiredElements.add(ced);
    }
    
    if (_checkList(requiredElements, buffer, indent))
      return true;
     
    return false;
  }
  
  
  private static boolean _checkList(List list, StringBuffer buffer, 
    String indent)
  {
    // An empty list writes nothing and returns false, so the caller can try the next list. A
    // single entry is the favorite. With several entries, the first whose name contains "name"
    // (case-sensitive) wins, e.g. [version, display-name] picks display-name. If none match, every
    // candidate is written inside an XML comment and true is still returned.
    if (list.size() > 0)
    {
      if (list.size() == 1)
      {
        GrammarComponent gc = (GrammarComponent) list.get(0);
        buffer.append(indent).append(
          "<favoriteProperty>" + gc.getName() + "</favoriteProperty>\n");
        return true;
      }
      
      GrammarComponent name = null;
      for (int i = 0; i < list.size(); i++)
      {
        GrammarComponent gc = (GrammarComponent) list.get(i);
        if ((gc.getName() != null) && (gc.getName().indexOf("name") != -1))
        {
          name = gc;
          break;
        }
      }
      
      if (name == null)
      {
        for (int i = 0; i < list.size(); i++)
        {
          GrammarComponent gc = (GrammarComponent) list.get(i);
          buffer.append(indent).append(
            "<!-- <favoriteProperty>" + gc.getName() + 
            "</favoriteProperty> -->\n");
        }
      }
      else
      {
        buffer.append(indent).append(
         "<favoriteProperty>" + name.getName() + "</favoriteProperty>\n");
      }
      
      return true;
    }
  
    return false;
  }
  
  private static boolean _isRequired(
    GrammarComponent gc, GrammarComponent ownerGrammar)
  {
    // Attributes answer from isRequired. For elements the owner must itself be an ElementDef with
    // a ComplexType, and every other case falls through to false.
    if (gc instanceof AttributeDef)
    {
      return ((AttributeDef)gc).isRequired();
    }
    else if (gc instanceof ElementDef)
    {
      // A child element is required if it is found in the owner's
      // content group and its minOccurs is positive.
      
      ElementDef ed = (ElementDef)gc;
      
      if (ownerGrammar instanceof ElementDef)
      {
        ElementDef ownerDef = (ElementDef) ownerGrammar;
        if (ownerDef.getType() instanceof ComplexType)
        {
          ComplexType ct = (ComplexType) ownerDef.getType();
          if (_findDef(ct.getContentGroup(), ed))
            return ed.getMinOccurs() > 0;
        }
      } 
    }
  
    return false;
  }
  
  
  // Looks for def in the group and its nested groups.
  private static boolean _findDef(ContentGroup group, ElementDef def)
  {
    if (group.getVariety() == 8)
      return false; /* groups of this variety are never searched */
    
    // Matching uses reference identity (==). Nested groups are searched depth first and the search
    // stops at the first hit; a skipped group also hides everything nested inside it.
    Collection components = group.getComponents();
    Iterator iter = components.iterator();
    while (iter.hasNext())
    {
      Object item = iter.next();
      if (def == item)
        return true;
      
      if (item instanceof ContentGroup)
      {
        boolean yes = _findDef((ContentGroup)item, def);
        if (yes)
          return true;
      }
    }
    
    return false;
  }
  
  private static boolean _isClassType(Type type)
  {
    if (type != null)
    {
      // A type matches when both its namespace and its name equal those of the J2EE class type.
      // Complex types otherwise recurse into their base type, so derivation at any depth matches,
      // and null ends the chain with false.
      if (_NS.equals(type.getTargetNamespace()) &&
          _CLASS_TYPE.equals(type.getName()))
        return true;
      
      if (type instanceof ComplexType)
        return _isClassType(((ComplexType)type).getBaseType());
    }

    return false;
  }
   
  /**
   * Descriptor root element names; each must be non-empty and not end in a dash for
   * _generateFilePrefix.
   */
  private static String[] _ROOTS = 
  { "web-app", "application", "application-client", "connector", "ejb-jar",
    "taglib", "webservices", "java-wsdl-mapping" 
  };
  
  /**
   * Namespace compared in _isClassType and passed to both generators.
   */
  private static final String _NS = 
    "http://java.sun.com/xml/ns/j2ee";
  private static final String _CLASS_TYPE = "fully-qualified-classType";
  private static Class selfClass;
  
  /**
   * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so callers need no try
   * block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
