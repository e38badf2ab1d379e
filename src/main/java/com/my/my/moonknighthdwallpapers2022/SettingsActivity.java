package com.my.my.moonknighthdwallpapers2022;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the colours that Methods knows, each in its own colour. Choosing one stores it in
 * Constant.color and recreates the screen in the theme that Methods picks for it.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before the content is created.
        new Methods().setColorTheme();
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar(findViewById(R.id.toolbar));

        LinearLayout colors = findViewById(R.id.colors);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        for (final int color : getResources().getIntArray(R.array.colors)) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Constant.color = color;
                    recreate();
                }
            });
            colors.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, height);
        }
    }
}
