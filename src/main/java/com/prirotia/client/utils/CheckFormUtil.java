/*
 * Form validators that return true when the input passes. On failure they show the caller's text
 * and return false: as a message dialog for the BaseActivity overloads, or as a Toast for the
 * Context ones. Callers test them in an if, as InputDevNoVM does with checkStringBlank before
 * sending its request.
 */
package com.prirotia.client.utils;

import android.content.Context;
import android.widget.Toast;

import com.prirotia.client.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckFormUtil {

    public static boolean checkDevNo(BaseActivity activity, String data, String text){
        boolean isSuccess = true;
        // Exactly 9 characters are required; 8 or 10 both fail.
        if (data.length() != 9) {
            activity.showMessageDialog(text);
            isSuccess = false;
        }
        return isSuccess;
    }


    public static boolean checkName(BaseActivity activity, String data, String text){
        boolean isSuccess = true;
        // Up to 10 characters pass; 11 fail.
        if (data.length() > 10) {
            activity.showMessageDialog(text);
            isSuccess = false;
        }
        return isSuccess;
    }


    public static boolean checkLoginNewPassWord(BaseActivity activity, String data, String text) {
        boolean isSuccess = true;
        // Requires 6 to 16 ASCII letters or digits, and the lookahead rejects all-digit strings.
        // "abc123" and "abcdef" pass; "123456" fails.
        String regPassword = "^(?![0-9]+$)[0-9A-Za-z]{6,16}$";
        Pattern regPasswordPattern = Pattern.compile(regPassword);
        Matcher regPasswordMatcher = regPasswordPattern.matcher(data);
        if (!regPasswordMatcher.matches()) {
            activity.showMessageDialog(text);
            isSuccess = false;
        }
        return isSuccess;
    }

    public static boolean checkLoginOldPassWord(BaseActivity activity, String data, String text) {
        boolean isSuccess = true;
        // One word character plus 5 to 15 more gives 6 to 16 letters, digits or underscores.
        // "ab_123" passes; "ab-123" fails.
        String regPassword = "^[\\w][\\w]{5,15}$";
        Pattern regPasswordPattern = Pattern.compile(regPassword);
        Matcher regPasswordMatcher = regPasswordPattern.matcher(data);
        if (!regPasswordMatcher.matches()) {
            activity.showMessageDialog(text);
            isSuccess = false;
        }
        return isSuccess;
    }

    public static boolean checkLoginPhone(BaseActivity activity, String data, String text) {
        boolean isSuccess = true;
        // Requires 11 digits starting with 1, with a second digit from 3 to 8. "13800000000"
        // passes; "12800000000" fails.
        String regPhone = "^1(3|4|5|6|7|8)\\d{9}$";
        Pattern regPhonePattern = Pattern.compile(regPhone);
        Matcher matcher = regPhonePattern.matcher(data);
        if (!matcher.matches()) {
            activity.showMessageDialog(text);
            isSuccess = false;
        }
        return isSuccess;
    }

    public static boolean checkStringBlank(BaseActivity activity, String data, String text) {
        boolean isSuccess = true;
        if (StringUtil.isBlank(data)) {
            activity.showMessageDialog(text);
            isSuccess = false;
        }
        return isSuccess;
    }

    public static boolean checkAllStringBlank(BaseActivity activity, ArrayList<String> array, String text) {
        boolean isSuccess = true;
        boolean isBlank = false;
        // Stops at the first blank item. An empty list passes.
        for (String item : array) {
            if (StringUtil.isBlank(item)) {
                isBlank = true;
                break;
            }
        }
        if (isBlank) {
            activity.showMessageDialog(text);
            isSuccess = false;
        }
        return isSuccess;
    }

    public static boolean checkStringEqual(Context context, String newPassword, String againPassword, String text) {
        boolean isSuccess = false;
        // The comparison is exact and case-sensitive, so "Abc" and "abc" fail.
        if (!newPassword.equals(againPassword)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    public static boolean checkIntStrGreaterZero(Context context, String data, String text) {
        boolean isSuccess = false;
        if (StringUtil.isBlank(data)){
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }else{
            // For example, "0" or "-5" show the toast and fail, while "20" passes.
            int amount = Integer.parseInt(data);
            if (amount <= 0) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            } else {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    public static boolean checkIsMultiple(BaseActivity activity, int amount, String text) {
        boolean isSuccess = true;
        // Only multiples of 100 from 100 to 20000 pass. 300 passes; 250, 0 and 20100 fail.
        if (amount < 100 || amount > 20000 || amount % 100 != 0) {
            activity.showMessageDialog(text);
            isSuccess = false;
        }
        return isSuccess;
    }

}
