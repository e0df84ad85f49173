package com.taldaren.app.bornomala;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface the letter videos play on; layouts hold it by its class name.
 */
public class MySurfaceView extends SurfaceView {
    public DashboardDetailsActivity dashboardDetailsActivity;

    /**
     * This two-argument constructor is the one that layout inflation calls.
     */
    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
