/*
 * Japanese-locale variant of CoreBundle, which ResourceBundle picks for a Japanese locale through
 * the _ja suffix. It holds the same eighteen keys as the base bundle, so no lookup falls back to
 * the base text. Its values are written as Unicode escapes, which keeps the source file pure
 * ASCII.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class CoreBundle_ja extends ListResourceBundle
{
  /**
   * Hands back the static table itself; ListResourceBundle builds its lookup map from it on first
   * use.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must match CoreBundle's exactly, because a misspelled key here is silently served from
   * the base bundle. Both message rows use the base bundle's placeholder names in a different
   * order. The traversal message puts {line} before {file} and {stack} before {exception}, and the
   * visitor message puts {analyzer} and {method} before {exceptionName}, so formatting must fill
   * placeholders by name, not by position.
   */
  static final Object[][] contents = new Object[][]
    {
      {"category.internal.label", "\u4E8B\u524D\u5B9A\u7FA9"},
      {"category.internal.description", "\u30B3\u30FC\u30C9\u76E3\u67FB\u306B\u3088\u308A\u4E8B\u524D\u5B9A\u7FA9\u3055\u308C\u305F\u898F\u5247\u3068\u5217\u3002"},
      {"category.internal.tip", "\u30B3\u30FC\u30C9\u76E3\u67FB\u306B\u3088\u308A\u4E8B\u524D\u5B9A\u7FA9\u3055\u308C\u305F\u898F\u5247\u3068\u5217"},
      {"column.severity.label", "\u91CD\u5927\u5EA6"},
      {"column.severity.tip", "\u3053\u306E\u9055\u53CD\u306B\u5272\u308A\u5F53\u3066\u3089\u308C\u305F\u91CD\u5927\u5EA6"},
      {"rule.severity.label", "\u91CD\u5927\u5EA6"},
      {"rule.default-transform-name.label", "\u30C7\u30D5\u30A9\u30EB\u30C8\u4FEE\u6B63"},
      {"attribute.threshold.label", "\u3057\u304D\u3044\u5024"}, 
      {"rule.style.label", "\u30B9\u30BF\u30A4\u30EB"}, 
      {"rule.traversal-exception.label", "\u30C8\u30E9\u30D0\u30FC\u30B9\u4F8B\u5916"},
      {"rule.traversal-exception.description","\u3053\u306E\u64EC\u4F3C\u898F\u5247\u306F\u3001\u30B3\u30FC\u30C9\u76E3\u67FB\u3067\u3001\u4E88\u671F\u3057\u306A\u3044\u4F8B\u5916\u3092\u30B3\u30FC\u30C9\u76E3\u67FB\u9055\u53CD\u3068\u3057\u3066\u5831\u544A\u3059\u308B\u305F\u3081\u306B\u4F7F\u7528\u3055\u308C\u307E\u3059\u3002\u30E1\u30C3\u30BB\u30FC\u30B8\u306B\u306F\u3001\u5B9F\u969B\u306E\u30A8\u30E9\u30FC\u306B\u3064\u3044\u3066\u3055\u3089\u306B\u60C5\u5831\u304C\u8868\u793A\u3055\u308C\u307E\u3059\u3002"},
      {"rule.traversal-exception.tip", "\u30E2\u30C7\u30EB\u306E\u30C8\u30E9\u30D0\u30FC\u30B9\u3067\u4F8B\u5916\u304C\u30B9\u30ED\u30FC\u3055\u308C\u307E\u3057\u305F"},
      {"rule.traversal-exception.message", "\u884C{line}\u306E{file}\u3092\u30C8\u30E9\u30D0\u30FC\u30BA\u4E2D\u306B\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F: {stack}\u3067\u306E{exception}"},
      {"rule.visitor-exception.label", "\u30D3\u30B8\u30BF\u30FC\u4F8B\u5916"},
      {"rule.visitor-exception.description","\u3053\u306E\u64EC\u4F3C\u898F\u5247\u306F\u3001\u30B3\u30FC\u30C9\u76E3\u67FB\u3067\u3001enter\u307E\u305F\u306Fexit\u30E1\u30BD\u30C3\u30C9\u304B\u3089\u30B9\u30ED\u30FC\u3055\u308C\u305F\u4F8B\u5916\u3092\u30B3\u30FC\u30C9\u76E3\u67FB\u9055\u53CD\u3068\u3057\u3066\u5831\u544A\u3059\u308B\u305F\u3081\u306B\u4F7F\u7528\u3055\u308C\u307E\u3059\u3002\u30E1\u30C3\u30BB\u30FC\u30B8\u306B\u306F\u3001\u5B9F\u969B\u306E\u30A8\u30E9\u30FC\u306B\u3064\u3044\u3066\u3055\u3089\u306B\u60C5\u5831\u304C\u8868\u793A\u3055\u308C\u307E\u3059\u3002"},
      {"rule.visitor-exception.tip", "\u30D3\u30B8\u30BF\u30FC\u30FB\u30E1\u30BD\u30C3\u30C9\u3067\u4F8B\u5916\u304C\u30B9\u30ED\u30FC\u3055\u308C\u307E\u3057\u305F"},
      {"rule.visitor-exception.message", "{analyzer} ({method})\u304B\u3089\u306E{exceptionName}"},
      {"default.transform.none.label", "\u306A\u3057"}
    };
}
