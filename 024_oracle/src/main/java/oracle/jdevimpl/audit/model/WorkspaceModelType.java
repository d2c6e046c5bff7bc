/*
 * Describes the workspace level of the audit model: it accepts Workspace elements, treats every
 * one as auditable, and builds a WorkspaceModelAdapter for each. The generic label and summary
 * come from the shared model bundle, and the only presentation type is the Workspace class.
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

public class WorkspaceModelType extends ModelType {

  private static final FormatBundle BUNDLE =
    new FormatBundle(ModelBundle.class);

  public WorkspaceModelType() {
    super();
  }

  public Class[] getRootElementTypes() {
    return new Class[] {Workspace.class};
  }

  public boolean isAuditable(final Element element,
                             final Node node,
                             final Project project,
                             final Workspace workspace) {
    // This is only an assertion; with assertions disabled, a non-workspace element still returns
    // true.
    assert isElementType(element): Log.format(
      "element {0} not in {1}", new Object[] {element, getRootElementTypes()});
    return true;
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
    // Only factory and construct are used, and the url and containers are ignored; construct must
    // be a Workspace or the cast fails.
    return new WorkspaceModelAdapter(
      factory, this, (Workspace) construct);
  }

  public AuditEditorAdapter createEditorAdapter() {
    return null;
  }

  public String label(final Class view) {
    return BUNDLE.get("workspace.label");
  }

  public String summary(final Class view) {
    return BUNDLE.get("workspace.summary");
  }

  public Icon icon(final Class view) {
    return ModelArb.getIcon(12);
  }

  /**
   * Both presentation methods return this same instance.
   */
  private static final Class[] VIEW_TYPES =
    new Class[] {Workspace.class};

}
