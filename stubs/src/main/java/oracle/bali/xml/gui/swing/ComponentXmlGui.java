// Stand-in for the IDE's XML GUI library: an XML GUI shown as one Swing component.
package oracle.bali.xml.gui.swing;

public interface ComponentXmlGui
{
  java.awt.Component getComponent();
}
