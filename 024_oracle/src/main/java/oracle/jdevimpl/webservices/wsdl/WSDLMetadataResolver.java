/*
 * Metadata resolver for the WSDL model. It hides comment, processing-instruction, text and CDATA
 * nodes, and leaves every other decision to the base XmlMetadataResolver. WSDL documentation
 * elements are not hidden here, unlike in the explorer view's own resolver.
 */
package oracle.jdevimpl.webservices.wsdl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;

import org.w3c.dom.Node;

public class WSDLMetadataResolver extends XmlMetadataResolver {

  private final static String[] _requiredElements = {
                                                      "binding",
                                                      "operation",
                                                      "portType",
                                                      "port",
                                                      "input",
                                                      "output",
                                                      "fault",
                                                      "service",
                                                      "message"
                                                    };
    
  private static final Set _requiredElementSet = new HashSet(Arrays.asList(_requiredElements));

  public WSDLMetadataResolver(MetadataEvaluator me, AbstractModel model)
  {
    super(me,model);
  }
  
  /**
   * The check uses only the key's node type; the node itself is passed through unused to the base
   * resolver.
   */
  protected boolean isHiddenImpl(Node node, XmlKey key)
  {
    // Hide comments, processing instructions, text and CDATA sections;
    // everything else is left to the base resolver.
    if ((key.getNodeType() == Node.COMMENT_NODE) ||
        (key.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE) ||
        (key.getNodeType() == Node.TEXT_NODE) ||
        (key.getNodeType() == Node.CDATA_SECTION_NODE))
       return true;

    // Elements and attributes, including documentation elements, get whatever the base resolver
    // decides.
    return super.isHiddenImpl(node, key);
  }

}
