package oracle.system.model.targy;

import oracle.jbo.server.ApplicationModuleImpl;

public class AppModuleTargyUpdateImpl extends ApplicationModuleImpl {
  public AppModuleTargyUpdateImpl() {
  }


    /**
     * Container's getter for TargyakUjView1.
     */
  public TargyakUjViewImpl getTargyakUjView1() {
      // The cast throws if the view object instance named TargyakUjView1 is defined with a class
      // other than TargyakUjViewImpl.
      return (TargyakUjViewImpl)findViewObject("TargyakUjView1");
  }

    /**
     * Sample main for debugging Business Components code using the tester.
     */
  public static void main(String[] args) {
      launchTester("oracle.system.model.targy", "AppModuleTargyUpdateLocal");
  }
}
