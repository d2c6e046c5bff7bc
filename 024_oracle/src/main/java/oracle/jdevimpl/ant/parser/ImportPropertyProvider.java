/*
 * Property provider for an imported build file: it adds the properties of the AntContextImpl for
 * its URL into the shared maps.
 */
package oracle.jdevimpl.ant.parser;

import java.net.URL;
import java.util.Map;
import java.util.Set;

import oracle.jdevimpl.ant.AntContextImpl;

public class ImportPropertyProvider extends PropertyProvider {
  // This class provides the properties from an imported file.
  public ImportPropertyProvider( URL url ) {
    super();
    this.url = url;
  }

  public void getProperties( AntContextImpl context,
                             Map properties,
                             Map ids,
                             Set alreadySeen ) {      
    // The URL is recorded before recursing, so a cycle of imports (A imports B, B imports A) stops
    // at the second visit instead of looping.
    if ( !alreadySeen.contains ( url ) ) {
      alreadySeen.add( url );
      AntContextImpl acImpl = context.getAntContext(url);
      if (acImpl != null) {
        acImpl.getProperties ( properties, ids, alreadySeen );
      }
    }
  }

  final URL url;
}
