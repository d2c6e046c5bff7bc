/*
 * Indexes for the boolean flags a content node can carry, from source and foreign-source markers
 * through parse-repair and composed-text styles to the cached may-have-children result, numbered 0
 * to 24 without gaps.
 */
package oracle.jdevimpl.webapp.model.content.dom;

public  interface OContentFlags
{
	// flags
	public static final short SOURCE_FLAG = 0;
	public static final short FOREIGN_SOURCE_FLAG = 1;
	public static final short PROXY_SOURCE_FLAG = 2;
	public static final short VE_CREATED_NODE_FLAG = 3;
	public static final short FIXER_CREATED_NODE_FLAG = 4;
	public static final short DESIGN_TIME_FLAG = 5;
	public static final short RUNTIME_TIME_FLAG = 6;
	public static final short IS_MONOLITHIC_ANSCESTOR_FLAG = 7;
	public static final short MISSING_BEGIN_TAG_FLAG = 8;
	public static final short MISSING_END_TAG_FLAG = 9;
	public static final short IMPLICITLY_INSERTED_IN_HTML_CONTEXT_FLAG = 10;
	public static final short EXPLICITLY_INSERTED_IN_HTML_CONTEXT_FLAG = 11;
	public static final short EXPLICITLY_INSERTED_IN_JSP_CONTEXT_FLAG = 12;
	public static final short IGNORED_EXTRA_END_TAG_FLAG = 13;
	public static final short SWAPPED_TAG_FLAG = 14;
	public static final short MISSING_IMPLICIT_END_ON_EMPTY_TAG = 15;
	public static final short COMPOSED_TEXT_FLAG = 16;
	public static final short CONVERTED_COMPOSED_TEXT_FLAG = 17;
	public static final short ONE_PIXEL_COMPOSED_TEXT_FLAG = 18;
	public static final short TWO_PIXEL_COMPOSED_TEXT_FLAG = 19;
	public static final short DOTTED_COMPOSED_TEXT_FLAG = 20;
	public static final short DASHED_COMPOSED_TEXT_FLAG = 21;
	public static final short GRAY_COMPOSED_TEXT_FLAG = 22;
	public static final short MAYHAVECHILDREN_CHECKED_FLAG = 23;
	public static final short MAYHAVECHILDREN_FLAG = 24;
	/**
	 * Equals the number of flags above, one past the highest index; a new flag takes index 25 and
	 * this value must rise with it.
	 */
	public static final short FLAGS_SIZE= 25;
}
