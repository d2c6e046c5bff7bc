/*
 * Japanese counterpart of AddinActionResourceBundle, using the same keys; ResourceBundle.getBundle
 * selects it for a Japanese locale because of the _ja suffix. The table is built in the
 * constructor and returned by getContents.
 */
package oracle.toplink.addin.ui.action.addin;

import java.util.ListResourceBundle;

public final class AddinActionResourceBundle_ja extends ListResourceBundle {
	private Object[][] contents;

	void initContents() {
		// Keys must match the base bundle exactly; any key missing here is taken from the base
		// bundle through the parent chain. Placeholders such as {0} keep the same meaning as in
		// the English text.
		contents = new Object[][] {
		// automap
		{ "automap", "自動マップ(&A)" },
		{ "automap.toolTipText", "自動マップ・ウィザードを起動します" },
		// generate mapping status report
		{"generateMappingStatusReport", "マッピング・ステータス・レポートの生成(&G)"},
		// add or remove descriptor wizard
		{"addRemoveTypeAction", "ディスクリプタの追加または削除(&A)..."},
		{"selectClass.description", 
		"TopLinkディスクリプタにマップするクラスを選択するか、対応するTopLinkディスクリプタを削除するために任意のクラスを削除します。{0}{0}クラスのディスクリプタを追加または削除するときは、関連付けられたTopLinkマッピングを保存する必要があります。「OK」をクリックすると保存が完了します。取消しすると、ディスクリプタは追加も削除もされません。"},
		{"selectClass.description.title", "TopLinkディスクリプタの管理"},
		{"selectClass.title", "TopLinkディスクリプタ"},
		// Generate test client
		{ "generateTestClient", "新規のサンプルJavaクライアント(&C)..." },
		{ "GENERATE_TEST_CLIENT_OVERWRITE_DIALOG.title",
				"{0}の上書き" },
		{ "GENERATE_TEST_CLIENT_OVERWRITE_DIALOG.message",
				"''{0}''はすでに存在しています。上書きしますか。 " },
		{ "editTopLinkMappingsDynamic", "デフォルトのマッピング(&M)..." },
		{ "debug.generateMappingStatusReport.start",
				"TopLinkのマッピング・ステータス・レポートの生成を開始します..." },
		{ "debug.generateMappingStatusReport.finish",
				"TopLinkのマッピング・ステータス・レポートの生成が完了しました。" },
		{ "generateTestClientDialog",
				"複数のディスクリプタがこのクラスに定義されています。このサンプル・クライアントを生成するためのTopLinkマップを選択してください:" },
		{ "generateTestClientDialog.title",
				"TopLinkマップを選択..." }

		};
	}

	public Object[][] getContents() {
		return contents;
	}

	public AddinActionResourceBundle_ja() {
		super();
		// Fills contents before the first lookup can call getContents.
		initContents();
	}
}
