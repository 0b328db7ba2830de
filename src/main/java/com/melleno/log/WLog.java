/*
 * Wraps android.util.Log behind one static switch, isShowLog, and adds log and debug helpers that
 * prefix each message with the calling file, method and line read from the current stack trace.
 * The level methods return Log's result, or 0 when logging is off. log writes at info level; debug
 * writes at debug level, adds the current thread's description and prints a banner once before the
 * first debug message. Both route through toLog, which splits long text into numbered pieces. All
 * state is static and shared across the process.
 */
package com.melleno.log;

import android.util.Log;

public class WLog {

    /**
     * Tag used by the single-argument overloads and therefore by all log and debug output.
     */
    public static String tag = "WLog";
    public static String interval = ">>";

    public static boolean isShowLog = true;

    private static String debugPrefixesMsg = "Debug " + interval + " ";

    /**
     * Cleared after the banner is first printed, so the banner appears once per process.
     */
    private static boolean isPrintDebug = true;
    /**
     * Placeholder written wherever a null message or argument is logged.
     */
    public static String nullObject = "_null Object_";

    public static int v(String tag, String msg) {
        return isShowLog ? Log.v(tag, msg) : 0;
    }

    public static int v(String msg) {
        return isShowLog ? Log.v(tag, msg) : 0;
    }

    public static int d(String tag, String msg) {
        return isShowLog ? Log.d(tag, msg) : 0;
    }

    public static int d(String msg) {
        return isShowLog ? Log.d(tag, msg) : 0;
    }

    public static int i(String tag, String msg) {
        return isShowLog ? Log.i(tag, msg) : 0;
    }

    public static int i(String msg) {
        return isShowLog ? Log.i(tag, msg) : 0;
    }

    public static int w(String tag, String msg) {
        return isShowLog ? Log.w(tag, msg) : 0;
    }

    public static int w(String msg) {
        return isShowLog ? Log.w(tag, msg) : 0;
    }

    public static int e(String tag, String msg) {
        return isShowLog ? Log.e(tag, msg) : 0;
    }

    public static int e(String msg) {
        return isShowLog ? Log.e(tag, msg) : 0;
    }

    public static void log() {
        if (!isShowLog) {
            return;
        }
        toLog("", false);
    }

    public static void log(Object msg) {
        if (!isShowLog) {
            return;
        }
        toLog(msg != null ? msg.toString() : nullObject, false);
    }

    public static void log(String msg) {
        if (!isShowLog) {
            return;
        }
        toLog(msg == null ? nullObject : msg, false);
    }

    public static void debug() {
        if (!isShowLog) {
            return;
        }
        toLog("", true);
    }

    public static void debug(Object msg) {
        if (!isShowLog) {
            return;
        }
        toLog(msg != null ? msg.toString() : nullObject, true);
    }

    public static void debug(String msg) {
        if (!isShowLog) {
            return;
        }
        toLog(msg == null ? nullObject : msg, true);
    }


    /**
     * Joins the arguments with " : ", writing nullObject for null entries: debug("a", null, 3)
     * logs "a : _null Object_ : 3". A null array is logged as nullObject through debug(String).
     */
    public static void debug(Object... msg) {
        if (!isShowLog) {
            return;
        }
        if (msg != null) {
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < msg.length; i++) {
                str.append(msg[i] != null ? msg[i].toString() : nullObject);
                if (i != msg.length - 1) {
                    str.append(" : ");
                }
            }
            toLog(str.toString(), true);
        } else {
            debug(nullObject);
        }
    }

    /**
     * Text longer than maxLength is cut into 2000-character pieces, each tagged with a 1-based
     * index: a 4500-character message gives pieces 1 and 2 of 2000 characters from the loop and
     * piece 3 with the last 500.
     */
    private static void toLog(String msg, boolean isDebug) {
        if (msg.length() > maxLength) {
            int i = 1;
            while (msg.length() > maxLength) {
                if (isDebug) {
                    printDebug();
                    d(getPrefixes(true) + " " + i + " " + interval + ": " + msg.substring(0, maxLength));
                } else {
                    i(getPrefixes(false) + " " + i + " " + interval + ": " + msg.substring(0, maxLength));
                }
                msg = msg.substring(maxLength, msg.length());
                i++;
            }
            if (isDebug) {
                printDebug();
                d(getPrefixes(true) + " " + i + " " + interval + ": " + msg);
            } else {
                i(getPrefixes(false) + " " + i + " " + interval + ": " + msg);
            }
        } else {
            if (isDebug) {
                printDebug();
                d(getPrefixes(true) + msg);
            } else {
                i(getPrefixes(false) + msg);
            }
        }
    }

    private static String getPrefixes(boolean isDebug) {
        // Index 4 skips the stack-reading helper, getPrefixes, toLog and the public log or debug
        // method, landing on that method's caller, so adding or removing a call level between the
        // public method and getPrefixes changes which frame is reported.
        return (isDebug ? (debugPrefixesMsg + Thread.currentThread() + " " + interval + " ") : "") + getCurrentFileName(4) + " " + interval + " " + getCurrentMethodName(4) + "(" + getCurrentLineNumber(4) + ") " + interval + ": ";
    }

    private static void printDebug() {
        if (isPrintDebug) {
            d(debugPrefixesMsg + "==========================================================debug   start ==========================================================");
            isPrintDebug = false;
        }
    }

    private final static int maxLength = 2000;

    private static String getCurrentMethodName(int index) {
        // Each helper builds a fresh Throwable, so its own frame is index 0 of the trace.
        return (new Throwable()).getStackTrace()[index].getMethodName();
    }

    private static String getCurrentClassName(int index) {
        return (new Throwable()).getStackTrace()[index].getClassName();
    }

    private static String getCurrentFileName(int index) {
        return (new Throwable()).getStackTrace()[index].getFileName();
    }

    private static int getCurrentLineNumber(int index) {
        return (new Throwable()).getStackTrace()[index].getLineNumber();
    }
}
