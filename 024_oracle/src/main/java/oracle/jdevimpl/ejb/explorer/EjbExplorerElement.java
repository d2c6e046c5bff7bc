/*
 * Base for explorer nodes that each show one piece of an EJB. It holds the EjbEngine that
 * subclasses use and requires each subclass to supply editing and an untyped data getter and
 * setter.
 */
package oracle.jdevimpl.ejb.explorer;

import oracle.ide.model.DefaultElement;
import oracle.jdeveloper.ejb.EjbEngine;

abstract class EjbExplorerElement
  extends DefaultElement
{

  static final int SOURCE_FILE = 1;
  static final int FIELD = 2;
  static final int METHOD = 3;
  static final int ENV_ENTRY = 4;
  static final int RESOURCE_REF = 5;
  static final int RESOURCE_ENV_REF = 6;
  static final int RELATIONSHIP = 7;

  protected EjbEngine _ejbEngine;

  /**
   * Constructor
   */
  public EjbExplorerElement(EjbEngine ejbEngine)
  {
    _ejbEngine = ejbEngine;
  }

  void setEjbEngine(EjbEngine ejbEngine)
  {
    // Replaces the engine that later getters and edit() calls use.
    _ejbEngine = ejbEngine;
  }

  /** abstract methods **/

  public abstract void edit();

  public abstract Object getData();

  public abstract void setData(Object data);

}
