package oracle.system.view.enter;

import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.system.model.enter.AppModuleEnterUImpl;

/** Closes an Intro form in its own JVM; what was released is printed as the JVM exits. */
public class IntroCloseRun {
  public static void main(String[] args) {
    JUPanelBinding binding = new JUPanelBinding("IntroUIModel", new AppModuleEnterUImpl());
    Intro intro = new Intro(binding);
    Runtime.getRuntime().addShutdownHook(new Thread(() ->
        System.out.println("released " + (binding.getDataControl() == null) + " "
                           + (Intro.getStatusBar(intro).getPanelBinding() == null))));
    new Intro$3(intro).windowClosing(null);
    System.out.println("still running");
    System.exit(3);
  }
}
