package com.lorrelor.sidekick.feed2;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.lorrelor.sidekick.smartfren.R;

public class BadgeImages {
    /**
     * The same placeholder is passed to all three single-argument calls, so every fallback state
     * shows the badge placeholder.
     */
    public static d_2 options = new e_2()
            .a(true).b(true)
            .a(R.drawable.placeholder_badge)
            .b(R.drawable.placeholder_badge)
            .c(R.drawable.placeholder_badge).a();
}
