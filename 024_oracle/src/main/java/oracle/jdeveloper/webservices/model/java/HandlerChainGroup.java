package oracle.jdeveloper.webservices.model.java;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A propertyGroup to hold information about the file, and chain-name of Handler Chain
 */
public class HandlerChainGroup
  extends PropertyGroup
{
  public static final String GROUP_NAME     = "HANDLER_CHAIN_GROUP"; // NOT NLS

  public static final String HCG_FILE_PATH  = "HCG_FILE_PATH"; // NOT NLS

  public static final String HCG_CHAIN_NAME = "HCG_CHAIN_NAME"; // NOT NLS

  /**
   * Holds no state, so one instance is shared by all groups.
   */
  private static final HandlerChainGroupValidator s_validator = 
      new HandlerChainGroupValidator();

  public HandlerChainGroup()
  {
  }

  /**
   * Create a PropertyGroup from a HashStructure.
   */
  public HandlerChainGroup( HashStructure storage )
  {
    super(storage);
  }

  /**
   * Set file path property
   * 
   * @param filePath
   */
  public void setFilePath( String filePath )
  {
    m_storage.putString(HCG_FILE_PATH, filePath);
  }

  /**
   * Get file path property
   * 
   * @return String
   */
  public String getFilePath()
  {
    return m_storage.getString(HCG_FILE_PATH);
  }

  /**
   * Set chain name property
   * 
   * @param chainName
   */
  public void setChainName( String chainName )
  {
    m_storage.putString(HCG_CHAIN_NAME, chainName);
  }
  
  /**
   * Get chain name property
   * 
   * @return String
   */
  public String getChainName()
  {
    return m_storage.getString(HCG_CHAIN_NAME);
  }
  
  /**
   * Return the default validator for this object.
   * 
   * @return return the default validator for this property group
   */
  protected Validator getDefaultValidator()
  {
    return s_validator;
  }

  private static class HandlerChainGroupValidator
    extends Validator
  {
    private HandlerChainGroupValidator()
    {
      super(new String[] { HCG_FILE_PATH, HCG_CHAIN_NAME });
    }

    protected List getValidationErrors( CoreHashStructureModel model, 
                                        String[] properties, 
                                        boolean exclude,
                                        Map validators )
    {
      HandlerChainGroup hcg = ((HandlerChainGroup)model);
      List errors = new ArrayList();
      
      for (Iterator props = getPropertiesToValidate(properties, exclude); 
           props.hasNext();)
      {
        String prop = (String)props.next();
        // Either property triggers one combined check. The break keeps it to a single run even
        // when both are listed.
        if (prop.equals(HCG_CHAIN_NAME) ||
            prop.equals(HCG_FILE_PATH))
        {
          URL fileURL = validateFilePath(hcg, errors);
          // The chain name is checked only when the file actually exists.
          if (fileURL != null && URLFileSystem.exists(fileURL))
            validateChainName(hcg, fileURL, errors);
          break;
        }
      }
      
      return errors;
    }

    private URL validateFilePath(HandlerChainGroup hcg, List errors)
    {
      String file = hcg.getFilePath();
      URL fileURL = URLFactory.newURL(file);
      // A null URL here means the path is resolved relative to other locations below.
      if (fileURL == null)
      {
        JavaPortType jpt = (JavaPortType)hcg.getAppliedTo();
        JavaClass jc = jpt.getClassJOT();
        // First tries the directory of the port type's source file; this only applies to source
        // classes.
        if (jc.isSourceElement())
        {
          URL jcURL = ((SourceClass)jc).getURL();
          fileURL = URLFactory.newURL(URLFileSystem.getParent(jcURL), file);
        }
        URLPath cp = 
          PathsConfiguration.getInstance(jpt.getOwningService().getTargetProject()).getClassPath();
        // Each classpath entry is tried until a file exists. For example, package a.b and file
        // "h.xml" are looked up as "a/b/h.xml" under each entry.
        for (Iterator it = cp.iterator(); 
             (fileURL == null || !URLFileSystem.exists(fileURL)) && it.hasNext();)
        {
          URL nextPath = (URL)it.next();
          String base =
            new StringBuffer()
              .append(jc.getPackageName().replace('.', '/')) // NOT NLS
              .append("/") // NOT NLS
              .append(file)
              .toString();
          fileURL = URLFactory.newURL(nextPath, base);
        }
      }
      // The returned URL may be non-null yet not exist; the caller checks existence again.
      if (fileURL == null || !URLFileSystem.exists(fileURL))
        errors.add(ModelArb.format(ModelArb.JAVAWS_HANDLER_CHAIN_FILE_POINTER_INVALID, file));

      return fileURL;
    }

    private void validateChainName(HandlerChainGroup hcg, URL fileURL, List errors)
    {
      String name = hcg.getChainName();

      // Name errors and file errors can both accumulate in the same list.
      validateName(name, errors);
      
      DOMParser parser = new DOMParser();
      XMLDocument doc = null;
      // A parse failure reports one error and skips the chain-name lookup.
      try { parser.parse(fileURL); }
      catch (Exception ex)
      {
        errors.add(ModelArb.format(ModelArb.JAVAWS_HANDLER_CHAIN_FILE_NOT_VALID_XML, hcg.getFilePath()));
        return;
      }

      doc = parser.getDocument();

      // Search for handler-chain-name's, and verify that at least one exists.
      // if it does not exist, add an error to the list of errors stating that the
      // name was not defined for any of the handler-chains
      try 
      {
        NodeList nodes = doc.selectNodes("/handler-config/handler-chain/handler-chain-name/text()"); // NOT NLS
        Node node = null;
        // Stops at the first exact, case-sensitive match. A null name never matches and is
        // reported as undefined.
        for (int i = 0; (node == null) && (i < nodes.getLength()); i++)
          if (nodes.item(i).getNodeValue().equals(name))
            node = nodes.item(i);

        if (node == null)
          errors.add(ModelArb.format(ModelArb.JAVAWS_HANDLER_CHAIN_NOT_FOUND, name));
      }
      catch (Exception ex)
      { // exception from xpath -- should never happen.
        errors.add(ModelArb.format(ModelArb.JAVAWS_HANDLER_CHAIN_NOT_FOUND, name));
      }
    }

  }

  

}
