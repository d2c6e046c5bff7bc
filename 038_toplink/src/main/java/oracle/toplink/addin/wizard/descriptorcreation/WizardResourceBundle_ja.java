/*
 * Japanese bundle with the same five keys as WizardResourceBundle, chosen through the standard _ja
 * suffix for Japanese locales. Its header text uses the same {0} line-break placeholders, and the
 * contents array is filled in the constructor before ListResourceBundle reads it.
 */
package oracle.toplink.addin.wizard.descriptorcreation;

import java.util.ListResourceBundle;

public final class WizardResourceBundle_ja
	extends ListResourceBundle
{
	private Object[][] contents;
	
	void initContents()
	{
		contents = new Object[][]
		{
			{"descriptorCreationWizard.name", "TopLinkオブジェクト・リレーショナル・ディスクリプタ"},
			{"descriptorCreationWizard.gallery.longLabel", "オブジェクト・リレーショナル・ディスクリプタの作成ウィザードが起動し、このウィザードを使用して既存のJavaオブジェクトのディスクリプタをTopLinkマップ内に作成できます。"},
			{"descriptorCreationWizard.descriptorSelection.title", "TopLinkオブジェクト・リレーショナル・ディスクリプタの作成"},
			{"descriptorCreationWizard.descriptorSelection.header", "ディスクリプタを追加するTopLinkマップとマップするクラスを選択します。{0}{0}クラスのディスクリプタを追加するときは、関連付けられたTopLinkマップを保存する必要があります。「OK」をクリックすると保存が完了します。取消しすると、ディスクリプタは追加されません。"},
			{"descriptorCreationWizard.error.noTlMapSelected", "TopLinkマップを選択してください。"}
		};		
	}
	public Object[][] getContents()
	{
		return contents;
	}
	public WizardResourceBundle_ja()
	{
		super();
		initContents();
	}
}
