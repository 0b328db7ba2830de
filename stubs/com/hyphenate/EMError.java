// Stand-in for com.hyphenate.EMError (the chat core is not served): the error codes that the app and the
// in-process stand-in use. The served chat kit compiled in FILE_NOT_FOUND's value (400), so it keeps that
// value; the others only need to be distinct.
package com.hyphenate;

public class EMError {
    public static final int EM_NO_ERROR = 0;
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_PERMISSION_DENIED = 210;
    public static final int FILE_NOT_FOUND = 400;
    public static final int MESSAGE_INVALID = 500;
    public static final int GROUP_INVALID_ID = 600;
    public static final int GROUP_ALREADY_JOINED = 601;
    public static final int GROUP_NOT_JOINED = 602;
    public static final int CHATROOM_INVALID_ID = 700;
    public static final int CHATROOM_NOT_JOINED = 702;
}
