package oracle.jdeveloper.merge;

import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import oracle.ide.model.ElementAttributes;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.TextBuffer;

/**
 * A {@link TextNode} presenting the content of a {@link TextBuffer} held in
 * memory.
 *
 */
public class TextMergeNode extends TextNode {

	/**
	 * <p>
	 * Constructs a {@link TextMergeNode} which holds the specified
	 * {@link TextBuffer}.
	 * </p>
	 *
	 * @param url The {@link URL} wrapped into this node's merge URL.
	 * @param textBuffer The {@link TextBuffer} containing the content.
	 */
	public TextMergeNode(URL url, TextBuffer textBuffer) {
		// The node lives under an ide.merge URL wrapping the given URL, not at the file's own URL.
		super(URLFactory.newIdeURL("ide.merge", url));
		// Delete, rename, save and save-as are turned off because the content is held only in the
		// buffer.
		getAttributes().unset(ElementAttributes.DELETEABLE);
		getAttributes().unset(ElementAttributes.RENAMEABLE);
		getAttributes().unset(ElementAttributes.SAVEABLE);
		getAttributes().unset(ElementAttributes.EDITOR_SAVEABLE_AS);
		_textBuffer = textBuffer;
	}

	/**
	 * <p>
	 * Gets the {@link TextBuffer} held by this {@link TextMergeNode}.
	 * </p>
	 *
	 * @return The held {@link TextBuffer}.
	 */
	protected TextBuffer getTextBufferDirectly() {
		return _textBuffer;
	}

	/**
	 * Provides a {@link Reader} over the content of the held
	 * {@link TextBuffer}; the specified {@link URL} is not used.
	 *
     * @param url ignored
	 * @return a {@link Reader} over the held content.
	 */
	protected Reader createReader(URL url) {
		// Copies the whole buffer into a string on each call, so edits made after the reader is
		// created are not seen.
		return new StringReader(_textBuffer.getString(0, _textBuffer.getLength()));
	}

	/**
	 * Overrides to do nothing.
	 *
	 * @return {@code true}
	 */
	@Override
	public boolean setReadOnly(boolean readOnly) {
		return true;
	}

	/**
	 * Returns false so that this node is not tracked in the node cache.
	 *
	 * @return false
	 * @see TextNode#isTrackedInNodeCache()
	 */
	@Override
	protected boolean isTrackedInNodeCache() {
		return false;
	}

	/**
	 * Overrides to do nothing.
	 */
	@Override
	protected void saveImpl() {
	}

	/** The buffer whose content this node presents. */
	private TextBuffer _textBuffer;
}
