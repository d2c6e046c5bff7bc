/*
 * Supplies the Japanese-locale text for the session shell client, its built-in commands and a
 * realm administration tool. It is a ListResourceBundle, and ResourceBundle.getBundle picks it for
 * a Japanese locale under the base name oracle.aurora.namespace.shell.Message. The whole table
 * lives in one static two-column array, and getContents hands that array to ListResourceBundle,
 * which turns it into a key lookup the first time any key is asked for. Keys come in two forms: a
 * fully qualified class name with a .version, .usage, .help or .description suffix, and bare
 * upper-case names for the welcome text, the built-in command help and the error messages. A key
 * missing here is looked up in the parent bundles that getBundle chains in, and getString throws
 * MissingResourceException if none of them has it.
 */
package oracle.aurora.namespace.shell;

import java.util.ListResourceBundle;

/**
 *  Japanese messages of the session shell and its commands
 */
public class Message_ja extends ListResourceBundle {
    /**
     * Each row is a {key, value} pair whose first element must be a String key, and neither
     * element may be null, since ListResourceBundle throws NullPointerException on a null while
     * building its table. Row order has no effect on lookup. When a key appears twice, as
     * oracle.aurora.namespace.shell.Republish.version does, the later row replaces the earlier
     * one, and both of those rows hold "1.0", so the result is the same. Values with markers such
     * as {0}, {1} and {2} follow java.text.MessageFormat pattern syntax and are stored
     * unformatted. MessageFormat reads a single quote as a quoting character, so text given to it
     * must write one literal quote as two.
     */
    static final Object[][] contents = {
        // Locale: ja

        // Shell client
        {"oracle.aurora.namespace.shell.ShellClient.version", "1.0"},
        {"oracle.aurora.namespace.shell.ShellClient.usage", "使用方法: sess_sh [-user username -password password] -service serviceURL [options]"},
        {"oracle.aurora.namespace.shell.ShellClient.help", 
        "sess_sh [options]\n"
        + "オプション:\n"
        + "    -h, -help                       このメッセージを出力します\n"
        + "    -v, -version                    バージョン情報を出力します\n"
        + "    -d, -describe                   説明を出力します\n"
        + "    @<script> [args...]             スクリプト・ファイルのコマンドを実行します\n"
        + "    -c,-command command [args...]   1つのコマンドを実行した後に終了します\n"
        + "    -batch                          サイレントで実行します\n"
        + "    -u,-user username               ユーザー名\n"
        + "    -p,-password password           パスワード\n"
        + "    -role role                      ロール\n"
        + "    -s, -service serviceURL         使用するサーバーおよびプロトコルのURL \n"
        + "    -ssl                            SSLを使用するかどうかを指定します\n"
        + "    -iiop                           GIOPの正規のIIOPプロトコルを使用します \n"
        + "    -useServiceName                 サービス識別子の代わりにサービス名を使用します \n"
        + "    -credsFile < file>                資格証明が含まれた指定のファイルを使用します \n"
        + "    -proxy <host>:<port>            指定されたホストとポートをHTTP接続のプロキシとして使用します\n"
        + "URLに使用できるのは、GIOP（sess_iiop://...）、HTTP（http://...）、JDBC（jdbc:oracle:...）のいずれかです\n"
        },
        {"oracle.aurora.namespace.shell.ShellClient.description", 
        "Aurora用のセッション指向シェル\n"
        + "このディレクトリはAuroraセッションのネームスペースです\n"
        + "このネームスペースを管理するためのシェルを提供するほか、\n"
        + "このネームスペースにオブジェクトを公開および再公開します\n"
        + "このネームスペースにはほとんどのJavaサービスの構成情報と、\n"
        + "CORBA、EJB、サーブレットなどの他のオブジェクトが格納されます"
        },

        // Shell
        {"oracle.aurora.namespace.shell.Shell.version", "1.0"},
        {"WELCOME_MESSAGE", 
          "--セッション・シェル--\n"
        + "--ヘルプ・メッセージのコマンドラインで\"help\"と入力してください。"
        }, 
        {"SHELL_COMMAND_HELP", 
          "コマンドの形式は次のとおりです <command> [arg1, arg2...]\n"
        + "組込みコマンド:\n"
        + "    exit                シェルを終了します\n"
        + "    help                このメッセージを出力します\n"
        + "    help  cmd           コマンドのヘルプ・メッセージを出力します\n"
        + "    version             バージョン情報を出力します\n"
        + "    version cmd         コマンドのバージョン情報を出力します\n"
        + "    connect URL         URLを使用してサーバーに接続します\n"
        + "    whoami              セッションのログイン・ユーザーを出力します\n"
        + "    pwd                 作業ディレクトリを出力します\n"
        + "    cd [dir]            作業ディレクトリを変更します\n"
        + "    echo [args...]      引数を出力します \n"
        + "    ls args...          ディレクトリをリストします\n"
        + "    ln args...          リンク名\n"
        + "    chmod args...       オブジェクトの読取り、書込みまたは実行権限を変更します\n"
        + "    chown args...       オブジェクトの所有者を変更します\n"
        + "    mkdir args...       ディレクトリを作成します\n"
        + "    mv args...          オブジェクトまたはディレクトリを別の場所に移動します\n"
        + "    rm args...          オブジェクトまたはディレクトリを削除します\n"
        + "    bind args...        参照をネームスペースにバインドします\n"
        + "    java args...        javaクラスで\"main\"メソッドを実行します\n"
        + "    setenv prop val     環境のプロパティを値に設定します\n"
        + "    env [prop]          現在の環境またはプロパティの値のみを出力します\n"
        + "    alias [name] [cmds] 名前をコマンドのスクリプトに関連付けます \n"
        + "    @< file> [args...]   スクリプト・ファイルのコマンドを実行します\n"
        },
        // Ls command help
        {"oracle.aurora.namespace.shell.Ls.version", "1.0"},
        {"oracle.aurora.namespace.shell.Ls.usage", "使用方法: ls [options] [dir]"},
        {"oracle.aurora.namespace.shell.Ls.help",
          "セッション・ネームスペースのディレクトリのリスト\n"
        + "使用方法: ls [dir]\n"
        + "オプション:\n"
        + "    -l                     詳細情報を出力します\n"
        + "    -R                     検出されたサブディレクトリを再帰的にリストします\n"
        + "    -dir                   引数がディレクトリである場合は、その内容ではなく名前のみをリストします。ディレクトリのステータスを取得するには、-lとともに使用されます(-ld参照)\n"
        + "    -ld                    名前の詳細情報を出力します\n"
        + "    -lR                    検出されたサブディレクトリの詳細情報を再帰的にリストします\n"
        + "    -h, -help              このメッセージを出力します\n"
        + "    -v, -version           バージョン情報を出力します\n"
        + "    -d, -describe          説明を出力します\n"
        },
        // Ls description
        {"oracle.aurora.namespace.shell.Ls.description",
        "セッション・ネームスペースのディレクトリをリストします。\n"        
        },
        // Mv command help
        {"oracle.aurora.namespace.shell.Mv.version", "1.0"},
        {"oracle.aurora.namespace.shell.Mv.usage", "使用方法: mv from to"},
        {"oracle.aurora.namespace.shell.Mv.help",
          "セッションのネームスペース内でオブジェクトを別の場所に移動します\n"
        },
        // Mv description
        {"oracle.aurora.namespace.shell.Mv.description",
          "セッションのネームスペース内でオブジェクトを別の場所に移動します\n"
        },
        // Mkdir command help
        {"oracle.aurora.namespace.shell.Mkdir.version", "1.0"},
        {"oracle.aurora.namespace.shell.Mkdir.usage", "使用方法: mkdir [options] [dir]"},
        {"oracle.aurora.namespace.shell.Mkdir.help",
          "セッション・ネームスペースにディレクトリを作成\n"
        + "使用方法: mkdir [dir]\n"
        + "       親ディレクトリが存在する場合は、'dir'を作成します\n"
        + "Options:\n"
        + "    -h, -help                このメッセージを出力します\n"
        + "    -path, -p                すべてをサブディレクトリにします\n"
        },
        // Mkdir description
        {"oracle.aurora.namespace.shell.Mkdir.description",
          "セッション・ネームスペースにディレクトリを作成します。\n"
        },
        // Bind command help
        {"oracle.aurora.namespace.shell.BindReference.version", "1.0"},
        {"oracle.aurora.namespace.shell.BindReference.usage",
          "使用方法: bind <name> [-context] [-rebind] -c <classname> [-f <factory>] [-l <URL>] [<-binary | -string> <type name> <content>)*"
        },
        {"oracle.aurora.namespace.shell.BindReference.help",
          "セッション・ネームスペースに参照をバインド\n"
        + "使用方法: bind [-context] [-rebind] name -c <classname> -f <factory> [-l <URL>] (<-binary | -string> <type name> <content>)*\n"
        + "オプション:\n"
        + "    <name>                   バインドする参照の名前\n"
        + "    -context                 この参照をjavax.naming.Contextへの参照としてバインドします\n"
        + "                             ネームスペース統合の一部となることができます\n"
        + "    -rebind                  名前がすでにバインド済である場合は強制的にバインドします\n"
        + "    -c, -class <classname>   参照の完全修飾されたクラス名\n"
        + "    -f, -factory <factory>   ファクトリの完全修飾されたクラス名\n"
        + "    -l, -location <URL>      ファクトリ・ロケーションのURL\n"
        + "    -binary <type name> <content>\n"
        + "                             バイナリ参照アドレス・データ要素\n"
        + "    -string <type name> <content>\n"
        + "                             文字列参照アドレス・データ要素\n"
        + "    -h, -help                このメッセージを出力します\n"
        + "    -v, -version             バージョン情報を出力します\n"
        + "    -d, -describe            説明を出力します\n"
        + "\n"
        + "コマンドラインからのオプション: \n"
        + "    -user username           ユーザー名\n"
        + "    -password password       パスワード\n"
        + "    -role role               ロール\n"
        + "    -service serviceURL      Aurora/ORBサービスのsess_iiop\n"
        },
        // Bind description
        {"oracle.aurora.namespace.shell.BindReference.description",
          "セッション・ネームスペースに参照をバインドします。\n"
        },

        // Rm command help
        {"oracle.aurora.namespace.shell.Rm.version", "1.0"},
        {"oracle.aurora.namespace.shell.Rm.usage", "使用方法: rm [-r] name  [options]"},
        {"oracle.aurora.namespace.shell.Rm.help",
          "名前付きディレクトリまたは公開されたオブジェクトの削除\n"
        + "使用方法: rm [-r] name\n"
        + "オプション:\n"
        + "    -r, -recurse             名前付きディレクトリを再帰的に削除します\n"
        + "    -h, -help                このメッセージを出力します\n"
        + "    -v, -version             バージョン情報を出力します\n"
        + "    -d, -describe            説明を出力します\n"
        },
        // Rm description
        {"oracle.aurora.namespace.shell.Rm.description",
          "名前付きディレクトリまたは公開されたオブジェクトを削除します。"
        },
        // Ln command help
        {"oracle.aurora.namespace.shell.Ln.version", "1.0"},
        {"oracle.aurora.namespace.shell.Ln.usage", "使用方法: ln [-symbolic] from [to]"},
        {"oracle.aurora.namespace.shell.Ln.help",
          "ネームスペース内のある場所から別の場所へのリンク\n"
        + "使用方法: ln from [to]\n"
        + "引数:\n"
        + "    -symbolic, -s   シンボリック（ソフト）・リンクを作成します\n"
        + "    from            リンク名\n"
        + "    to              オプションのリンク名の宛先です。省略した場合\n"
        + "                    リンク名はfrom名の最後の名前を使用して\n"
        + "                    作業ディレクトリ内に命名されます。"
        },
        // Ln description
        {"oracle.aurora.namespace.shell.Ln.description",
          "ある名前をネームスペース内の別の場所にリンクします。"
        },
        // Java command help
        {"oracle.aurora.namespace.shell.Java.version", "1.0"},
        {"oracle.aurora.namespace.shell.Java.usage", "使用方法: java [-schema schema] class [arg1 arg2 ...]"},
        {"oracle.aurora.namespace.shell.Java.help", 
          "javaクラスでの\"main\"静的メソッドの実行\n"
        + "使用方法: java [-schema schema] class [arg1 arg2 ...]\n"
        + "オプション:\n"
        + "    -schema schema           クラスが解決されるスキーマを指定します\n"
        + "    -h, -help                このメッセージを出力します\n"
        + "    -v, -version             バージョン情報を出力します\n"
        + "    -d, -describe            説明を出力します\n"
        },
        // Java description
        {"oracle.aurora.namespace.shell.Java.description",
          "セッションのjavaクラスのmain(String[] args)静的メソッドを実行します。\n"
        + "このコマンドは、jdkの\"java\"プログラムのように機能して、\n"
        + "セッションの名前付きクラスの静的メソッドmainを実行します。オプションの引数は\n"
        + "mainメソッドに文字列として渡されます。"
        },
        // Chmod command help
        {"oracle.aurora.namespace.shell.Chmod.version", "1.0"},
        {"oracle.aurora.namespace.shell.Chmod.usage", "使用方法: chmod [-R] <+/-rwx> schema,schema,... ObjectName"},
        {"oracle.aurora.namespace.shell.Chmod.help",
          "オブジェクトの読取り、書込みまたは実行権限の変更\n"
        + "使用方法: chmod [-R] <+/-rwx> schema,schema,... ObjectName\n"
        + "オプション:\n"
        + "    -R                       chmodをすべてのサブディレクトリとバインド済みオブジェクトに再帰的に適用します\n"
        + "    +/-rwx schema,schema,... スキーマに読取り、書込みまたは実行権限を加減します\n"
        + "    -h, -help                このメッセージを出力します\n"
        + "    -v, -version             バージョン情報を出力します\n"
        + "    -d, -describe            説明を出力します\n"
        },
        // Chmod description
        {"oracle.aurora.namespace.shell.Chmod.description",
          "オブジェクトの権限を変更します。"
        },
        // Chown command help
        {"oracle.aurora.namespace.shell.Chown.version", "1.0"},
        {"oracle.aurora.namespace.shell.Chown.usage", "使用方法: chown [options] schema name"},
        {"oracle.aurora.namespace.shell.Chown.help",
          "オブジェクト所有者の変更\n"
        + "使用方法: chown [options] schema name\n"
        + "オプション:\n"
        + "    -R                       chownをすべてのサブディレクトリとバインド済みオブジェクトに再帰的に適用します\n"
        + "    -h, -help                このメッセージを出力します\n"
        + "    -v, -version             バージョン情報を出力します\n"
        + "    -d, -describe            説明を出力します\n"
        },
        // Chown description
        {"oracle.aurora.namespace.shell.Chown.description",
          "オブジェクトの所有者を変更します。"
        },
        // Publish command help
        {"oracle.aurora.namespace.shell.Publish.version", "1.0"},
        {"oracle.aurora.namespace.shell.Publish.usage", "使用方法: publish [options] object_name class_name [helper]"},
        {"oracle.aurora.namespace.shell.Publish.help",
          "オブジェクトの公開\n"
        + "使用方法: publish [options] object_name class_name [helper]\n"
        + "オプション:\n"
        + "    -g,  -grant schema, schema, ...         読取り/実行スキーマを新規オブジェクトに追加します\n"
        + "    -rg, -rG, -recursiveGrant schema, ...   読取り/実行スキーマを新規オブジェクトおよびディレクトリに追加します\n"
        + "    -resolver                               クラス参照時に使用するリゾルバ仕様\n"
        + "    -republish                              既存のオブジェクトがある場合は、これを置き換えます\n"
        + "    -idl idl_file                           公開中のオブジェクトのIDLが含まれているIDLファイル名; 指定すると該当するIDLがIFRに公開されます \n"
        + "    -replaceIDL                             IFRに公開されているIDLを置き換えます; -idlオプションも指定されている場合に有効です \n"        
        + "    -h, -help                               このメッセージを出力します\n"
        + "    -v,  -version                           バージョン情報を出力します\n"
        + "    -d, -describe                           説明を出力します\n"
        },
        // Publish description
        {"oracle.aurora.namespace.shell.Publish.description",
          "オブジェクトを公開します"
        },
        // Republish command help
        {"oracle.aurora.namespace.shell.Republish.version", "1.0"},
        {"oracle.aurora.namespace.shell.Republish.usage", "使用方法: republish [options] object_name class_name [helper]"},
        {"oracle.aurora.namespace.shell.Republish.help",
          "オブジェクトの再公開; publish -republish ...と同義\n"
        + "使用方法: republish [options] object_name class_name [helper]\n"
        + "オプション:\n"
        + "    -g,  -grant schema, schema, ...         読取り/実行スキーマを新規オブジェクトに追加します\n"
        + "    -rg, -rG, -recursiveGrant schema, ...   読取り/実行スキーマを新規オブジェクトおよびディレクトリに追加します\n"
        + "    -resolver                               クラス参照時に使用するリゾルバ仕様\n"
        + "    -idl idl_file                           公開中のオブジェクトのIDLが含まれているIDLファイル名。指定すると該当するIDLがIFRに公開されます \n"
        + "    -replaceIDL                             IFRに公開されているIDLを置き換えます。-idlオプションも指定されている場合に有効です \n"
        + "    -h, -help                               このメッセージを出力します\n"
        + "    -v, -version                            バージョン情報を出力します\n"
        + "    -d, -describe                           説明を出力します\n"
        },
        // Republish description
        {"oracle.aurora.namespace.shell.Republish.description",
          "オブジェクトを再公開します"
        },
        {"oracle.aurora.namespace.shell.Republish.version", "1.0"},
        
        // Connect
        {"oracle.aurora.namespace.shell.Connect.usage", "使用方法: connect [options]"},
        {"oracle.aurora.namespace.shell.Connect.help",
          "サービスへのクライアント・シェルの接続\n"
        + "使用方法: connect [options] \n"
        + "オプション:\n"
        + "    -u,  -user               指定されたユーザーの識別情報を使用して接続します\n"
        + "    -p,  -password           指定されたパスワードを使用して接続します\n"
        + "    -role role               ロール\n"
        + "    -ssl                     SSLを使用するかどうかを指定します\n"
        + "    -iiop                    GIOPの正規のIIOPプロトコルを使用します \n"
        + "    -useServiceName          サービス識別子の代わりにサービス名を使用します \n"
        + "    -credsFile < file>         資格証明が含まれた指定のファイルを使用します \n"
        + "    -h, -help                このメッセージを出力します\n"
        + "    -v, -version             バージョン情報を出力します\n"
        + "    -d, -describe            説明を出力します\n"
        + "    -s, -service serviceURL  使用するプロトコルおよびサーバーのURL \n"
        + "    -proxy <host>:<port>     指定されたホストとポートをHTTP接続のプロキシに使用します\n"
        + "サービスURLにはGIOP（sess_iiop://...）、HTTP（http://...）、JDBC（jdbc:oracle:...）のいずれかが使用できます\n"
        },
        // Connect description
        {"oracle.aurora.namespace.shell.Connect.description",
          "サービスにクライアント・シェルを接続します"
        },
        // Register an endpoint
        {"oracle.aurora.namespace.shell.RegEp.version", "1.0"},
        {"oracle.aurora.namespace.shell.RegEp.usage", "使用方法: regep -pres presentation -host hostname/address -port port_number [ -listener listeners_addr -ssl -persistent ]"},
        {"oracle.aurora.namespace.shell.RegEp.help",
          "動的エンドポイントの登録\n"
        + "使用方法: regep -pres presentation -host hostname/address -port port_number [ -listener listeners_addr -ssl -persistent ]\n"
        + "    -pres presentation        エンドポイントがサービスを実行するプレゼンテーションのプレゼンテーション文字列 \n"
        + "    -host hostname/address    エンドポイントのホスト名（またはIPアドレス） \n"
        + "    -port port_number         エンドポイントのリスニング・ポート番号 \n"
        + "    -listener listeners_addr  エンドポイントが登録されるリスナーのアドレス（TNSアドレス形式）。指定しない場合はローカル・リスナーが使用されます \n"
        + "    -ssl                      SSLリスニング・エンドポイントであることを示します \n"
        + "    -persistent               このエンドポイントは永続エンドポイントであることを示します（データベースのシャットダウン/起動サイクルで自動的に再登録されます） \n"
        + "    -h, -help                  このメッセージを出力します\n"
        + "    -v, -version               バージョン情報を出力します\n"
        + "    -d, -describe              説明を出力します\n"
        },
        {"oracle.aurora.namespace.shell.RegEp.description",
          "動的エンドポイントを登録します"
        },
        // Unregister an endpoint
        {"oracle.aurora.namespace.shell.UnregEp.version", "1.0"},
        {"oracle.aurora.namespace.shell.UnregEp.usage", "使用方法: unregep -pres presentation -host hostname/address -port port_number"},
        {"oracle.aurora.namespace.shell.UnregEp.help",
          "動的エンドポイントの登録解除\n"
        + "使用方法: unregep -pres presentation -host hostname/address -port port_number \n"
        + "    -pres presentation        エンドポイントがサービスを実行しているプレゼンテーションのプレゼンテーション文字列 \n"
        + "    -host hostname/address    エンドポイントのホスト名（またはIPアドレス） \n"
        + "    -port port_number         エンドポイントのリスニング・ポート番号 \n"
        + "    -delete                   永続エンドポイント・リストからこのエンドポイントを削除します \n" 
        + "    -h, -help                  このメッセージを出力します\n"
        + "    -v, -version               バージョン情報を出力します\n"
        + "    -d, -describe              説明を出力します\n"
        },
        {"oracle.aurora.namespace.shell.UnregEp.description",
          "動的エンドポイントを登録解除します"
        },
        
        {"oracle.aurora.namespace.shell.Connect.version", "1.0"},
        
        // RealmTool command help
        {"oracle.aurora.mts.http.security.RealmTool.version", "1.0"},
        {"oracle.aurora.mts.http.security.RealmTool.usage", 
          "使用方法:\n"
        + "realm\n"
        + "realm list -webservice <webserviceRoot>\n"
        + "realm echo [0|1]\n"
        + "realm secure -s <servletContextPath>\n"
        + "realm map -s <servletContextPath> [-(add|remove) <path> -scheme <auth>:<realm>]\n"
        + "realm publish -webservice <webserviceRoot> [-(add|remove) <realmName> [-type (RDBMS | DBUSER | JNDI)]]\n"
        + "realm user -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <userName> [-p <user password>]]\n"
        + "realm group -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <groupName> [-p <group password>]]\n"
        + "realm parent -webservice <webserviceRoot> -realm <realmName> [-group <groupName> [-(add|remove) <principalName>]] [-query <principalName>]\n"
        + "realm perm -webservice <webserviceRoot> -realm <realmName> -s <servletContextPath> -name <principalName> [-path <path> (+|-) <permList>]\n"
        },
        
        {"oracle.aurora.mts.http.security.RealmTool.description", "HTTPセキュリティの多数の要素を管理します"}, 
        
        {"oracle.aurora.mts.http.security.RealmTool.help", 
          "    -h, -help                  このメッセージを出力します\n"
        + "    -v, -version               バージョン情報を出力します\n"
        + "    -d, -describe              説明を出力します\n"
        + "コマンド: \n"
        + "    list -webservice <webserviceRoot>\n"
        + "       指定されたドメインのすべてのレルムをリストします\n"
        + "    echo [0|1]\n"
        + "       出力をオンまたはオフに切り替えます\n"
        + "    secure -s <servletContextPath>\n"
        + "       セキュリティ・サーブレット・エントリ'httpSecurity'を作成します\n"
        + "    map -s <servletContextPath> [-(add|remove) <path> -scheme <auth>:<realm>]\n"
        + "       保護スキーマへの相対パスのマッピングを管理します\n"
        + "    publish -webservice <webserviceRoot> [-(add|remove) <realmName> [-type (RDBMS | DBUSER | JNDI)]]\n"
        + "       指定されたサービス・ルートのレルムを管理します\n"
        + "    user -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <userName> [-p <user password>]]\n"
        + "       名前付きレルム内のユーザーを管理します（すべてのレルム・タイプではサポートされていません）\n"
        + "    group -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <groupName> [-p <group password>]]\n"
        + "       名前付きレルム内のグループを管理します（すべてのレルム・タイプではサポートされていません）\n"
        + "    parent -webservice <webserviceRoot> -realm <realmName> [-group <groupName> [-(add|remove) <principalName>]] [-query <principalName>]\n"
        + "       グループ・メンバーシップを管理します\n"
        + "    perm -webservice <webserviceRoot> -realm <realmName> -s <servletContextPath> -name <principalName> [-path <path> (+|-) <permList>]\n"
        + "       レルム内の基本に宣言された権限を管理します\n"
        },

        // Error messages
        {"CANNOT_CD", "作業ディレクトリ: {0}を変更できません"},
        {"NOT_A_DIRECTORY", "{0}はディレクトリではありません。"},
        {"CANNOT_CREATE_OBJECT", "オブジェクト: {0}を作成できません。"},
        {"CANNOT_INSTANTIATE_TOOL", "{1}によりツールのインスタンス: {0}を作成できません"},
        {"NO_PERMISSION_TO_CREATE_OBJECT", "オブジェクト{0}を作成する権限がありません。"},
        {"NO_PERMISSION_TO_REPUBLISH_OBJECT", "オブジェクト{0}を再公開する権限がありません。"},
        {"CANNOT_CREATE_DIRECTORY", "ディレクトリ: {0}を作成できません。"},
        {"INVALD_NAME", "{0}は無効な名前です。"},
        {"INVALID_DIRECTORY", "{0}はディレクトリではありません。"},
        {"NAMING_EXCEPTION", "{0} : {1}"},
        {"CANNOT_REMOVE_CURRENT_DIRECTORY", "カレント・ディレクトリを削除できません。"},
        {"CANNOT_REMOVE", "削除できません{0} : {1}"},
        {"CANNOT_CHOWN", "所有者を変更できません{0} : {1}"},
        {"CANNOT_LIST", "リストできません{0} : {1}"},
        {"CANNOT_CHMOD", "chmodできません{0} : {1}"},
        {"MUST_USE_RECURSE", "ディレクトリ\"{0}\"を削除するには、\"-r\"を使用してください。"},
        {"MISSING_USERNAME", "ユーザー名が指定されていません。"},
        {"DR_MEMORY", "ダイレクト・リードアウト。Dr. Memory"},
        {"CANNOT_MOVE", "{0}を{1}に移動できません: {2}"},
        {"MOVE_ERROR", "mv: {0}はディレクトリです"},
        {"CANNOT_LINK", "{0}を{1}にリンクできません: {2}"},
        {"EXECUTIONER_ERROR", "{0}の起動時にエラーが発生しました: {1}"},
        {"EXECUTIONER_NOT_FOUND", "リモートjava実行サーバーが見つかりません : {0}"},
        {"CANNOT_CONNECT", "サービス: {0}に接続できません。"},
        {"NOT_CONNECTED", "どのサービスにも接続していません"},
        {"INVALID_NAME", "名前を解決できません: {0}"},
        {"NOT_AN_EXECUTABLE_OBJECT", "オブジェクトは実行可能プログラムではありません: {0}"},
        {"NOT_FOUND", "見つかりません: {0}"},
        {"INVALID_SERVICE_URL", "サービスURLは無効です: {0}"},
        {"MISSING_GRANT_SCHEMAS", "権限を付与するスキーマがありません。"},
        {"MISSING_SCHEMA", "スキーマがありません。"},
        {"NO_PERMISSION", "権限がありません: {0}"},
        {"DEPLOYEJB_NOT_FOUND", "EJB配置サーバー: {0}の位置を特定できません。"},
        {"LOADJAVA_NOT_FOUND", "LoadJavaサーバー: {0}の位置を特定できません。"},
        {"INVALID_USERNAME_PASSWORD", "セッションにログインできません。ユーザー名/パスワードが無効です。"},
        {"CLASS_NOT_FOUND", "クラス: {0}が見つかりません。"},
        {"CANNOT_CREATE_CONTEXT", "{0}にコンテキスト{1}を作成できません: {2}"},
        {"CANNOT_GET_GROUP", "{0}のプロパティ・グループ{1}を取得できません: {2}"},
        {"CANNOT_GET_PROPERTIES", "{0}のプロパティを取得できません: {1}"},
        {"CANNOT_SET_GROUP", "{0}にプロパティ・グループ{1}を設定できません: {2}"},
        {"CANNOT_SET_PROPERTIES", "{0}のプロパティを設定できません: {1}"},
        {"CANNOT_REMOVE_ENTRY", "{0}のグループ{1}からプロパティ{2}を削除できません"},
        {"CANNOT_ADD_ENTRY", "{0}のグループ{1}にプロパティ{2}を追加できません"},
        {"NOT_A_CONTEXT", "{0}はサーブレット・コンテキストではありません。"},
        {"CANNOT_BIND_SERVLET", "{0}にサーブレット{1}をバインドできません: {2}"},
        {"COMMAND_NOT_FOUND", "パス{1}にコマンド{0}が見つかりません"},
        {"INVALID_OBJECT", "オブジェクト{0}はNULLで無効な状態です"},
        {"NO_SUCH_USER", "データベース・ユーザー: {0}がありません。ユーザー名では大/小文字が区別されます。"},
        {"GRANTEE_EXIST_NOT", "権限受領者\"{0}\"は存在しないか該当する権限を所有していません。ユーザー名およびロールでは大/小文字が区別されます。"},
        {"CONFLICTING_SCHEMA", "-schemaフラグも<schema>:<classname>フォームも指定できません"},
        {"SCHEMA_NOT_EXIST", "指定されたスキーマ{0}は存在しません。スキーマ名では大/小文字が区別されます。"},
        {"IFR_FAIL_MESSAGE", "IFRに移入できませんでした"},
        {"MISSING_IDL_FILE_NAME", "IDLファイル名が欠落しています。"},
        {"MISSING_RESOLVER", "リゾルバ値が欠落しています"},
        {"INVALID_RESOLVER", "指定したリゾルバは無効です"},
        {"MISSING_PRESENTATION", "プレゼンテーション文字列が欠落しています"},
        {"MISSING_HOST", "ホストが欠落しています"},
        {"MISSING_PORT", "ポート番号が欠落しています"},
        {"MISSING_LISTENER", "リスナー・アドレスが欠落しています"},
        {"NO_PERMISSION_FOR_DYN_REG", "エンドポイントを登録/登録解除する権限がありません"},
        {"UNREG_FAILED", "登録解除に失敗しました"},
        {"REG_FAILED", "登録に失敗しました"},
        {"DELETE_FAILED", "永続リストからのエンドポイントの削除に失敗しました"},
        {"INVALID_ARGUMENTS", "無効な引数が渡されました"},
        {"SETENV_USAGE", "setenv prop val:     環境のプロパティが値に設定されるか、値が指定されない場合はプロパティが削除されます"},
        {"MISSING_CLASS_NAME", "クラス名が欠落しています"},
        {"MISSING_FACTORY_NAME", "ファクトリ・クラス名が欠落しています"},
        {"MISSING_FACTORY_URL", "ファクトリ・クラスのロケーションURLが欠落しています"},
        {"MISSING_REFERENCE_TYPE", "参照タイプ名が欠落しています"},
        {"MISSING_REFERENCE_CONTENT", "参照内容が欠落しています"},
        {"INVALID_BINARY_REFADDR", "バイナリ参照内容の書式が無効です。有効な書式: 0xAFDEF8FF...（16進データ・バイトには\"0x\"という接頭辞が付きます）"},
        {"MUST_BE_HEX_BYTES", "バイナリ参照内容の書式には16進バイトを含める必要があります。16進バイトは2桁の長さです"}

};

    /**
     * ListResourceBundle calls this once, at the first key lookup on an instance, and copies the
     * rows into its own hash table; later getString or getObject calls read that table. For
     * example, getString("MISSING_HOST") on the Japanese bundle yields the string ホストが欠落しています. A
     * pattern such as CANNOT_MOVE comes back with {0}, {1} and {2} still in place, because the
     * bundle does no formatting itself. getKeys on this bundle also reports keys from any parent
     * bundle, so the key set can be larger than the rows listed here.
     */
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance of this bundle
        // reads the same rows. The field is final only as a reference and is visible to the whole
        // package, so code there could still replace row elements. A change made before a bundle
        // instance's first lookup would appear in that instance's table, while one made afterwards
        // would not, because the table is filled once from this array.
        return contents;
    }
}
