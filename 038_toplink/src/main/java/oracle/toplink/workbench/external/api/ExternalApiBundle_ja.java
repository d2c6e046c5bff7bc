/*
 * Supplies the Japanese text for the keys generatingMight, errorGenerating,
 * errorTheFollowingDescriptor... and help, looked up through the standard ListResourceBundle
 * mechanism.
 */
package oracle.toplink.workbench.external.api;

import java.util.ListResourceBundle;

/**
 * Japanese bundle
 **/
public class ExternalApiBundle_ja extends ListResourceBundle
{
	/**
	 * Returns the static table itself, so every call hands back the same array.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	private static final Object[][] contents =
	{
		{
			"generatingMight", "1つ以上のアクティブなディスクリプタまたは表が不完全なため、出力ファイルが実行時に正しく機能しない可能性があります。プロジェクトでディスクリプタまたは表を調べて、すべてが完全であることを確認してください。続行中..."
		},
		{
			"errorGenerating", "出力ファイル生成中のエラー..."
		},
		{
			"errorTheFollowingDescriptor...", "エラー: 次のディスクリプタに対応するクラス・ファイルはありません。クラス・パスを確認してください。"
		},
		{
			"help", "使用方法: [input file] [destination file] [log file]"
		}
	};
}
