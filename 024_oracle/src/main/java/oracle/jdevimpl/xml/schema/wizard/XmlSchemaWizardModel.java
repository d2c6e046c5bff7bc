/*
 * Creates a new .xsd file for a project and fills it with a starter schema. The base builder makes
 * the node first. writeSchema then gets the node's XML model for the project captured at
 * construction and, inside one transaction, builds a schema root holding one example element with
 * an annotation. commitFailed carries the commit outcome from writeSchema back to buildFile, so
 * buildFile has to clear it before each write.
 */
package oracle.jdevimpl.xml.schema.wizard;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.xml.schema.resource.XmlSchemaArb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * XMLSchemaWizardModel is the default model for an XML Schema Wizard.
 * It is used to assist in the creation of new XML Schema source Nodes
 * in a Project.
 */
public class XmlSchemaWizardModel extends FileBuilderModel
{
  private static final String EXTENSION = ".xsd";
  /**
   * Serves as both the default namespace and the targetNamespace, so unprefixed references inside
   * the schema resolve to the schema's own declarations.
   */
  private static final String TARGET_NAMESPACE = "http://www.example.org";
  private static final String SCHEMA_PREFIX = "xsd";
  private Project project;
  /**
   * Set only by writeSchema when the commit throws; buildFile clears it first, so a failure in one
   * build does not carry over to the next.
   */
  private boolean commitFailed;

  public XmlSchemaWizardModel(Context cntxt)
  {
    super(cntxt, EXTENSION);

    project = cntxt.getProject();
  }

  public String getFileType()
  {
    return XmlSchemaArb.getString(XmlSchemaArb.WIZARD_FILE_TYPE);
  }

  public String getBuilderType()
  {
    return "XML Schema";
  }

  protected String getBaseName()
  {
    return "untitled";
  }

  /**
   * Returns true only when the base builder succeeds and the schema content then commits; if the
   * base step fails, no schema is written.
   */
  protected boolean buildFile(Node node)
  {
    if (super.buildFile(node))
    {
      commitFailed = false;
      writeSchema(node);

      return !commitFailed;
    }

    return false;
  }

  private void writeSchema(Node node)
  {
    // This is only an assertion, so with assertions disabled a different node type fails at the
    // cast below with a ClassCastException.
    assert node instanceof XMLSourceNode;

    XmlModel model = ((XMLSourceNode)node).getModel(project);

    // The XML 1.0 declaration with the IDE's IANA encoding name is set on the DOM model before the
    // transaction starts; the third argument is left null.
    model.getDomModel().setXmlDeclarationInfo(
        new XmlDeclarationInfo(XmlDeclarationInfo.VERSION_1_0, IdeUtil.getIdeIanaEncoding(), null));

    try
    {
      model.startTransaction("New XML Schema");

      Document document = model.getDocument();

      // Every element is created in the XML Schema namespace with the xsd prefix; the explicit
      // xmlns:xsd attribute on the root makes that binding appear in the written text.
      Element schema = document.createElementNS("http://www.w3.org/2001/XMLSchema",
          "xsd:schema");

      schema.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsd",
        "http://www.w3.org/2001/XMLSchema");
      schema.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns", TARGET_NAMESPACE);
      schema.setAttributeNS(null, "targetNamespace",
        TARGET_NAMESPACE);
      // With qualified, local elements declared by this schema belong to the target namespace in
      // instance documents.
      schema.setAttributeNS(null, "elementFormDefault",
        "qualified");

      Element element = document.createElementNS("http://www.w3.org/2001/XMLSchema",
        "xsd:element");

      element.setAttributeNS(null, "name",
        XmlSchemaArb.getString(XmlSchemaArb.WIZARD_EXAMPLE_ELEMENT_NAME));

      Element annotation = document.createElementNS("http://www.w3.org/2001/XMLSchema",
        "xsd:annotation");

      Element documentation =
        document.createElementNS("http://www.w3.org/2001/XMLSchema", "xsd:documentation");

      Text text = document.createTextNode(XmlSchemaArb.getString(XmlSchemaArb.WIZARD_EXAMPLE_ELEMENT_ANNOTATION));

      // Children are built bottom-up and the root is appended to the document last, giving schema,
      // element, annotation, documentation and then the text.
      documentation.appendChild(text);

      annotation.appendChild(documentation);

      element.appendChild(annotation);

      schema.appendChild(element);

      document.appendChild(schema);

    }
    finally
    {
      // The commit is attempted even when building the DOM throws; an XmlCommitException rolls the
      // transaction back and sets commitFailed instead of propagating.
      try
      {
        model.commitTransaction();
      }
      catch (XmlCommitException xce)
      {
        commitFailed = true;
        model.rollbackTransaction();
      }

      // Runs after either a successful commit or a rollback.
      CommandProcessor.getInstance().flush(node);
    }
  }

}
