package oracle.jdeveloper.webapp.faces;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Element;

/**
 Abstract Class to be implemented by classes that do create navigation or binding XML fragments, 
 like navigation rules or attribute bindings.
 */
public abstract class BindOrNavigator 
{ 
  /**
   Are navigation and binding rules created within the view.
   
   @param context the XMLContext
   @param element the document root element
   @param node the node to be dropped
   
   @return false if the bind or navigate could not be executed.
   */
  public abstract boolean bindOrNavigate
    (JDevXmlContext context, Element element, FacesConfigNode node);
}
