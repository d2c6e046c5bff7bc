/*
 * Japanese-locale variant of ExceptionResourceBundle, chosen through the _ja suffix under the
 * standard ResourceBundle naming rule. It defines the same thirteen keys as the English bundle,
 * each with the same placeholders, so a lookup from this bundle finds each key here.
 */
package oracle.toplink.uitools.internal;

import java.util.ListResourceBundle;

/**
 * Japanese version of the exception resource bundle of this packaging.
 *
 */
public final class ExceptionResourceBundle_ja extends ListResourceBundle {
    /** The contents of this resource bundle. */
    private Object[][] contents;

    /**
     * Initialize the contents.
     */
    void initContents() {
        // The keys must match the English bundle exactly and keep every {n} placeholder. A key
        // spelled differently here is not found by a lookup of the real key. The doubled quotes
        // around {0} and {1} follow the same MessageFormat rule and print single quotes.
        this.contents = new Object[][] {
                { "arrayIndexOutOfBounds", "指定した索引=''{0}''は、範囲外です。値は0から''{1}''の範囲にある必要があります。" },
                { "arrayIndexOutOfBounds.maxSize", "指定した索引=''{0}''は、範囲外です。値は''{1}''より小さくなる必要があります。" },
                { "arrayIndexOutOfBounds.startIndex", "開始索引({0})は正数となる必要があります。" },
                { "arrayIndexOutOfBounds.endIndex", "終了索引({0})は{1}より小さくなる必要があります。" },
                { "arrayIcon.setGaps.npe", "配列はNULLにできません。" },
                { "arrayIcon.size.negative", "ArrayIconが保持できるアイコン数は負数にできません" },
                { "buttonFactory.createButton.npe", "{0}に、ボタン・ファクトリは登録されていませんでした。" },
                { "buttonFactory.setFactory.npe", "ファクトリ・クラスはNULLにできません。" },
                { "canvas.checkHorizontalKey",
                        "水平方向の位置合せが無効です。LEFT、CENTERまたはRIGHTのいずれかになります。" },
                { "canvas.checkVerticalKey",
                        "垂直方向の位置合せが無効です。TOP、CENTERまたはBOTTOMのいずれかになります。" },
                { "defaultListModel.setContainer.npe", "このリスト・モデルのコンテナはNULLにできません。" },
                { "dropDownButton.setDropDownModel.npe", "ドロップ・ダウン・モデルはNULLにできません。" },
                { "setPreferredWidth.negative", "優先幅は負数にできません" }, };
    }

    /**
     * @return the resource bundle's contents
     * @see ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Returns the array from initContents, which ListResourceBundle loads once into its own
        // map on the first lookup.
        return this.contents;
    }

    /**
     * Build the content resource bundle.
     */
    public ExceptionResourceBundle_ja() {
        // Fills the contents before any lookup, because a null array would make the first lookup
        // throw NullPointerException.
        this.initContents();
    }
}
