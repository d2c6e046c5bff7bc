package oracle.jdeveloper.audit.model;

import java.net.URL;

import oracle.ide.model.Node;

/**
 *
 * Adapter to convert the object used to
 * in the collection analysis into the required
 * model type.
 *
 */
public abstract class FileModelAdapter
  extends ModelAdapter {

  /**
   *
   * get the larger file containing this file
   *
   */
  public ContainerModelAdapter getContainingAdapter() {

    // A file inside a package reports the package as its container. Otherwise it reports the
    // project, which may itself be null.
    ContainerModelAdapter model = getPackageAdapter();

    if( model == null ) {
      model = getProjectAdapter();
    }

    return(model);
  } // getContainingAdapter


  /**
   *
   * @return <0 if this < that, ==0 if this == that,
   * > 0 if this > that
   *
   */
  public int compareTo(
    Object object) {

    if( this == object ) {
      return(0);
    }

    ModelAdapter that = (ModelAdapter)object;

    // Adapters from different factories must not be compared.
    assert(getFactory() == that.getFactory()) :
      "generation mismatch: " + this + " - " + that;

    // Comparison goes level by level: workspace, then project, then package, then file. The first
    // difference decides, so files sort grouped by workspace, project and package.
    int comparison = compareSiblings(
      getWorkspaceAdapter(),
      that.getWorkspaceAdapter());

    if( comparison != 0 ) {

      return(comparison);
    }

    comparison = compareSiblings(
      getProjectAdapter(),
      that.getProjectAdapter());

    if( comparison != 0 ) {

      return(comparison);
    }

    comparison = compareSiblings(
      getPackageAdapter(),
      that.getPackageAdapter());

    if( comparison != 0 ) {

      return(comparison);
    }

    return(compareSiblings(
      getFileAdapter(),
      that.getFileAdapter()));
  } // compareTo


  /**
   *
   * Constructor
   *
   */
  protected FileModelAdapter(
    ModelFactory                document,
    ModelType                   type,
    ContainerModelAdapter       workspace,
    ContainerModelAdapter       project,
    ContainerModelAdapter       folder,
    Node            file,
    URL               url) {

    super(document,type,workspace,project,folder,file,url);
  } // constructor
}
