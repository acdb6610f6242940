/*
 * Reads and writes the symptom checker's user settings in the private preferences file
 * "symptom_info". It holds sex (default true), age as a string (default "20"), a first-run flag
 * (default true) and a changed-age-or-gender flag (default false).
 */
package com.lanrelor.rubik.symptom;

import android.content.Context;

public final class SharedPresUtils {
    public static boolean getSex(Context ctx) {
        return ctx.getSharedPreferences("symptom_info", Context.MODE_PRIVATE).getBoolean("symptom_sex", true);
    }

    public static String getAge(Context ctx) {
        return ctx.getSharedPreferences("symptom_info", Context.MODE_PRIVATE).getString("symptom_age", "20");
    }

    public static boolean isFirst(Context ctx) {
        return ctx.getSharedPreferences("symptom_info", ctx.MODE_PRIVATE).getBoolean("first", true);
    }

    public static boolean isChangedAgeGender(Context ctx) {
        return ctx.getSharedPreferences("symptom_info", ctx.MODE_PRIVATE).getBoolean("changed_age_gender", false);
    }

    public static void setSex(Context ctx, boolean sex) {
        // The changed flag is ORed with its old value, so once set it stays true until
        // setChangedAgeGender(false). It must be computed before the new sex is written.
        setChangedAgeGender(ctx,getSex(ctx) != sex || isChangedAgeGender(ctx));
        ctx.getSharedPreferences("symptom_info", Context.MODE_PRIVATE).edit().putBoolean("symptom_sex", sex).commit();
    }

    public static void setAge(Context ctx, String age) {
        // Example: with "20" stored, setAge("30") sets the flag, and a later setAge("20") keeps it
        // set.
        setChangedAgeGender(ctx,!getAge(ctx).equals(age) || isChangedAgeGender(ctx));
        ctx.getSharedPreferences("symptom_info", Context.MODE_PRIVATE).edit().putString("symptom_age", age).commit();
    }

    public static void markNotFirst(Context ctx) {
        ctx.getSharedPreferences("symptom_info", ctx.MODE_PRIVATE).edit().putBoolean("first", false).commit();
    }

    public static void setChangedAgeGender(Context ctx,boolean isChanged) {
        ctx.getSharedPreferences("symptom_info", ctx.MODE_PRIVATE).edit().putBoolean("changed_age_gender", isChanged).commit();
    }
}
