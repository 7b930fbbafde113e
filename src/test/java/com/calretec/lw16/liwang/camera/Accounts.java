package com.calretec.lw16.liwang.camera;

import android.Manifest;

import com.calretec.lw16.liwang.StandInCalls;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Gifts sent on the stand-in through its own API paths, and the permissions the camera and photo tests grant. */
final class Accounts {
    private Accounts() {
    }

    /** A new sender sends the rose with money (fen) to the phone; returns the TransmitNO. */
    static String sendRose(String to, int money) throws Exception {
        String token = StandInCalls.login().token;
        return StandInCalls.call("api/Transactions/SendGift", "{\"Token\":\"" + token + "\",\"Id\":\"g-rose\",\"Receivers\":[\""
                + to + "\"],\"Money\":" + money + ",\"Count\":1}").get("Result").getAsString();
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static void grantCameraAndStorage() {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
