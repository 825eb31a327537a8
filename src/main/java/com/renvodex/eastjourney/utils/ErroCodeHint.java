/*
 * Maps a server error code string to a Chinese message for the user through one string switch. Any
 * code not listed falls back to a generic access-failure message. The codes are grouped by their
 * leading digits. The 1xxxx codes cover accounts and tokens, the 2xxxx codes cover content areas,
 * and the 99xxx codes cover client and token state.
 */
package com.renvodex.eastjourney.utils;

public class ErroCodeHint {

    /**
     * Java's switch on a String throws NullPointerException for a null argument rather than
     * falling through, so error_code must be non-null.
     */
    public static String errorCodeHint(final String error_code){
        // There is no default branch, so this initial text is what every unmatched code returns.
        // For example, "10022" or "30001" keeps this generic access-failure message.
        String model="访问失败";
        switch (error_code){
            // The 1xxxx codes cover login and registration checks. These include passwords,
            // clients, tokens, operations, users, phone numbers and verification codes.
            case "10001":
                model="密码错误";
                break;
            case "10002":
                model="客户端不存在";
                break;
            case "10003":
                model="请输入令牌";
                break;
            case "10004":
                model="请输入操作";
                break;
            case "10005":
                model="资源错误（地址错误或网址错误）";
                break;
            case "10006":
                model="方法不存在";
                break;
            case "10007":
                model="客户端不存在";
                break;
            case "10008":
                model="操作不存在";
                break;
            case "10009":
                model="类别不存在";
                break;
            case "10010":
                model="目录不存在";
                break;
            case "10011":
                model="客户类型错误";
                break;
            case "10012":
                model="用户已经存在";
                break;
            case "10013":
                model="认证标识错误";
                break;
            case "10014":
                model="手机号已经被注册";
                break;
            case "10015":
                model="手机号码格式不正确";
                break;
            case "10016":
                model="验证码错误";
                break;
            case "10017":
                model="验证码已经过期";
                break;
            case "10018":
                model="发送键（密码）错误";
                break;
            case "10019":
                model="验证码已经存在";
                break;
            case "10020":
                model="用户没有身份信息（身份识别）";
                break;
            case "10021":
                model="用户没有（绑定）电话号码";
                break;
            case "10024":
                model="用户不存在";
                break;
            // The 2xxxx codes are grouped by content area: 20xxx for games and points, 21xxx for
            // music, 22xxx for books and magazines, 23xxx for likes and replays, 24xxx for
            // channels, 25xxx for favourites, 26xxx for reading and purchases, 27xxx for tasks and
            // 28xxx for travel articles.
            case "20001":
                model="还没有游戏";
                break;
            case "20002":
                model="还没有游戏交流";
                break;
            case "20003":
                model="游戏交流不足够";
                break;
            case "20004":
                model="还没有积分交换规则";
                break;
            case "20005":
                model="还没有积分记录";
                break;
            case "20006":
                model="还没有游戏活动";
                break;
            case "21001":
                model="还没有音乐（音乐不存在）";
                break;
            case "22001":
                model="还没有书籍";
                break;
            case "22002":
                model="还没有杂志";
                break;
            case "22003":
                model="位置错误";
                break;
            case "22004":
                model="广告设置错误";
                break;
            case "23001":
                model="类型错误";
                break;
            case "23004":
                model="已经喜欢（已经标注为喜欢）";
                break;
            case "23005":
                model="重播不存在";
                break;
            case "24001":
                model="途径不存在";
                break;
            case "24002":
                model="通道项目为空";
                break;
            case "24003":
                model="通道为空";
                break;
            case "25001":
                model="删除类别错误";
                break;
            case "25002":
                model="还没有收藏";
                break;
            case "25003":
                model="已经收藏";
                break;
            case "26001":
                model="还没有阅读书籍";
                break;
            case "26002":
                model="阅读书籍已经删除";
                break;
            case "26003":
                model="书籍已购买";
                break;
            case "27001":
                model="任务不存在";
                break;
            case "27002":
                model="任务单元不存在";
                break;
            case "28001":
                model="旅行文章不存在";
                break;
            case "28002":
                model="旅行话题回复不存在";
                break;
            // This six-digit code is still matched as an exact string, so it cannot collide with
            // the five-digit cases around it. It reports that sensitive words were found.
            case "100101":
                model="存在敏感词";
                break;
            // The 9999x codes concern the client name and the access and refresh tokens. 99992
            // (access token expired) is also the code that ReLoginUtils.isNeedReLogin treats as
            // needing a new login.
            case "99991":
                model="客户端名字已存在";
                break;
            case "99992":
                model="访问令牌已过期";
                break;
            case "99993":
                model="访问令牌不存在";
                break;
            case "99994":
                model="刷新令牌已过期";
                break;
            case "99995":
                model="刷新令牌不存在";
                break;
            // The {0} and {1} placeholders and the leading space are returned as they are. Nothing
            // in this method fills them in.
            case "99901":
                model=" 用户得到{0}积分,获得{1}最大积分值";
                break;
            case "99902":
                model="您已在系统黑名单中，请与管理员联系";
                break;

        }
        // Every matched case breaks to this point, so exactly one message is returned for any
        // code.
        return model;

    }

}
