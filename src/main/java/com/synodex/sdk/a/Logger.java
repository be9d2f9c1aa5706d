/*
 * Logging helpers that write at error level under a tag built from a fixed prefix, an optional
 * label taken from the first argument, and the calling method's name found through a stack trace;
 * v always writes, d only while DEBUG is true.
 */
package com.synodex.sdk.a;

import android.util.Log;

/**
 * Both methods write at error level. The tag is built as "[synodexSDKa|<label>|<calling method>]",
 * for example "[synodexSDKa|FBAdsSDK|init]".
 */
public class Logger {
    /**
     * Gates only d; v ignores it.
     */
    public static boolean DEBUG = true;

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    private static final String TAG = "synodexSDKa";

    /**
     * A String label is used as given, any other object adds its class's simple name, and a null
     * label leaves out the label section; a null msg is written as "null" because it is
     * concatenated with "".
     */
    public static void v(Object clz, Object msg) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");

        // In a fresh Exception's stack trace element 0 is this method itself and element 1 is its
        // caller, which is where the method name in the tag comes from.
        Exception execption = new Exception();
        StackTraceElement[] stackElements = execption.getStackTrace(); // 将执行的方法栈信息保存到一个数组中
        StackTraceElement stackElement = stackElements[1]; // 获取调用log.v/d/i的方法的栈

        if (clz != null) {
            Class t = clz.getClass();
            // Comparing class names here matches only exact String objects.
            if (t.getName().equals(String.class.getName())) {
                buffer.append(TAG);
                buffer.append("|");
                buffer.append(clz);
                buffer.append("|");
                buffer.append(stackElement.getMethodName());
                buffer.append("]");
            } else {
                buffer.append(TAG);
                buffer.append("|");
                // For an anonymous class the simple name is empty, giving a tag such as
                // "[synodexSDKa||run]".
                buffer.append(t.getSimpleName());
                buffer.append("|");
                buffer.append(stackElement.getMethodName());
                buffer.append("]");
            }
        } else {
            buffer.append(TAG);
            buffer.append("|");
            buffer.append(stackElement.getMethodName());
            buffer.append("]");
        }
        Log.e(buffer.toString(), "" + msg);
    }

    /**
     * For a non-String label, d keeps only the text after the last dot when the class name
     * contains "$", so com.synodex.sdk.a.FBAdsSDK$1 becomes FBAdsSDK$1. A name without "$" keeps
     * its full package prefix, giving "[synodexSDKa|com.synodex.sdk.a.FBAdsSDK|init]".
     */
    public static void d(Object clz, Object msg) {
        if (DEBUG) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("[");

            Exception execption = new Exception();
            StackTraceElement[] stackElements = execption.getStackTrace(); // 将执行的方法栈信息保存到一个数组中
            StackTraceElement stackElement = stackElements[1]; // 获取调用log.v/d/i的方法的栈

            if (clz != null) {
                if (clz instanceof String) {
                    buffer.append(TAG);
                    buffer.append("|");
                    buffer.append(clz);
                    buffer.append("|");
                    buffer.append(stackElement.getMethodName());
                    buffer.append("]");
                } else {
                    String classFullName = clz.getClass().getName();
                    String className = (classFullName.indexOf("$") > -1) ? classFullName.substring(classFullName.lastIndexOf(".") + 1) : classFullName;
                    buffer.append(TAG);
                    buffer.append("|");
                    buffer.append(className);
                    buffer.append("|");
                    buffer.append(stackElement.getMethodName());
                    buffer.append("]");
                }
            } else {
                buffer.append(TAG);
                buffer.append("|");
                buffer.append(stackElement.getMethodName());
                buffer.append("]");
            }
            Log.e(buffer.toString(), "" + msg);
        }
    }
}
