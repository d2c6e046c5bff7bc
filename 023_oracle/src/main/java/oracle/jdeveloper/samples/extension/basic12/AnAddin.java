package oracle.jdeveloper.samples.extension.basic12;

import oracle.ide.Addin;
import oracle.jdeveloper.samples.extension.basic12.actionpart.MyControler;
import oracle.jdeveloper.samples.extension.basic12.dockablepart.MyDockableFactory;

/**
 * AnAddin.
 *
 * The basic purpose of this Addin is to create a MyControler that adds
 * a menu item in the View menu to show the dockable window.
 *
 * The MyDockableFactory creates the MyDockable and docks it when
 * the factory is installed.
 *
 */

public class AnAddin implements Addin {

  /**
   * getInstance returns null until the IDE has constructed this addin.
   */
  public AnAddin() {
    _instance = this;
  }


  public void initialize() {
    // MyControler.handleEvent reaches the factory through getFactory, so the factory is created
    // first.
    _factory = new MyDockableFactory();
    _controler = new MyControler();
  }

  public MyDockableFactory getFactory() {
    return _factory;
  }


  public static AnAddin getInstance() {
    return _instance;
  }

  private MyControler _controler;
  private MyDockableFactory _factory;

  private static AnAddin _instance;

}
