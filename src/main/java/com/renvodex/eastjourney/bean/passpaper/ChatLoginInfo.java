package com.renvodex.eastjourney.bean.passpaper;

/**
 * The chat screens' login state; they create one and keep it, nothing more is read from it.
 */
public class ChatLoginInfo {
}
