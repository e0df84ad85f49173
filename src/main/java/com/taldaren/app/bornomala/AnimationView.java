package com.taldaren.app.bornomala;

import android.content.Context;
import android.view.View;

/**
 * A plain view; AnimationImage only declares a field of this type.
 */
public class AnimationView extends View {

    /**
     * Only this constructor exists, so an XML layout cannot inflate this view.
     */
    public AnimationView(Context context) {
        super(context);
    }
}
