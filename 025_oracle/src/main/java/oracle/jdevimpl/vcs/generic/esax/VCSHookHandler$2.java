/*
 * Resolves the Java type for an extension-manifest element by looking up its local name, without
 * namespace, in VCSHookHandler's shared type map. A name that is not in the map resolves to null.
 */
package oracle.jdevimpl.vcs.generic.esax;

import java.util.Map;

import javax.ide.extension.DynamicHook;
import javax.ide.extension.ElementName;

public final class VCSHookHandler$2
  implements DynamicHook.ElementTypeResolver
{
  final VCSHookHandler handler;
  
  public Class resolveType( ElementName elementName )
  {
    Map <String,Class> typeMap =
      VCSHookHandler.getTypeMap();
      
    return typeMap.get( 
      elementName.getLocalName() );
  }
  
  public VCSHookHandler$2( VCSHookHandler handler )
  {
    super();
    this.handler = handler;
  }
}
