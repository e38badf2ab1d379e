/*
 * Checks that the colour list in SettingsActivity maps each swatch to a theme through
 * Methods.setColorTheme and Constant. It opens the settings screen from MainActivity's menu, then
 * clicks swatches and reads the recreated activity's theme. Because Constant's fields are static
 * and shared, each test first sets them to known values.
 */
package com.my.my.moonknighthdwallpapers2022;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void choosingAColourRecreatesSettingsInItsTheme() {
        // Constant.color keeps its value between tests, so it is reset before any activity reads
        // it.
        Constant.color = 0;
        LoopbackPicasso.install(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(main.get()).clickMenuItem(R.id.action_settings);
        // Settings is built from the exact intent that MainActivity started.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        main.close();
        // Twenty swatches are expected, one for each entry of R.array.colors.
        assertEquals(20, ((LinearLayout) settings.get().findViewById(R.id.colors)).getChildCount());

        // The first and last swatches test both ends of the list: pink at 0 and black at 19.
        choose(settings, 0, 0xFFE91E63, R.style.AppTheme_pink);
        choose(settings, 19, Color.BLACK, R.style.AppTheme_black);
    }

    private static void choose(ActivityController<SettingsActivity> settings, int index, int color, int style) {
        LinearLayout colors = settings.get().findViewById(R.id.colors);
        assertEquals(color, ((ColorDrawable) colors.getChildAt(index).getBackground()).getColor());
        colors.getChildAt(index).performClick();
        // Clicking recreates the activity, and idling the looper lets the recreation finish before
        // its theme is read.
        shadowOf(Looper.getMainLooper()).idle();

        TypedValue primary = new TypedValue();
        settings.get().getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // The recreated theme's colorPrimary must equal the swatch's colour, and Constant.theme
        // must name the matching style.
        assertEquals(color, primary.data);
        assertEquals(style, Constant.theme);
    }

    @Test
    public void anUnlistedColourGivesTheBaseTheme() {
        Constant.color = 0;
        // The theme is set to pink first, which proves setColorTheme overwrites it. The test
        // expects colour 0 to match no listed colour.
        Constant.theme = R.style.AppTheme_pink;
        new Methods().setColorTheme();
        assertEquals(R.style.AppTheme, Constant.theme);
    }
}
