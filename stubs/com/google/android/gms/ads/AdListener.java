// Stand-in for the ad service's AdListener (no ad service is reachable here): only the member
// the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
