package oracle.jdevimpl.webapp.css.ceditor.insight;

import oracle.javatools.editor.insight.ListInsightData;

/**
 * A list of a style sheet's code insight (at-rules, properties, property values): filled by
 * updateData, narrowed to what is typed at the provider's match by updateMatchingData, and
 * written into the text by complete (the chosen item) or partialComplete (the prefix all matches
 * share).
 *
 * @see CSSInsightProvider
 */
public abstract class CSSInsightData implements ListInsightData {
  protected final CSSInsightProvider _mInsight;

  protected CSSInsightData(CSSInsightProvider insight) {
    _mInsight = insight;
  }

  public abstract void updateData();

  protected abstract void updateMatchingData();

  public abstract boolean complete(Object selectedObject);

  public abstract void partialComplete();
}
