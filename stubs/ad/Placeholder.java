package ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): the solid box with the word 广告 that stands for every ad.
 */
final class Placeholder {

    /** How long a splash or a reward video lasts. */
    static final long SHOW_TIME = 3000;

    static TextView show(ViewGroup parent) {
        TextView box = new TextView(parent.getContext());
        box.setText("广告");
        box.setTextSize(32);
        box.setTextColor(Color.WHITE);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xFF3949AB);
        parent.addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return box;
    }

    static TextView show(Activity activity) {
        return show((ViewGroup) activity.findViewById(android.R.id.content));
    }

    static void remove(View box) {
        if (box != null && box.getParent() != null) {
            ((ViewGroup) box.getParent()).removeView(box);
        }
    }
}
