/*
 * Metadata evaluator for one project that adds that project as the implicit object "project" and
 * caches evaluated values in its own two-level map, first by key and then by item key. Only values
 * stored with cache type 1 are kept. The node argument plays no part in storing or lookup, and
 * _clearCache drops everything.
 */
package oracle.jdevimpl.webapp.jsp.metadata;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.CoreMetadataEvaluator;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.ide.model.Project;

import org.w3c.dom.Node;

class JspProjectMetadataEvaluator extends CoreMetadataEvaluator {

  private static final String IMPLICIT_PROJECT = "project";
  
  /**
   * Maps each key to a map from item key to cached value.
   */
  private Map _keyCache;
  
  JspProjectMetadataEvaluator(MetadataProvider provider, 
                              GrammarProvider gp, 
                              MetadataEvaluator base,
                              Project project)
  {
    super(provider, gp, base);

    getImplicitObjects().put(IMPLICIT_PROJECT, project);
    
    _keyCache = new HashMap();
  }

  /**
   * Other cache types are ignored. Repeated stores for the same key and item key overwrite the
   * earlier value.
   */
  protected void cacheValue(Object value, int cacheType, Object key,
                            Object itemKey, Node node)
  {
    // Only cache type 1 is kept, per key and item key
    if (cacheType == 1) {
      Map keyMap = (Map)_keyCache.get(key);
      if (keyMap == null) {
        keyMap = new HashMap();
        _keyCache.put(key, keyMap);
      }
      keyMap.put(itemKey, value);
    }
  }

  /**
   * A stored null cannot be told apart from a miss, because both return null.
   */
  protected Object getCachedValue(Object key, Object itemKey, Node node)
  {
    Object value = null;
    Map keyMap = (Map)_keyCache.get(key);
    if (keyMap != null) {
      value = keyMap.get(itemKey);
      if (value != null) {
        return value;
      }
    }
    
    return null;
  }

  void _clearCache() {
    _keyCache.clear();
  }

}
