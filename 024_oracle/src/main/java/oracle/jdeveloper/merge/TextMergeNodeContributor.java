package oracle.jdeveloper.merge;

import oracle.jdeveloper.compare.TextNodeContributor;

/**
 * A {@link TextNodeContributor} providing access to the content held
 * by a {@link TextMergeNode}.
 *
 */
public class TextMergeNodeContributor extends TextNodeContributor {

	/**
	 * Constructs a {@link TextMergeNodeContributor} with a fixed title.
	 *
	 * @param mergeNode the node whose content is provided by this
	 *        {@link TextMergeNodeContributor} instance
	 * @param title used for short and long labels
	 */
    public TextMergeNodeContributor(TextMergeNode mergeNode, String title) {
        // Content comes from the merge node; only the labels are overridden.
        super(mergeNode);
        _title = title;
    }

	/**
	 * Long and short labels are the same title.
	 */
	@Override
	public String getLongLabel() {
		return _title;
	}

	@Override
	public String getShortLabel() {
		return _title;
	}

    private final String _title;
}
