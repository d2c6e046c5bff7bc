package oracle.jdevimpl.audit.java;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.TextFileModelAdapter;

/**
 * The model of a Java source file: its constructs are the elements of the parsed file, each at
 * the location of its text; an element contains the elements inside it.
 */
public class JavaModelAdapter extends TextFileModelAdapter {
  public JavaModelAdapter(ModelFactory factory, ModelType type, ContainerModelAdapter workspace,
                          ContainerModelAdapter project, ContainerModelAdapter pkg,
                          TextNode node, URL url) {
    super(factory, type, workspace, project, pkg, node, url);
  }

  /** The parsed file, read when first asked for. */
  public SourceFile getSourceFile() {
    if (file == null) {
      getTextNode().ensureOpen(); // a project's file no editor has opened is read from its file
      file = new SourceFile(getTextNode().getText());
      file.setURL(getURL()); // the classes of its source tree resolve, its fixes know its file
    }
    return file;
  }

  public Object getRoot() {
    return getSourceFile();
  }

  /** The file's label (its root's), known without parsing it: sorting the files parses none. */
  public Comparable getPrimaryCollationKey() {
    return String.valueOf(getShortLabel());
  }

  public Location[] getElementLocations(Element element) {
    return element == getElement() ? new Location[] {getLocation()} : null;
  }

  public Location getLocation(Object construct) {
    if (construct instanceof SourceFile) {
      return getLocation();
    }
    SourceElement element = (SourceElement)construct;
    // an element a fix added is not in the text as parsed: the place of the element holding it
    while (!element.getNode().getRange().isPresent() && element.getParent() != null)
      element = element.getParent();
    if (element instanceof SourceFile) {
      return getLocation();
    }
    return getLocation(element.getStartOffset(), element.getEndOffset() - element.getStartOffset());
  }

  /** The innermost element spanning location. */
  public Object getConstruct(Location location) {
    if (!equals(location.getModel())) {
      return null;
    }
    if (location.isRoot()) {
      return getSourceFile();
    }
    SourceElement construct = getSourceFile();
    for (boolean deeper = true; deeper; ) {
      deeper = false;
      for (Iterator i = construct.getChildren().iterator(); i.hasNext(); ) {
        SourceElement child = (SourceElement)i.next();
        if (child.getNode().getRange().isPresent() // not one a fix added
            && child.getStartOffset() <= location.getOffset()
            && location.getEndOffset() <= child.getEndOffset()) {
          construct = child;
          deeper = true;
          break;
        }
      }
    }
    return construct;
  }

  public Iterator getContainedConstructs(Object construct) {
    List children = ((SourceElement)construct).getChildren();
    return children.iterator();
  }

  public boolean contains(Object construct, Location location) {
    Location outer = getLocation(construct);
    return equals(location.getModel()) && outer.getOffset() <= location.getOffset()
      && location.getEndOffset() <= outer.getEndOffset();
  }

  public Node getNode() {
    return (Node)getElement();
  }

  public Object label(Object construct) {
    if (construct instanceof SourceFile) {
      return getNode().getShortLabel();
    }
    if (construct instanceof SourceClass) {
      return ((SourceClass)construct).getName();
    }
    if (construct instanceof SourceMethod) {
      return ((SourceMethod)construct).getName() + "()";
    }
    return ((SourceElement)construct).getText();
  }

  public Object summary(Object construct) {
    return label(construct);
  }

  public Icon icon(Object construct) {
    return null;
  }

  private SourceFile file;
}
