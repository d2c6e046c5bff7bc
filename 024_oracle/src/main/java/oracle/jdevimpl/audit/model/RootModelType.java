/*
 * Describes the root level of the audit model, whose only element type is the IDE workspace
 * collection. Such elements are always auditable. getModels asks the factory for one adapter
 * identified by the system directory URL held in a static field, and createModelAdapter builds
 * that adapter as a RootModelAdapter. The instance label and the generic label, along with the
 * icon, reuse the same IDE resources as RootModelAdapter, while the summary comes from the shared
 * model bundle.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.ExtensionRegistry;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.resource.IdeArb;
import oracle.ide.resource.ModelArb;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.model.AuditEditorAdapter;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdevimpl.audit.util.FormatBundle;

public class RootModelType extends ModelType {

  private static final FormatBundle BUNDLE =
    new FormatBundle(ModelBundle.class);

  public RootModelType() {
    super();
  }

  public Class[] getRootElementTypes() {
    return new Class[] {Workspaces.class};
  }

  public boolean isAuditable(final Element element,
                             final Node node,
                             final Project project,
                             final Workspace workspace) {
    // The assertion is the only check on the element type; with assertions disabled any element is
    // accepted.
    assert isElementType(element): Log.format
      ("element {0} not in {1}", new Object[] {element, getRootElementTypes()});
    // The root is auditable with or without a node, project or workspace.
    return true;
  }

  public ModelAdapter[] getModels(final ModelFactory factory, 
                                  final Element element, 
                                  final Node node, 
                                  final Project project, 
                                  final Workspace workspace) {
    // Unlike the project level, the URL does not come from the element: every call uses the same
    // static system directory as the key.
    return new ModelAdapter[] {
      factory.getModelAdapter(this, URL, element, project, workspace)};
  }

  public Class[] getPresentationTypes() {
    return VIEW_TYPES;
  }

  public Class[] getDefaultPresentationTypes() {
    return VIEW_TYPES;
  }

  public ModelAdapter createModelAdapter(final ModelFactory factory,
                                         final Element construct,
                                         final URL url,
                                         final ContainerModelAdapter pkg,
                                         final ContainerModelAdapter project,
                                         final ContainerModelAdapter workspace) {
    // The url and container arguments are unused; the root adapter holds only its factory, type
    // and construct.
    return new RootModelAdapter(factory, this, construct);
  }

  public AuditEditorAdapter createEditorAdapter() {
    return null;
  }

  public String label(final Element element,
                      final Node node,
                      final Project project,
                      final Workspace workspace) {
    return ModelArb.getString(42);
  }

  public String label(final Class view) {
    return ModelArb.getString(42);
  }

  public String summary(final Class view) {
    return BUNDLE.get("root.summary");
  }

  public Icon icon(final Class view) {
    return IdeArb.getIcon(160);
  }

  /**
   * Resolved once, when the class loads, from the registry's system directory for the fixed id
   * shown.
   */
  private static final URL URL =
    ExtensionRegistry.getOracleRegistry().getSystemDirectory("oracle.jdeveloper");

  /**
   * Shared by both presentation methods, which return this same instance.
   */
  private static final Class[] VIEW_TYPES = 
    new Class[] {Workspaces.class};

}
