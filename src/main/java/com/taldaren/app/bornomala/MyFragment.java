package com.taldaren.app.bornomala;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the Banjonborno menu; the label "Fragment n" picks the art of page n. The page's
 * buttons call dashBoardDetails on the activity.
 */
public class MyFragment extends Fragment {
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    private static final int[] PAGE_ART = {R.drawable.banjonborno, R.drawable.banjonborno2,
            R.drawable.banjonborno3, R.drawable.banjonborno4};

    public static MyFragment newInstance(String message) {
        MyFragment f = new MyFragment();
        Bundle bdl = new Bundle(1);
        bdl.putString(EXTRA_MESSAGE, message);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments exist only when the fragment was made by newInstance.
        String message = getArguments().getString(EXTRA_MESSAGE);
        View v = inflater.inflate(R.layout.myfragment_layout, container, false);
        // The number after the last space picks the art: "Fragment 3" gives 3, and so PAGE_ART[2].
        // A label with no number there throws NumberFormatException, and 0 or more than 4 is out
        // of range.
        int page = Integer.parseInt(message.substring(message.lastIndexOf(' ') + 1));
        v.setBackgroundResource(PAGE_ART[page - 1]);
        return v;
    }
}
