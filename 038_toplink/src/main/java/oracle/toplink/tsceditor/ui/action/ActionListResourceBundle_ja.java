/*
 * Japanese texts under the same two keys as ActionListResourceBundle; the _ja suffix follows the
 * standard bundle naming for the Japanese locale.
 */
package oracle.toplink.tsceditor.ui.action;

import java.util.ListResourceBundle;

public final class ActionListResourceBundle_ja extends ListResourceBundle{
	private Object[][] contents;

	void initContents(){
		contents = new Object[][] {
			{"registerActionFactory.isAssignableFrom", "   指定されたファクトリ''{0}''は、ActionFactoryを作成しません" },
			{"registerActionFactory.registered",  "すでに登録されたActionFactoryがあります: {0}"}
		};
	}

	public Object[][] getContents(){
		return contents;
	}

	public ActionListResourceBundle_ja() {
		super();

		initContents();
	}


}
