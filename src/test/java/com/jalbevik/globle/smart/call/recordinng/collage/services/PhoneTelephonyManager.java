package com.jalbevik.globle.smart.call.recordinng.collage.services;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * Plays a phone's call-state callbacks. Robolectric's shadow hands listeners a null number
 * outside ringing; a phone hands them an empty string, which the app's listener relies on.
 */
@Implements(TelephonyManager.class)
public class PhoneTelephonyManager extends ShadowTelephonyManager {
    private int state = TelephonyManager.CALL_STATE_IDLE;
    private String number = "";

    @Override
    public void setCallState(int callState, String incomingNumber) {
        state = callState;
        number = incomingNumber == null ? "" : incomingNumber;
        for (PhoneStateListener listener : getListenersForFlags(PhoneStateListener.LISTEN_CALL_STATE)) {
            listener.onCallStateChanged(state, number);
        }
    }

    @Override
    protected void initListener(PhoneStateListener listener, int flags) {
        if ((flags & PhoneStateListener.LISTEN_CALL_STATE) != 0) {
            listener.onCallStateChanged(state, number);
        }
    }
}
