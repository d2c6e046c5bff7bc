package oracle.jdevimpl.ant.validator;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.validator.BaseValidatorCallback;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The check of one Ant task element of a build file: a subclass names the attributes and nested
 * elements the task needs and reports each one missing to the error handler. The validators are
 * kept by the names of the elements they check.
 */
public abstract class AntValidatorCallback
  extends BaseValidatorCallback
{
  private static final Map VALIDATORS = new HashMap();

  private static void register(AntValidatorCallback validator, String[] elementNames)
  {
    for (int i = 0; i < elementNames.length; i++)
      VALIDATORS.put(elementNames[i], validator);
  }

  static
  {
    register(new AntCallValidator(), new String[] { "antcall" });
    register(new AttribValidator(), new String[] { "attrib" });
    register(new AvailableValidator(), new String[] { "available" });
    register(new CCMCheckoutValidator(), new String[] { "ccmcheckout" });
    register(new ChecksumValidator(), new String[] { "checksum" });
    register(new ChmodValidator(), new String[] { "chmod" });
    register(new CopyValidator(), new String[] { "copy" });
    register(new CvsTagDiffValidator(), new String[] { "cvstagdiff" });
    register(new DefaultExcludesValidator(), new String[] { "defaultexcludes" });
    register(new DeleteValidator(), new String[] { "delete" });
    register(new EarValidator(), new String[] { "ear" });
    register(new ExecValidator(), new String[] { "exec" });
    register(new FilterValidator(), new String[] { "filter" });
    register(new GZipValidator(), new String[] { "gzip", "bzip2" });
    register(new GenKeyValidator(), new String[] { "genkey" });
    register(new GetValidator(), new String[] { "get" });
    register(new JUnitFormatterValidator(), new String[] { "formatter" });
    register(new JarValidator(), new String[] { "jar" });
    register(new JarlibAvailableValidator(), new String[] { "jarlib-available" });
    register(new JarlibDisplayValidator(), new String[] { "jarlib-display" });
    register(new JavaValidator(), new String[] { "java" });
    register(new JavacValidator(), new String[] { "javac" });
    register(new JavadocValidator(), new String[] { "javadoc", "javadoc2" });
    register(new JavahValidator(), new String[] { "javah" });
    register(new JlinkValidator(), new String[] { "jlink" });
    register(new LengthValidator(), new String[] { "length" });
    register(new LoadPropertiesValidator(), new String[] { "loadproperties" });
    register(new MailValidator(), new String[] { "mail" });
    register(new MapperValidator(), new String[] { "mapper" });
    register(new MimeMailValidator(), new String[] { "mimemail" });
    register(new MoveValidator(), new String[] { "move" });
    register(new P4FstatValidator(), new String[] { "p4fstat" });
    register(new PropertyFileEntryValidator(), new String[] { "entry" });
    register(new PropertyValidator(), new String[] { "property" });
    register(new ReplaceRegExpValidator(), new String[] { "replaceregexp" });
    register(new ReplaceValidator(), new String[] { "replace" });
    register(new SCPValidator(), new String[] { "scp" });
    register(new SignJarValidator(), new String[] { "signjar" });
    register(new StarTeamValidator(), new String[] { "stcheckin", "stcheckout", "stlabel", "stlist" });
    register(new TarValidator(), new String[] { "tar" });
    register(new TelnetValidator(), new String[] { "telnet" });
    register(new TouchValidator(), new String[] { "touch" });
    register(new TypedefValidator(), new String[] { "typedef", "taskdef" });
    register(new UnzipValidator(), new String[] { "unzip", "unjar", "unwar", "untar" });
    register(new UptodateValidator(), new String[] { "uptodate" });
    register(new WarValidator(), new String[] { "war" });
    register(new WhichResourceValidator(), new String[] { "whichresource" });
    register(new XsltValidator(), new String[] { "xslt", "style" });
    register(new ZipValidator(), new String[] { "zip" });
  }

  /** The validator of the Ant task (or nested element) of that name, or null. */
  public static AntValidatorCallback getValidator(String elementName)
  {
    return (AntValidatorCallback) VALIDATORS.get(elementName);
  }

  /**
   * Checks each element of a build file (those in no namespace or in Ant's own) that has a
   * validator; what they lack goes to eh.
   */
  public static void validate(Document buildfile, ErrorHandler eh)
  {
    validateTree(buildfile.getDocumentElement(), eh);
  }

  private static void validateTree(Element e, ErrorHandler eh)
  {
    String ns = e.getNamespaceURI();
    AntValidatorCallback validator = getValidator(e.getLocalName() != null ? e.getLocalName() : e.getNodeName());
    if (validator != null && (ns == null || "antlib:org.apache.tools.ant".equals(ns)))
      validator.validateElement(e, eh);
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE)
        validateTree((Element) n, eh);
  }

  /** Whether the element has what its task needs to run. */
  public abstract boolean allRequiredAttributesHaveValue(Element element);

  /** Reports to eh what the element lacks. */
  public abstract void validateElement(Element e, ErrorHandler eh);

  /** Whether the element has the attribute with a value that is not blank. */
  protected boolean hasAttribute(Element e, String name)
  {
    return e.getAttribute(name).trim().length() > 0;
  }

  /** Whether the element has a nested element of that name. */
  protected boolean hasChild(Element e, String name)
  {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE &&
          name.equals(n.getLocalName() != null ? n.getLocalName() : n.getNodeName()))
        return true;
    }
    return false;
  }

  /** Reports message about the element as an error of the given code. */
  protected void error(ErrorHandler eh, int code, String message, Element e)
  {
    try
    {
      eh.error(new SAXParseException(message, null, null, -1, -1));
    }
    catch (SAXException ex)
    {
      throw new IllegalStateException(ex);
    }
  }
}
