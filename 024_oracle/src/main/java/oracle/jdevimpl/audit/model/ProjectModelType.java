/*
 * Describes the project level of the audit model: it accepts Project elements, reports them
 * auditable only when a workspace is given, and turns each one into a single model adapter keyed
 * by the project's URL. The factory calls getModels to obtain that adapter, and createModelAdapter
 * then builds a ProjectModelAdapter bound to the workspace container. The label for a given
 * project comes from the element itself, while the generic label and summary come from the shared
 * model bundle.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.resource.ModelArb;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.model.AuditEditorAdapter;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdevimpl.audit.util.FormatBundle;

public class ProjectModelType extends ModelType {

  private static final FormatBundle BUNDLE =
    new FormatBundle(ModelBundle.class);

  public ProjectModelType() {
    super();
  }

  public Class[] getRootElementTypes() {
    return new Class[] {Project.class};
  }

  public boolean isAuditable(final Element element,
                             final Node node,
                             final Project project,
                             final Workspace workspace) {
    // Callers must pass an element of a root element type; with assertions disabled a wrong
    // element is not rejected here.
    assert isElementType(element): Log.format(
      "element {0} not in {1}", new Object[] {element, getRootElementTypes()});
    // A project with no enclosing workspace is not audited; node and project are not consulted at
    // all.
    return workspace != null;
  }

  public ModelAdapter[] getModels(final ModelFactory factory,
                                  final Element element,
                                  final Node node,
                                  final Project project,
                                  final Workspace workspace) {
    // Exactly one adapter is returned: the project is passed both as the construct and as its own
    // project, and its URL identifies the model.
    return new ModelAdapter[] {
      factory.getModelAdapter
        (this, project.getURL(), project, project, workspace)};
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
    // Only the workspace container is kept, while url, pkg and project are ignored; construct must
    // be a Project or the cast throws ClassCastException.
    return new ProjectModelAdapter
      (factory, this, workspace, (Project) construct);
  }

  public AuditEditorAdapter createEditorAdapter() {
    return null;
  }

  public String label(final Element element,
                      final Node node,
                      final Project project,
                      final Workspace workspace) {
    return element.getShortLabel();
  }

  public String label(final Class view) {
    return BUNDLE.get("project.label");
  }

  public String summary(final Class view) {
    return BUNDLE.get("project.summary");
  }

  public Icon icon(final Class view) {
    return ModelArb.getIcon(11);
  }

  /**
   * One shared array is returned by both presentation methods, so callers get the same instance
   * every time.
   */
  private static final Class[] VIEW_TYPES = new Class[] {Project.class};

}
