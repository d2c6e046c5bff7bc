package oracle.jdevimpl.webapp.jsp.audit;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.analyzer.ViolationReport;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.jsp.metadata.JspProjectMetadataRegistry;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Checks the elements of a JSP page: an element whose id an element before it has already needs
 * an id of its own (fix: generate a unique id); a faces tag's method binding ("#{bean.method}")
 * names a method the managed bean's class lacks (fix: add it to the class); a tag's namespace is
 * that of a tag library the IDE has and the project lacks (fix: install it in the project).
 */
public class JspAnalyzer extends Analyzer
{
  private static final Localizer LOCALIZER = Localizer.instance(JspAnalyzerBundle.class);

  private static final String JSP_NAMESPACE = "http://java.sun.com/JSP/Page";

  private final Category category = new Category(JspAnalyzer.class, "jsp", LOCALIZER);

  private final Rule duplicateId = new Rule("duplicate-id", category, Severity.WARNING,
    new Transform[] { new GenerateUniqueIdTransform(LOCALIZER) }, LOCALIZER);

  private final Rule missingMethod = new Rule("missing-method-binding-method", category, Severity.ERROR,
    new Transform[] { new AddMethodBindingMethodTransform(LOCALIZER) }, LOCALIZER);

  private final Rule missingLibrary = new Rule("missing-jsp-tag-library", category, Severity.ERROR,
    new Transform[] { new InstallJspTagLibraryTransform(LOCALIZER) }, LOCALIZER);

  /** A JSP page's document: no ids or namespaces seen yet. */
  public void enter(AuditContext context, Document construct)
  {
    if (context.getModelAdapter().getNode() instanceof JspSourceNode)
      context.setAttribute(context.sharedKey(JspAnalyzer.class), new HashSet());
  }

  public void enter(AuditContext context, Element construct) throws Exception
  {
    Set seen = (Set)context.getAttribute(context.sharedKey(JspAnalyzer.class));
    if (seen == null)
      return; // not in a JSP page
    Project project = context.getProject();
    JDevXmlContext xml = ((JspSourceNode)context.getModelAdapter().getNode()).getXmlContext(project);
    String idName = XmlDomUtils.getIdAttributeName((WebAppXmlModel)xml.getModel(), construct);
    String id = idName != null ? construct.getAttribute(idName) : "";
    if (id.length() > 0 && !seen.add("id " + id))
    {
      ViolationReport report = context.report(duplicateId, construct);
      report.addParameter("element", construct.getNodeName());
      report.addParameter("id", id);
    }
    String namespace = construct.getNamespaceURI();
    if (namespace != null && !JSP_NAMESPACE.equals(namespace) && seen.add("namespace " + namespace)
        && LocalJspLibraryManager.getManager(project).getLibraryFromURI(namespace) == null
        && installable(namespace, project))
    {
      ViolationReport report = context.report(missingLibrary, construct);
      report.addParameter("Namespace", namespace);
      report.addParameter("element", construct.getNodeName());
    }
    if (BackingFileUtils.isFacesElement(project, construct))
    {
      NamedNodeMap attributes = construct.getAttributes();
      for (int i = 0; i < attributes.getLength(); i++)
        checkMethodBinding(context, construct, (Attr)attributes.item(i), xml);
    }
  }

  /** Whether the IDE has a library of the namespace that the project's web application can take. */
  private static boolean installable(String namespace, Project project)
  {
    int version = WebAppNodeObserver.getObserver(project).getWebAppVersion();
    for (Iterator i = JspLibraryManager.getInstance().getLibrariesFromURI(namespace).iterator(); i.hasNext(); )
      if (version >= TldUtils.getMinWebAppVersion((JspLibrary)i.next()))
        return true;
    return false;
  }

  /**
   * Reports a method binding of the faces tag element ("#{bean.method}" in one of its method
   * binding attributes) whose managed bean's class, a class of the sources, has no such method.
   */
  private void checkMethodBinding(AuditContext context, Element element, Attr attribute, JDevXmlContext xml)
    throws Exception
  {
    String value = attribute.getValue().trim();
    int dot = value.indexOf('.');
    if (!value.startsWith("#{") || !value.endsWith("}") || dot < 0 || dot != value.lastIndexOf('.'))
      return;
    Project project = context.getProject();
    MethodBinding binding = JspProjectMetadataRegistry.getRegistry().getFacesJspTagMapperExtension(project)
      .getMethodBinding(xml, ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(
        element.getNamespaceURI(), element.getLocalName()), attribute.getName()), attribute);
    if (binding == null)
      return;
    String className = BackingFileUtils.getManagedBeanClassName(project, value.substring(2, dot).trim());
    JavaManager javaManager = JavaManager.getJavaManager(project);
    SourceClass cls = className != null ? javaManager.getSourceClass(className) : null;
    String methodName = BackingFileUtils.getBoundMethodBindingMethodName(element, binding);
    if (cls == null || BackingFileUtils.getBoundMethodBindingMethod(cls, javaManager, binding, methodName) != null)
      return;
    ViolationReport report = context.report(missingMethod, element);
    report.addParameter("SourceClass", context.getModelAdapter(cls.getURL()).getLocation(cls));
    report.addParameter("MethodBinding", binding);
    report.addParameter("MethodName", methodName);
    report.addParameter("class", cls.getQualifiedName());
    report.addParameter("attribute", attribute.getName());
    report.addParameter("element", element.getNodeName());
  }
}
