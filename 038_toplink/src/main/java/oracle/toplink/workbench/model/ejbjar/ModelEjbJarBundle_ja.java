/*
 * Supplies Japanese texts for the messages of the ejbjar model, keyed by message name, for Java's
 * ListResourceBundle lookup. ListResourceBundle calls getContents to build its key-to-text table,
 * and callers then fetch a text by key. Many texts hold {0} and {1} placeholders that the caller
 * fills with values such as entity names, class names, file names or element names.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.ListResourceBundle;

/**
 * Japanese version of ModelEjbJarBundle
 */
public class ModelEjbJarBundle_ja extends ListResourceBundle {

    /**
     * Each row is a {key, text} pair. In {0} and {1} the number gives the position of the
     * argument, not the order the placeholders appear in, so texts like emptyTextAttribute place
     * {1} before {0} to suit Japanese word order. ListResourceBundle throws NullPointerException
     * if a key or text is null, and if a key appears twice, the later row's text wins.
     */
    static final Object[][] contents = {
        { "concreteInstanceVariableExists", "クラス\"{1}\"には、\"{0}\"という名前の具体的なインスタンス変数がすでに定義されています。1) クラスからこのインスタンス変数を削除し、Mapping Workbenchでリフレッシュしてejb-jar.xmlから再度更新するか、2) ejb-jar.xmlファイルからフィールドを削除して再度更新してください。" },
        { "ejb20AttributeDoesNotExist", "\"{0}\"というフィールドに対するマッピングが、ディスクリプタ\"{1}\"で作成できませんでした。このフィールドにアクセス可能なabstractのgetterおよびsetterがあることを確認してください。" },
        { "ejbClassNotFound", "クラス\"{0}\"は、そのクラス(またはそのクラスが参照するクラス)がクラスパスになかったためロードできませんでした。" },
        { "neitherHomeNorRemoteInterfaceFound", "クラス\"{0}\"に対して、ローカル・ホーム・インタフェースもリモート・ホーム・インタフェースもクラスパスで見つかりませんでした。このクラスに対するファインダは更新されませんでした。" },
        { "finderDoesNotExistOnRemoteHomeAndLocalHome", "\"{0}\"というファインダ・メソッドが、エンティティ\"{1}\"に対してホーム・インタフェースで定義されませんでした。ファインダは更新されませんでした。" },
        { "noPersistenceTypeSpecified", "TopLink Mapping Workbenchで、XMLファイルからプロジェクトの永続性タイプを判断できませんでした。" },
        { "selectorNotDefinedInBeanClass", "Beanクラスで対応するejbSelectメソッドを見つけられませんでした: \"{0}\"。この問合せに対する情報は更新されませんでした。" },
        { "ejbJarForProjectNotSpecified", "プロジェクト\"{0}\"に対してejb-jar.xmlファイルが指定されていませんでした。プロジェクトの「一般」タブを選択して指定してください。" },
        { "ejbDescriptorMustHaveEjbName", "EJBディスクリプタの\"{0}\"には、EJB名が指定されている必要があります。" },
        { "ejbDescriptorMustHavePrimaryKeyClass", "EJBディスクリプタの\"{0}\"には、主キーが指定されている必要があります。" },
        { "ejbNameMustBeUnique", "EJB名の\"{0}\"が複数のディスクリプタで使用されていました。EJB名は一意である必要があります。" },
        { "emptyTextAttribute", "要素\"{1}\"は空のテキスト属性\"{0}\"を保持できません" },
        { "multipleEntitiesFoundForEjbName", "XMLファイルでEJB名\"{0}\"に複数のエンティティがありました。" },
        { "nonValidCmpVersion", "エンティティ\"{0}\"に有効なcmpバージョンがありませんでした。バージョンは「1.x」または「2.x」になります。" },
        { "nonValidEjbNameForRelationshipRole", "EJB関係ロール\"{1}\"のEJB名\"{0}\"が、XMLファイルのどのエンティティにも見つかりません" },
        { "nonValidMultiplicity", "ディスクリプタ\"{1}\"の\"{0}\"のマッピングに関わる関係において、無効な多重度がありました。多重度は「1」または「多」になります。" },
        { "nonValidPersistenceType", "エンティティ\"{0}\"には有効な永続性タイプがありませんでした。タイプは「Bean」または「コンテナ」になります。" },
        { "nonValidQueryMethodName", "問合せのメソッド名\"{0}\"が\"find\"または\"ejbSelect\"で開始していません。この問合せに対する情報は更新されませんでした。" },
        { "notSinglePersistenceType", "TopLink Mapping Workbenchでは、このプロジェクトに対するXMLファイルのすべてのエンティティが、同じ永続性タイプまたはcmpバージョン(あるいはその両方)を保持することが必要です。プロジェクトは、ファイル内の最初のエンティティの永続性タイプまたはcmpバージョン(あるいはその両方)に従って設定されます。" },
        { "projectMustHaveAtLeastOneEjbDescriptor", "プロジェクト\"{0}\"には、EJBディスクリプタが少なくとも1つ必要です。" },
        { "requiredAttributeDoesNotExist", "要素\"{1}\"があり、これには必要な属性\"{0}\"がありません。" },
        { "MWInvalidDoctypeExceptionMessage", "指定したファイルに対するDOCTYPEがサポートされていません。Mapping WorkbenchではEJB 2.0 dtdまたはDOCTYPE \"{0}\"のみをサポートします。" },

        { "collection_non_empty", "\"{0}\"のコレクションは空にしないでください" },
        { "could_not_inst", "\"{0}\" - \"{1}\"をインスタンス化できませんでした" },
        { "missing_elem", "\"{0}\"要素がありません。" },
        { "missing_value", "\"{0}\"要素のオブジェクト値がありません。" },
        { "directory_dne", " ディレクトリ\"{0}\"が存在しません。" },
        { "jarfile_dne", " jarファイル\"{0}\"が存在しません。" },
        { "jarfile_may_not_contain_xml_entry", " \"{0}\"に\"{1}\"が含まれていない可能性あります。" },
        { "file_not_jarfile", "\"{0}\"はjarファイルではありません。" },
        { "file_not_found", "ファイル\"{0}\"が見つかりませんでした。" },
        { "cant_move_dir", "ディレクトリを移動できません" },
        { "dst_exists", "\"{0}\"がすでに存在します" },
        { "could_not_create", "\"{0}\"を作成できませんでした。" },
        { "source_not_found", "入力ソースが見つからないか、NULLになっています。" }
    };

    /**
     * ListResourceBundle calls this on the first key lookup and builds its table from the rows
     * returned, so this method is not called again for each message.
     */
    public Object[][] getContents() 
    {
        // Hands back the shared static array itself, not a copy.
        return contents;
    }
}
