/*
 * Japanese-locale counterpart of AppNavResourceBundle, matched by the standard "_ja" suffix used
 * in ResourceBundle naming. It carries the same eight keys as the base bundle. The values are
 * written as Unicode escapes, so the source file stays ASCII. A key added to the base bundle needs
 * a matching entry here before it has a value in this locale.
 */
package oracle.toplink.addin.appnav;

import java.util.ListResourceBundle;

public final class AppNavResourceBundle_ja extends ListResourceBundle {
	
  /**
   * The constructor sets this field once. ListResourceBundle builds its lookup table from the
   * array on first use, so assigning a new array after that does not change lookups.
   */
  private Object[][] contents;
	
  void initContents() {
    // The {0} placeholders in the move confirmation and the move failure messages must stay in the
    // translated text. The listener supplies that argument: a line break for the confirmation, and
    // the names of the failed maps for the failure.
    this.contents = new Object[][] { 
    	// EJB 1.1 Map error.
		{"ejb11error.title","\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u4f5c\u6210\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f"},
		{"ejb11error.message","TopLink\u306fEJB 1.1 Bean\u306e\u30de\u30c3\u30d7\u306b\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002  TopLink\u306f\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30c6\u30af\u30ce\u30ed\u30b8\u30fb\u30b9\u30b3\u30fc\u30d7\u304b\u3089\u524a\u9664\u3055\u308c\u307e\u3059\u3002"},
		// Remove topLink mapping features confirm removal.
		{"removeTopLinkMappings.title", "TopLink\u30de\u30c3\u30d7\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002"},
		{"removeTopLinkMappings.message", "TopLink\u306f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30c6\u30af\u30ce\u30ed\u30b8\u30fb\u30b9\u30b3\u30fc\u30d7\u304b\u3089\u524a\u9664\u3055\u308c\u307e\u3057\u305f\u3002  TopLink\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u304b\u3089\u524a\u9664\u3057\u307e\u3059\u304b\u3002"},    	
		// Move TL content confirmation/errors.
		{"moveTLMapsCon.title","TopLink\u30de\u30c3\u30d7\u306e\u79fb\u52d5\u306e\u78ba\u8a8d..."},
		{"moveTLMapsCon","TopLink\u30de\u30c3\u30d7\u30fb\u30d1\u30b9\u3067\u5909\u66f4\u304c\u691c\u51fa\u3055\u308c\u307e\u3057\u305f\u3002\u65e2\u5b58\u306eTopLink\u30de\u30c3\u30d7\u3092\u3059\u3079\u3066\u3001\u65b0\u3057\u3044\u30de\u30c3\u30d7\u30fb\u30d1\u30b9\u306b\u4fdd\u5b58\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002{0}\u3053\u306e\u4fdd\u5b58\u3092\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002\u53d6\u308a\u6d88\u3059\u3068\u3001\u3059\u3079\u3066\u306eTopLink\u30de\u30c3\u30d7\u304c\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u304b\u3089\u524a\u9664\u3055\u308c\u307e\u3059\u3002"},		
		{"moveTLMapsFail","\u6b21\u306eTopLink\u30de\u30c3\u30d7\u306f\u3001\u65b0\u3057\u3044TopLink\u30b3\u30f3\u30c6\u30f3\u30c4\u30fb\u30d1\u30b9\u306b\u6b63\u5e38\u306b\u30b3\u30d4\u30fc\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u65b0\u3057\u3044\u30d1\u30b9\u306b\u9069\u5207\u306a\u30d5\u30a1\u30a4\u30eb\u30fb\u30a2\u30af\u30bb\u30b9\u6a29\u304c\u5b58\u5728\u3059\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044:{0}"},                				
		{"moveTLMapsFail.title","TopLink\u30de\u30c3\u30d7\u306e\u79fb\u52d5\u304c\u5931\u6557\u3057\u307e\u3057\u305f..."}};		
  }

  /**
   * Returns the array itself, not a copy. When ListResourceBundle loads these pairs, it throws a
   * NullPointerException for any null key or value.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Contents must be filled here, before any lookup, for the same reason as in the base bundle.
   */
  public AppNavResourceBundle_ja() {
    this.initContents();
  }
}
