package com.renvodex.eastjourney.bean.ireader;

/**
 * A reader's comment on the recommended book of the reading home, as the "comment" array of the
 * home data sends it. The home list shows its nickname, avatar and content.
 */
public class ReadComment {
    private String nickname;
    private String avatar;
    private String content;

    public ReadComment(int book_id, int user_id, String nickname, String avatar, String content, String create_time) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The avatar path relative to the resource base URL; may be empty.
     */
    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }
}
