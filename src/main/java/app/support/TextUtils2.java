/*
 * Text helpers that turn display text into a string-resource name and look up its localized
 * string, strip punctuation, and compare two strings while ignoring spaces and a few punctuation
 * marks.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils2 {
    public static String getLocalizedString(String name,Context mContext){
        if (name==null){
            return "";
        }
        try {
            // Whitespace becomes "_" before punctuation is stripped; underscore is not in the
            // punctuation class, so it survives, e.g. "Hello World!" becomes "Hello_World".
            name = stripPunctuation(name.replaceAll("\\s", "_").trim());
            name = name.replaceAll("__", "_");
            Resources resources = mContext.getResources();
            // Names containing "_" lose one trailing "_" and are lowercased, so "Hello_World" is
            // looked up as "hello_world"; names without one keep their case.
            if (name.contains("_")){
                if (name.endsWith("_")){
                    name = name.substring(0,name.length()-1);
                }
                int id = resources.getIdentifier(name.toLowerCase(), "string", mContext.getPackageName());
                // An unknown name gives id 0, and getString then throws; the catch returns the
                // processed name instead.
                return resources.getString(id);
            }
            int id = resources.getIdentifier(name, "string", mContext.getPackageName());
            return resources.getString(id);
        }catch (Exception e){
            Log.e("TabListAdapter", "name=" + name+","  );
            e.printStackTrace();
        }
        return name;
    }
    //去标点符号
    public static String stripPunctuation(String str) {
        String target = str;
        Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        Matcher matcher = pattern.matcher(target);
        return matcher.replaceAll("").trim();
    }


    /**
     * Removes spaces, '.', ',', '!' and '~' from both strings, then compares case-sensitively, so
     * "Hi, there!" matches "Hithere"; a null argument throws NullPointerException.
     */
    public static boolean isSameIgnoringFormat(String s, String s2) {
        String s3 = s.replace(" ", "");
        String s4 = s2.replace(" ", "");

        String s5 = s3.replace(".", "");
        String s6 = s4.replace(".", "");

        String s7 = s5.replace(",", "");
        String s8 = s6.replace(",", "");

        String s9 = s7.replace("!", "");
        String s10 = s8.replace("!", "");

        String s11 = s9.replace("~", "");
        String s12 = s10.replace("~", "");
        Log.i("compareWithOutSpaceDot ", "s3:" + s9 + ", s4:" + s10);
        if (s11.equals(s12)) {
            return true;
        }
        return false;
    }

}
