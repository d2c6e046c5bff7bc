package oracle.jdeveloper.samples.extension.basic12.dockablepart;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.docking.DockableWindow;
import oracle.ide.layout.ViewId;

/**
 * The dockable window of the sample: a panel with a label, made by MyDockableFactory and docked
 * in the IDE under MyDockableFactory.FAMILY.
 */
public class MyDockable extends DockableWindow {

  public static final ViewId VIEW_ID = new ViewId(MyDockableFactory.FAMILY + ".MyDockable");

  private JPanel _gui;

  public MyDockable() {
    super(VIEW_ID.toString());
  }

  public Component getGUI() {
    if (_gui == null) {
      _gui = new JPanel(new BorderLayout());
      _gui.add(new JLabel("MyDockable"), BorderLayout.CENTER);
    }
    return _gui;
  }
}
