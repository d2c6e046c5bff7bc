package oracle.jdevimpl.audit.java;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.audit.model.AuditEditorAdapter;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * The type of Java source file models: a text node whose file ends in ".java", audited as its
 * parsed source file (SourceFile and the elements in it).
 */
public class JavaModelType extends ModelType {
  public Class[] getRootElementTypes() {
    return new Class[] {TextNode.class};
  }

  /** Java files are in packages. */
  public boolean isPackaged() {
    return true;
  }

  public boolean isAuditable(Element element, Node file, Project project, Workspace workspace) {
    return super.isAuditable(element, file, project, workspace)
      && ((Node)element).getURL().getPath().endsWith(".java");
  }

  public Class[] getPresentationTypes() {
    return VIEW_TYPES;
  }

  public Class[] getDefaultPresentationTypes() {
    return VIEW_TYPES;
  }

  public ModelAdapter createModelAdapter(ModelFactory factory, Element element, URL url,
                                         ContainerModelAdapter pkg,
                                         ContainerModelAdapter project,
                                         ContainerModelAdapter workspace) {
    return new JavaModelAdapter(factory, this, workspace, project, pkg, (TextNode)element, url);
  }

  /** Java files are audited without an editor adapter here. */
  public AuditEditorAdapter createEditorAdapter() {
    return null;
  }

  public String label(Class type) {
    return "Java Source";
  }

  public String summary(Class type) {
    return "Java source file";
  }

  public Icon icon(Class type) {
    return null;
  }

  private static final Class[] VIEW_TYPES = new Class[] {SourceFile.class};
}
