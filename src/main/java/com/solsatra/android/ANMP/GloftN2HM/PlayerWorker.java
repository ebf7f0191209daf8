package com.solsatra.android.ANMP.GloftN2HM;

/**
 * The worker of a GLAsyncPlayer.
 */
final class PlayerWorker {
}
