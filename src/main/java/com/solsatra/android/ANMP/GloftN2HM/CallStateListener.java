/*
 * Copies each telephony call-state change into the static GLiveMain.callState, where other code
 * can read it, and then passes the event on to the base listener.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.telephony.PhoneStateListener;

final class CallStateListener extends PhoneStateListener {

	private GLiveMain mainActivity = null;

	CallStateListener(GLiveMain a) {
		mainActivity = a;
	}

	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		GLiveMain.callState = state;
		super.onCallStateChanged(state, incomingNumber);
	}
}
