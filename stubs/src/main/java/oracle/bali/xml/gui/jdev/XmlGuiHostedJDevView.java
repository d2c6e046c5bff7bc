// Stand-in for the IDE's XML editor: an IDE view that hosts XML GUIs, one of them shown at a time.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.gui.XmlGui;

public interface XmlGuiHostedJDevView
{
  /** The XML GUI the view shows now, or null. */
  XmlGui getCurrentXmlGui();
}
