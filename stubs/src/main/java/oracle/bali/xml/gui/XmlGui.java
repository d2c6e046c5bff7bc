// Stand-in for the IDE's XML GUI library: a user interface made for an XML view (editor, inspector, status bar...). H51: marker only; no member is called yet.
package oracle.bali.xml.gui;

public interface XmlGui
{
}
