/*
 * Base for property providers backed by a file URL: while alive it observes the IDE node for that
 * URL and turns relevant node notifications into a properties-changed event. The constructor
 * attaches and dispose detaches, so dispose must run to stop notifications.
 */
package oracle.jdevimpl.ant.parser;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;

abstract public class URLPropertyProvider extends PropertyProvider implements
  Observer {
  public URLPropertyProvider( URL url ) {
    super();
    this.url = url;

    Node node = getNode( url );    
    if ( node != null ) { 
      node.attach( this );
    }
  }

  public URL getURL() {
    return url;
  }

  public void dispose() {
    super.dispose();

    // The node is looked up again by URL rather than kept in a field.
    Node node = getNode( url );  
    if ( node != null ) {      
      node.detach( this );
    }    
  }

  /**
   * This method should be overridden by the implementor if interested
   * in other events.
   * The default implementation ignores the messages listed below and
   * fires a properties change for all others.
   */
  public void update( Object observed, UpdateMessage change ) {
    int id = change.getMessageID();
    // The listed structural, rename, open/close and attribute messages are ignored; any other
    // message ID fires firePropertiesChanged.
    if ( id == UpdateMessage.CHILD_REMOVED ||
         id == UpdateMessage.CHILD_ADDED   ||
         id == UpdateMessage.PROPERTY_SET  ||
         id == UpdateMessage.OBJECT_RENAMED||
         id == UpdateMessage.CHILD_RENAMED ||
         id == UpdateMessage.OBJECT_OPENED ||
         id == UpdateMessage.OBJECT_CLOSED ||
         id == UpdateMessage.ATTRIBUTE_CHANGED ) {
       return;
    } 
    firePropertiesChanged(); 
  }

  private Node getNode( URL url ) {
    Node node = null;
    try {
      // Any exception from the lookup yields null, so the constructor and dispose then skip attach
      // or detach.
      node = NodeFactory.findOrCreate( url );
    } catch ( Exception e) {      
    }
    return node;
  }
  
  private URL url;
}
