package com.renvodex.eastjourney.utils;

import java.util.regex.Pattern;

/**
 * Format checks of what users type: mobile numbers, passwords, account names and e-mail addresses.
 * Lengths the screens check themselves (password at least 6, account 4 to 20) are not checked here.
 */
public class CheckUtils {

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Letters and digits only, at most 16 of them. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{1,16}$");
    /** A letter first, then letters, digits or underscores (so that no account name looks like a mobile number). */
    private static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z][A-Za-z0-9_]*$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean password(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isAccount(String account) {
        return account != null && ACCOUNT.matcher(account).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
