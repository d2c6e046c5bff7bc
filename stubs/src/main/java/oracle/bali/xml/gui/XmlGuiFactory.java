// Stand-in for the IDE's XML GUI library: makes the GUI of a view for a usage; a context asks its registered factories in turn.
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public abstract class XmlGuiFactory
{
  /** The GUI of view for usage, or null when this factory makes none for that usage. */
  public abstract XmlGui createGui(XmlView view, XmlUsage usage);
}
