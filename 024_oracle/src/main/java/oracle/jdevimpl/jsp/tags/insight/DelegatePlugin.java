/*
 * Editor insight plugin that opens on a fixed set of markup punctuation characters. When asked for
 * a provider, it builds a DelegateProvider from the IDE context given at construction and the
 * current editor pane, and keeps that provider in a field.
 */
package oracle.jdevimpl.jsp.tags.insight;

import oracle.ide.Context;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.editor.insight.InsightProvider;

public class DelegatePlugin extends AbstractInsight {
    private InsightProvider _provider;
    private Context _ideContext;

    public DelegatePlugin(Context ideContext) {
        this._ideContext = ideContext;
    }

    /**
     * Returns true only for colon, space, double quote, both angle brackets, slash, period and
     * opening brace. Letters, digits and every other character return false.
     */
    public boolean isInsightTriggerChar(char typedChar) {
        if (typedChar != ':' &&
            typedChar != ' ' &&
            typedChar != '\"' &&
            typedChar != '<' &&
            typedChar != '>' &&
            typedChar != '/' &&
            typedChar != '.' &&
            typedChar != '{') {
            return false;
        } else {
            return true;
        }
    }

    protected InsightProvider createInsightProvider() {
        // Each call builds a new provider and overwrites any provider stored earlier, including
        // one given through setProvider.
        setProvider(new DelegateProvider(this._ideContext, getEditorPane()));
        return getProvider();
    }

    public void setProvider(InsightProvider provider) {
        this._provider = provider;
    }

    public InsightProvider getProvider() {
        return this._provider;
    }
}
