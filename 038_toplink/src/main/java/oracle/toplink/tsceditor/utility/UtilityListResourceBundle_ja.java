package oracle.toplink.tsceditor.utility;

import java.util.ListResourceBundle;

/**
 * This class is the japanese list resource bundle for loading resources
 * used by the Utility class.
 */
 public final class UtilityListResourceBundle_ja extends ListResourceBundle {
	
	/**
	 * The table of actual keys and resource string.
	 */
	private Object[][] contents;
	
	/**
	 * The same keys as the default bundle, with Japanese text. The key sets must stay in step.
	 */
	void initContents() {
		contents = new Object[][] {
			{"iterator.next", "イテレータは空の場合、削除できません"},
			{"iterator.remove", "空のイテレータに削除するものはありません"},
			{"utility.null", "使用するユーティリティのインスタンスはNULLにできません"}
		};
	}
	
	/**
	 * The implementation of the method getContents from the ListResourceBundle class.
	 * It is used to return the contents of the bundle.
	 *
	 * @return Object[][] - the table of keys and resource strings
	 */
	public Object[][] getContents() {
		return contents;
	}
		
	/**
	 * The constructor of the Utility Japanese List Resource Bundle.
	 */
	public UtilityListResourceBundle_ja() {
		// The table is filled here, before any lookup calls getContents.
		super();
		
		// Initialize the contents
		this.initContents();
	}
}
