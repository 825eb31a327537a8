// Stand-in for cn.jpush.android.api.TagAliasCallback of the JPush SDK (not served by any registry; push
// is not rebuilt): the result of setting an alias or tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
