/*
 * Japanese text under the same seven keys as ToolsBundle, named with the standard _ja locale
 * suffix of Java resource bundles.
 */
package oracle.toplink.workbench.tools;

import java.util.ListResourceBundle;

/**
 * A <code>ResourceBundle</code> and <code>ListResourceBundle</code> to
 * support the translatable strings for TopLink Workbench.
 *
 */
public class ToolsBundle_ja
	extends ListResourceBundle
{
	/**
	 * Placeholders keep the English numbering, so one argument array suits both languages.
	 */
	static final Object[][] contents = {
		{"database", "データベース"},
		{"status,%Completed", "ステータス: {0}、{1}%が完了しました。"},
		{"unex_ex", "予期しない例外" },
		{"invalid_escape_character", "エスケープ文字は、デリミタのリストに含まれない場合があります。"},
		{"not_a_delimiter", "デリミタではありません: {0}"},
		{"missing_escaped_char", "\"escaped\"文字がありません。"},
		{"invalid_escaped_char", "無効な\"escaped\"文字: {0}"}
	};

	public Object[][] getContents() {
		return contents;
	}

}
