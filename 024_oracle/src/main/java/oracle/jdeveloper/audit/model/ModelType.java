package oracle.jdeveloper.audit.model;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.util.Log;

/**
 *
 * Defines a class of elements.
 *
 */
public abstract class ModelType {

  /**
   *
   * Gets top level element types this supports.
   * @return top level element types this supports
   *
   */
  public abstract Class[] getRootElementTypes();

  /**
   *
   * Gets nested element types this supports.
   * @return nested element types this supports
   *
   */
  public Class[] getContainedElementTypes() {

    // Null means no nested types. isElementType treats null as an empty list.
    return(null);
  } // getContainedElementTypes

  /**
   *
   * Check if this model type can contain elements.
   * @return return <code>true</code> if model types can contain elements
   *
   */
  public boolean isPackaged() {

    return(false);
  } // isPackaged


  /**
   *
   * Find if this element can be audited by this type of model.
   * @return <code>true</code> if this element can be audited
   *
   */
  public boolean isAuditable(
    Element element,
    Node file,
    Project project,
    Workspace workspace) {

    // With assertions disabled, this type check is skipped, and only project and workspace are
    // tested.
    assert(isElementType(element)) :
      Log.format("element {0} not in {1} or {2}",
        new Object[] {element, getRootElementTypes(), getContainedElementTypes()});

    // An element is auditable only within both a project and a workspace.
    return((project != null) &&
      (workspace != null));
  } // isAuditable

  /**
   *
   * Get the corresponding model for the specified element
   * @return an array of models
   *
   */
  public ModelAdapter[] getModels(
    ModelFactory  document,
    Element        element,
    Node file,
    Project  project,
    Workspace   workspace) {

    // The caller must pass an auditable element. With assertions off, this is not checked.
    assert(isAuditable(element,file,project,workspace));

    // A Node is looked up by its own URL, and any other element by the URL of its enclosing file.
    // If there is neither, the result is an empty array, so the element yields no model. Otherwise
    // it yields exactly one adapter.
    if(element instanceof Node ) {

      URL url = ((Node)element).getURL();

      return(
        new ModelAdapter[] {
          document.getModelAdapter(url,project,workspace)});
    }
    else
      if( file != null ) {

        URL url = file.getURL();

        return(
          new ModelAdapter[] {
            document.getModelAdapter(url,project,workspace)});
      }
      else {
        return(new ModelAdapter[0]);
      }
  } // getModels

  /**
   *
   * Gets the presentations supported by this type.
   * @return the presentations supported by this type
   *
   */
  public abstract Class[] getPresentationTypes();

  /**
   *
   * Gets the default presentations for this type.
   * @return the default presentations for this type
   *
   */
  public abstract Class[] getDefaultPresentationTypes();

  /**
   *
   * Create the model adapter.
   * @return the model adapter for this audit unit
   * @param url identifier or URL of this audit unit
   *
   */
  public abstract ModelAdapter createModelAdapter(
    ModelFactory               document,
    Element                     element,
    URL                  url,
    ContainerModelAdapter folder,
    ContainerModelAdapter project,
    ContainerModelAdapter workspace);

  /**
   *
   * Create the presentation adapter.
   * @return the presentation adapter
   *
   */
  public abstract AuditEditorAdapter createEditorAdapter();

  /**
   *
   * @return a label for the element
   *
   */
  public String label(
    Element element,
    Node file,
    Project project,
    Workspace workspace) {

    // The default label uses only the element, ignoring file, project and workspace.
    return(element.getShortLabel());
  } // label


  /**
   *
   * Gets a label corresponding to a presentation class.
   * @return a label corresponding to a presentation class
   * @param type presentation type
   *
   */
  public abstract String label(
    Class type);

  /**
   *
   * Gets a description corresponding to a presentation class.
   * @return a description corresponding to a presentation class
   * @param type presentation type
   *
   */
  public abstract String summary(
    Class type);

  /**
   *
   * Gets an icon to use for presentation class.
   * @return an icon to use for presentation class
   * @param type presentation type
   *
   */
  public abstract Icon icon(
    Class type);

  /**
   *
   * test if an element is of the required type
   *
   */
  protected boolean isElementType(
    Element element) {

    // Root types are tried before contained types, and either array may be null. isInstance also
    // accepts subclasses of the listed types.
    Class[] elements = getRootElementTypes();

    if( elements != null ) {

      for( int i=0; i<elements.length; i++ ) {

        if( elements[i].isInstance(element) ) {

          return(true);
        }
      } // for
    } // if

    elements = getContainedElementTypes();

    if( elements != null ) {

      for( int i=0; i<elements.length; i++ ) {

        if( elements[i].isInstance(element) ) {

          return(true);
        }
      } // for

      return(false);
    }

    return(false);
  } // isElementType
}
