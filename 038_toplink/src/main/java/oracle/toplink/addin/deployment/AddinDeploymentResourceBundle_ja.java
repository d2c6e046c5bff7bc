/*
 * Japanese counterpart of the deployment bundle, with the same keys. The comment strings are
 * translated, while client and session.name keep the default values, so generated file names and
 * session names match in both locales.
 */
package oracle.toplink.addin.deployment;

import java.util.ListResourceBundle;

public final class AddinDeploymentResourceBundle_ja extends ListResourceBundle {

	private Object[][] contents;
	
	/**
	 * Called from the constructor so the table exists before ListResourceBundle first reads it.
	 */
	void init() {
		contents = new Object[][] {
			{
				"firstComment", "上で定義されているようにsessions.xmlを使用するには、次に示す4行のコードをコメント・アウトしてください。"
			}, {
				"secondComment", "sessions.xmlを使用するには、次に示す3行のコードを非コメント化し、適切なリソースの場所を入力してsessions.xmlをそのクラスパスに追加します。"
			}, {
				"thirdComment", "sessions.xmlで定義されたセッションを使用している場合は、次のコードを非コメント化してこのセッションをログアウトおよび破棄してください"
			}, {
				"client", "Client"
			}, {
				"session.name", "default"
			}
		};
	}
	
	public Object[][] getContents() {
		return contents;
	}
	
	public AddinDeploymentResourceBundle_ja() {
		super();
		init();
	}

}
