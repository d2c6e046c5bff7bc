/*
 * Under ResourceBundle naming rules the _ja suffix makes this the Japanese-locale bundle,
 * supplying text for the same subclasses_must_override key as the default bundle.
 */
package oracle.toplink.workbench.model.desc.ejb;

import java.util.ListResourceBundle;

public class ModelDescEjbBundle_ja extends ListResourceBundle {

	/**
	 * The message value is written with Unicode escapes.
	 */
	static final Object[][] contents =
		{	{"subclasses_must_override","\u30b5\u30d6\u30af\u30e9\u30b9\u306f\u3001\u30b7\u30f3\u30b0\u30eb\u30c8\u30f3\u30fb\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u3092\u8fd4\u3059\u305f\u3081\u306bMWAbstractCodeGenPolicy\u306einstance()\u30e1\u30bd\u30c3\u30c9\u3092\u4e0a\u66f8\u304d\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"}
		};


	public Object[][] getContents() {
		return contents;
	}

}
