package shi.kuang.bizhi.util;

import android.content.Context;

/**
 * Converts dp to px by the screen density, rounding to the nearest pixel: 10 dp at density 2.75
 * gives 27.5 + 0.5, which truncates to 28 px.
 */
public class DisplayUtil {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
