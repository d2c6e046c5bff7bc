package oracle.jdeveloper.audit.model;

import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.Workspace;
import oracle.ide.util.ArraySortedSet;

/**
 *
 * Adapts various model types to a common interface required
 * by generic audit framework classes.
 *
 */
public abstract class ContainerModelAdapter
  extends ModelAdapter {

  /**
   *
   * add a model as a child of this model
   *
   */
  public boolean addContainedModel(ModelAdapter model) {

    // Children are created lazily and kept ordered by SIBLING_COMPARATOR, so iteration always
    // follows collation order, not insertion order. The result is whatever the set's add returns,
    // false when the model is not added.
    if( models == null ) {
      models = new ArraySortedSet(SIBLING_COMPARATOR);
    }

    return(models.add(model));
  } // addContainedModel


  /**
   *
   * add a model as a child of this model
   *
   */
  public boolean addContainedModel(ModelAdapter[] models) {

    if( this.models == null ) {
      this.models = new ArraySortedSet(SIBLING_COMPARATOR);
    }

    boolean added = false;

    for( int i=0; i<models.length; i++ ) {

      ModelAdapter model = models[i];
      // The |= operator is used rather than || so that every model in the array is added. The
      // result is true if at least one of them was added.
      added |= this.models.add(model);
    } // for

    return(added);
  } // addContainedModel


  /**
   *
   * get the children of this object
   *
   */
  public Iterator getContainedConstructs(
    Object construct) {

    if( models == null ) {

      // The subclass is expected to fill the set through addContainedModel. If it adds nothing,
      // the empty set stands in, so createContainedModels runs only on the first call.
      createContainedModels(construct);

      if( models == null ) {
        models = Collections.EMPTY_SET;
      }
    } // if

    if( !modelIndexed ) {

      // Indexing runs only once. Models added after the first call are not renumbered.
      modelIndexed = true;

      int index = 0;
      Iterator i = models.iterator();

      while( i.hasNext() ) {

        ModelAdapter adapter = (ModelAdapter)i.next();
        // The pre-increment makes indexes 1-based in sorted order: three children get 1, 2 and 3.
        adapter.index = ++index;
      } // while

      log.trace("children of {0} are {1}",construct,models);
    } // if

    return(models.iterator());
  } // getContainedConstructs


  /**
   *
   * create the children models for this model
   *
   */
  protected abstract void createContainedModels(
    Object construct);


  /**
   *
   * Constructor
   *
   */
  protected ContainerModelAdapter(
    ModelFactory document,
    ModelType    type,
    Element      element) {

    super(document,type,element);
  } // constructor


  /**
   *
   * Constructor
   *
   */
  protected ContainerModelAdapter(
    ModelFactory document,
    ModelType    type,
    Workspace    element) {

    super(document,type,element);
  } // constructor


  /**
   *
   * Constructor
   *
   */
  protected ContainerModelAdapter(
    ModelFactory                document,
    ModelType                   type,
    ContainerModelAdapter       workspace,
    Project         element) {

    super(document,type,workspace,element);
  } // constructor


  /**
   *
   * Constructor
   *
   */
  protected ContainerModelAdapter(
    ModelFactory                document,
    ModelType                   type,
    ContainerModelAdapter       workspace,
    ContainerModelAdapter       project,
    RelativeDirectoryContextFolder element,
    URL               url) {

    super(document,type,workspace,project,element,url);
  } // constructor


  /**
   *
   * default comparator used to order children,
   * orders children by primary, then secondary collation key
   *
   */
  private static final Comparator SIBLING_COMPARATOR = new Comparator() {
    // Ties on the primary key are broken by the secondary key. Both keys must be non-null, because
    // compareTo is called on them.
    public int compare(
      Object o1,
      Object o2) {

      ModelAdapter d1 = (ModelAdapter)o1;
      ModelAdapter d2 = (ModelAdapter)o2;

      int comparison = d1.getPrimaryCollationKey().compareTo(
        d2.getPrimaryCollationKey());

      if( comparison != 0 ) {
        return(comparison);
      }
      else {
        return(d1.getSecondaryCollationKey().compareTo(
          d2.getSecondaryCollationKey()));
      }
    } // compare
  };


  private Set models;
  private boolean modelIndexed;
}
